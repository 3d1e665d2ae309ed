/*
 * Abstract base for the challenge screens: it reads a ChallengeDto from the launching Intent's
 * extras, then sends CReq messages on a background thread through HttpAdapter. When the CRes
 * reports completion, it tells the merchant app and finishes. Otherwise it starts the next screen
 * and finishes the current one. If the ACS UI type is unchanged, the next screen reuses this
 * activity's own Intent with only the counter and CRes swapped; otherwise getActivity picks the
 * screen class and putExtra writes every extra. Transaction-related values are read through
 * Transaction's challengeParameters, transactionDto and authenticationRequestParametersValue.
 * sdkCounterStoA is incremented after each answered request and carried to the next screen through
 * the extras.
 */
package com.quamera.igfs_3ds_sdk_android.activities

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

import com.quamera.igfs_3ds_sdk_android.adapter.HttpAdapter
import com.quamera.igfs_3ds_sdk_android.adapter.HttpErrorAdapter
import com.quamera.igfs_3ds_sdk_android.dto.project.ChallengeDto
import com.quamera.igfs_3ds_sdk_android.dto.project.ChallengeDtoEnum
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Creq
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Cres
import com.quamera.igfs_3ds_sdk_android.enums.ErrorEnum
import com.quamera.igfs_3ds_sdk_android.graphics.UiCustomization
import com.quamera.igfs_3ds_sdk_android.service.impl.Transaction
import com.quamera.igfs_3ds_sdk_android.util.ThreeDSUtil

abstract class ChallengeActivity : GraphicActivity() {

    protected val httpAdapter = HttpAdapter.instance
    protected val httpErrorAdapter = HttpErrorAdapter.instance

    /**
     * Set by showCustomDialog; null until that method has been called.
     */
    protected var progress: ProgressDialog? = null

    /**
     * Only url and sdkTransactionID are checked explicitly. A missing UI customization, message
     * version, counter or CRes makes its non-null cast throw before the check is reached.
     */
    protected fun getIntent(intent: Intent): ChallengeDto {
        Log.i(TAG, "IN:getIntent")
        val extras = intent.extras ?: throw Exception("extra parameter from Intent is null");
        val sdkTransactionID = extras.getString(ChallengeDtoEnum.SDK_TRANSACTION_ID.name);
        val uiCustomization = extras.get(ChallengeDtoEnum.UI_CUSTOMIZATION.name) as UiCustomization
        val url = extras.getString(ChallengeDtoEnum.URL.name)
        val messageVersion = extras.getString(ChallengeDtoEnum.MESSAGE_VERSION.name) as String
        val sdkCounterStoA = extras.get(ChallengeDtoEnum.SDK_COUNTER_STO_A.name) as Int
        val cres = extras.get(ChallengeDtoEnum.CRES.name) as Cres

        // A blank URL such as "  " is rejected as well as a null one.
        if (url.isNullOrBlank() || sdkTransactionID == null) {
            throw Exception("getIntent, extra param missing")
        }
        val challengeDto = ChallengeDto(
            sdkTransactionID,
            sdkCounterStoA,
            url,
            messageVersion,
            cres,
            uiCustomization
        )

        Log.i(TAG, "OUT:getIntent")
        return challengeDto
    }

