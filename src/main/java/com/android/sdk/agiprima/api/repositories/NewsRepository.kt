/*
 * Builds authorized news requests for the API service: each call signs a new JWT, and paths come
 * from string resources with an id appended. The feed request derives its query, type, tag and
 * content-tag filters from the saved filter items, and adds optional start date and cursor
 * parameters.
 */
package com.android.sdk.agiprima.api.repositories

import android.app.Application

import com.android.sdk.agiprima.api.service.AgiApiService
import com.android.sdk.agiprima.prefs.PrefUtils
import com.android.sdk.agiprima.utils.JwtGenerator

import java.util.Locale

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response

class NewsRepository(val apiService: AgiApiService, private val application: Application) {

    /**
     * Called once per request, so a token is never reused across calls.
     */
    fun getToken(): String {
        return JwtGenerator.generateJwt(application.applicationContext);
    }

    /**
     * Path is the resource text plus the id, e.g. a resource of news/ and id 42 gives news/42.
     */
    fun fetchNewsDetail(newsId: String, resourceId: Int) = apiService.fetchEndpointBody(
        "Bearer ${getToken()}", application.getString(resourceId) + newsId
    )

    fun searchNews(input: String, resourceId: Int) = apiService.getEndpointWithQuery(
        "Bearer ${getToken()}", application.getString(resourceId),
        linkedMapOf("q" to input)
    )


    /**
     * Builds the feed request from the saved filter items: the query filter goes into "q",
     * type filters are upper-cased, content tags are passed separately.
     */
    fun fetchNewsFeed(
        cursor: String? = null,
        startDate: String?
    ): Single<Response<ResponseBody>> {
        val params = mutableMapOf<String, String>()
        // These start empty and are never set to null, so the !! below cannot fail, and no saved
        // filters means empty lists.
        var queryItems: List<String>? = emptyList()
        var contentGroups: List<String>? = emptyList()
        var types: List<String>? = emptyList()

        val filters = PrefUtils.getFilterItems()
        if (filters.isNotEmpty()) {
            // Only the first query filter is used, lower-cased into q.
            filters.firstOrNull { it.isQuery }?.let {
                params["q"] =
                    it.name.lowercase(Locale.getDefault())
            }

            // Runs only if some plain filter exists, yet then collects every non-type, non-query
            // name, content tags included.
            if (filters.any { !it.isQuery && !it.isType && !it.isContentTag }) {
                queryItems = filters.filter { !it.isType && !it.isQuery }.map { it.name }
            }

            if (filters.any { it.isType }) {
                // Keeps the text after the first =, then upper-cases it: sort=video becomes VIDEO,
                // news becomes NEWS.
                types = filters.filter { it.isType }.map {
                    val filterName =
                        if (it.name.contains("=")) it.name.substringAfter("=") else it.name
                    filterName.uppercase(Locale.getDefault())

                }
            }

            if (filters.any { it.isContentTag }) {
                contentGroups = filters.filter { it.isContentTag }.map { it.name }
            }
        }


        // A null start date or cursor is left out rather than sent empty.
        startDate?.let { params["start_date"] = it }
        cursor?.let { params["cursor"] = it }
        return apiService.getNews(
            "Bearer ${getToken()}",
            types = types!!,
            tags = queryItems!!,
            contentTags = contentGroups!!,
            parameters = params
        )
    }

    fun fetchNewsCollection(collection: String? = null): Single<Response<ResponseBody>> {
        val queryParams = mutableMapOf<String, String>()
        // No collection means the request carries no query parameters.
        collection?.let { queryParams["collection"] = it }
        return apiService.getTopTags("Bearer ${getToken()}", queryParams)
    }

    fun fetchNewsById(newsId: String, resourceId: Int) =
        apiService.fetchEndpointBody("Bearer ${getToken()}", application.getString(resourceId) + newsId)

    fun fetchNewsWithParams(queryParams: LinkedHashMap<String, String>) =
        apiService.getNewsByQuery("Bearer ${getToken()}", queryParams)

    fun fetchNewsLink(resourceId: Int, newsId: String, appendAsset: Boolean): Single<Response<ResponseBody>> {
        val path = application.getString(resourceId) + newsId
        // appendAsset adds format=json to the query; otherwise the path is fetched as is.
        return if (appendAsset) apiService.getEndpointWithQuery("Bearer ${getToken()}", path, linkedMapOf("format" to "json"))
        else apiService.fetchEndpointBody("Bearer ${getToken()}", path)
    }
}
