/*
 * Holds the values one session's crypto calls hand to each other. It is first built from the
 * device-encryption response and a URL, then update fills it from the decrypted ARes response.
 * DecryptCResRequest and EncryptCReqRequest read their values from it.
 */
package com.quamera.igfs_3ds_sdk_android.dto.crypt

import android.util.Log

import com.quamera.igfs_3ds_sdk_android.dto.crypt.response.DecryptAresJwtResponse
import com.quamera.igfs_3ds_sdk_android.dto.crypt.response.EncryptCReqResponse
import com.quamera.igfs_3ds_sdk_android.dto.crypt.response.EncryptSdkDeviceResponse

class CryptEssentialData {
    var threeDSUrl: String? = null
    var rootAcs: String? = null
    var qc: String? = null
    var dc: String? = null
    var enc: String? = null
    var cekSa: String? = null
    var acsUrl: String? = null

    var sdkEncData: String? = null
    var sdkPubKey: String? = null
    // Counters that are unset or blank read as "0"
    var sdkCounterStoA: String? = null
        get() = if (field.isNullOrBlank())  "0" else field!!
    var sdkCounterAtoS: String? = null
        get() = if (field.isNullOrBlank())  "0" else field!!

    /**
     * Sets the URL and the six values from the device response; cekSa, acsUrl and both counters
     * stay unset until update runs.
     */
    constructor(encryptSdkDeviceResponse: EncryptSdkDeviceResponse, threeDsUrl: String) {
        this.threeDSUrl = threeDsUrl
        this.rootAcs = encryptSdkDeviceResponse.rootACS
        this.qc = encryptSdkDeviceResponse.qc
        this.dc = encryptSdkDeviceResponse.dc
        this.enc = encryptSdkDeviceResponse.enc
        this.sdkEncData = encryptSdkDeviceResponse.sdkEncData
        this.sdkPubKey = encryptSdkDeviceResponse.sdkPubKey
    }

    /**
     * Overwrites cekSa, acsUrl and both counters; a null counter in the response is stored as is
     * but still reads back as "0".
     */
    fun update(data: DecryptAresJwtResponse) {
        Log.i("TEEEEEEST", "${data.sdkCounterAtoS} --------- ${data.sdkCounterStoA}")
        this.cekSa = data.cekSA
        this.acsUrl = data.acsURL
        this.sdkCounterStoA = data.sdkCounterStoA
        this.sdkCounterAtoS = data.sdkCounterAtoS
    }

    /**
     * Sets only the outbound counter, so every other field is null and sdkCounterAtoS reads "0".
     */
    constructor(encryptCReqResponse: EncryptCReqResponse) {
        this.sdkCounterStoA = encryptCReqResponse.sdkCounterStoA
    }
}
