package com.android.sdk.agiprima.utils

import com.android.sdk.agiprima.models.Hit
import com.google.gson.Gson
import org.json.JSONObject

object HitParser {
    /** Reads the item from an API result ({"data": item}) or from the item's own JSON. */
    fun parseHit(json: String): Hit {
        val result = JSONObject(json)
        val item = result.optJSONObject("data") ?: result
        return Gson().fromJson(item.toString(), Hit::class.java) ?: Hit()
    }
}
