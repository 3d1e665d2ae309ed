/*
 * Toolbar styling that adds background color, header text and button text, all nullable and null
 * by default.
 */
package com.quamera.igfs_3ds_sdk_android.graphics

import java.io.Serializable

class ToolbarCustomization constructor(
    var backgroundColor: String? = null,
    var headerText: String? = null,
    var buttonText: String? = null
) : Customization(), Serializable
