/*
 * Holds one error's required code, description and detail, plus nullable protocol identifiers that
 * default to null. As a data class it also gets value equality and copy().
 */
package com.quamera.igfs_3ds_sdk_android.dto.protocol

data class Erro(

    var errorCode: String,
    var errorDescription: String,
    var errorDetail: String,

    //optional field
    var errorComponent: String? = null,
    var messageType: String? = null,
    var errorMessageType: String? = null,
    var messageVersion: String? = null,
    var threeDSServerTransID: String? = null,
    var sdkTransID: String? = null,
    var acsTransID: String? = null)
