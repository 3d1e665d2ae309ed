/*
 * Builds a CReq encryption request from the CReq, its transaction ID and counter, and the
 * session's enc and cekSa.
 */
package com.quamera.igfs_3ds_sdk_android.dto.crypt.request

import com.quamera.igfs_3ds_sdk_android.dto.crypt.CryptEssentialData
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Creq

class EncryptCReqRequest(
    creq: Creq, cryptEssentialData: CryptEssentialData) {

    var creq: Creq? = creq
    var acsTransId: String? = creq.acsTransID
    /**
     * Taken from the CReq rather than from cryptEssentialData, so it carries the CReq's own
     * counter value.
     */
    var sdkCounterStoA: String? = creq.sdkCounterStoA
    var enc: String? = cryptEssentialData.enc
    var cekSA: String? = cryptEssentialData.cekSa
}
