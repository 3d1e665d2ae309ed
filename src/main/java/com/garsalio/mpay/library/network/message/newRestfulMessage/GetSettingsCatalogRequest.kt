/*
 * Builds the GET request for the settings catalog, putting the catalog type into the query string.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage

import com.garsalio.mpay.library.network.GenericGetRequest
import app.session.SessionManager

class GetSettingsCatalogRequest : GenericGetRequest() {
    @Transient
    lateinit var type: String

    /**
     * type must be set before this call, or reading the lateinit property throws.
     */
    override fun getRequestUrl(): String {
        return (SessionManager
            .getInstance()
            .apiKey + "settings/catalog?type={type}")
            .replace("{type}", type)
    }
}
