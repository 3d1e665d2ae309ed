/*
 * Builds an Erro protocol message from the identifiers held in Transaction, posts it as JSON and
 * then notifies the app's challenge status receiver. The target URL comes from the transaction
 * DTO, which HttpAdapter.sendCreq updates after each accepted exchange. sendEventToMerchantApp
 * maps an ErrorEnum to one receiver callback and can also be called on its own. Instances come
 * from a lazily created holder singleton.
 */
package com.quamera.igfs_3ds_sdk_android.adapter

import android.util.Log

import com.fasterxml.jackson.databind.ObjectMapper
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Erro
import com.quamera.igfs_3ds_sdk_android.dto.protocol.ErrorMessage
import com.quamera.igfs_3ds_sdk_android.enums.ErrorEnum
import com.quamera.igfs_3ds_sdk_android.event.CompletionEvent
import com.quamera.igfs_3ds_sdk_android.event.ProtocolErrorEvent
import com.quamera.igfs_3ds_sdk_android.event.RuntimeErrorEvent
import com.quamera.igfs_3ds_sdk_android.service.impl.Transaction

class HttpErrorAdapter private constructor() : AbstractNetworkRequest() {

    private val TAG = HttpAdapter::class.java.name
    val mapper = ObjectMapper()

    /**
     * With the default NONE, no receiver callback fires, because sendEventToMerchantApp has no
     * branch for it.
     */
    fun sendError(errorComponent: String, errorDetail: String,
                  errorCode: String, errorDescription: String, errorMessageType: String, errorEnum: ErrorEnum = ErrorEnum.NONE
    ) {

        try {
            Log.i(TAG,"IN:sendError")

            // Safe calls turn missing parameters into null fields in the message instead of
            // failing.
            val messageVersion = Transaction.getAuthenticationRequestParametersValue()?.messageVersion
            val threeDSServerTransactionId = Transaction.getChallengeParameters()?.threeDSServerTransactionID
            val sdkTransactionId = Transaction.getAuthenticationRequestParametersValue()?.sdkTransactionID
            val acsTransactionId = Transaction.getChallengeParameters()?.acsTransactionID

            val erro = Erro(errorCode, errorDescription, errorDetail, errorComponent,"Erro",
                errorMessageType, messageVersion, threeDSServerTransactionId, sdkTransactionId, acsTransactionId)

            Log.i(TAG," ERROR TO STRING -> $erro")

            val errorString = mapper.writeValueAsString(erro)

            Log.i(TAG,"URL -> ${Transaction.getTransactionDto()!!.url}, errorString -> $errorString")

            // A stored URL containing "non-" is swapped for a fixed URL; any other URL is used as
            // it is.
            val url = if (Transaction.getTransactionDto()!!.url.contains("non-")) {
                "https://simulator-3ds.selftestplatform.com/v2.1.0/acs/681/"
            } else {
                Transaction.getTransactionDto()!!.url
            }

            sendMessage(url, errorString, 70000, 10000)
            // The app is notified only after the post succeeds. If sending throws, the catch below
            // reports a runtime error instead.
            sendEventToMerchantApp(errorEnum, errorDescription)
            Log.i(TAG,"OUT:sendError")

        } catch (e : Exception) {
            Log.e(TAG,"JsonProcessingException",e)
            // The message falls back to toString when it is null. Rethrowing from here, inside
            // HttpAdapter's catch blocks, replaces the exception HttpAdapter was about to rethrow.
            Transaction.getChallengeStatusReceiver()?.runtimeError(RuntimeErrorEvent("", e.message ?: e.toString()))
            throw e
        }

    }


    /**
     *
     * This method is used to send runtime, timeout, protocol and completion events
     *
     */
    fun sendEventToMerchantApp(errorEnum: ErrorEnum, text: String?, message: ErrorMessage? = null) {
        Log.d(TAG, "IN:sendEventToMerchantApp $errorEnum - $text")
        // RUNTIME always reports code "402", whatever code was posted. For example, a sendError
        // call with "405" still gives the app a 402 event.
        if (errorEnum == ErrorEnum.RUNTIME) {
            Transaction.getChallengeStatusReceiver()?.runtimeError(RuntimeErrorEvent("402", text.toString()))
        } else if (errorEnum == ErrorEnum.TIMEOUT) {
            Transaction.getChallengeStatusReceiver()?.timedout()
        } else if (errorEnum == ErrorEnum.PROTOCOL) {
            // A null message throws here. HttpAdapter passes the SDKSkipException's errorMessage.
            Transaction.getChallengeStatusReceiver()?.protocolError(
                ProtocolErrorEvent(Transaction.getAuthenticationRequestParametersValue()!!.sdkTransactionID, message!!))
        } else if (errorEnum == ErrorEnum.COMPLETED) {
            // A null text throws here, and so does a missing authentication parameter set.
            Transaction.getChallengeStatusReceiver()?.completed(CompletionEvent(Transaction.getAuthenticationRequestParametersValue()!!.sdkTransactionID, text!!))
        }
    }

    companion object {
        val instance: HttpErrorAdapter by lazy { GetInstance.instance }

    }

    private object GetInstance {
        val instance = HttpErrorAdapter()
    }

}