    companion object {
        private val TAG: String = ChallengeActivity::class.java.name


        /**
         * Maps the ACS UI type code to the screen class, as the log lines name them. For example,
         * "03" gives ChallengeActivityMulti. A null or unknown code throws.
         */
        fun getActivity(acsUiType: String?, challengeActivity: Activity): Intent {
            Log.d(TAG, "IN:getActivity");
            if ("01" == acsUiType) {
                Log.d(TAG, "challenge type is OTP");
                return Intent(challengeActivity, ChallengeActivityOTP::class.java);
            } else if ("02" == acsUiType) {
                Log.d(TAG, "challenge type is SINGLE SELECT");
                return Intent(challengeActivity, ChallengeActivitySingle::class.java);
            } else if ("03" == acsUiType) {
                Log.d(TAG, "challenge type is MULTI SELECT");
                return Intent(challengeActivity, ChallengeActivityMulti::class.java);
            } else if ("04" == acsUiType) {
                Log.d(TAG, "challenge type is OOB");
                return Intent(challengeActivity, ChallengeActivityOOB::class.java);
            } else if ("05" == acsUiType) {
                Log.d(TAG, "challenge type is HTML");
                return Intent(challengeActivity, ChallengeActivityHtml::class.java);
            } else {
                throw Exception("No Activity Found for acsUiType -> " + acsUiType);
            }
        }

        /**
         * Both branches throw NullPointerException when the intent is null. The full branch
         * dereferences Transaction.transactionDto with !!, so it must already be set.
         */
        fun  putExtra(intent: Intent?, uiCustomization: UiCustomization?, sdkCounterStoA: Int, cRes: Cres?, sameActivity: Boolean = false) {
            Log.d(TAG, "IN:putExtra  sameActivity -> $sameActivity");
            if (sameActivity) {
                // Same screen again: only the counter and the new CRes change
                intent?.apply {
                    // The other four extras from the first launch stay on the intent, so getIntent
                    // on the relaunched screen still finds them.
                    removeExtra(ChallengeDtoEnum.SDK_COUNTER_STO_A.name)
                    removeExtra(ChallengeDtoEnum.CRES.name)
                    putExtra(ChallengeDtoEnum.CRES.name, cRes)
                    putExtra(ChallengeDtoEnum.SDK_COUNTER_STO_A.name, sdkCounterStoA)
                } ?: run {
                    throw NullPointerException()
                }
            } else {
                intent?.apply {

                    putExtra(ChallengeDtoEnum.UI_CUSTOMIZATION.name, uiCustomization)
                    // If authenticationRequestParametersValue is null, this extra is written as
                    // null and the next screen's getIntent throws.
                    putExtra(ChallengeDtoEnum.SDK_TRANSACTION_ID.name, (Transaction.authenticationRequestParametersValue)?.sdkTransactionID)
                    putExtra(ChallengeDtoEnum.URL.name, Transaction.transactionDto!!.url)
                    putExtra(ChallengeDtoEnum.MESSAGE_VERSION.name, (Transaction.authenticationRequestParametersValue)?.messageVersion)
                    putExtra(ChallengeDtoEnum.SDK_COUNTER_STO_A.name, sdkCounterStoA)
                    putExtra(ChallengeDtoEnum.CRES.name, cRes)
                } ?: run {
                    throw NullPointerException()
                }
            }

        }
    }

    /**
     * Builds and sends one CReq off the main thread. An empty dataEntry means no entry. A
     * non-empty entry on UI type "04" sets oobContinue instead of challengeDataEntry. A null
     * whitelistChecked leaves whitelistingDataEntry unset.
     */
    fun sendAuthenticationEvent(view: View, challengeDto: ChallengeDto,
   						 weakContext: Activity, targetUiType: String, dataEntry: String = "", whitelistChecked: Boolean? = null)  {
        Log.i(TAG, "IN:resendEvent sdkCounterStoA -> ${challengeDto.sdkCounterStoA}")
        Thread {
            try {
                // The counter is formatted from its current value, before the increment that
                // follows the response.
                val creq = Creq(
                    (Transaction.challengeParameters)?.threeDSServerTransactionID,
                    (Transaction.challengeParameters)?.acsTransactionID,
                    "CReq",
                    challengeDto.messageVersion,
                    challengeDto.sdkTransactionID, ThreeDSUtil.formatCounterStoA(challengeDto.sdkCounterStoA)
                )
                if(whitelistChecked != null){
                    Log.i(TAG, "IN:sendEvent whitelist checked ->  $whitelistChecked");
                    if(whitelistChecked){
                        creq.whitelistingDataEntry ="Y"
                    }else creq.whitelistingDataEntry ="N"
                }
                Log.i(TAG, "threeDSRequestorAppURL -> ${(Transaction.challengeParameters)?.threeDSRequestorAppURL} ")

                // When a requestor URL is configured, it is sent with the SDK transaction ID
                // appended.
                if(!(Transaction.challengeParameters)?.threeDSRequestorAppURL.isNullOrBlank()){
                    // The result has the form "<requestor URL>?transID=<sdkTransactionID>".
                    creq.threeDSRequestorAppURL = "${(Transaction.challengeParameters)?.threeDSRequestorAppURL}?transID=${challengeDto.sdkTransactionID}"
                }
                // The empty check comes first, so an empty entry on a "04" screen sends
                // challengeNoEntry rather than oobContinue.
                if(dataEntry == ""){
                    creq.challengeNoEntry="Y"
                } else if(targetUiType == "04"){
                    creq.oobContinue = true
                }else creq.challengeDataEntry = dataEntry

                // Blocks this worker thread until a CRes arrives; any failure goes to the catch
                // below.
                val cres = httpAdapter.sendCreq(creq,   challengeDto.url,
                    Transaction.transactionDto!!.timeout,
                    15)

                // The counter is only advanced after a response. The advanced value is what the
                // next screen starts from.
                challengeDto.sdkCounterStoA++;

                // Completion marks the transaction completed and forwards transStatus to the
                // merchant app with COMPLETED.
                if (cres.challengeCompletionInd == "Y") {
                    Transaction.transactionDto?.transactionCompleted = true;
                    httpErrorAdapter.sendEventToMerchantApp(ErrorEnum.COMPLETED, cres.transStatus)
                    weakContext.finish();

                } else {
                    var activity : Intent
                    // A matching UI type reuses this activity's own launching Intent, with only
                    // the counter and CRes replaced. Any other type gets a fresh Intent for the
                    // class chosen by getActivity, with all extras written.
                    if (cres.acsUiType == targetUiType) {
                        activity = getIntent();
                        putExtra(activity, challengeDto.uiCustomization, challengeDto.sdkCounterStoA, cres, true)
                    } else {
                        activity = getActivity(cres.acsUiType, this);
                        putExtra(activity, challengeDto.uiCustomization, challengeDto.sdkCounterStoA, cres)
                    }
                    // The next screen is started before the current one finishes.
                    weakContext.startActivity(activity);
                    weakContext.finish();
                }

                Log.i(TAG, "OUT:submitAuthenticationEvent");
            } catch (ex: Exception) {
                // Any exception, including failed casts, null !! values or HTTP errors, is only
                // logged. The finish below closes this activity without starting another one.
                Log.e(TAG, "Message -> " + ex, ex);
                finish()
            }
        }.start()
    }

