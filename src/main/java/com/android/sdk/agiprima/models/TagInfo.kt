/*
 * Serializable record pairing a tag with its zip file name and URL.
 */
package com.android.sdk.agiprima.models

import java.io.Serializable

data class TagInfo(
    var index: Int = 0,
    var tag: String,
    var zipFileName: String,
    var fileUrl: String
) : Serializable
