/*
 * Base text styling inherited by every styling class here. Each subclass calls this constructor
 * without arguments, so font name and color start as null, size starts at 12, and all must be
 * assigned afterward.
 */
package com.quamera.igfs_3ds_sdk_android.graphics

import java.io.Serializable

open class Customization constructor(
    var textFontName: String? = null,
    var textColor: String? = null,
    var textFontSize: Int = 12
) : Serializable
