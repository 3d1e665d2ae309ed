/*
 * Six mutable nullable string fields, each null until a caller sets it.
 */
package com.quamera.igfs_3ds_sdk_android.dto.crypt.response

class EncryptSdkDeviceResponse {
    var enc: String? = null
    var sdkEncData: String? = null
    var sdkPubKey: String? = null
    var rootACS: String? = null
    var qc: String? = null
    var dc: String? = null
}
