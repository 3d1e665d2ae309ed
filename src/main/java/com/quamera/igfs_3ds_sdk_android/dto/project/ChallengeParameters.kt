package com.quamera.igfs_3ds_sdk_android.dto.project

import java.io.Serializable

/**
 * Serializable, so every property type added here must also be serializable. Unset lateinit fields
 * serialize as null and stay unset after reading back.
 */
open class ChallengeParameters: Serializable{

    /**
     * The transactionId as assigned by the ACS.
     */
    internal lateinit var acsTransactionID: String
    /**
     * The ACS signed content.
     */
    internal lateinit var acsSignedContent: String
    /**
     * The ACS reference number.
     */
    internal lateinit var acsRefNumber: String
    /**
     * The transaction ID for this transaction, as assigned by the 3DS Server.
     */
    internal lateinit var threeDSServerTransactionID: String

    /**
     * Backticks are needed because a Kotlin identifier cannot start with a digit.
     */
    val `3DSServerTransactionID`: String
        get() = threeDSServerTransactionID

    fun set3DSServerTransactionID(threeDSServerTransactionID: String) {
        this.threeDSServerTransactionID = threeDSServerTransactionID
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setAcsTransactionID.
     */
    fun getAcsTransactionID(): String = acsTransactionID

    fun setAcsTransactionID(acsTransactionID: String) {
        this.acsTransactionID = acsTransactionID
    }

    fun getAcsSignedContent(): String = acsSignedContent

    fun setAcsSignedContent(acsSignedContent: String) {
        this.acsSignedContent = acsSignedContent
    }

    fun getAcsRefNumber(): String = acsRefNumber

    fun setAcsRefNumber(acsRefNumber: String) {
        this.acsRefNumber = acsRefNumber
    }

    /**
     * The 3DS Requestor app URL to invoke upon completion of the challenge.
     */
    internal var threeDSRequestorAppURL: String? = null

    fun getThreeDSRequestorAppURL(): String? = threeDSRequestorAppURL

    fun setThreeDSRequestorAppURL(threeDSRequestorAppURL: String?) {
        this.threeDSRequestorAppURL = threeDSRequestorAppURL
    }

    /**
     * These three have no public accessors, so only code in this module can set them.
     */
    internal var acsURL: String? = null
    internal var messageVersion: String? = null
    internal var dsACSRootCert: String? = null


}
