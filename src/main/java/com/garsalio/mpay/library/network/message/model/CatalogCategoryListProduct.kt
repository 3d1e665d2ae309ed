package com.garsalio.mpay.library.network.message.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A catalog category together with the products it contains.
 *
 * @property category Category identifier
 * @property products Products belonging to the category
 */
data class CatalogCategoryListProduct(
    @SerializedName("category")
    val category: String,

    @SerializedName("products")
    val products: List<CatalogProduct>
) : Serializable
