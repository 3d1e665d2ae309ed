/*
 * Runs a one-time-passcode challenge screen in a 3-D Secure flow and also implements ChallengeView
 * so a test harness can drive it. onCreate reads a ChallengeDto from the launching intent, applies
 * images and UI customization, and broadcasts a challenge-ready action. Submit passes the typed
 * OTP and the optional whitelist choice to sendAuthenticationEvent, and resend calls
 * sendResendEvent. The back key, the menu cancel item and clickCancelButton all end in
 * onCancelEvent, which sends a cancelling CReq on a worker thread and then finishes. challengeDto
 * must be set in onCreate before any of these events can work.
 */
package com.quamera.igfs_3ds_sdk_android.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Switch
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ms.square.android.expandabletextview.ExpandableTextView
import com.quamera.igfs_3ds_sdk_android.R
import com.quamera.igfs_3ds_sdk_android.dto.project.ChallengeDto
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Creq
import com.quamera.igfs_3ds_sdk_android.service.impl.Transaction
import com.quamera.igfs_3ds_sdk_android.util.ThreeDSUtil
import com.ults.listeners.ChallengeType
import java.lang.ref.WeakReference
import com.ults.listeners.ChallengeView

class ChallengeActivityOTP : ChallengeActivity(), ChallengeView {

    private val TAG = ChallengeActivityOTP::class.java.name

    private var challengeDto: ChallengeDto? = null
    /**
     * Kept from onCreateOptionsMenu. It stays null until the menu is inflated, and in that case
     * clickCancelButton does nothing.
     */
    private var menu: Menu? = null

    // UL-SDK
    override fun clickCancelButton() {
        Log.i("UL-TEST", "clickCancelButton")
        // Goes through onOptionsItemSelected rather than onCancelEvent, so the harness click gets
        // the same disable-once guard as a user tap.
        menu?.performIdentifierAction(R.id.action_cancel, 0)
    }

    // UL-SDK
    override fun clickSubmitButton() {
        Log.i("UL-TEST", "clickSubmitButton")
    }

    // UL-SDK
    override fun expandTextsBeforeScreenshot() {
        Log.i("UL-TEST", "expandTextsBeforeScreenshot")
        val et = findViewById<ExpandableTextView>(R.id.expand_text_view)
        // Clicks the expandable text so its content is expanded before the harness captures the
        // screen.
        et.performClick()
    }

    // UL-SDK
    override fun getChallengeType(): ChallengeType {
        Log.i("UL-TEST", "getChallengeType")
        // Matches the single OTP EditText that typeTextChallengeValue fills.
        return ChallengeType.SINGLE_TEXT_INPUT
    }

    // UL-SDK
    override fun getCurrentChallenge(): ChallengeView  {
        Log.i("UL-TEST", "getCurrentChallenge")
        return this
    }

    override fun onBackPressed() {
        Log.i(TAG, "onBackPressed")
        // super is not called, so the activity closes only through the finish() at the end of the
        // cancel path.
        onCancelEvent()
    }

