/*
 * Label styling that adds heading text color, font name and font size to the inherited text
 * settings, with heading size defaulting to zero.
 */
package com.quamera.igfs_3ds_sdk_android.graphics

import java.io.Serializable

class LabelCustomization constructor(
    var headingTextColor: String? = null,
    var headingTextFontName: String? = null,
    var headingTextFontSize: Int = 0
) : Customization(), Serializable
