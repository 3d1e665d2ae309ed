package com.android.sdk.agiprima.database.offlineNews

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NewsOffline(
    @PrimaryKey val id: String,
    val favorite: Boolean,
    val type: String,
    val json: String
) {
    /**
     * Creates an entry that is not a favorite and has an empty type.
     */
    constructor(id: String, json: String) : this(id, false, "", json)
}
