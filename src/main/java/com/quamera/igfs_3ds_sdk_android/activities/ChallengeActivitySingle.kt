/*
 * Runs a single-select challenge screen. onCreate reads a ChallengeDto from the launching intent,
 * builds one radio button per offered option and applies the layout customization. The user then
 * either submits, which reads the checked button's tag and the optional whitelist switch and hands
 * them to sendAuthenticationEvent, or cancels through the back key or the menu item, which sends a
 * cancellation CReq on a background thread and closes the screen. challengeDto is set once in
 * onCreate and read by every later handler. The ChallengeView overrides let an outside driver pick
 * options, toggle whitelisting, expand text and press buttons without touch input.
 */
package com.quamera.igfs_3ds_sdk_android.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ms.square.android.expandabletextview.ExpandableTextView
import com.quamera.igfs_3ds_sdk_android.R
import com.quamera.igfs_3ds_sdk_android.dto.project.ChallengeDto
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Creq
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Cres
import com.quamera.igfs_3ds_sdk_android.enums.ErrorEnum
import com.quamera.igfs_3ds_sdk_android.service.impl.Transaction
import com.quamera.igfs_3ds_sdk_android.util.ThreeDSUtil
import com.ults.listeners.ChallengeType
import com.ults.listeners.ChallengeView
import java.lang.ref.WeakReference

class ChallengeActivitySingle : ChallengeActivity(), ChallengeView {
    private val TAG = ChallengeActivitySingle::class.java.name
    private var menu: Menu? = null
    /**
     * Stays null until onCreate assigns it; most later handlers dereference it with !!, so they
     * depend on onCreate having got this far.
     */
    private var challengeDto: ChallengeDto? = null

    /**
     * Buttons are built only when challengeSelectInfo is a List; a String value is logged and
     * leaves the group empty. Every key of every map becomes its own button, so
     * [{"1":"Mobile"},{"2":"Email"}] yields two buttons tagged "1" and "2", shown in that order.
     */
    private fun setRadioGroup(cres: Cres) {
        Log.i(TAG, "setRadioGroup")
        val rg = findViewById<RadioGroup>(R.id.radioGroup)

        var lst: List<Map<String, String>>? = null
        val selectObject = cres.challengeSelectInfo
        if (selectObject is String) {
            Log.d(TAG,
                    "ChallengeActivityNativeSingleV2: STRING type of obChallengeSelectionInformation=$selectObject"
            )
        } else if (selectObject is List<*>) {
            Log.d(TAG,
                    "ChallengeActivityNativeSingleV2 LIST type of obChallengeSelectionInformation"
            )
            lst = selectObject as List<Map<String, String>>
        }
        if (lst != null) {
            for (map in lst) {
                for (key in map.keys) {
                    Log.d(
                            TAG,
                            "ChallengeActivityNativeSingleV2 key:" + key + " value:" + map[key]
                    )
                    val obj = RadioButton(applicationContext)
                    obj.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    obj.text = map[key]
                    // The key, not the shown text, is what submitAuthenticationEvent later reads
                    // back as the selected option.
                    obj.tag = key
                    obj.setTextAppearance(this, R.style.TREDS_RADIO)
                    rg.addView(obj)
                }
            }
        }
    }

    public override fun onBackPressed() {
        Log.i(TAG, "onBackPressed")
        onCancelEvent()
    }

    /**
     * The network send runs on a new thread so it stays off the main thread. The challenge status
     * receiver is told about the cancellation only if sendCreq returns without throwing. finish()
     * sits in finally, so the screen closes on success and on failure alike.
     */
    fun onCancelEvent() {
        Log.i(TAG, "onCancelEvent")
        Thread {
        try {
            val creq = Creq(
                    Transaction.challengeParameters?.threeDSServerTransactionID,
                    Transaction.challengeParameters?.acsTransactionID,
                    "CReq",
                    challengeDto?.messageVersion,
                    challengeDto!!.sdkTransactionID,
                    ThreeDSUtil.formatCounterStoA(challengeDto!!.sdkCounterStoA)
            )
            // Marks this CReq as a cancellation carrying the code "01" rather than as an answer to
            // the challenge.
            creq.challengeCancel = "01"
            httpAdapter.sendCreq(
                    creq,
                    challengeDto?.url!!,
                    Transaction.transactionDto!!.timeout,
                    15
            )

            if (Transaction.challengeStatusReceiver != null) {
                Transaction.challengeStatusReceiver!!.cancelled()
            }
        } catch (e: Exception) {
            Log.e(TAG, "message -> " + e.message, e)
        } finally {
            finish()
        }
        }.start()
    }

