/*
 * Room database for OfflineNews entities; the companion holds the shared instance and the provider
 * that fills it.
 */
package com.android.sdk.agiprima.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.database.offlineNews.OfflineNewsDao

@Database(
    entities = [OfflineNews::class],
    version = 1,
    exportSchema = true,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun newsDao(): OfflineNewsDao

    companion object {
        /**
         * Volatile so that threads reading it outside the provider's lock see the stored instance.
         */
        @Volatile var instance: AppDatabase? = null

        val provider = AppDatabaseProvider()
    }
}
