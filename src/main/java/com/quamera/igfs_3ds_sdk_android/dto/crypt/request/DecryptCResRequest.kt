/*
 * Builds a CRes decryption request from the CReq's transaction ID, the encrypted CRes and the
 * session's cekSa.
 */
package com.quamera.igfs_3ds_sdk_android.dto.crypt.request

import com.quamera.igfs_3ds_sdk_android.dto.crypt.CryptEssentialData
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Creq

class DecryptCResRequest(
    cReq: Creq, cResEnc: String, cryptEssentialData: CryptEssentialData) {

    var acsTransId: String? = cReq.acsTransID
    /**
     * Holds the encrypted CRes passed in as cResEnc.
     */
    var creqEnc: String? = cResEnc
    var cekSA: String? = cryptEssentialData.cekSa
    /**
     * Copied once at construction, so a later update does not change it; an unset counter arrives
     * as "0".
     */
    var sdkCounterAtoSValue: String? = cryptEssentialData.sdkCounterAtoS
}
