package com.quamera.igfs_3ds_sdk_android.dto.project

open class AuthenticationRequestParameters {

    var sdkUiType: Array<String>? = null
    var sdkInterface: String? = null

    /**
     * The transaction ID for this transaction, as assigned by the SDK.
     */
     lateinit var sdkTransactionID: String
    /**
     * Read-only alias of sdkTransactionID. Reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    val SDKTransactionID: String
        get() = sdkTransactionID

    /**
     * The device data used by the 3DS Server to generate the AReq message.
     */
    lateinit var deviceData: String

    /**
     * The ephemeral public key for this transaction, provided by the SDK.
     */
    lateinit var sdkEphemeralPublicKey: String
    val SDKEphemeralPublicKey: String
        get() = sdkEphemeralPublicKey

    /**
     * The application ID for this instance of the SDK.
     */
    lateinit var sdkAppID: String
    val SDKAppID: String
        get() = sdkAppID

    /**
     * The reference number assigned to the 3DS SDK.
     */
    lateinit var sdkReferenceNumber: String
    val  SDKReferenceNumber: String
        get() = sdkReferenceNumber

    /**
     * The 3DS Protocol Version number used by the 3DS Server
     */
    lateinit var messageVersion: String

    /**
     * Stays 0 when the no-argument constructor is used.
     */
    var sdkTimeout:Int = 0

    constructor(sdkTransactionID : String,deviceData : String,sdkEphemeralPublicKey : String ,
                sdkAppID : String, sdkReferenceNumber : String,messageVersion : String, sdkTimeout : Int){
        this.sdkTransactionID = sdkTransactionID;
        this.deviceData = deviceData;
        this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
        this.sdkAppID= sdkAppID
        this.sdkReferenceNumber= sdkReferenceNumber
        this.messageVersion= messageVersion
        this.sdkTimeout= sdkTimeout
    }

    /**
     * Leaves every lateinit property unset. Each must be assigned before it or its alias is read,
     * or the read throws.
     */
    constructor(){}

}
