/*
 * Carries sdkCounterStoA and creq_enc as nullable strings, null until assigned.
 */
package com.quamera.igfs_3ds_sdk_android.dto.crypt.response

class EncryptCReqResponse {
    var sdkCounterStoA: String? = null
    var creq_enc: String? = null
}
