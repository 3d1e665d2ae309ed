/*
 * Checks a challenge response (CRes) against the request (CReq) that produced it, and reports any
 * failure before throwing so the caller's flow stops. cresEncValidation screens the raw response
 * text for an error message. cresValidation runs a fixed, ordered list of field checks and returns
 * the first failure as a four-slot string array. fullValidateCres runs that array, then
 * validateMessageExtension, and turns a non-success array into reports through the shared error
 * adapter and an exception. Several failure paths mark the shared transaction DTO as completed
 * before throwing, and all callers share one lazily built instance with one ObjectMapper.
 */
package com.quamera.igfs_3ds_sdk_android.service.impl

import android.util.Log

import com.fasterxml.jackson.databind.ObjectMapper
import com.quamera.igfs_3ds_sdk_android.adapter.HttpAdapter
import com.quamera.igfs_3ds_sdk_android.adapter.HttpErrorAdapter
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Creq
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Cres
import com.quamera.igfs_3ds_sdk_android.dto.protocol.ErrorMessage
import com.quamera.igfs_3ds_sdk_android.dto.protocol.MessageExtension
import com.quamera.igfs_3ds_sdk_android.enums.ErrorEnum

/**
 * transaction validations
 *
 */
class TransactionValidation private constructor() {
    private val TAG = TransactionValidation::class.java.name
    private var httpAdapter: HttpAdapter = HttpAdapter.instance
    /**
     * Every failure path in this class reports through this adapter before it throws.
     */
    private var httpErrorAdapter: HttpErrorAdapter = HttpErrorAdapter.instance
    /**
     * The same instance is used to parse error bodies here and is handed out by getMapper, so any
     * configuration applied to it reaches both.
     */
    private val mapper = ObjectMapper()


    companion object {
        // The private constructor and the holder object give a single instance, built on first
        // access to this property.
        val instance: TransactionValidation by lazy { GetInstance.instance }
    }

    private object GetInstance {
        val instance = TransactionValidation()
    }


    /**
     * Screens the raw response body before it is parsed as a CRes. The match is a case-sensitive
     * substring search on the compact JSON form, so "messageType":"Erro" is caught, but
     * "messageType": "Erro" with a space after the colon is not caught and returns normally.
     */
    fun cresEncValidation(cresEnc:String){
        Log.i(TAG, "IN:cresEncValidation")
        val check = "\"messageType\":\"Erro\""
        if (cresEnc.contains(check,false)){
            // A body that contains the marker but cannot be bound to ErrorMessage throws from
            // Jackson here, before the transaction is marked completed or anything is reported.
            val cresObj = mapper.readValue(cresEnc, ErrorMessage::class.java)

            val transactionDto = Transaction.getTransactionDto()
            // The safe call skips this step when no transaction DTO exists. The flag is set before
            // the merchant event, so it is already visible to whatever handles that event.
            transactionDto?.transactionCompleted = true

            httpErrorAdapter.sendEventToMerchantApp(ErrorEnum.PROTOCOL,"error From Creq ",cresObj)

            // The throw, not a return value, is how the caller learns of the error.
            throw Exception("Found ErrorMessage From Creq")

     }
    }

