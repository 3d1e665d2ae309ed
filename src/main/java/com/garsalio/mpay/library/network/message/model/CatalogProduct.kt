package com.garsalio.mpay.library.network.message.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Product information consisting of a title and an image.
 */
data class CatalogProduct(
    /**
     * Product title.
     */
    @SerializedName("title")
    val title: String,

    /**
     * Product image.
     */
    @SerializedName("image")
    val image: String
) : Serializable
