/*
 * Runs one 3DS challenge against an ACS, with all transaction state kept in companion fields that
 * every instance shares and the companion getters expose. Constructing a Transaction stores the
 * authentication parameters, and setEssentialData must supply cryptEssentialData before
 * doChallenge is called. doChallenge resets the shared state, checks the timeout, decrypts the ACS
 * signed content, builds and sends the CReq, starts a timeout task and hands the CRes to
 * nextChallengeStep. nextChallengeStep either opens a ChallengeActivity or reports completion to
 * the merchant app. close cancels the timeout task and nulls every shared field.
 */
package com.quamera.igfs_3ds_sdk_android.service.impl

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.AsyncTask
import android.util.Log

import com.quamera.igfs_3ds_sdk_android.R
import com.quamera.igfs_3ds_sdk_android.activities.ChallengeActivity
import com.quamera.igfs_3ds_sdk_android.adapter.HttpAdapter
import com.quamera.igfs_3ds_sdk_android.adapter.HttpErrorAdapter
import com.quamera.igfs_3ds_sdk_android.adapter.TimeoutAdapter
import com.quamera.igfs_3ds_sdk_android.crypt.CertificateService
import com.quamera.igfs_3ds_sdk_android.crypt.CryptService
import com.quamera.igfs_3ds_sdk_android.dto.crypt.CryptEssentialData
import com.quamera.igfs_3ds_sdk_android.dto.crypt.response.DecryptAresJwtResponse
import com.quamera.igfs_3ds_sdk_android.dto.project.AuthenticationRequestParameters
import com.quamera.igfs_3ds_sdk_android.dto.project.ChallengeParameters
import com.quamera.igfs_3ds_sdk_android.dto.project.TransactionDto
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Creq
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Cres
import com.quamera.igfs_3ds_sdk_android.enums.ErrorEnum
import com.quamera.igfs_3ds_sdk_android.event.RuntimeErrorEvent
import com.quamera.igfs_3ds_sdk_android.exceptions.InvalidInputException
import com.quamera.igfs_3ds_sdk_android.graphics.UiCustomization
import com.quamera.igfs_3ds_sdk_android.service.IChallengeStatusReceiver
import com.quamera.igfs_3ds_sdk_android.service.ITransaction
import com.quamera.igfs_3ds_sdk_android.util.ThreeDSUtil

