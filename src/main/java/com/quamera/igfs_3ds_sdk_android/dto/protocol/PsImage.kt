/*
 * Serializable holder of three optional image strings, one per size level, each null until set.
 */
package com.quamera.igfs_3ds_sdk_android.dto.protocol

import java.io.Serializable

class PsImage : Serializable {
    var extraHigh: String? = null
    var high: String? = null
    var medium: String? = null
}
