/*
 * Runs an out-of-band challenge screen. onCreate reads a ChallengeDto from the launching intent,
 * applies images and customization, and announces the screen with a local broadcast. Submitting
 * sends a CReq asking to continue out of band on a worker thread, advances the SDK counter, and
 * then either reports completion or opens the screen for the next ACS UI type. Cancelling sends a
 * CReq carrying a cancel indicator and tells the status receiver. The refreshUI flag links the
 * lifecycle methods: it is set on pause or when state is restored, and it makes onResume reapply
 * the customization once.
 */
package com.quamera.igfs_3ds_sdk_android.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Switch
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ults.listeners.ChallengeView
import com.ms.square.android.expandabletextview.ExpandableTextView
import com.quamera.igfs_3ds_sdk_android.R
import com.quamera.igfs_3ds_sdk_android.dto.project.ChallengeDto
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Creq
import com.quamera.igfs_3ds_sdk_android.enums.ErrorEnum
import com.quamera.igfs_3ds_sdk_android.service.impl.Transaction
import com.quamera.igfs_3ds_sdk_android.util.ThreeDSUtil
import com.ults.listeners.ChallengeType
import java.lang.ref.WeakReference

class ChallengeActivityOOB : ChallengeActivity(), ChallengeView {

    private val TAG = ChallengeActivityOOB::class.java.name
    private var menu : Menu? = null
    private var challengeDto: ChallengeDto? = null
    /**
     * True after a pause or after recreation from saved state. onResume clears it once it has
     * reapplied the customization, and the value is also passed to setCustomization.
     */
    private var refreshUI = false
    private val stateRefreshUI = "stateRefreshUI"
    private var showChallengeAddInfo: Boolean = false

    override fun clickCancelButton() {
        Log.i("UL-TEST", "clickCancelButton")
        // Goes through onOptionsItemSelected, so the guard against a disabled item applies here
        // too. Nothing happens if the options menu has not been created yet, because menu is still
        // null.
        menu?.performIdentifierAction(R.id.action_cancel, 0)
    }

    override fun clickSubmitButton() {
        Log.i("UL-TEST", "clickSubmitButton")
    }

    override fun expandTextsBeforeScreenshot() {
        Log.i("UL-TEST", "expandTextsBeforeScreenshot")

        // Expand the text view (tap it)
        val expandTextView = findViewById<ExpandableTextView>(R.id.expand_text_view)
        expandTextView.performClick()
    }

    override fun getChallengeType() : ChallengeType {
        Log.i("UL-TEST", "getChallengeType")
        return ChallengeType.OUT_OF_BAND
    }

    override fun getCurrentChallenge() : ChallengeView {
        Log.i("UL-TEST", "getCurrentChallenge")
        // The activity acts as its own ChallengeView.
        return this
    }



    override fun onBackPressed() {
        Log.i(TAG, "onBackPressed")
        // The back key cancels the challenge instead of running the default back handling, because
        // super is not called.
        onCancelEvent()
    }

