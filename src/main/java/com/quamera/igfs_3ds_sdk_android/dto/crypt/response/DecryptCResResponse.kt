/*
 * Two nullable string fields, sdkCounterAtoS and cres_dec, both null until set.
 */
package com.quamera.igfs_3ds_sdk_android.dto.crypt.response

class DecryptCResResponse {
    var sdkCounterAtoS: String? = null
    var cres_dec: String? = null
}
