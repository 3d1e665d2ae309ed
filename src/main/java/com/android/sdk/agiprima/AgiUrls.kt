package com.android.sdk.agiprima

/**
 * Where AGI Select's web content lives: the shared assets package, the tags list and the tag
 * packages. They are served beside the API (the local stand-in stubs.news.NewsServer).
 */
object AgiUrls {
    var baseUrl = "http://localhost:18082/static/agi-select/"

    fun getUrl() = baseUrl + "assets.zip"

    fun headCheckUrl() = getUrl()

    fun agiSelectUrl() = baseUrl + "tags.json"

    fun zipBaseUrl() = baseUrl
}
