/*
 * Collects the inputs for encrypting SDK device data. It is either filled by the five-argument
 * constructor or created empty and set field by field.
 */
package com.quamera.igfs_3ds_sdk_android.dto.crypt.request

class EncryptSdkDeviceRequest {
    var dsSdkPubKey: String? = null
    var dsRootPubCert: String? = null
    var deviceInfo: String? = null
    var dsId: String? = null
    var transactionId: String? = null
    var messageVersion: String? = null

    /**
     * transactionId is not a parameter, so it stays null until assigned.
     */
    constructor(
        dsSdkPubKey: String,
        dsRootPubCert: String,
        deviceInfo: String,
        dsId: String,
        messageVersion: String
    ) {

        this.dsSdkPubKey = dsSdkPubKey
        this.dsRootPubCert = dsRootPubCert
        this.deviceInfo = deviceInfo
        this.dsId = dsId
        this.messageVersion = messageVersion
    }

    /**
     * Leaves all six properties null.
     */
    constructor()

}
