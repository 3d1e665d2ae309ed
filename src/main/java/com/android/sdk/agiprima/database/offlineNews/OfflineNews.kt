/*
 * One news item kept in the newsOffline table as JSON, keyed by its id, with a favorite flag and a
 * type.
 */
package com.android.sdk.agiprima.database.offlineNews

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "newsOffline")
data class OfflineNews(
    @PrimaryKey @ColumnInfo(name = "id") @JvmField val newsId: String,
    @JvmField val favorite: Boolean,
    @ColumnInfo(name = "type") @JvmField val newsType: String,
    @JvmField val json: String
) {
    /**
     * Stores the item as not favorite and without a type.
     */
    constructor(newsId: String, json: String) : this(newsId, false, "", json)
}
