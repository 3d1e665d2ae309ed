package com.quamera.igfs_3ds_sdk_android.dto.protocol

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Jackson leaves out properties that are null instead of writing them as null. The request holds
 * only the fields the chosen constructor or caller sets, so a field left unset is absent from the
 * JSON, not sent empty.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class Creq {

    /**
     * Challenge No Entry Challenge No Entry data entered by the cardholder, in response to the Challenge Information Text label, for the OOB authentication method.
     */
    var challengeNoEntry: String? = null

    /**
     * 3DS Requestor App URL.
     */
    var threeDSRequestorAppURL: String? = null

    /**
     * Whitelisting Data Entry Challenge No Entry data entered by the cardholder, in response to the Whitelisting Information Text label, for an OOB Challenge Completion Action when the Transaction was not whitelisted by the cardholder but the cardholder requested to be added to the list by checking the Trust this Merchant checkbox.
     */
    var whitelistingDataEntry: String? = null

    /**
     * 3DS Server Transaction ID.
     */
    var threeDSServerTransID: String? = null

    /**
     * ACS Transaction ID.
     */
    var acsTransID: String? = null

    /**
     * Message Type to identify the type of the message.
     */
    var messageType: String? = null

    /**
     * Message Version to indicate the version of the specification used to construct the message.
     */
    var messageVersion: String? = null

    /**
     * SDK Transaction ID is a unique transaction identifier assigned by the SDK to identify a single transaction.
     */
    var sdkTransID: String? = null

    /**
     * Counter SDK -> ACS.
     */
    var sdkCounterStoA: String? = null

    /**
     * Challenge Data Entry to for OOBcontinue
     */
    var challengeDataEntry: String? = null

    /**
     * Challenge HTML Data Entry not used when OOB Continue
     */
    var challengeHTMLDataEntry: String? = null

    /**
     * Challenge Cancelation Indicator defines reason when/why 3DS Requestor sent Cancel Request */
    var challengeCancel: String? = null

    /**
     * Resend Challenge Information Code Values accepted:Y Code to indicate the resending of an RReq or CReq message. */
    var resendChallenge: String? = null

    /**
     * Challenge Window Size defines size of the challenge window that is displayed
     */
    var challengeWindowSize: String? = null

    /**
     * Message Extension Data in JSON format to be encoded in Base64URL
     */
    var messageExtension: String? = null

    /**
     * Out-Of-Band Continue
     * Indicator to denote that the consumer has completed the OOB Authentication and has selected to continue
     */
    var oobContinue: Boolean? = null

    /**
     * Every field starts null, so serializing an instance built this way gives an empty object
     * until properties are assigned.
     */
    constructor() {
        // no-arg constructor
    }

    /**
     * Constructor for CReq.
     */
    internal constructor(threeDSServerTransID: String?, acsTransID: String?,
                         messageType: String?, messageVersion: String?,
                         sdkTransID: String?, sdkCounterStoA: String?) {
        // This constructor sets only the six fields present in every request. Challenge entries,
        // cancel, resend, window size, extension and oobContinue stay null and are left out of the
        // JSON. The counter is held as a String here, while TransactionDto keeps it as an Int.
        this.threeDSServerTransID = threeDSServerTransID
        this.acsTransID = acsTransID
        this.messageType = messageType
        this.messageVersion = messageVersion
        this.sdkTransID = sdkTransID
        this.sdkCounterStoA = sdkCounterStoA
    }

    /**
     * Constructor for CReq.
     */
    internal constructor(threeDSServerTransID: String?, acsTransID: String?,
                         messageType: String?, messageVersion: String?,
                         sdkTransID: String?, sdkCounterStoA: String?,
                         challengeDataEntry: String?,
                         challengeHTMLDataEntry: String?,
                         challengeCancel: String?, resendChallenge: String?,
                         challengeWindowSize: String?, messageExtension: String?,
                         oobContinue: Boolean) {
        // oobContinue takes a non-null Boolean here, so requests built this way always include it,
        // even when false. The other arguments may be null and are then left out.
        this.threeDSServerTransID = threeDSServerTransID
        this.acsTransID = acsTransID
        this.messageType = messageType
        this.messageVersion = messageVersion
        this.sdkTransID = sdkTransID
        this.sdkCounterStoA = sdkCounterStoA
        this.challengeDataEntry = challengeDataEntry
        this.challengeHTMLDataEntry = challengeHTMLDataEntry
        this.challengeCancel = challengeCancel
        this.resendChallenge = resendChallenge
        this.challengeWindowSize = challengeWindowSize
        this.messageExtension = messageExtension
        this.oobContinue = oobContinue
    }

}
