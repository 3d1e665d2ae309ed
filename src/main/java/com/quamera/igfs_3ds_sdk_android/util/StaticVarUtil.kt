/*
 * Keeps EncryptSdkDeviceResponse objects in a per-instance map keyed by ACS transaction id; adding
 * an id twice replaces the earlier entry.
 */
package com.quamera.igfs_3ds_sdk_android.util

import com.quamera.igfs_3ds_sdk_android.dto.crypt.response.EncryptSdkDeviceResponse

import java.util.HashMap

class StaticVarUtil {
    val cacheParams: HashMap<String, EncryptSdkDeviceResponse> = HashMap()

    fun addToCache(acsTransId: String, encryptSdkDeviceResponse: EncryptSdkDeviceResponse) {
        cacheParams[acsTransId] = encryptSdkDeviceResponse
    }

    fun getFromCache(acsTransId: String): EncryptSdkDeviceResponse {
        // Throws NullPointerException for an id that was never added.
        return cacheParams[acsTransId]!!
    }
}
