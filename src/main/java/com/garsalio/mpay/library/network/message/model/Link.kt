/*
 * Gson-mapped JSON entry pairing an optional image with link and text, Serializable so a
 * Notification can carry it.
 */
package com.garsalio.mpay.library.network.message.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Link(
    @SerializedName("image")
    val image: String?,

    @SerializedName("link")
    val link: String = "",

    @SerializedName("text")
    val text: String = ""
):Serializable
