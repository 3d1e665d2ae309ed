/*
 * Room database with a single table, newsOffline. createOpenHelper hands a DatabaseCallback to
 * Room's open helper. When a connection opens, that callback uses the static accessors below to
 * store the connection and start invalidation tracking. newsDao() lazily creates one NewsDao_Impl
 * and shares it with every caller.
 */
package com.android.sdk.agiprima.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.android.sdk.agiprima.database.offlineNews.NewsDao_Impl;
import com.android.sdk.agiprima.database.offlineNews.OfflineNewsDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Filled by newsDao(). It is volatile so that a thread reading a non-null value also sees a
     * fully built DAO without taking the lock.
     */
    public volatile NewsDao_Impl offlineNewsDao;

    // Accessors for the schema delegate, which lives outside this class
    public static List<? extends RoomDatabase.Callback> getCallbacks(AppDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static void setDatabase(AppDatabase_Impl database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    /**
     * DatabaseCallback.onOpen calls this right after setDatabase, so the tracker is set up on the
     * connection that was just stored.
     */
    public static void initInvalidationTracker(AppDatabase_Impl database, SupportSQLiteDatabase db) {
        database.internalInitInvalidationTracker(db);
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps stay empty and the tracker watches
        // only newsOffline.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "newsOffline");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash string is the same value that DatabaseCallback.createAllTables writes
        // into room_master_table. Room checks the stored value on open, so the two must always be
        // changed together.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new DatabaseCallback(this),
                "ef42259d052cf6df77fab4550d48d86a", "87a72267fc13492129efec30e70dd175");
        SupportSQLiteOpenHelper.Configuration build = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(build);
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `newsOffline`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The full WAL checkpoint runs after the transaction ends and writes deleted pages
            // back to the main file. VACUUM then shrinks the file, but SQLite refuses it inside a
            // transaction, so it is skipped while an outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public Map getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        typeConverters.put(OfflineNewsDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override // com.android.sdk.agiprima.database.AppDatabase
    public OfflineNewsDao newsDao() {
        NewsDao_Impl newsDao_Impl;
        // This fast path takes no lock once the DAO exists. The synchronized block checks again,
        // so two racing threads still create only one instance.
        if (this.offlineNewsDao != null) {
            return this.offlineNewsDao;
        }
        synchronized (this) {
            if (this.offlineNewsDao == null) {
                this.offlineNewsDao = new NewsDao_Impl(this);
            }
            newsDao_Impl = this.offlineNewsDao;
        }
        return newsDao_Impl;
    }
}