    /**
     * setContentView must come before the findViewById lookups done by the helper calls below. Any
     * exception, including a missing dto, is logged and closes the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        supportActionBar!!.setTitle("SECURE CHECKOUT")
        setContentView(R.layout.activity_challenge_single)
        try {
            // The inherited overload turns the launch intent into the ChallengeDto that every
            // later handler uses.
            challengeDto = getIntent(getIntent())

            initImages(
                    challengeDto!!.cres, R.id.issuerImage_single,
                    R.id.psImage_single
            )

            setRadioGroup(challengeDto!!.cres)
            setCustomization(
                    challengeDto!!.cres, challengeDto!!.uiCustomization,
                    R.id.challengeInfoHeader_native_single,
                    R.id.challengeInfoText_native_single,
                    R.id.challengeAddInfo_native_single,
                    R.id.challengeInfoLabel_native_single,
                    R.id.submitAuthenticationButton_native_single,
                    R.id.resendInformationButton_native_single,
                    R.id.aboutAuthentication_single,
                    R.id.expand_text_view,
                    R.id.title,
                    R.id.helpAuthentication_single,
                    R.id.whitelistSwitch
            )

            // Sent through LocalBroadcastManager, so only receivers registered in this process
            // with that manager get it.
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                    Intent(
                            "com.ul.sdk.HANDLE_CHALLENGE_ACTION"
                    )
            )
        } catch (e: Exception) {
            Log.e(TAG, "Message -> $e", e)
            finish()
        }
    }

    override fun onResume() {
        Log.i("UL-TEST", "onResume")
        super.onResume()
        // Each resume sends the same action again through Context.sendBroadcast instead of the
        // local manager, so it reaches receivers registered the ordinary way.
        val challengeBroadcast = Intent()
        challengeBroadcast.action = "com.ul.sdk.HANDLE_CHALLENGE_ACTION"
        sendBroadcast(challengeBroadcast)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Log.d(TAG, "showing menu cancel")
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        // Kept so that clickCancelButton can trigger the cancel item without a tap.
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.i(TAG, "onOptionsItemSelected action bar clicked")
        val id = item.itemId
        if (id == R.id.action_cancel) {
            Log.d(TAG, "Cancel clicked")
            // The item is disabled on the first tap, so a second tap returns here and only one
            // cancellation CReq is sent.
            if (!item.isEnabled) {
                return true
            }
            item.isEnabled = false
            onCancelEvent()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    public override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop called")

        // Dismisses the dialog that submitAuthenticationEvent shows, then clears the reference so
        // a later stop does not dismiss it again.
        if (progress != null) {
            Log.d(TAG, "stopping progress bar")
            progress?.dismiss()
            progress = null
        }
    }

    /**
     * Click handler for the resend button; the counter is only logged here, and the inherited
     * sendResendEvent does the work.
     */
    fun resendEvent(view: View) {
        Log.i(TAG, "IN:resendEvent sdkCounterStoA -> " + challengeDto?.sdkCounterStoA)
        sendResendEvent(
                view, challengeDto!!,
                WeakReference(this).get() as ChallengeActivitySingle
        )
    }

