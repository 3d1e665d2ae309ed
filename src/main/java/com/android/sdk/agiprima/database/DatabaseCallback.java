/*
 * Schema delegate for the newsOffline table, handed to Room's open helper by
 * AppDatabase_Impl.createOpenHelper. On a new file Room calls createAllTables, and on an existing
 * one it checks the table with onValidateSchema. It calls dropAllTables for a destructive rebuild
 * and onOpen once a connection is ready. The lifecycle hooks pass events on to the callbacks
 * registered on the database, which are reached through AppDatabase_Impl's static accessors.
 */
package com.android.sdk.agiprima.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

// Creates, validates and opens the newsOffline schema for the open helper
public final class DatabaseCallback extends RoomOpenHelper.Delegate {

    public final AppDatabase_Impl database;

    public DatabaseCallback(AppDatabase_Impl database) {
        // Schema version 1. Room compares it with the stored version to decide whether a migration
        // or a rebuild is needed.
        super(1);
        this.database = database;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the table: four NOT NULL columns, with id at primary-key position 1 as
        // the only key, and no foreign keys or indices.
        HashMap<String, TableInfo.Column> _columnsNewsOffline = new HashMap<>(4);
        _columnsNewsOffline.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNewsOffline.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsNewsOffline.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsNewsOffline.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
        final TableInfo _infoNewsOffline = new TableInfo("newsOffline", _columnsNewsOffline, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the live definition from the file. Any mismatch in columns, keys or indices fails
        // validation, and Room then aborts the open with the message below showing both
        // definitions.
        final TableInfo _existingNewsOffline = TableInfo.read(_db, "newsOffline");
        if (!_infoNewsOffline.equals(_existingNewsOffline)) {
            return new RoomOpenHelper.ValidationResult(false, "newsOffline(com.android.sdk.agiprima.database.offlineNews.NewsOffline).\n Expected:\n" + _infoNewsOffline + "\n Found:\n" + _existingNewsOffline);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        // The column names, types and NOT NULL flags here must match onValidateSchema exactly, or
        // a database created by this code fails validation the next time it is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS `newsOffline` (`id` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `type` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that AppDatabase_Impl passes to Room's open helper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef42259d052cf6df77fab4550d48d86a')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // During a destructive rebuild the table is dropped first. Each registered callback is
        // then notified, and a null list means the loop is skipped.
        db.execSQL("DROP TABLE IF EXISTS `newsOffline`");
        if (AppDatabase_Impl.getCallbacks(database) != null) {
            int size = AppDatabase_Impl.getCallbacks(database).size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback callback = AppDatabase_Impl.getCallbacks(database).get(i);
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.getCallbacks(database) != null) {
            int size = AppDatabase_Impl.getCallbacks(database).size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback callback = AppDatabase_Impl.getCallbacks(database).get(i);
                callback.onCreate(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and tracking is set up before any user callback runs, so
        // queries made from those callbacks go through a ready database.
        AppDatabase_Impl.setDatabase(database, db);
        AppDatabase_Impl.initInvalidationTracker(database, db);
        if (AppDatabase_Impl.getCallbacks(database) != null) {
            int size = AppDatabase_Impl.getCallbacks(database).size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback callback = AppDatabase_Impl.getCallbacks(database).get(i);
                callback.onOpen(db);
            }
        }
    }
}
