package com.quamera.igfs_3ds_sdk_android.dto.protocol

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

/**
 * Unknown JSON fields in an incoming response are skipped instead of failing deserialization.
 * Fields that have no matching property here are silently dropped rather than raising an error.
 * The class is also Serializable, so every property value must be serializable too for Java
 * serialization of a Cres to succeed. That covers the MessageExtension array, IssuerImage, PsImage
 * and whatever object Jackson binds into challengeSelectInfo. Because challengeSelectInfo is typed
 * Any, its runtime shape depends on the JSON received, so code reading it must check the type
 * first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Cres : Serializable {

    /**
     * ACS UI Type.
     */
    var acsUiType: String? = null

    /**
     * ACS Transaction ID.
     */
    var acsTransID: String? = null

    /**
     * Counter ACS->SDK.
     */
    var acsCounterAtoS: String? = null

    /**
     * Base64Url encoded data to be rendered in the SDK.
     */
    var acsHTML: String? = null

    /**
     * ACS HTML Refresh.
     */
    var acsHTMLRefresh: String? = null

    /**
     * Challenge Information Text Additional Information text provided by the ACS to the cardholder to provide further details and context about the selected challenge method.
     */
    var challengeAddInfo: String? = null

    /**
     * Challenge Information Header.
     */
    var challengeInfoHeader: String? = null

    /**
     * Challenge Information Label Label associated with the Challenge Information Text.
     */
    var challengeInfoLabel: String? = null

    /**
     * Challenge Information Text Challenge Information text provided to the consumer to guide him/her in providing the challenge information and any other requested information (e.g., “Enter the one-time password received at xxx-xxx-4567”).
     */
    var challengeInfoText: String? = null

    /**
     * Challenge Selection Information.
     */
    var challengeSelectInfo: Any? = null

    /**
     * Expandable Information Label Label associated with the Challenge Information Text.
     */
    var expandInfoLabel: String? = null

    /**
     * Expandable Information Text Challenge Information text provided to the consumer to guide him/her in providing the challenge information and any other requested information (e.g., App version, device name/id).
     */
    var expandInfoText: String? = null

    /**
     * Challenge Information Text Indicator.
     */
    var challengeInfoTextIndicator: String? = null

    /**
     * Challenge Completion Indicator Indicates whether the transaction was successfully completed in the challenge.
     */
    var challengeCompletionInd: String? = null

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
     * Indicates the challenge status.
     */
    var transStatus: String? = null

    /**
     * Message Extensions. Indicates the list of message extensions in JSON format.
     */
    var messageExtension: Array<MessageExtension>? = null

    /**
     * OOB Information forwarded to the Consumer to assist them in authenticating through the OOB channel.
     */
    var oobAppLabel: String? = null

    /**
     * OOB app URL or deep link.
     */
    var oobAppURL: String? = null

    /**
     * OOB continue label to be displayed on OOB pending page.
     */
    var oobContinueLabel: String? = null

    /**
     * 3DS Server Transaction ID Universally unique transaction identifier assigned by the 3DS Server to identify a single transaction.
     */
    var threeDSServerTransID: String? = null

    /**
     * Resend Information Label.
     */
    var resendInformationLabel: String? = null

    /**
     * Submit Authentication
     */
    var submitAuthenticationLabel: String? = null

    /**
     * Allow Whitelisting Information Text
     */
    var whitelistingInfoText: String? = null

    /**
     * Why Information Label.
     */
    var whyInfoLabel: String? = null

    /**
     * Why Information Text.
     */
    var whyInfoText: String? = null

    /**
     * Issuer Image.
     */
    var issuerImage: IssuerImage? = null

    /**
     * Payment Network Image.
     */
    var psImage: PsImage? = null
}