    /**
     * Both the back key and the menu cancel lead here. The network call runs on a new thread.
     */
    fun onCancelEvent() {
        Log.i(TAG, "onCancelEvent")
        Thread {
        // Set once sendCreq runs: it reports its own failures to the status receiver.
        var sending = false
        try {
            // The IDs come from Transaction.challengeParameters and the counter from challengeDto,
            // formatted by formatCounterStoA. A null challengeDto throws here, while sending is
            // still false.
            val creq = Creq(
                Transaction.challengeParameters?.threeDSServerTransactionID,
                Transaction.challengeParameters?.acsTransactionID,
                "CReq",
                challengeDto?.messageVersion,
                challengeDto!!.sdkTransactionID,
                ThreeDSUtil.formatCounterStoA(challengeDto!!.sdkCounterStoA)
            )
            creq.challengeCancel = "01"

            val url = challengeDto?.url!!
            val timeout = Transaction.transactionDto!!.timeout
            // Set just before the call, so the catch block can tell an early failure, such as a
            // null url or timeout, from one raised inside sendCreq.
            sending = true
            // The returned reply is not used on the cancel path.
            httpAdapter.sendCreq(
                creq,
                url,
                timeout,
                15
            )
            // The receiver is told about the cancel, or of the failure by sendCreq itself; a
            // failure before the send is reported as a cancel in the catch block.
            // The finally block still closes the screen if it throws.
            Transaction.challengeStatusReceiver?.cancelled()

        } catch (e: Exception) {
            Log.e(TAG, "message -> " + e.message, e)
            if (!sending) Transaction.challengeStatusReceiver?.cancelled()
        } finally {
            // Runs on success and on failure, so the screen closes in every outcome.
            finish()
        }
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(TAG, "onCreate")
        super.onCreate(savedInstanceState)

        if(savedInstanceState != null) {
            // onSaveInstanceState always stores true, so any recreated instance starts with
            // refreshUI true.
            refreshUI = savedInstanceState.getBoolean(stateRefreshUI, false)
        }
        // supportActionBar!! throws if the theme provides no action bar.
        supportActionBar!!.setTitle("SECURE CHECKOUT")
        setContentView(R.layout.activity_challenge_oob)

        try {

            // Any exception from here to the broadcast lands in the catch block, which closes the
            // screen.
            challengeDto = getIntent(intent)

            initImages(challengeDto!!.cres, R.id.issuerImage_oob, R.id.psImage_oob)
            setCustomization(
                challengeDto!!.cres,
                challengeDto!!.uiCustomization,
                R.id.challengeInfoHeader_native_oob,
                R.id.challengeInfoText_native_oob,
                R.id.challengeAddInfo_native_oob,
                R.id.challengeInfoLabel_native_oob,
                R.id.submitAuthenticationButton_native_oob,
                0,
                R.id.aboutAuthentication_oob,
                R.id.expand_text_view,
                R.id.title,
                R.id.helpAuthentication_oob,
                R.id.whitelistSwitch,
                refreshUI
            )




            // Sent through LocalBroadcastManager after the layout is ready. onResume, which runs
            // right after onCreate, sends the same action again as a global broadcast.
            val intent = Intent("com.ul.sdk.HANDLE_CHALLENGE_ACTION")
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        } catch (e: Exception) {
            Log.e(TAG, "Message -> $e", e)
            // Only the screen is closed here; the status receiver is not called.
            finish()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Log.d(TAG, "showing menu cancel")
        menuInflater.inflate(R.menu.menu_main, menu)
        // Kept so that clickCancelButton can trigger the cancel item.
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.i(TAG, "onOptionsItemSelected action bar clicked")
        when (item.itemId) {
            R.id.action_cancel -> {
                Log.d(TAG, "Cancel clicked")
                // The first tap disables the item, so further taps return early and do not send a
                // second cancel CReq.
                if(!item.isEnabled)
                    return true

                item.setEnabled(false)
                onCancelEvent()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        Log.d("onPause", "Invoked. Value of refreshUI=${refreshUI}")
        super.onPause()
        // Set after super.onPause() so that the next onResume reapplies the customization.
        refreshUI = true
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "Invoked. Value of refreshUI=${refreshUI}")
        if(refreshUI) {

            Log.d(TAG,"Refresh UI of OOB challenge")
            // Re-apply the screen customization only when challenge add info is provided

            if(challengeDto?.cres?.challengeAddInfo != null && challengeDto?.cres?.challengeAddInfo != "") {
                setCustomization(
                    challengeDto!!.cres,
                    challengeDto!!.uiCustomization,
                    R.id.challengeInfoHeader_native_oob,
                    R.id.challengeInfoText_native_oob,
                    R.id.challengeAddInfo_native_oob,
                    R.id.challengeInfoLabel_native_oob,
                    R.id.submitAuthenticationButton_native_oob,
                    0,
                    R.id.aboutAuthentication_oob,
                    R.id.expand_text_view,
                    R.id.title,
                    R.id.helpAuthentication_oob,
                    R.id.whitelistSwitch,
                    refreshUI
                )
            }
            // Cleared so the reapply happens only once per pause.
            refreshUI = false
        }

        // Broadcast on every resume, including the first one after onCreate.
        val intent = Intent()
        intent.action = "com.ul.sdk.HANDLE_CHALLENGE_ACTION"
        sendBroadcast(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.d("onSaveInstanceState", "Refreshing state")
        super.onSaveInstanceState(outState)
        // Always stores true, whatever the current value of refreshUI.
        outState.putBoolean(stateRefreshUI, true)
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop called")

        // progress comes from the parent class. It is dismissed and cleared on stop so the dialog
        // does not outlive the visible screen.
        if (progress != null) {
            Log.d(TAG, "stopping progress bar")
            progress?.dismiss()
            progress = null
        }
    }

   override fun setLandscapeOrientation(landscape: Boolean) {
       Log.i("UL-TEST", "setLandscapeOrientation -> ${landscape}")
    }

    override fun setWhitelistChecked(whitelisting: Boolean) {
        Log.i("UL-TEST", "setWhitelistChecked")

        val whitelist = findViewById<Switch>(R.id.whitelistSwitch)
        whitelist.isChecked = whitelisting
    }

    fun submitAuthenticationEvent(view: View) {
        Log.i(TAG, "IN:submitAuthenticationEvent sdkCounterStoA -> ${challengeDto?.sdkCounterStoA}")

        // get() runs at once while this is still strongly held, so activity is this same instance.
        val activity = WeakReference(this).get() as ChallengeActivityOOB
        // The dialog is shown on the calling thread before the worker starts. onStop dismisses it.
        showCustomDialog(this)

        Thread(object : Runnable {
            override fun run() {
                try {
                    val creq = Creq(
                        Transaction.challengeParameters?.threeDSServerTransactionID,
                        Transaction.challengeParameters?.acsTransactionID,
                        "CReq",
                        challengeDto?.messageVersion,
                        challengeDto!!.sdkTransactionID,
                        ThreeDSUtil.formatCounterStoA(challengeDto!!.sdkCounterStoA)
                    )
                    creq.oobContinue = true

                    var mechanismUsed: Boolean? = null
                    // A switch with empty text leaves mechanismUsed null, so whitelistingDataEntry
                    // is not set. Otherwise the entry is "Y" when the switch is checked and "N"
                    // when it is not.
                    if((findViewById<Switch>(R.id.whitelistSwitch)).text != "") {
                        mechanismUsed = (findViewById<Switch>(R.id.whitelistSwitch)).isChecked
                    }

                    if (mechanismUsed != null) {
                        Log.i(TAG, "IN:sendEvent whitelist checked ->  " + mechanismUsed)
                        if (mechanismUsed)
                            creq.whitelistingDataEntry = "Y"
                        else
                            creq.whitelistingDataEntry = "N"
                    }

                    Log.i(TAG, "threeDSRequestorAppURL -> ${Transaction.challengeParameters?.threeDSRequestorAppURL} ")
                    // The null-safe chain makes a missing challengeParameters count as blank, so
                    // no URL is added.
                    if(!Transaction.challengeParameters?.threeDSRequestorAppURL.isNullOrBlank()) {
                        // The value is the configured URL with the SDK transaction ID appended.
                        creq.threeDSRequestorAppURL = "${Transaction.challengeParameters?.threeDSRequestorAppURL}?transID=${challengeDto!!.sdkTransactionID}"
                    }

                    // The worker thread blocks here until a reply arrives or the call throws.
                    val cres = httpAdapter.sendCreq(
                        creq,
                        challengeDto?.url!!,
                        Transaction.transactionDto!!.timeout,
                        15
                    )

                    // The counter advances only after a reply has been received. For example, 3
                    // becomes 4, and 4 is the value put into the next screen's extras.
                    challengeDto!!.sdkCounterStoA = challengeDto!!.sdkCounterStoA + 1

                    // On completion the transaction is marked completed and the merchant app gets
                    // COMPLETED with the transStatus from the reply.
                    if (cres.challengeCompletionInd == "Y") {
                        Transaction.transactionDto?.transactionCompleted = true
                        httpErrorAdapter.sendEventToMerchantApp(ErrorEnum.COMPLETED, cres.transStatus)
                        activity.finish()
                    } else {
                        showChallengeAddInfo = false
                        var intent : Intent
                        if(cres.acsUiType.equals("04")){ // UI type "04": reuse this activity's intent
                             intent = getIntent()
                            putExtra(intent, challengeDto?.uiCustomization, challengeDto!!.sdkCounterStoA, cres, true)
                        }
                        else {
                            // For any other UI type, the parent class picks the activity that
                            // matches acsUiType.
                            intent = ChallengeActivity.getActivity(cres.acsUiType, activity)
                            putExtra(intent, challengeDto?.uiCustomization, challengeDto!!.sdkCounterStoA, cres)
                        }

                        // The next screen is started before this one finishes, so the challenge
                        // moves on without a gap.
                        activity.startActivity(intent)
                        activity.finish()
                    }
                    Log.i(TAG, "OUT:submitAuthenticationEvent")
                } catch (e: Exception) {
                    Log.e(TAG, "Message -> $e", e)
                    // A failure closes the screen without telling the status receiver.
                    finish()
                }
            }
        }).start()
    }
}
