/*
 * Mutable error record whose fields all start null. Each of the three constructors fills a
 * different subset of fields, and toString joins the fields into one bracketed line.
 */
package com.quamera.igfs_3ds_sdk_android.dto.protocol

class ErrorMessage {
    var sdkTransID: String? = null
    var errorDetail: String? = null
    var errorComponent: String? = null
    var messageVersion: String? = null
    var errorMessageType: String? = null
    var errorCode: String? = null
    var errorDescription: String? = null
    var threeDSServerTransID: String? = null
    var messageType: String? = null
    var acsTransID: String? = null
    var dsTransID: String? = null
    var transactionID: String? = null

    /**
     * Leaves every field null, so callers must set the fields they need afterwards.
     */
    constructor()

    /**
     * Sets only the transaction ID and the three error texts. The component, message types and
     * other IDs stay null.
     */
    constructor(transactionID: String,
                errorCode: String,
                errorDescription: String,
                errorDetail: String) {
        this.transactionID = transactionID
        this.errorCode = errorCode
        this.errorDescription = errorDescription
        this.errorDetail = errorDetail
    }

    /**
     * Here code, description and detail may be null, while component, message type and error
     * message type are required. transactionID stays null.
     */
    constructor(errorComponent: String,
                messageType: String,
                errorCode: String?,
                errorDescription: String?,
                errorDetail: String?,
                errorMessageType: String) {
        this.errorComponent = errorComponent
        this.messageType = messageType
        this.errorCode = errorCode
        this.errorDescription = errorDescription
        this.errorDetail = errorDetail
        this.errorMessageType = errorMessageType
    }

    /**
     * Lists every field except transactionID. A record built by the four-argument constructor
     * therefore shows its transaction ID nowhere in this text.
     */
    override fun toString(): String {
        return "[sdkTransID = $sdkTransID, errorDetail = $errorDetail" +
                ", errorComponent = $errorComponent, messageVersion = $messageVersion" +
                ", errorMessageType = $errorMessageType, errorCode = $errorCode" +
                ", errorDescription = $errorDescription, threeDSServerTransID = $threeDSServerTransID" +
                ", messageType = $messageType, acsTransID = $acsTransID" +
                ", dsTransID = $dsTransID]"
    }
}