class Transaction(authenticationRequestParameters: AuthenticationRequestParameters) :
    CryptService(), ITransaction {
    private val httpAdapter: HttpAdapter = HttpAdapter.instance
    private val httpErrorAdapter: HttpErrorAdapter = HttpErrorAdapter.instance
    private val certificateService: CertificateService? = CertificateService.instance
    private val transactionValidation: TransactionValidation? = TransactionValidation.instance
    var uiCustomization: UiCustomization? = null

    private var timeoutAsyncTask: AsyncTask<Void, Void, Void>? = null

    companion object {
        /**
         * These fields are static, so a newer Transaction or a doChallenge call replaces the
         * values that an older instance would read.
         */
        @JvmField var transactionDto: TransactionDto? = null
        @JvmField var authenticationRequestParametersValue: AuthenticationRequestParameters? = null
        @JvmField var challengeParameters: ChallengeParameters? = null
        @JvmField var challengeStatusReceiver: IChallengeStatusReceiver? = null
        /**
         * Neither the constructor nor doChallenge sets this field. If setEssentialData was not
         * called first, the !! uses in doChallenge throw, and the error is reported as a runtime
         * error.
         */
        @JvmField var cryptEssentialData: CryptEssentialData? = null

        fun getTransactionDto() = transactionDto
        fun getAuthenticationRequestParametersValue() = authenticationRequestParametersValue
        fun getChallengeParameters() = challengeParameters
        fun getChallengeStatusReceiver() = challengeStatusReceiver
        fun getCryptEssentialData() = cryptEssentialData
    }

    init {
            authenticationRequestParametersValue = authenticationRequestParameters
    }


    private fun initServices(
        challengeParameters: ChallengeParameters,
        challengeStatusReceiver: IChallengeStatusReceiver
    ) {

        // Each doChallenge gets a new TransactionDto, which drops any earlier completion flag and
        // counter.
        transactionDto = TransactionDto()
        Companion.challengeParameters = challengeParameters
        Companion.challengeStatusReceiver = challengeStatusReceiver
    }

    @Throws(Exception::class)
    private fun nextChallengeStep(cres: Cres, currentActivity: Activity) {
        Log.i(TAG, "IN:nextChallengeStep acsUiType -> " + cres.acsUiType)
        // The @Throws is never exercised: every exception here, including a null transStatus or a
        // failed startActivity, ends up in sendError with code 203 and ErrorEnum.RUNTIME.
        try {
            // Anything but "Y" means the ACS still expects a challenge
            if ("Y" != cres.challengeCompletionInd) {
                Log.d(TAG, "challenge is required")
                val intent: Intent? =
                    ChallengeActivity.getActivity(cres.acsUiType, currentActivity)
                transactionDto!!.sdkCounterStoA
                Log.d(TAG, "INIT INTENT")
                ChallengeActivity.putExtra(
                    intent,
                    uiCustomization,
                    transactionDto!!.sdkCounterStoA,
                    cres
                )
                Log.i(TAG,"OUT:nextChallengeStep -> starting activity INTENT -> ${intent?.getExtras()}")

                // The activity is given the current StoA counter and the CRes through its extras,
                // so it can continue the exchange.
                currentActivity.startActivity(intent)

            } else {
                // A completed challenge is marked on the shared TransactionDto before the
                // COMPLETED event carries transStatus to the merchant app.
                transactionDto?.transactionCompleted = true
                httpErrorAdapter.sendEventToMerchantApp(ErrorEnum.COMPLETED, cres.transStatus!!)
                Log.i(TAG, "OUT:nextChallengeStep -> END")
            }
        } catch (e: Exception) {
            Log.d(TAG, "intent: Exception. Unable to start activity$e")
            httpErrorAdapter.sendError("C", e.message ?: "", "203", "Unable to start challenge activity", "CRes", ErrorEnum.RUNTIME)
        }
    }

    override fun getProgressView(currentActivity: Activity): ProgressDialog {
        Log.i(TAG, "IN:getProgressView")
        // The dialog cannot be cancelled, and the caller is responsible for showing and dismissing
        // it.
        val progressDialog = ProgressDialog(currentActivity, R.style.MyTheme)
        progressDialog.setCancelable(false)
        Log.i(TAG, "OUT:getProgressView")
        return progressDialog
    }

    /**
     * Failures inside are logged and reported to challengeStatusReceiver, never thrown to the caller.
     */
    override fun doChallenge(
        currentActivity: Activity,
        challengeParameters: ChallengeParameters,
        challengeStatusReceiver: IChallengeStatusReceiver,
        timeOut: Int
    ) {
        Log.i(TAG, "IN:doChallenge")
        // This flag keeps a failure from being reported twice once sendCreq has taken over error
        // reporting.
        var reported = false
        try {
            // State is reset before the timeout check, so even a rejected call replaces the stored
            // parameters and receiver.
            initServices(challengeParameters, challengeStatusReceiver)

            val messageVersion: String? = authenticationRequestParametersValue?.messageVersion

            // For example, timeOut 4 throws here, and because reported is still false, the
            // receiver gets a runtime error. The send below uses transactionDto!!.timeout, not
            // this argument.
            if (timeOut < 5)
                throw InvalidInputException("invalid timeOut parameter (must be >=5) in doChallenge() method call")

            // Decrypt JWE
            val sdkPubKey: DecryptAresJwtResponse = getSdkPubKey(
                challengeParameters.acsSignedContent,
                authenticationRequestParametersValue!!.sdkReferenceNumber,
                cryptEssentialData!!
            )
            // Data from the decrypted content is merged into the shared cryptEssentialData, and
            // its sdkCounterStoA then becomes the counter sent in the CReq.
            cryptEssentialData!!.update(sdkPubKey)

            Log.d(TAG, "Create CReq sdkCounterStoA -> " + cryptEssentialData!!.sdkCounterStoA)

            val creq: Creq = Creq(
                challengeParameters.threeDSServerTransactionID,
                challengeParameters.acsTransactionID,
                "CReq",
                messageVersion,
                authenticationRequestParametersValue?.sdkTransactionID,
                ThreeDSUtil.formatCounterStoA(cryptEssentialData!!.sdkCounterStoA!!.toInt())
            )
            Log.i(TAG, "threeDSRequestorAppURL -> "+ challengeParameters.threeDSRequestorAppURL + " ")
            // When configured, the value sent is that URL with sdkTransactionID appended.
            if(!challengeParameters.threeDSRequestorAppURL.isNullOrBlank()){
                // A configured URL U with sdkTransactionID T is sent as U?transID=T, while a null
                // or blank URL leaves the CReq field unset.
                creq.threeDSRequestorAppURL = challengeParameters.threeDSRequestorAppURL + "?transID=" + authenticationRequestParametersValue?.sdkTransactionID
            }
            val acsURL = sdkPubKey.acsURL!!
            // From this point on, exceptions are only logged here.
            reported = true // sendCreq reports its own failures to the receiver
            val cres = httpAdapter.sendCreq(creq, acsURL, transactionDto!!.timeout, transactionDto!!.timeout, false)

            // The timeout task starts only after a CRes has arrived. It runs on the shared thread
            // pool and is kept so that close can cancel it.
            timeoutAsyncTask = TimeoutAdapter(httpAdapter).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

            nextChallengeStep(cres, currentActivity)

            Log.i(TAG, "OUT:doChallenge")
        } catch (e: Exception) {
            Log.e(TAG, "message -> " + e.message, e)
            // The event has an empty code and uses the exception message, or toString() when the
            // message is null.
            if (!reported) challengeStatusReceiver.runtimeError(RuntimeErrorEvent("", e.message ?: e.toString()))
        }
    }

    override fun getAuthenticationRequestParameters(): AuthenticationRequestParameters {
        // Because the value is shared, this returns the parameters of the most recently
        // constructed Transaction, and it throws after close has cleared them.
        if (authenticationRequestParametersValue != null) return authenticationRequestParametersValue!!
        else throw Exception("SEVERE!:authenticationRequestParametersValue Are null")
    }

    override fun close() {
        Log.i(TAG, "IN:close")
        if (this.timeoutAsyncTask != null)
            // cancel(true) allows the running task's thread to be interrupted.
            timeoutAsyncTask?.cancel(true)
        this.timeoutAsyncTask = null
        // Clearing these fields means a later doChallenge needs setEssentialData again, and
        // getAuthenticationRequestParameters needs a new Transaction.
        transactionDto = null
        authenticationRequestParametersValue = null
        challengeParameters = null
        challengeStatusReceiver = null
        cryptEssentialData = null
        Log.i(TAG, "OUT:close")
    }

    fun getTrxDto(): TransactionDto? {
        // This returns the same shared value as the companion getTransactionDto().
        return Companion!!.transactionDto
    }

    fun setEssentialData(essentialData: CryptEssentialData) {
        // This must be called before doChallenge, which decrypts with this data and then updates
        // it in place.
        cryptEssentialData = essentialData
    }
}
