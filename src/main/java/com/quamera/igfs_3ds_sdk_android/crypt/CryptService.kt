/*
 * Wraps four remote crypto operations for 3DS messages, each a request DTO sent to one server path
 * and a response parsed back into a DTO. getEssentialData runs first and returns a
 * CryptEssentialData holding the server URL and the device encryption response. The other methods
 * need that object and read its URL and fields through !!. decryptCRes writes the returned
 * sdkCounterAtoS back into the same CryptEssentialData, so a later encryptCReq sends the updated
 * counter in its request.
 */
package com.quamera.igfs_3ds_sdk_android.crypt

import android.util.Log
import com.quamera.igfs_3ds_sdk_android.dto.crypt.CryptEssentialData
import com.quamera.igfs_3ds_sdk_android.dto.crypt.request.DecryptAresJwtRequest
import com.quamera.igfs_3ds_sdk_android.dto.crypt.request.DecryptCResRequest
import com.quamera.igfs_3ds_sdk_android.dto.crypt.request.EncryptCReqRequest
import com.quamera.igfs_3ds_sdk_android.dto.crypt.request.EncryptSdkDeviceRequest
import com.quamera.igfs_3ds_sdk_android.dto.crypt.response.DecryptAresJwtResponse
import com.quamera.igfs_3ds_sdk_android.dto.crypt.response.DecryptCResResponse
import com.quamera.igfs_3ds_sdk_android.dto.crypt.response.EncryptCReqResponse
import com.quamera.igfs_3ds_sdk_android.dto.crypt.response.EncryptSdkDeviceResponse
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Creq
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Cres
import com.quamera.igfs_3ds_sdk_android.util.BaseCryptUtil

/**
 * Every method sets the shared 3DS server URL before calling sendAndValidate with one of the path
 * constants below. Every instance shares that URL.
 */
abstract class CryptService() : BaseCryptUtil("javaClass") {
    /**
     * These paths are appended to the URL set by setUrl in each method; the names do not all match
     * the operation they select.
     */
    private val SDK_PKEY_PATH = "/decryptAresJwt"
    private val ENC_DATA_PATH = "/encryptSdkDevice"
    private val ENC_CREQ_PATH = "/encCreq"
    private val DEC_CRES_PATH = "/decCres"

    fun getEssentialData(
        threeDsUrl: String,
        dsSdkPubKey: String,
        dsRootPubCert: String,
        deviceInfo: String,
        dsId: String,
        messageVersion: String
    ): CryptEssentialData {
        Log.i(TAG, "Init get essential data")
        // This call sets the URL before the first request, and the same threeDsUrl is stored in
        // the result so later calls can set it again.
        setUrl(threeDsUrl)
        val encryptSdkDeviceRequest =
            EncryptSdkDeviceRequest(
                dsSdkPubKey = dsSdkPubKey,
                dsRootPubCert = dsRootPubCert,
                deviceInfo = deviceInfo,
                dsId = dsId,
                messageVersion = messageVersion
            )
        val response = sendAndValidate(ENC_DATA_PATH, encryptSdkDeviceRequest)
        Log.i(TAG, "Finished get essential data")
        // The response body is parsed into EncryptSdkDeviceResponse and packed together with the
        // URL for the later calls.
        val esData = response.toClass(EncryptSdkDeviceResponse::class.java)
        return CryptEssentialData(encryptSdkDeviceResponse = esData, threeDsUrl = threeDsUrl)
    }

    fun getSdkPubKey(
        acsJws: String,
        sdkReferenceNumber: String,
        cryptEssentialData: CryptEssentialData
    ): DecryptAresJwtResponse {
        // threeDSUrl, dc and rootAcs must already be set; if any is null, the !! throws
        // NullPointerException before any request is sent.
        setUrl(cryptEssentialData.threeDSUrl!!)
        Log.i(TAG, "Init get sdk pub key data")
        val decryptAresJwtRequest = DecryptAresJwtRequest(
            acsJws = acsJws,
            sdkReferenceNumber = sdkReferenceNumber,
            dC = cryptEssentialData.dc!!,
            rootACS = cryptEssentialData.rootAcs!!
        )
        val response = sendAndValidate(SDK_PKEY_PATH, decryptAresJwtRequest)
        Log.i(TAG, "Finished get sdk pub key data")
        return response.toClass(DecryptAresJwtResponse::class.java)
    }

    fun decryptCRes(cReq: Creq, cResEnc: String, cryptEssentialData:CryptEssentialData): Cres {
        setUrl(cryptEssentialData.threeDSUrl!!)
        Log.i(TAG, "Init CRes decryption")
        Log.i(TAG, "CRES ENCCCCCCCCCCCCCC")

        Log.i(TAG, cResEnc)

        val decryptCResRequest = DecryptCResRequest(
            cReq = cReq,
            cResEnc = cResEnc,
            cryptEssentialData = cryptEssentialData
        )
        val response = sendAndValidate(DEC_CRES_PATH, decryptCResRequest)
        val decryptCResResponse = response.toClass(DecryptCResResponse::class.java)
        Log.i(TAG, "Finished CRes decryption")
        // The decrypted CRes is parsed here only for the log, and parsed a second time for the
        // return value below.
        Log.i(TAG, decryptCResResponse.cres_dec!!.toClass(Cres::class.java).toJson())
        // The counter from the server is stored in the caller's CryptEssentialData, which changes
        // that object for the calls that follow.
        cryptEssentialData.sdkCounterAtoS = decryptCResResponse.sdkCounterAtoS
        Log.i(TAG, "SDK COUNTER ATOS: " + decryptCResResponse.sdkCounterAtoS)
        return decryptCResResponse.cres_dec!!.toClass(Cres::class.java)
    }


    fun encryptCReq(creq: Creq, cryptEssentialData: CryptEssentialData): String {
        setUrl(cryptEssentialData.threeDSUrl!!)
        Log.i(TAG, "Init CReq encryption")
        val request = EncryptCReqRequest(
            creq = creq,
            cryptEssentialData = cryptEssentialData
        )
        val response = sendAndValidate(ENC_CREQ_PATH, request)
        val encryptCReqResponse = response.toClass(EncryptCReqResponse::class.java)
        Log.i(TAG, "Finished CReq encryption")
        // A response without creq_enc throws NullPointerException instead of returning an empty
        // string.
        return encryptCReqResponse.creq_enc!!
    }
}