    fun onCancelEvent() {
        Log.i(TAG, "onCancelEvent")
        // The network send blocks, so it runs off the main thread.
        Thread {
        try {

            val threeDSServerTransactionID = Transaction.challengeParameters?.threeDSServerTransactionID
            val acsTransactionID = Transaction.challengeParameters?.acsTransactionID
            val messageVersion = challengeDto?.messageVersion
            // If challengeDto is null, this throws. The catch block logs the error and finally
            // still closes the screen.
            val sdkTransactionID = challengeDto!!.sdkTransactionID
            val sdkCounterStoA = ThreeDSUtil.formatCounterStoA(challengeDto!!.sdkCounterStoA)

            val creq = Creq(
                threeDSServerTransactionID,
                acsTransactionID,
                "CReq",
                messageVersion,
                sdkTransactionID,
                sdkCounterStoA
            )
            // The challengeCancel field is set before sending, so this CReq carries the cancel
            // value instead of challenge data.
            creq.challengeCancel = "01"
            // Uses the transaction timeout together with a fixed 15 as the last argument.
            httpAdapter.sendCreq(
                creq,
                challengeDto?.url!!,
                Transaction.transactionDto!!.timeout, 15
            )

            // The receiver is told about the cancel only when sendCreq returns without throwing. A
            // failed send skips this line and goes straight to finish().
            Transaction.challengeStatusReceiver?.cancelled()

        } catch (e: Exception) {
            Log.e(TAG, "message -> " + e.message, e)
        }finally {
            // Runs after both success and failure, so a cancel always closes the activity.
            finish()
        }
        }.start()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(TAG, "onCreate")
        super.onCreate(savedInstanceState)

        supportActionBar!!.title = "SECURE CHECKOUT"

        setContentView(R.layout.activity_challenge_otp)

        try {
            // Every later handler reads this field. Any exception from here to the broadcast
            // finishes the activity.
            challengeDto = getIntent(intent)

            initImages(challengeDto!!.cres, R.id.issuerImage, R.id.psImage)

            // UL-SDK
            setCustomization(
                challengeDto!!.cres,
                challengeDto!!.uiCustomization,
                R.id.challengeInfoHeader_native,
                R.id.challengeInfoText_native,
                R.id.challengeAddInfo_native,
                R.id.challengeInfoLabel_native,
                R.id.submitAuthenticationButton_native,
                R.id.resendInformationButton_native,
                R.id.aboutAuthentication,
                R.id.expand_text_view,
                R.id.title,
                R.id.helpAuthentication,
                R.id.whitelistSwitch
            )

            // This is a local broadcast. onResume sends the same action again as a normal context
            // broadcast, so receivers of either kind are reached.
            val broadCastIntent = Intent("com.ul.sdk.HANDLE_CHALLENGE_ACTION")
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(broadCastIntent)

        } catch (e: Exception) {
            Log.e(TAG, "Message -> $e", e)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Log.d(TAG, "showing menu cancel")
        menuInflater.inflate(R.menu.menu_main, menu)
        this.menu = menu // UL : performIdentifierAction
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.i(TAG, "onOptionsItemSelected action bar clicked")
        when (item.itemId) {
            R.id.action_cancel -> {
                Log.d(TAG, "Cancel clicked")
                // The item is disabled after the first tap, so repeated taps cannot start a second
                // cancel thread.
                if (!item.isEnabled) {
                    return true
                }
                item.isEnabled = false
                onCancelEvent()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        Log.i("UL-TEST", "onResume")
        super.onResume()
        val challengeBroadcast = Intent()
        challengeBroadcast.action = "com.ul.sdk.HANDLE_CHALLENGE_ACTION"
        // Repeats the broadcast on every resume, not only on first creation.
        sendBroadcast(challengeBroadcast)
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop called")
        // Dismisses the progress dialog and drops it when the screen leaves the foreground, so a
        // later showCustomDialog starts from null.
        if (progress != null) {
            Log.d(TAG, "stopping progress bar")
            progress?.dismiss()
            progress = null
        }
    }

    fun resendEvent(view:View) {
        Log.i(TAG, "IN:resendEvent sdkCounterStoA -> " + challengeDto?.sdkCounterStoA)
        // get() returns this activity itself, because this holds it strongly while the method
        // runs.
        val mActivity = WeakReference(this).get() as ChallengeActivityOTP
        sendResendEvent(view, challengeDto!!, mActivity)
    }

    // UL-SDK
    override fun setLandscapeOrientation(isPortraitMode: Boolean) {
        Log.i("UL-TEST", "setLandscapeOrientation -> " + isPortraitMode)
    }

    // UL-SDK
    override fun setWhitelistChecked(checked: Boolean) {
        Log.i("UL-TEST", "setWhitelistChecked")
        val switchWhitelist = findViewById<Switch>(R.id.whitelistSwitch)
        switchWhitelist.isChecked = checked
    }

    fun submitAuthenticationEvent(view: View) {
        Log.i(TAG, "IN:submitAuthenticationEvent sdkCounterStoA -> " + challengeDto?.sdkCounterStoA)

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

        val inputString = findViewById<EditText>(R.id.otpTextInput_native).text.toString()
        var whitelistBool: Boolean? = null
        // The whitelist choice is sent only when the switch has label text. Otherwise
        // whitelistBool stays null and no value is passed.
        if (findViewById<Switch>(R.id.whitelistSwitch).text != "") {
            whitelistBool = findViewById<Switch>(R.id.whitelistSwitch).isChecked
        }

        val mActivity = WeakReference(this).get() as ChallengeActivityOTP
        // The progress dialog is shown before the dto check, and onStop dismisses it.
        showCustomDialog(this)
        val dto = challengeDto

        if (dto == null){

            Log.e(TAG, "SEVERE:transactionDto IS NULL!")
        } else {
            sendAuthenticationEvent(view, dto, mActivity,"01", inputString, whitelistBool)
        }
    }

    // UL-SDK
    override fun typeTextChallengeValue(ChallengeText: String?) {
        Log.i("UL-TEST", "typeTextChallengeValue -> " + ChallengeText)

        val otpEditText = findViewById<EditText>(R.id.otpTextInput_native)
        // Filling the field lets a later submit read this value just as if it had been typed.
        otpEditText.setText(ChallengeText)
    }
}
