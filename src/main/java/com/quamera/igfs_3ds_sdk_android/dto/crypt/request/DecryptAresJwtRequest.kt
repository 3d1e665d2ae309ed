/*
 * Copies four non-null constructor values for ARes JWT decryption into nullable, reassignable
 * properties.
 */
package com.quamera.igfs_3ds_sdk_android.dto.crypt.request

class DecryptAresJwtRequest(
    acsJws: String,
    sdkReferenceNumber: String,
    dC: String,
    rootACS: String
) {
    var acsJws: String? = acsJws
    var sdkReferenceNumber: String? = sdkReferenceNumber
    var dC: String? = dC
    var rootACS: String? = rootACS
}
