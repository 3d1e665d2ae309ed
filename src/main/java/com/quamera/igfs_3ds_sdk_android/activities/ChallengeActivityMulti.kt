/*
 * Shows a multi-select challenge screen: it builds one checkbox per option in the CRes selection
 * info, records the tags of chosen boxes as a comma-separated string, and submits that string.
 * onCreate reads the ChallengeDto from the intent, builds the boxes, applies UI customization and
 * sends a broadcast with the handle-challenge action. The ChallengeView overrides let callers list
 * the boxes, press submit or cancel, and set the whitelist switch from code. Submission passes
 * selectedValues with "03" to sendAuthenticationEvent. Cancellation sends a CReq with
 * challengeCancel on a background thread and reports to Transaction's status receiver.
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
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Switch

import com.ults.listeners.ChallengeView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ms.square.android.expandabletextview.ExpandableTextView
import com.quamera.igfs_3ds_sdk_android.R
import com.quamera.igfs_3ds_sdk_android.dto.project.ChallengeDto
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Creq
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Cres
import com.quamera.igfs_3ds_sdk_android.service.impl.Transaction
import com.quamera.igfs_3ds_sdk_android.util.ThreeDSUtil
import com.ults.listeners.ChallengeType

import java.lang.ref.WeakReference

class ChallengeActivityMulti : ChallengeActivity(), ChallengeView {

    /**
     * Set from the launching intent in onCreate and left null if that fails; resendEvent and
     * submitAuthenticationEvent return early when it is null.
     */
    private var challengeDto: ChallengeDto? = null
    /**
     * Captured in onCreateOptionsMenu so clickCancelButton can trigger the cancel item; before the
     * menu exists the safe call makes that a no-op.
     */
    private var menu: Menu? = null
    private val TAG = ChallengeActivityMulti::class.java.name
    /**
     * Holds the tags of selected boxes joined by commas, e.g. "a,c", with the empty string meaning
     * none. The click listeners and clickSubmitButton write it, and submitAuthenticationEvent
     * reads it.
     */
    private var selectedValues = ""

    // Toggles the button's tag in the comma-separated list of selected values
    private fun getOnClickMulti(button: Button): View.OnClickListener {

        // The listener captures the given button and reads its tag rather than v's. Trace: "" then
        // tap a gives "a", tap c gives "a,c", tap a again gives "c".
        return object: View.OnClickListener {
            override fun onClick(v: View?) {
                Log.d(TAG,"IN:getOnClickMulti $selectedValues")
                if (selectedValues == "")
                    selectedValues = button.tag.toString()
                else if (selectedValues.split(",").contains(button.tag.toString())) {
                    // The separator is removed together with the tag so no stray comma remains.
                    // Only whole entries are compared, so "a,b,c" without "b" becomes "a,c".
                    selectedValues = selectedValues.split(",").filter { it != button.tag.toString() }.joinToString(",")
                }
                else
                    selectedValues += ","+button.tag.toString()

                Log.d("getOnClickDoSomething", "OUT:getOnClickMulti $selectedValues")
            }
        }
    }

    /**
     * Each map in the selection list may hold several entries, and every key/value pair becomes
     * its own checkbox. For example, [{"a":"Red"},{"b":"Blue"}] yields two boxes tagged a and b,
     * in list order. A String value adds no boxes.
     */
    private fun setRadioGroup(cres: Cres) {
        Log.i(TAG, "setRadioGroup")
        val radioGroupLayout: LinearLayout = findViewById(R.id.linearCheckBox)
        val challengeSelectInfo: Any? = cres.challengeSelectInfo
        var challengeInfo: List<Map<String, Any>>? = null
        if (challengeSelectInfo is String) {
            Log.d(TAG,"ChallengeActivityNativeMulti: STRING type of obChallengeSelectionInformation=$challengeSelectInfo")
        } else if (challengeSelectInfo is List<*>) {
            Log.d(
                TAG,
                "ChallengeActivityNativeMulti LIST type of obChallengeSelectionInformation"
            )
            // The element types are not checked here. A value that is not a String fails at the
            // cast in the log line below, and onCreate's catch then finishes the activity.
            challengeInfo = challengeSelectInfo as List<Map<String, Any>>?
        }
        if (challengeInfo != null) {
            for (option in challengeInfo) {
                for (key in option.keys) {
                    Log.d(TAG,"ChallengeActivityNativeMulti key:$key value:${option[key] as String}")
                    val checkBox = CheckBox(this)
                    checkBox.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    checkBox.text = option[key] as CharSequence
                    checkBox.tag = key
                    checkBox.setTextAppearance(this, R.style.TREDS_RADIO)
                    checkBox.setOnClickListener(getOnClickMulti(checkBox))
                    radioGroupLayout.addView(checkBox)
                }
            }
        }
    }

    /**
     * Goes through the cancel menu item, so the cancel follows the same path as a tap on it in the
     * action bar.
     */
    override fun clickCancelButton() {
        Log.i("UL-TEST", "clickCancelButton")
        menu?.performIdentifierAction(R.id.action_cancel, 0)
    }

    /**
     * Adds the tag of every checked box to selectedValues, then clicks the submit button so
     * submission follows the same route as a user tap.
     */
    override fun clickSubmitButton() {
        Log.i("UL-TEST", "clickSubmitButton")
        val group: LinearLayout = findViewById(R.id.linearCheckBox)
        val size = group.childCount
        for (i in 0 until size) {
            Log.i("UL-TEST", "round -> $i")
            val kit: View = group.getChildAt(i)

            if (kit is CheckBox) {
                Log.i("UL-TEST", "check")
                val box: CheckBox = kit
                if (box.isChecked) {
                    Log.i("UL-TEST", "isSelected")
                    selectedValues = if (selectedValues == "") {
                        box.tag.toString()
                    } else {
                        selectedValues + "," + box.tag.toString()
                    }
                }
            }
        }
        Log.i("UL-TEST", "selectedValues -> $selectedValues")
        val button: Button = findViewById(R.id.submitAuthenticationButton_native_multi)
        button.performClick()
    }

    /**
     * Clicks the expandable text view, which toggles whether its full text is shown.
     */
    override fun expandTextsBeforeScreenshot() {
        Log.i("UL-TEST", "expandTextsBeforeScreenshot")
        val textView: ExpandableTextView = findViewById(R.id.expand_text_view)
        textView.performClick()
    }

    override fun getChallengeType(): ChallengeType {
        Log.i("UL-TEST", "getChallengeType")
        return ChallengeType.MULTI_SELECT
    }

    /**
     * Returns only the CheckBox children, in layout order, which matches the order setRadioGroup
     * added them from the selection info.
     */
    override fun getCheckboxesOrdered(): Array<out Any> {
        Log.i("UL-TEST", "getCheckboxesOrdered")
        val group: LinearLayout = findViewById(R.id.linearCheckBox)
        val size = group.childCount
        val boxes = ArrayList<Any>()

        for (i in 0 until size) {
            val kit: View = group.getChildAt(i)

            if (kit is CheckBox) {
                Log.i("UL-TEST", "checkBox $i")
                boxes.add(kit)
            }
        }

        Log.i("UL-TEST", "size -> ${boxes.size}")

        return boxes.toTypedArray()
    }

    override fun getCurrentChallenge(): ChallengeView {
        Log.i("UL-TEST", "getCurrentChallenge")
        return this
    }

    /**
     * Does not call super: back is treated as a cancel, and onCancelEvent finishes the activity.
     */
    override fun onBackPressed() {
        Log.i(TAG, "onBackPressed")
        onCancelEvent()
    }

    /**
     * The send runs off the main thread. If it returns, cancelled() is reported and the activity
     * finishes. If an exception comes before the send, cancelled() is still reported. After the
     * send starts, failures are only logged here. The finally block finishes the activity on every
     * path.
     */
    fun onCancelEvent() {
        Log.i(TAG, "onCancelEvent")
        Thread {
        // Set once sendCreq runs: it reports its own failures to the status receiver.
        var sending = false
        try {
            // Both IDs come from Transaction's shared challenge parameters, so they stay null if
            // that state was never set.
            val threeDSServerTransactionID: String? = Transaction.challengeParameters?.threeDSServerTransactionID
            val acsTransactionID: String? = Transaction.challengeParameters?.acsTransactionID
            val messageVersion: String? = challengeDto?.messageVersion
            // Throws if no ChallengeDto was read from the intent. The catch below logs it and
            // still reports cancelled() when the send was not reached.
            val sdkTransactionID: String? = challengeDto!!.sdkTransactionID
            // The counter is formatted by ThreeDSUtil from the value carried in the ChallengeDto.
            val sdkCounterStoAStr = ThreeDSUtil.formatCounterStoA(challengeDto!!.sdkCounterStoA)
            val creq = Creq(threeDSServerTransactionID, acsTransactionID, "CReq", messageVersion, sdkTransactionID, sdkCounterStoAStr)
            creq.challengeCancel = "01"
            val url = challengeDto?.url!!
            // Throws when Transaction has no transaction DTO. The throw happens before sending is
            // set, so cancelled() is still reported.
            val timeout = Transaction.transactionDto!!.timeout
            sending = true
            httpAdapter.sendCreq(creq, url, timeout, 15)
            Transaction.challengeStatusReceiver?.cancelled()
            finish()

        } catch (ex: Exception) {
            Log.e(TAG, "message -> ${ex.message}", ex)
            if (!sending) Transaction.challengeStatusReceiver?.cancelled()
        } finally {
            finish()
        }
        }.start()

    }

    /**
     * setContentView must run before the try block, because initImages, setRadioGroup and
     * setCustomization look up views by id. Any failure in the block finishes the activity without
     * notifying the status receiver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        supportActionBar!!.setTitle("SECURE CHECKOUT")
        setContentView(R.layout.activity_challenge_multi)

        try {
            val intent: Intent = intent
            challengeDto = getIntent(intent)
            initImages(challengeDto!!.cres, R.id.issuerImage_multi, R.id.psImage_multi)
            setRadioGroup(challengeDto!!.cres)

            setCustomization(
                    challengeDto!!.cres,
                    challengeDto!!.uiCustomization,
                    R.id.challengeInfoHeader_native_multi,
                    R.id.challengeInfoText_native_multi,
                    R.id.challengeAddInfo_native_multi,
                    R.id.challengeInfoLabel_native_multi,
                    R.id.submitAuthenticationButton_native_multi,
                    R.id.resendInformationButton_native_multi,
                    R.id.aboutAuthentication_multi,
                    R.id.expand_text_view,
                    R.id.title,
                    R.id.helpAuthentication_multi,
                    R.id.whitelistSwitch
                    )

            // This goes through LocalBroadcastManager, so only receivers registered in this app's
            // process get it. onResume sends the same action as an ordinary broadcast.
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("com.ul.sdk.HANDLE_CHALLENGE_ACTION"))
        } catch (ex: Exception) {
            Log.e(TAG, "Message -> $ex", ex)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Log.d(TAG, "showing menu cancel")
        menuInflater.inflate(R.menu.menu_main, menu)
        this.menu = menu
        return true
    }

    /**
     * The item is disabled before the cancel starts, so repeated taps cannot start a second cancel
     * thread. Later taps on the disabled item are consumed by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.i(TAG, "onOptionsItemSelected action bar clicked")

        if (item.itemId == R.id.action_cancel) {
            Log.d(TAG, "Cancel clicked")
            if (!item.isEnabled)
                return true
            item.isEnabled = false
            onCancelEvent()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends the handle-challenge action as a regular system broadcast each time the activity
     * resumes, including the first time after onCreate.
     */
    override fun onResume() {
        Log.i("UL-TEST", "onResume")
        super.onResume()
        val intent = Intent()
        intent.action = "com.ul.sdk.HANDLE_CHALLENGE_ACTION"
        sendBroadcast(intent)
    }

    /**
     * Dismisses the inherited progress dialog and clears the reference, so a later null check sees
     * no dialog.
     */
    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop called")
        if (progress != null) {
            Log.d(TAG, "stopping progress bar")
            progress?.dismiss()
            progress = null
        }
    }

    /**
     * Returns after logging when no ChallengeDto was loaded. Otherwise it delegates to
     * sendResendEvent with this activity as context.
     */
    fun resendEvent(view: View) {
        Log.i(TAG, "IN:resendEvent sdkCounterStoA -> ${challengeDto?.sdkCounterStoA}")
        val weakReferenceContext = WeakReference(this)
        val context = weakReferenceContext.get() as ChallengeActivityMulti
        val localTransactionDto = challengeDto

        if (localTransactionDto == null) {
            Log.e(TAG, "SEVERE:transactionDto IS NULL!")
            return
        }
        sendResendEvent(view, localTransactionDto, context)
    }

    override fun setLandscapeOrientation(landscape: Boolean) {
        Log.i("UL-TEST", "setLandscapeOrientation -> $landscape")
    }

    /**
     * Sets the switch directly. submitAuthenticationEvent then reads it, but only if the switch
     * has text.
     */
    override fun setWhitelistChecked(checked: Boolean) {
        Log.i("UL-TEST", "setWhitelistChecked")
        val sw: Switch = findViewById(R.id.whitelistSwitch)
        sw.isChecked = checked
    }

    /**
     * Hides the keyboard and shows the progress dialog, then submits selectedValues as the
     * challenge data.
     */
    fun submitAuthenticationEvent(view: View) {
        Log.i(TAG, "IN:submitAuthenticationEvent sdkCounterStoA -> ${challengeDto?.sdkCounterStoA}")
        var whitelisting: Boolean? = null
        val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        val weakReferenceContext = WeakReference(this)
        val context = weakReferenceContext.get() as ChallengeActivityMulti
        // whitelisting stays null when the switch has no label, so a whitelisting choice is passed
        // only when the switch shows text.
        if (findViewById<Switch>(R.id.whitelistSwitch).text != "")
            whitelisting = findViewById<Switch>(R.id.whitelistSwitch).isChecked

        showCustomDialog(this)
        val localTransactionDto = challengeDto
        if (localTransactionDto == null) {
            Log.e(TAG, "SEVERE:transactionDto IS NULL!")
            return
        }
        sendAuthenticationEvent(view, localTransactionDto, context, "03", selectedValues, whitelisting)
    }
}
