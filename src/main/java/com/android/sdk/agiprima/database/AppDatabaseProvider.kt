package com.android.sdk.agiprima.database

import android.app.Application
import androidx.room.Room

class AppDatabaseProvider {

    fun getDatabase(context: Application): AppDatabase {
        // Returns the shared instance when set; otherwise builds it under this provider's lock and
        // stores it.
        return AppDatabase.instance ?: synchronized(this) {
            Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "database"
            )
                .build()
                .also { AppDatabase.instance = it }
        }
    }
}
