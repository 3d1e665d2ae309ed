/*
 * Holds one news filter key with selection and kind flags; it is Serializable, and Gson maps the
 * JSON "key" field onto name.
 */
package com.android.sdk.agiprima.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewsFilerItem(
    @SerializedName("key")
    var name: String,
    var isSelected: Boolean = false,
    var isQuery: Boolean = false,
    var isType: Boolean = false,
    var isTag: Boolean = false,
    var isContentTag: Boolean = false,

) : Serializable
