/*
 * Carries an image, an optional link, and a text and title that default to empty strings.
 */
package com.garsalio.mpay.library.network.message.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Info(
    @SerializedName("image")
    val image: String?,
    @SerializedName("link")
    val link: Link?,
    @SerializedName("text")
    val text: String = "",
    @SerializedName("title")
    val title: String = ""
) : Serializable
