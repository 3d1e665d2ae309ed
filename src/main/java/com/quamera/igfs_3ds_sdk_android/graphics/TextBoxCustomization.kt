/*
 * Text box styling that adds border width, corner radius and border color, with width and radius
 * defaulting to zero.
 */
package com.quamera.igfs_3ds_sdk_android.graphics

import java.io.Serializable

class TextBoxCustomization constructor(
    var borderWidth: Int = 0,
    var cornerRadius: Int = 0,
    var borderColor: String? = null
) : Customization(), Serializable
