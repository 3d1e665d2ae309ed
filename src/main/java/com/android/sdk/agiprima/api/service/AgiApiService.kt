/*
 * Declares a Retrofit interface in which each method describes one HTTP call against the
 * configured base URL. Each method returns an RxJava Single of a Retrofit Response, so a non-2xx
 * status arrives as an unsuccessful Response rather than as an error. All methods except fetchUrl
 * send the caller's Authorization value unchanged. Paths and queries marked encoded are inserted
 * as given, without further escaping.
 */
package com.android.sdk.agiprima.api.service

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

interface AgiApiService {

    /**
     * Because the path is encoded, an endpoint such as "a/b" stays as two path segments instead of
     * becoming "a%2Fb".
     */
    @GET("{endpoint}")
    fun getEndpoint(
        @Header("Authorization") authHeader: String,
        @Path("endpoint", encoded = true) endpoint: String
    ): Single<Response<ResponseBody>>

    /**
     * Each map value is written into the query through its toString. JvmSuppressWildcards makes
     * Retrofit see Map<String, Object> rather than a wildcard type.
     */
    @GET("{endpoint}")
    fun getEndpointWithParams(
        @Header("Authorization") authHeader: String,
        @Path("endpoint", encoded = true) endpoint: String,
        @QueryMap(encoded = true) parameters: Map<String, @JvmSuppressWildcards Any>
    ): Single<Response<ResponseBody>>

    /**
     * Url replaces the base URL with the full fileUrl. The body type is Void because a HEAD reply
     * carries only headers.
     */
    @HEAD
    fun headEndpoint(
        @Header("Authorization") authHeader: String,
        @Url fileUrl: String
    ): Single<Response<Void>>

    /**
     * Builds the same request as getEndpoint.
     */
    @GET("{endpoint}")
    fun fetchEndpointBody(
        @Header("Authorization") authHeader: String,
        @Path("endpoint", encoded = true) endpoint: String
    ): Single<Response<ResponseBody>>

    @GET("{endpoint}")
    fun getEndpointWithQuery(
        @Header("Authorization") authHeader: String,
        @Path("endpoint", encoded = true) endpoint: String,
        @QueryMap(encoded = true) query: Map<String, String>
    ): Single<Response<ResponseBody>>

    @POST("{endpoint}")
    fun postEndpoint(
        @Header("Authorization") authHeader: String,
        @Path("endpoint", encoded = true) endpoint: String,
        @Body body: RequestBody
    ): Single<Response<ResponseBody>>

    @DELETE("{endpoint}")
    fun deleteEndpoint(
        @Header("Authorization") authHeader: String,
        @Path("endpoint", encoded = true) endpoint: String
    ): Single<Response<ResponseBody>>

    /**
     * Uses the fixed "news" path, so only the query map varies.
     */
    @GET("news")
    fun getNewsByQuery(
        @Header("Authorization") authHeader: String,
        @QueryMap(encoded = true) parameters: Map<String, @JvmSuppressWildcards Any>
    ): Single<Response<ResponseBody>>

    /**
     * Streaming leaves the body unbuffered, so the caller must read it from the stream and close
     * it.
     */
    @Streaming
    @GET
    fun downloadStream(
        @Header("Authorization") authHeader: String,
        @Url fileUrl: String
    ): Single<Response<ResponseBody>>

    /**
     * Sends no Authorization header.
     */
    @GET
    fun fetchUrl(@Url pathName: String): Single<Response<ResponseBody>>

    /**
     * Each list value becomes its own key, so types ["a","b"] gives "types[]=a&types[]=b", with
     * the brackets left unescaped.
     */
    @GET("news")
    fun getNews(
        @Header("Authorization") authHeader: String,
        @Query(encoded = true, value = "types[]") types: List<String>,
        @Query(encoded = true, value = "tags[]") tags: List<String>,
        @Query(encoded = true, value = "content_tags[]") contentTags: List<String>,
        @QueryMap(encoded = true) parameters: Map<String, @JvmSuppressWildcards Any>
    ): Single<Response<ResponseBody>>

    @GET("news/top-tags")
    fun getTopTags(
        @Header("Authorization") authHeader: String,
        @QueryMap(encoded = true) parameters: Map<String, String>
    ): Single<Response<ResponseBody>>

}
