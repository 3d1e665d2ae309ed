package com.android.sdk.agiprima.database

import android.app.Application
import androidx.room.Room

class AppDatabaseProvider {

    fun getDatabase(context: Application): AppDatabase {
        // Returns the shared instance when set; otherwise builds it under a lock shared by all
        // providers and stores it.
        return AppDatabase.instance ?: synchronized(AppDatabase::class.java) {
            AppDatabase.instance ?: Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "database"
            )
                .build()
                .also { AppDatabase.instance = it }
        }
    }
}