    /**
     * Sends a CReq with resendChallenge "Y" and no data entry. If the challenge is not complete,
     * it always relaunches the same screen class with the next counter and the new CRes.
     */
    fun sendResendEvent(view: View, challengeDto: ChallengeDto, weakContext: Activity)  {
        Log.i(TAG, "IN:resendEvent sdkCounterStoA -> ${challengeDto.sdkCounterStoA}");
        Thread {
            try {
                val creq = Creq(
                    (Transaction.challengeParameters)?.threeDSServerTransactionID,
                    (Transaction.challengeParameters)?.acsTransactionID,
                    "CReq",
                    challengeDto.messageVersion,
                    challengeDto.sdkTransactionID, ThreeDSUtil.formatCounterStoA(challengeDto.sdkCounterStoA)
                )
                creq.resendChallenge="Y"
                val cres = httpAdapter.sendCreq(creq,   challengeDto.url,
                    Transaction.transactionDto!!.timeout,
                    15)

                challengeDto.sdkCounterStoA++;

                // Tests for "Y" anywhere in the indicator; a null indicator throws through !! into
                // the catch. This path reports COMPLETED without setting
                // transactionDto.transactionCompleted.
                if(cres.challengeCompletionInd!!.contains("Y")){
                    Log.i(TAG, "resendEvent:challengeCompletionInd ${cres.challengeCompletionInd}");
                    httpErrorAdapter.sendEventToMerchantApp(ErrorEnum.COMPLETED, cres.transStatus)
                    weakContext.finish();
                } else {
                    Log.i(TAG, "resendEvent:challengeCompletionInd ${cres.challengeCompletionInd}");

                    // Points this activity's intent property at its own launching Intent before
                    // the counter and CRes are replaced on it.
                    intent = getIntent()
                    putExtra(intent, challengeDto.uiCustomization, challengeDto.sdkCounterStoA, cres, true)
                    weakContext.startActivity(intent);
                    weakContext.finish();
                }
            } catch (ex: Exception) {
                Log.e(TAG, "Message -> " + ex, ex);
                finish()
            }
        }.start()
    }

    /**
     * Replaces any earlier dialog reference held in progress. The dialog cannot be dismissed by
     * the user because it is not cancelable.
     */
    fun showCustomDialog(context: Context){
        progress = ProgressDialog(
            context,
            com.quamera.igfs_3ds_sdk_android.R.style.MyThemeNoBg
        )
        progress?.apply {
            setCancelable(false)
            show()
        }
    }

}