    /**
     * Hides the keyboard first, then works out which option is checked. With no option checked it
     * marks the transaction completed, reports error "201" for the missing selectedOption and
     * closes the screen.
     */
    @Throws(Exception::class)
    fun submitAuthenticationEvent(view: View) {
        Log.i(TAG, "IN:submitAuthenticationEvent sdkCounterStoA -> " + challengeDto?.sdkCounterStoA)
        val imm = getSystemService(
                Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        val rg = findViewById<RadioGroup>(R.id.radioGroup)
        val radioId = rg.checkedRadioButtonId
        Log.d(TAG, "radioId $radioId")
        // checkedRadioButtonId is -1 when nothing is checked, and the lookup then returns null.
        var rb = findViewById<RadioButton>(radioId)

        if (rb == null) {
            Transaction.transactionDto?.transactionCompleted = true
            Log.d(TAG, "ERROR -> Missing selectedOption")
            httpErrorAdapter.sendError(
                    "C", "selectedOption", "201", "Missing selectedOption", "CRes", ErrorEnum.RUNTIME
            )
            finish()
            return
        }
        // This is the map key stored as the tag in setRadioGroup, for example "2" when the Email
        // option is chosen.
        val selectedOption = rb.tag as String
        var whitelistingDataEntry: Boolean?
        var isWhiteListSwitch = findViewById<Switch>(R.id.whitelistSwitch)
        // Whitelisting is only reported when the switch carries a label
        whitelistingDataEntry = if (isWhiteListSwitch!!.text != "") {
            // For example, a labelled switch that is turned on sends true; an unlabelled switch
            // sends null whatever its state.
            isWhiteListSwitch.isChecked
        } else {
            null
        }

        showCustomDialog(this)
        if (challengeDto == null) {
            Log.e(TAG, "SEVERE:transactionDto IS NULL!")
            return
        }

        // "02" is passed together with the chosen option and the whitelist value to the inherited
        // sender.
        sendAuthenticationEvent(
                view, challengeDto!!,
                WeakReference(this).get() as ChallengeActivitySingle,
                "02", selectedOption, whitelistingDataEntry
        )
    }

    /**
     * Tells the driver that this screen takes a choice through selectObject rather than text
     * input.
     */
    override fun getChallengeType(): ChallengeType {
        Log.i("UL-TEST", "getChallengeType")
        return ChallengeType.SINGLE_SELECT
    }

    override fun getCurrentChallenge(): ChallengeView {
        Log.i("UL-TEST", "getCurrentChallenge")
        return this
    }

    override fun setLandscapeOrientation(landscapePortrait: Boolean) {
        Log.i("UL-TEST", "setLandscapeOrientation -> $landscapePortrait")
    }

    /**
     * performClick toggles the expandable view, so the text is expanded only if it was collapsed
     * beforehand.
     */
    override fun expandTextsBeforeScreenshot() {
        Log.i("UL-TEST", "expandTextsBeforeScreenshot")

        val expandTextView = findViewById<ExpandableTextView>(R.id.expand_text_view)
        expandTextView.performClick()
    }

    override fun clickSubmitButton() {
        Log.i("UL-TEST", "clickSubmitButton")
        val button =
            findViewById<Button>(R.id.submitAuthenticationButton_native_single)

        button.performClick()
    }

    override fun setWhitelistChecked(checked: Boolean) {
        Log.i("UL-TEST", "setWhitelistChecked")
        val switchView = findViewById<Switch>(R.id.whitelistSwitch)
        switchView.isChecked = checked
    }

    /**
     * The index is a child position in the radio group, which matches the order setRadioGroup
     * added the options in: 0 checks the first option. An out-of-range index leaves the current
     * selection as it is.
     */
    override fun selectObject(selectedObject: Int) {
        Log.i("UL-TEST", "selectObject id -> $selectedObject")
        val rg = findViewById<RadioGroup>(R.id.radioGroup)
        if (rg.getChildAt(selectedObject) != null) {
            Log.i("UL-TEST", "doIT")
            val rb = rg.getChildAt(selectedObject) as RadioButton
            rb.isChecked = true
        }
    }

    /**
     * Goes through the menu item, so it follows the same disable-once path as a tap. Nothing
     * happens if the menu has not been created yet.
     */
    override fun clickCancelButton() {
        Log.i("UL-TEST", "clickCancelButton")
        menu?.performIdentifierAction(R.id.action_cancel, 0)
    }
}
