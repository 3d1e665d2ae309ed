/*
 * Serializable holder for a single nullable etag value.
 */
package com.android.sdk.agiprima.models

import java.io.Serializable

data class ZipFileInfo(
    var etag: String?
) : Serializable
