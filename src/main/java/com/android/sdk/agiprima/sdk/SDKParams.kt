/*
 * Holds SDK configuration in one mutable singleton that other code reads and writes directly.
 * getSection turns a list of enabled section names into one SdkEnum, and getWebColor packs the
 * current colors into JSON for a web page.
 */
package com.android.sdk.agiprima.sdk

import android.content.res.Resources

import com.android.sdk.agiprima.enums.SdkEnum
import com.android.sdk.agiprima.models.SDKColors
import com.android.sdk.agiprima.models.Settings

import org.json.JSONException
import org.json.JSONObject

object SDKParams {
    var key: String? = null
    var packageName: String? = null
    var backName: String = "Indietro"
    /**
     * 56 dp in pixels from the system density, computed once when the object is first used; at
     * density 2.75 this gives 154.
     */
    var navBarHeight: Int = (56 * Resources.getSystem().displayMetrics.density).toInt()
    var settings: Settings? = null
    var colors: SDKColors? = null

    /**
     * Cases run from the largest combination down, so a list with all three names yields FULL
     * before any smaller case can match. Extra names are ignored and case does not matter:
     * ["SUR","MyAgi","x"] gives BULLETIN_AGI, and an empty list gives NONE.
     */
    fun List<String>.getSection() = when {
        isSame(this, arrayOf("sur", "agiselection", "myagi")) -> SdkEnum.FULL
        isSame(this, arrayOf("sur", "agiselection")) -> SdkEnum.BULLETIN_SELECT
        isSame(this, arrayOf("sur", "myagi")) -> SdkEnum.BULLETIN_AGI
        isSame(this, arrayOf("agiselection", "myagi")) -> SdkEnum.SELECT_AGI
        isSame(this, arrayOf("sur")) -> SdkEnum.BULLETIN
        isSame(this, arrayOf("agiselection")) -> SdkEnum.SELECT
        isSame(this, arrayOf("myagi")) -> SdkEnum.AGI
        else -> SdkEnum.NONE
    }

    // True when every string occurs in the list, ignoring case
    private fun isSame(list: List<String>, strings: Array<String>): Boolean {
        for (string in strings) {
            var found = false
            for (item in list) {
                if (item.equals(string, ignoreCase = true)) found = true
            }
            if (!found) return false
        }
        return true
    }

    /**
     * Yields {"colors":{"primary":tagLine,"secondary":tagBackground}}; with no colors set,
     * JSONObject.put drops the null values and the inner object stays empty.
     */
    @Throws(JSONException::class)
    fun getWebColor(): JSONObject {
        val params = JSONObject()
        val colors = JSONObject()
        colors.put("primary", SDKParams.colors?.tagLine)
        colors.put("secondary", SDKParams.colors?.tagBackground)
        params.put("colors", colors)
        return params
    }
}
