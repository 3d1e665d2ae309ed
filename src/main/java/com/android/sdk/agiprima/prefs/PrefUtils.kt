/*
 * Stores SDK settings and filter lists in SharedPreferences, encoding the filter lists as JSON
 * with Gson. The preferences field must be assigned before any method is called. Each read decodes
 * the stored JSON afresh, so lookups always reflect the latest saved list.
 */
package com.android.sdk.agiprima.prefs

import android.content.SharedPreferences

import com.android.sdk.agiprima.models.MyAgiFilterItem
import com.android.sdk.agiprima.models.NewsFilerItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.ArrayList

internal object PrefUtils {
    private const val PREF_PUSH_ENABLED = "SDKPrefUtils.PREF_PUSH_ENABLED"
    private const val PREF_IS_FIRST_RUN = "SDKPrefUtils.PREF_IS_FIRST_RUN"
    private const val PREF_NEWS_FILTER_ITEMS = "SDKPrefUtils.PREF_NEWS_FILTER_ITEMS"
    private const val PREF_MY_AGI_FILTER_ITEMS = "SDKPrefUtils.PREF_MY_AGI_FILTER_ITEMS"

    lateinit var preferences: SharedPreferences


    fun setPushEnabled(enabled: Boolean) {
        // apply() updates the in-memory values at once and writes them to disk asynchronously.
        preferences.edit().putBoolean(PREF_PUSH_ENABLED, enabled).apply()
    }

    fun saveFilterItems(items: List<NewsFilerItem>) {
        val json = Gson().toJson(items)
        preferences.edit().putString(PREF_NEWS_FILTER_ITEMS, json).apply()
    }

    fun setNotFirstRun() {
        preferences.edit().putBoolean(PREF_IS_FIRST_RUN, false).apply()
    }

    fun saveMyAgiFilterItems(items: List<MyAgiFilterItem>) {
        val json = Gson().toJson(items)
        preferences.edit().putString(PREF_MY_AGI_FILTER_ITEMS, json).apply()
    }

    /**
     * Matches by name while ignoring case, so "Sport" matches a stored "sport". An empty or
     * never-saved list gives false.
     */
    fun containsFilterItem(filerItem: NewsFilerItem): Boolean {
        val filterItems: List<NewsFilerItem> = getFilterItems()
        for (filterItem in filterItems) {
            if (filterItem.name.equals(filerItem.name, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    fun getFilterItems(): List<NewsFilerItem> {
        val json = preferences.getString(PREF_NEWS_FILTER_ITEMS, null)
        return if (json != null) {
            // TypeToken keeps the List element type that erasure would otherwise lose, so Gson
            // builds NewsFilerItem objects.
            val type: Type = object : TypeToken<List<NewsFilerItem>>() {}.type
            Gson().fromJson(json, type)
        } else {
            // If no JSON has been saved yet, the result is an empty list rather than null.
            ArrayList()
        }
    }

}
