/*
 * Button styling that adds a background color and a nullable corner radius, defaulting to zero, to
 * the inherited text settings.
 */
package com.quamera.igfs_3ds_sdk_android.graphics

import java.io.Serializable

class ButtonCustomization constructor(
    var backgroundColor: String? = null,
    var cornerRadius: Int? = 0
) : Customization(), Serializable