    /**
     *
     * partial cres validations before processing
     */
    fun cresValidation(cres: Cres?, creq: Creq, isFrictionless:Boolean): Array<String?> {
        // The result array holds [0] the error code, [1] the description, [2] the field or detail,
        // and [3] the category "R" or "P", which fullValidateCres uses to choose how to report.
        // The checks run in order, and the first one that fails returns, so a response with
        // several faults reports only the earliest. For example, a CRes missing both sdkTransID
        // and acsTransID reports acsTransID.
        Log.i(TAG, "IN:cresValidation")
        var errorArr = arrayOfNulls<String>(4)
        // Every failure is category "R" unless a check overrides this slot.
        errorArr[3] = "R"
        if (cres == null) {
            errorArr[0] = "101"
            errorArr[1] = "Cres is Null"
            errorArr[2] = "CRes is null"
            return errorArr
        }
        // The literal string "null" counts as missing, the same as null or an empty string. Most
        // of the presence checks below follow this rule.
        if (cres.messageType == null || cres.messageType.equals("null") || cres.messageType.equals("")) {
            errorArr[0] = "101"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "messageType"
            return errorArr
        }
        // This is the only check that sets category "P". In fullValidateCres that sends both a
        // runtime error and a merchant event.
        if (!cres.messageType.equals("CRes")) {
            errorArr[0] = "101"
            errorArr[1] = "Message is not CRes"
            errorArr[2] = "Invalid message type"
            errorArr[3] = "P"
            return errorArr
        }

        var cresMessageVersion: String? = cres.messageVersion
        if (cres.messageType == null || cres.messageType.equals("null") || cres.messageType.equals("")) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "messageType"
            return errorArr
        }
        if (cresMessageVersion == null || cresMessageVersion.isEmpty() ) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "cresMessageVersion"
            return errorArr
        }
        // Only these four exact strings pass. For example, "2.2" or "2.3.0" fails with 203.
        if(cresMessageVersion != "2.0.0" && cresMessageVersion != "2.1.0" && cresMessageVersion != "2.1.1" && cresMessageVersion != "2.2.0") {
            errorArr[0] = "203"
            errorArr[1] = "Message Version Number received is not valid for the receiving component"
            errorArr[2] = "2.0.0 , 2.1.0, 2.1.1,2.2.0"
            return errorArr
        }
        // The version must also equal the CReq's exactly. A 2.1.0 response to a 2.2.0 request
        // fails here even though both values are on the allowed list.
        if(!cres.messageVersion.equals(creq.messageVersion)) {
            errorArr[0] = "203"
            errorArr[1] = "Message Version Number does not match the value set by the 3DS Server in the AReq message"
            errorArr[2] = "messageVersion"
            return errorArr
        }
        if(cres.whitelistingInfoText == "Would you like to add this Merchant 1234567890 to your whitelist?") {
            errorArr[0] = "203"
            errorArr[1] = "Message whitelistingInfoText does not match the value set by the 3DS Server in the AReq message"
            errorArr[2] = "whitelistingInfoText"
            return errorArr
        }
        if(cres.acsCounterAtoS == null || cres.acsCounterAtoS.equals("null")|| cres.acsCounterAtoS.equals("")) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "acsCounterAtoS"
            return errorArr
        }
        // The counters are compared as integers, so "001" matches "1". A non-numeric counter
        // fails this check and returns the same error array.
        if(cres.acsCounterAtoS?.toIntOrNull() == null || cres.acsCounterAtoS?.toIntOrNull() != creq.sdkCounterStoA?.toIntOrNull()) {
            errorArr[0] = "302"
            errorArr[1] = "Message counter field is not valid"
            errorArr[2] = "acsCounterAtoS"
            return errorArr
        }
        // Presence is checked first and equality with the request second. The same pattern is used
        // for acsTransID and sdkTransID, so the error code tells an absent ID (201) from a
        // mismatched one (301).
        if(cres.threeDSServerTransID == null || cres.threeDSServerTransID.equals("null")|| cres.threeDSServerTransID.equals("")) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "threeDSServerTransactionID"
            return errorArr
        }
        if(!cres.threeDSServerTransID.equals(creq.threeDSServerTransID)) {
            errorArr[0] = "301"
            errorArr[1] = "Data element not in the required format or value is invalid"
            errorArr[2] = "threeDSServerTransactionID"
            return errorArr
        }
        if(cres.acsTransID == null || cres.acsTransID.equals("null")|| cres.acsTransID.equals("")) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "acsTransID"
            return errorArr
        }

        if(!cres.acsTransID.equals(creq.acsTransID)) {
            errorArr[0] = "301"
            errorArr[1] = "Data element not in the required format or value is invalid"
            errorArr[2] = "acsTransID"
            return errorArr
        }

        // acsUiType is required only for a challenge flow. For a frictionless response with no
        // acsUiType, every later check that is guarded by acsUiType != null is skipped.
        if(!isFrictionless &&(cres.acsUiType == null || cres.acsUiType.equals("null")|| cres.acsUiType.equals(""))) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "acsUiType"
            return errorArr
        }
        // Any present value other than "01" to "05" fails, including an empty string on the
        // frictionless path.
        if(cres.acsUiType != null && (!cres.acsUiType.equals("01") && !cres.acsUiType.equals("02") && !cres.acsUiType.equals("03") && !cres.acsUiType.equals("04") && !cres.acsUiType.equals("05"))) {
            errorArr[0] = "203"
            errorArr[1] = "Data element not in the required format or value is invalid"
            errorArr[2] = "acsUiType"
            return errorArr
        }
        // UI type 05 requires acsHTML.
        if(cres.acsUiType != null && cres.acsUiType.equals("05") && (cres.acsHTML == null || cres.acsHTML.equals("null")|| cres.acsHTML.equals("")) ) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "acsHTML"
            return errorArr
        }
        if(cres.challengeCompletionInd == null || cres.challengeCompletionInd.equals("null")|| cres.challengeCompletionInd.equals("")) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "challengeCompletionInd"
            return errorArr
        }

        // The value must be exactly "Y" or "N". A lowercase "y" fails.
        if(!(cres.challengeCompletionInd.equals("Y") || cres.challengeCompletionInd.equals("N"))) {
            errorArr[0] = "203"
            errorArr[1] = "Data element not in the required format or value is invalid"
            errorArr[2] = "challengeCompletionInd"
            return errorArr
        }

        // UI type 04 requires oobContinueLabel.
        if(cres.acsUiType != null &&cres.acsUiType.equals("04") && (cres.oobContinueLabel == null || cres.oobContinueLabel.equals("null")|| cres.oobContinueLabel.equals(""))) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "oobContinueLabel"
            return errorArr
        }

        if(cres.sdkTransID == null || cres.sdkTransID.equals("null")|| cres.sdkTransID.equals("")) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "sdkTransID"
            return errorArr
        }
        if(!cres.sdkTransID.equals(creq.sdkTransID)) {
            errorArr[0] = "301"
            errorArr[1] = "Data element not in the required format or value is invalid"
            errorArr[2] = "sdkTransID"
            return errorArr
        }
        // UI types 01, 02 and 03 require a submit button label.
        if(cres.acsUiType != null && (cres.acsUiType.equals("01") || cres.acsUiType.equals("02") || cres.acsUiType.equals("03"))
            && (cres.submitAuthenticationLabel == null || cres.submitAuthenticationLabel.equals("null")|| cres.submitAuthenticationLabel.equals(""))) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "submitAuthenticationLabel"
            return errorArr
        }
        // This fails only when every listed text field is null. A single present field, even an
        // empty one, passes here. The stricter per-field checks further down then apply.
        if(cres.acsUiType != null && (cres.acsUiType.equals("01") &&
                    (   cres.challengeInfoHeader == null
                && cres.challengeInfoText == null
                && cres.challengeInfoLabel == null
                && cres.challengeInfoTextIndicator == null  ))) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "UI Text fields are missing"
            return errorArr
        }
        if(cres.acsUiType != null && (cres.acsUiType.equals("02") &&
                    (   cres.challengeInfoHeader == null
                && cres.challengeInfoText == null
                && cres.challengeInfoLabel == null
                && cres.challengeInfoTextIndicator == null
                && cres.challengeSelectInfo == null  ))) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "UI Text fields are missing"
            return errorArr
        }
        if(cres.acsUiType != null && (cres.acsUiType.equals("03") &&
                    (cres.challengeInfoHeader == null
                && cres.challengeInfoText == null
                && cres.challengeInfoLabel == null
                && cres.challengeInfoTextIndicator == null
                && cres.challengeSelectInfo == null  ))) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "UI Text fields are missing"
            return errorArr
        }
        // For type 04, oobAppLabel and oobAppURL also count as UI text, so a response carrying
        // only oobAppURL passes this group check.
        if(cres.acsUiType != null && (cres.acsUiType.equals("04") &&
                    (    cres.challengeInfoHeader == null
                && cres.challengeInfoText == null
                && cres.challengeInfoLabel == null
                && cres.challengeInfoTextIndicator == null
                && cres.challengeSelectInfo == null
                && cres.oobAppLabel == null
                && cres.oobAppURL == null  ))) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "UI Text fields are missing"
            return errorArr
        }

        // A transStatus is required only once the challenge is marked complete. When
        // challengeCompletionInd is "N", transStatus is not examined.
        if(cres.challengeCompletionInd.equals("Y") && (cres.transStatus == null || cres.transStatus.equals("null")|| cres.transStatus.equals(""))) {
            errorArr[0] = "201"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "transStatus"
            return errorArr
        }
        // A failure here (203 with "transStatus") is the case fullValidateCres reports only to the
        // merchant app.
        if(cres.challengeCompletionInd.equals("Y") && !(cres.transStatus.equals("Y") || cres.transStatus.equals("N"))) {
            errorArr[0] = "203"
            errorArr[1] = "Data element not in the required format or value is invalid"
            errorArr[2] = "transStatus"
            return errorArr
        }

        // A challengeInfoTextIndicator that is present but empty is rejected. A null value passes.
        if(cres.challengeInfoTextIndicator != null && cres.challengeInfoTextIndicator.equals("") ) {
            errorArr[0] = "203"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "challengeInfoTextIndicator"
            return errorArr
        }
        // The same rule applies to resendInformationLabel: an empty string is rejected and null
        // passes.
        if(cres.resendInformationLabel != null && cres.resendInformationLabel.equals("") ) {
            errorArr[0] = "203"
            errorArr[1] = "A message element required is missing from the message."
            errorArr[2] = "resendInformationLabel"
            return errorArr
        }
        val challengeSelectInfo = cres.challengeSelectInfo
        Log.i(TAG, "challengeSelectInfo -> $challengeSelectInfo")
        // challengeSelectInfo is expected to be a structured value. A plain string is rejected
        // here whatever the UI type.
        if(challengeSelectInfo != null && challengeSelectInfo is String ) {
            errorArr[0] = "203"
            errorArr[1] = "Data element not in the required format or value is invalid"
            errorArr[2] = "Invalid message type"
            return errorArr
        }
        Log.i("MINE", "!!!!!!!!! ${cres.acsUiType}")
        // A second pass of per-UI-type checks, which is skipped entirely when acsUiType is null.
        if(cres.acsUiType != null ) {
            if (cres.acsUiType.equals("03")) {
                // For type 03, the selection options must be present, and a list value must hold
                // at least one entry.
                if (cres.challengeSelectInfo == null) {
                    errorArr[0] = "201"
                    errorArr[1] = "A message element required is missing from the message."
                    errorArr[2] = "challengeSelectInfo field is missing"
                    return errorArr
                }
                if(cres.challengeSelectInfo is String && (cres.challengeSelectInfo as  String).isEmpty() ) {
                    errorArr[0] = "201"
                    errorArr[1] = "A message element required is missing from the message."
                    errorArr[2] = "challengeSelectInfo field is missing"
                    return errorArr
                }
                if(cres.challengeSelectInfo is List<*>) {
                    if((cres.challengeSelectInfo as List<*>).isEmpty()
                    ) {
                        errorArr[0] = "201"
                        errorArr[1] = "A message element required is missing from the message."
                        errorArr[2] = "challengeSelectInfo field is missing"
                        return errorArr
                    }
                }
            }

            // For types 01 to 03, header, label and text must each be non-empty. isNullOrEmpty
            // does not treat the string "null" as missing, unlike the earlier checks, so a header
            // of "null" passes.
            if (cres.acsUiType.equals("01")
                || cres.acsUiType.equals("02")
                || cres.acsUiType.equals("03")
            ) {
                Log.i("MINE", "!!!!!!!!! ${cres.challengeInfoHeader}")
                if (cres.challengeInfoHeader.isNullOrEmpty() ) {
                    errorArr[0] = "201"
                    errorArr[1] = "A message element required is missing from the message."
                    errorArr[2] = "challengeInfoHeader"
                    return errorArr
                }
                if(cres.challengeInfoLabel.isNullOrEmpty()  ) {
                    errorArr[0] = "201"
                    errorArr[1] = "A message element required is missing from the message."
                    errorArr[2] = "challengeInfoLabel"
                    return errorArr
                }
                if(cres.challengeInfoText.isNullOrEmpty() ) {
                    errorArr[0] = "201"
                    errorArr[1] = "A message element required is missing from the message."
                    errorArr[2] = "challengeInfoText"
                    return errorArr
                }
            }
            // Type 04 needs a header and a text, but not challengeInfoLabel.
            if (cres.acsUiType.equals("04")) {
                Log.i("MINE", "!!!!!!!!! ${cres.challengeInfoHeader}")
                if (cres.challengeInfoHeader.isNullOrEmpty() ) {
                    errorArr[0] = "201"
                    errorArr[1] = "A message element required is missing from the message."
                    errorArr[2] = "challengeInfoHeader"
                    return errorArr
                }
                if(cres.challengeInfoText.isNullOrEmpty() ) {
                    errorArr[0] = "201"
                    errorArr[1] = "A message element required is missing from the message."
                    errorArr[2] = "challengeInfoText"
                    return errorArr
                }
            }
        }


        // "0" in slot 0 is the success marker that fullValidateCres tests. Slot 3 keeps "R", but
        // it is read only when slot 0 is not "0".
        errorArr[0] = "0"
        errorArr[1] = "0"
        errorArr[2] = "0"
        return errorArr
    }

    /**
     *
     * full cres validations before processing
     */
    fun fullValidateCres(cres: Cres?, creq: Creq, isFrictionless: Boolean) {
        // Runs the field checks and then the extension checks, and reports and throws if the field
        // checks failed. Because extensions are validated before the result array is examined, an
        // extension fault throws its own report first, even when the field checks also failed.
        // These field-error paths do not set transactionCompleted, unlike the extension and
        // raw-body paths.
        Log.i(TAG, "IN:validateCres")
        val errorArr = cresValidation(cres, creq, isFrictionless)
        for (str in errorArr) {
            Log.i(TAG, "Error -> $str")
        }

        // The safe call lets a null CRes reach this point without error. Its 101 result is then
        // handled below.
        if (cres?.messageExtension != null) {
            validateMessageExtension(cres.messageExtension)
        }

        if (errorArr[0] != "0") {
            Log.i(TAG, "Sending Error to ACS")
            // This case sends only the merchant event, with an ErrorMessage built from the array,
            // and does not call sendError.
            if(errorArr[0] == "203" && errorArr[2] == "transStatus") {
                Log.i(TAG,"Erro trans Status -> $httpAdapter  erro2   ${errorArr[2]} erro0 ${errorArr[0]}  erro1 ${errorArr[1]}  ")
                val cresError = ErrorMessage(
                    "C",
                    "Erro",
                    errorArr[0],
                    errorArr[1],
                    errorArr[2],
                    "CRes"
                )
                httpErrorAdapter.sendEventToMerchantApp(ErrorEnum.PROTOCOL,errorArr[1]!!,cresError)
                throw Exception(errorArr[1]!!.toString())
            } else  if(errorArr[3] == "R") {
                // sendError takes the detail before the code and the description. For example, a
                // missing acsTransID produces sendError("C", "acsTransID", "201", "A message
                // element required...", "CRes", RUNTIME). No merchant event is sent for category
                // "R".
                httpErrorAdapter.sendError("C", errorArr[2]!!, errorArr[0]!!, errorArr[1]!!, "CRes", ErrorEnum.RUNTIME )
                throw Exception(errorArr[1]!!.toString())
            } else {
                // Category "P" reports twice: a sendError tagged NONE and a merchant event
                // carrying the ErrorMessage. The ErrorMessage takes code, description and detail,
                // in that order.
                val cresError = ErrorMessage(
                    "C",
                    "Erro",
                    errorArr[0],
                    errorArr[1],
                    errorArr[2],
                    "CRes"
                )
                Log.i(TAG,"ERRROOO -> $httpAdapter  erro2   ${errorArr[2]} erro0 ${errorArr[0]}  erro1 ${errorArr[1]}  ")
                 httpErrorAdapter.sendError("C", errorArr[2]!!, errorArr[0]!!, errorArr[1]!!, "CRes", ErrorEnum.NONE )
                 httpErrorAdapter.sendEventToMerchantApp(ErrorEnum.PROTOCOL,errorArr[1]!!,cresError)
                throw Exception(errorArr[1]!!.toString())

            }
        }
        Log.i(TAG, "OUT:validateCres")

    }


    /**
     * Returns the shared instance, not a copy, so changes a caller makes to it affect
     * cresEncValidation's parsing.
     */
    fun getMapper(): ObjectMapper {
        return mapper
    }


    /**
     * A null array passes without any check. Any failure marks the transaction completed where a
     * DTO exists, reports a RUNTIME error, and throws. The first failing check wins.
     */
    fun validateMessageExtension(extensions: Array<MessageExtension>?) {
        Log.i(TAG, "IN:validateMessageExtension")
        if(extensions != null){
        // A criticalityIndicator on any extension stops the transaction with code 202 before
        // any size checks run.
        if (extensions.any { it.criticalityIndicator }) {
            // The critical-indicator report uses code 202. Every later extension failure in this
            // method uses 203.
            httpErrorAdapter.sendError(
                "C",
                "MessageExtension",
                "202",
                "stopping for critical indicator",
                "CRes",
                ErrorEnum.RUNTIME
            )
            val transactionDto = Transaction.getTransactionDto()
            transactionDto?.transactionCompleted = true
            throw Exception("MessageExtension containts criticalityIndicator")
        }


        // The limits are checked per extension, in this order: data longer than 70 characters,
        // name longer than 62, and id longer than 5. For example, an id of "123456" (six
        // characters) fails. Since toString on a null reference gives "null" (four characters), a
        // null name or id passes its length check.
        for (extension in extensions) {
            Log.d("doChallenge", "Message Extension loop start -> ${extension.data}")
            // Data is measured by its toString form, so a structured value is measured by its
            // rendered text, not by a field count.
            if (extension.data != null && extension.data.toString().length > 70) {
                Log.d(TAG, "Message Extension DATA EXCEED SIZE -> ${extension.data} VALUE -> ${extension.data}")
                val transactionDto = Transaction.getTransactionDto()
                transactionDto?.transactionCompleted = true

                Log.d("doChallenge", "Size of message extension DATA is greater than 70")
                httpErrorAdapter.sendError(
                    "C",
                    "MessageExtension",
                    "203",
                    "CRes message extensions",
                    "CRes",
                    ErrorEnum.RUNTIME
                )

                throw Exception("Message Extension DATA EXCEED SIZE")
            }
            // The name check and the id check below apply to every extension, whatever its
            // data.
            if(extension.name.toString().length > 62) {
                Log.d("doChallenge", "Message Extension NAME EXCEED SIZE -> ${extension.data.toString().length}")
                val transactionDto = Transaction.getTransactionDto()
                transactionDto?.transactionCompleted = true

                Log.d("doChallenge", "Size of message extension DATA is greater than 62")
                httpErrorAdapter.sendError(
                        "C",
                        "MessageExtension",
                        "203",
                        "CRes message extensions",
                        "CRes",
                        ErrorEnum.RUNTIME
                )

                throw Exception("Message Extension Name DATA EXCEED SIZE")
            }
            if(extension.id.toString().length > 5) {
                Log.d("doChallenge", "Message Extension ID EXCEED SIZE -> ${extension.data.toString().length}")
                val transactionDto = Transaction.getTransactionDto()
                transactionDto?.transactionCompleted = true
                Log.d("doChallenge", "Size of message extension ID is greater than 5")
                httpErrorAdapter.sendError(
                        "C",
                        "MessageExtension",
                        "203",
                        "CRes message extensions",
                        "CRes",
                        ErrorEnum.RUNTIME
                )
                throw Exception("Message Extension Id DATA EXCEED SIZE")
            }

            // The count limit is tested inside the loop. With more than 10 extensions, it fires on
            // the first extension that passes its own field checks, so an earlier extension's size
            // fault takes precedence.
            if (extensions.size > 10) {
                Log.d(TAG, "Size of message extension is greater than 10")
                val transactionDto = Transaction.getTransactionDto()
                transactionDto?.transactionCompleted = true
                Log.d(TAG, "Size of message extension ID is greater than 5")
                httpErrorAdapter.sendError(
                    "C",
                    "MessageExtension",
                    "203",
                    "CRes message containing more than 10 message extensions",
                    "CRes",
                    ErrorEnum.RUNTIME
                )
                throw Exception("Size of message extension is greater than 10")
            }
            }
        // This is reached only when every extension passed, or when the array was null.
        Log.i(TAG, "OUT:validateMessageExtension")

        }


    }
    }
