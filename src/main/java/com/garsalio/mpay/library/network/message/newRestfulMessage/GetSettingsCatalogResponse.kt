/*
 * Models the settings catalog reply, whose payload is the list of catalog products under
 * product_list.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage

import com.garsalio.mpay.library.network.GenericResponse
import com.garsalio.mpay.library.network.ResponsePayload
import com.garsalio.mpay.library.network.message.model.CatalogCategoryListProduct
import com.google.gson.annotations.SerializedName

class GetSettingsCatalogResponse : GenericResponse<GetSettingsCatalogResponse.ResponseBody>() {
    class ResponseBody : ResponsePayload() {
        /**
         * Gson builds ResponseBody through its no-argument constructor, so a reply without
         * product_list keeps this empty list.
         */
        @SerializedName("product_list")
        val productList: List<CatalogCategoryListProduct> = emptyList()
    }
}
