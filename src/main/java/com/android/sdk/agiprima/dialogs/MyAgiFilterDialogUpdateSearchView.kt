/*
 * Handles a tag-search response by replacing the dialog's filter list with suggested tags taken
 * from the response. If the error object has a code, that code is shown through the dialog. Errors
 * without a code are ignored, and so is an empty data object.
 */
package com.android.sdk.agiprima.dialogs

import com.android.sdk.agiprima.models.MyAgiFilterItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.Locale

internal class MyAgiFilterDialogUpdateSearchView(private val dialog: MyAgiFilterDialog): (JSONObject) -> Unit{

    override fun invoke(data: JSONObject) {
        if (data.has("error") && data.getJSONObject("error").length() > 0) {
            val error = data.getJSONObject("error")
            if (error.has("code")) {
                val errorText = error.getString("code")
                dialog.showError(errorText)
            }

        } else {
            if (data.has("data") && data.getJSONObject("data").length() > 0) {
                // contentTags is a string that holds a JSON array, so Gson parses it a second
                // time. Names are lowercased with the device locale before deduplication. For
                // example, ["Rome", "ROME", "milan"] becomes ["rome", "milan"], each marked as a
                // suggestion.
                val filterItems: List<MyAgiFilterItem> = data.getJSONObject("data").let { result ->
                    Gson().fromJson<List<String>>(
                        result.getString("contentTags"),
                        object : TypeToken<List<String>>() {}.type
                    )
                }.map {
                    MyAgiFilterItem(
                        name = it.lowercase(Locale.getDefault()),
                        isSuggestion = true
                    )
                }.distinctBy { option ->
                    option.name
                }.toMutableList()

                // Replaces the list outright, so followed tags are not filtered out here, unlike
                // in refreshFilters.
                dialog.filterAdapter.items = filterItems.toMutableList()

                dialog.filterAdapter.notifyDataSetChanged()
            }
        }
    }
}
