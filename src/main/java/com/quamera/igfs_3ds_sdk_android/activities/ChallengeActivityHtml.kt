/*
 * Shows an HTML 3-D Secure challenge screen. It base64url-decodes the acsHTML from the CRes in the
 * incoming ChallengeDto, rewrites lowercase post form methods to GET, and loads the page into an
 * SdkWebView. Form data comes back through fromWebView and is sent as a CReq through httpAdapter.
 * The reply either reports completion to the merchant app or starts the next challenge activity
 * with the new CRes and the advanced sdkCounterStoA. Back press, the toolbar item and
 * clickCancelButton all lead to onCancelEvent. The refreshUI flag, set by onPause and by saved
 * state, makes onResume reload acsHTMLRefresh. The ChallengeView overrides let outside code query
 * and drive the screen.
 */
package com.quamera.igfs_3ds_sdk_android.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Switch

import androidx.lifecycle.ViewModelProviders

import org.jose4j.base64url.Base64Url
import com.ms.square.android.expandabletextview.ExpandableTextView
import com.quamera.igfs_3ds_sdk_android.R
import com.quamera.igfs_3ds_sdk_android.dto.project.ChallengeDto
import com.quamera.igfs_3ds_sdk_android.dto.project.ChallengeParameters
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Creq
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Cres
import com.quamera.igfs_3ds_sdk_android.enums.ErrorEnum
import com.quamera.igfs_3ds_sdk_android.service.impl.Transaction
import com.quamera.igfs_3ds_sdk_android.util.ThreeDSUtil
import com.ults.listeners.ChallengeType
import com.ults.listeners.ChallengeView

class ChallengeActivityHtml : ChallengeActivity(), ChallengeView {

    private val TAG: String = ChallengeActivityHtml::class.java.name

    /**
     * Bundle key for refreshUI; onSaveInstanceState always stores true under it, and onCreate
     * reads it back, defaulting to false.
     */
    private val stateRefreshUI: String = "stateRefreshUI"
    /**
     * Kept from onCreateOptionsMenu so clickCancelButton can trigger the cancel item; it stays
     * null until the menu is created.
     */
    private var menu: Menu? = null
    /**
     * Read from the launching intent in onCreate; its sdkCounterStoA is formatted into every CReq
     * and is advanced only after a CRes has been received in fromWebView.
     */
    private var challengeDto: ChallengeDto? = null
    /**
     * Holds the current base64url acsHTML; onResume replaces it with acsHTMLRefresh, and
     * fromWebView substitutes it for a short acsHTML in the next CRes.
     */
    private var activityHtmlViewModel: ActivityHtmlViewModel? = null
    /**
     * True after any pause or state restore; onResume reloads acsHTMLRefresh only while this is
     * true and then sets it back to false.
     */
    private var refreshUI = false

    private var webView: SdkWebView? = null

    override fun onBackPressed() {
        Log.i(TAG, "onBackPressed")
        // Back press is handled as a challenge cancellation rather than plain navigation.
        onCancelEvent()
    }

    /**
     * Sends a cancel CReq to the ACS, notifies the challenge status receiver and closes the activity.
     */
    fun onCancelEvent() {
        Log.i(TAG, "onCancelEvent")
        // The CReq is sent off the main thread; only the view clean-up is posted back to the UI
        // thread.
        Thread {
        try {
            val challengeParameters: ChallengeParameters? = Transaction.challengeParameters
            // send cancel challenge parameters
            val creq = Creq(
                challengeParameters?.threeDSServerTransactionID,
                challengeParameters?.acsTransactionID,
                "CReq",
                challengeDto?.messageVersion,
                challengeDto!!.sdkTransactionID,
                ThreeDSUtil.formatCounterStoA(challengeDto!!.sdkCounterStoA)
            )
            // Marks this CReq as a cancellation; the identifying fields are built the same way as
            // in fromWebView.
            creq.challengeCancel = "01"
            // The CRes returned for a cancellation is not used; the timeout comes from the current
            // transactionDto.
            httpAdapter.sendCreq(
                creq,
                challengeDto?.url!!,
                Transaction.transactionDto!!.timeout,
                15
            )

            // notify that challenge has been cancelled
            Transaction.challengeStatusReceiver?.cancelled()
        } catch (e: Exception) {
            Log.e(TAG, "message -> " + e.message, e)
        } finally {
            // clear the web view (on its own thread) and close the activity
            runOnUiThread {
            if (webView != null) {
                webView!!.removeAllViews()
                webView!!.clearHistory()
            }
            }
            finish()
        }
        }.start()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // On a fresh start there is no bundle and refreshUI stays false.
            refreshUI = savedInstanceState.getBoolean(stateRefreshUI, false)
        }

        // action bar text
        val supportActionBar: androidx.appcompat.app.ActionBar? = supportActionBar
        // The theme must supply an action bar; this call is outside the try block, so a null here
        // is not caught.
        supportActionBar!!.setTitle("SECURE CHECKOUT")
        setContentView(R.layout.activity_challenge_html)
        try {
            challengeDto = getIntent(intent)
            activityHtmlViewModel = ViewModelProviders.of(this).get(
                ActivityHtmlViewModel::class.java
            )
            // check that cres acsHTML is not null
            if (challengeDto!!.cres == null || challengeDto!!.cres!!.acsHTML == null) {
                Log.e(TAG, "SEVERE: challenge dto acsHTML is null -> " + challengeDto!!.cres)
                onCancelEvent()
            }
            if (activityHtmlViewModel != null) {
                activityHtmlViewModel!!.acsHtml = challengeDto!!.cres!!.acsHTML!!
            }

            // received in Base 64 content
            val html_base64_str: String = challengeDto!!.cres!!.acsHTML!!
            // decode base64 to html string
            var decoded_string: ByteArray = Base64Url.decode(html_base64_str)

            // send html string to webview
            val html_str = String(decoded_string)
            webView = findViewById(R.id.sdk_web_view)
            webView!!.challengeActivityHTML = this
            // log the HTML in pieces of 1000 characters
            for (i in 0..(html_str.length / 1000)) {
                val piece: String = html_str.substring(i * 1000, kotlin.math.min((i + 1) * 1000, html_str.length))
                Log.d("ActivityHTML pieces", piece)
            }
            Log.d(TAG, "Replacing action")
            // Case-sensitive replace of a lowercase "post" method attribute value, so
            // method="post" becomes method="GET". "POST" in upper case is left as it is.
            val final: String = html_str.replace(Regex("(method\\s*=\\s*[\"']?)post\\b"), "\$1GET")
            for (i in 0..(final.length / 1000)) {
                val piece: String = final.substring(i * 1000, kotlin.math.min((i + 1) * 1000, final.length))
                Log.d("ActivityHTML final", piece)
            }
            Log.d(TAG, "After Replacing action.")
            // The rewritten page, not the decoded original, is what the web view loads.
            webView!!.loadData(final, "text/html", "UTF-8")
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "Message -> " + e, e)
            finish()
        }
    }

    /**
     * To add the cancel button in the toolbar.
     *
     * @param menu The options menu of the activity.
     * @return always true, so that the menu is displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Log.d(TAG, "showing menu cancel")
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_main, menu)
        this.menu = menu
        // Returning true makes the inflated menu with the cancel item visible.
        return true
    }

    /**
     * To handle the cancel button click in the toolbar.
     *
     * @param item The item clicked from the toolbar.
     * @return true if the cancel item was handled, otherwise the result of the super class
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        Log.i(TAG, "onOptionsItemSelected action bar clicked")
        val id = item.itemId
        if (id == R.id.action_cancel) {
            Log.d(TAG, "Cancel clicked")
            // Disabling the item after the first tap stops repeated taps from starting several
            // cancel threads.
            if (!item.isEnabled) {
                return true
            }
            item.isEnabled = false
            onCancelEvent()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Takes the form data from the page and sends it on the calling thread; an empty or null value
     * is handled as a cancel.
     */
    fun fromWebView(
        htmlObject: String?
    ) {
        Log.i(TAG, "IN:fromWebView sdkCounterStoA -> " + challengeDto?.sdkCounterStoA)
        // The lookup is scoped to this activity, so it returns the same ViewModel instance that
        // onCreate filled.
        val activityHtmlViewModel =
            ViewModelProviders.of(this).get(
                ActivityHtmlViewModel::class.java
            )
        if (htmlObject == null || htmlObject.isEmpty()) {
            // called when html body is empty
            // close activity
            Log.e(TAG, "fromWebView challenge code is empty")
            this.onBackPressed()
            return
        }
        try {
            // send CReq to server
            val creq: Creq = Creq(
                Transaction.challengeParameters?.threeDSServerTransactionID,
                Transaction.challengeParameters?.acsTransactionID,
                "CReq",
                challengeDto?.messageVersion,
                challengeDto!!.sdkTransactionID,
                ThreeDSUtil.formatCounterStoA(challengeDto!!.sdkCounterStoA)
            )
            // The page data travels in challengeHTMLDataEntry, which is the field that
            // distinguishes this CReq from the cancel CReq.
            creq.challengeHTMLDataEntry = htmlObject
            var resultExtra: Cres? = null
                resultExtra = httpAdapter.sendCreq(
                    creq,
                    challengeDto?.url!!,
                    Transaction.transactionDto!!.timeout,
                    15
                )
            // The counter advances only after a CRes arrives. For example, a CReq sent with
            // counter 0 leaves 1, which is passed to the next activity. If sendCreq throws, the
            // counter is unchanged and the catch closes the screen.
            challengeDto!!.sdkCounterStoA++
            if ("Y" == resultExtra.challengeCompletionInd) {
                // Completed path: the transaction is flagged, the merchant app gets COMPLETED with
                // transStatus, and no further activity is started.
                if (Transaction.transactionDto != null) {
                    Transaction.transactionDto!!.transactionCompleted = true
                }
                httpErrorAdapter.sendEventToMerchantApp(
                    ErrorEnum.COMPLETED,
                    resultExtra.transStatus
                )
                // clear the web view and close the activity
                webView?.removeAllViews()
                webView?.clearHistory()
                finish()
            } else {
                // call the new activity and remove the current activity from the hierarchy
                val startActivity = ChallengeActivity.getActivity(
                    resultExtra.acsUiType,
                    this
                )
                // An acsHTML under 35 characters is replaced by the HTML held in the view model.
                // A CRes for another UI type carries no acsHTML and is passed on as it is.
                if (resultExtra.acsHTML != null && resultExtra.acsHTML!!.length < 35) {
                    // reuse the HTML content received in the first request
                    Log.i(
                        TAG,
                        "cres acsHTML lenght less than 35 " + resultExtra.acsHTML!!.length
                    )
                    resultExtra.acsHTML = activityHtmlViewModel.acsHtml
                }
                // put the data into the extras bundle
                ChallengeActivity.putExtra(
                    startActivity!!, challengeDto?.uiCustomization,
                    challengeDto!!.sdkCounterStoA, resultExtra
                )
                startActivity(startActivity)
                // Finishing here removes this screen, so back navigation does not return to a
                // finished challenge step.
                finish()
            }
            Log.i(TAG, "OUT:submitAuthenticationEvent")
        } catch (e: Exception) {
            // Any failure closes the screen without notifying the challenge status receiver.
            Log.e(TAG, "Message -> " + e, e)
            webView?.removeAllViews()
            webView?.clearHistory()
            finish()
        }
    }

    public override fun onPause() {
        Log.d("onPause", "Invoked. Value of refreshUI=" + refreshUI)
        super.onPause()
        // Runs on every pause, so the next onResume reloads whenever the current CRes carries
        // acsHTMLRefresh.
        refreshUI = true
    }

    public override fun onResume() {
        super.onResume()
        Log.i(TAG, "IN:onResume " + this.webView + "    -> VALUE " + (this.webView as SdkWebView).challengeActivityHTML )
        if (this.webView == null) {
            Log.i(TAG, "Resume Challenge Activity in WEB VIEW")
            webView = findViewById(R.id.sdk_web_view)
            webView!!.challengeActivityHTML = this
        }
        Log.d(TAG, "Invoked. Value of refreshUI=" + refreshUI)
        if (challengeDto == null || challengeDto?.cres == null) {
            Log.e(TAG, "challngedto --> " + challengeDto + " is null")
        }

        val cres = challengeDto?.cres!!
        if (refreshUI && cres.acsHTMLRefresh != null) {
            // Re-inflating the layout creates a new SdkWebView, so it must be looked up and linked
            // back to this activity again.
            setContentView(R.layout.activity_challenge_html)
            Log.d("ActivityHTML", "onCreate activity_challenge_html")
            val view = findViewById(R.id.sdk_web_view) as SdkWebView
            view.challengeActivityHTML = this
            webView = view
            Log.d(TAG, "Refresh UI of OOB challenge " + cres.acsHTMLRefresh)
            if (activityHtmlViewModel != null) {
                // Updating the view model keeps later short-acsHTML substitutions in fromWebView
                // in step with the refreshed page.
                activityHtmlViewModel!!.acsHtml = cres.acsHTMLRefresh!!
            }
            Log.d(TAG, "RISULTONE -> " + activityHtmlViewModel?.acsHtml)

            // received in Base 64 content
            val html_base64_str: String? = activityHtmlViewModel?.acsHtml
            // decode base64 to html string
            val decoded_string: ByteArray = Base64Url.decode(html_base64_str)
            // send html string to webview
            val html_str = String(decoded_string)
            Log.d(TAG, "html_str len=" + html_str.length)
            
            // log the HTML in pieces of 1000 characters
            for (i in 0..(html_str.length / 1000)) {
                val piece: String = html_str.substring(i * 1000, kotlin.math.min((i + 1) * 1000, html_str.length))
                Log.d("onResume pieces", piece)
            }
            Log.d(TAG, "Replacing action")
            // This is the same post-to-GET rewrite as in onCreate.
            val final: String = html_str.replace(Regex("(method\\s*=\\s*[\"']?)post\\b"), "\$1GET")
            for (i in 0..(final.length / 1000)) {
                val piece: String = final.substring(i * 1000, kotlin.math.min((i + 1) * 1000, final.length))
                Log.d("onResume final", piece)
            }
            Log.d(TAG, "After Replacing action. html_str=$final")
            // Cleared before loading, so a resume without a pause in between does not reload
            // again.
            refreshUI = false
            view.loadData(final, "text/html", "UTF-8")
        }
        // This broadcast is sent on every resume, whether or not the page was reloaded.
        val intent = Intent()
        intent.action = "com.ul.sdk.HANDLE_CHALLENGE_ACTION"
        this.sendBroadcast(intent)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        Log.d("onSaveInstanceState", "Refreshing state")
        super.onSaveInstanceState(outState)
        // Always stores true, not the current value, so a recreated activity reloads
        // acsHTMLRefresh on its first resume.
        outState.putBoolean(stateRefreshUI, true)
    }

    override fun getCurrentChallenge(): ChallengeView {
        Log.i("UL-TEST", "getCurrentChallenge")
        return this
    }

    override fun setWhitelistChecked(check: Boolean) {
        Log.i("UL-TEST", "setWhitelistChecked")
        // The cast throws if the current layout has no view with this id.
        val whitelistSwitch = this.findViewById(R.id.whitelistSwitch) as Switch
        whitelistSwitch.isChecked = check
    }

    override fun setLandscapeOrientation(landscape: Boolean) {
        Log.i("UL-TEST", "setLandscapeOrientation -> $landscape")
    }

    override fun clickCancelButton() {
        Log.i("UL-TEST", "clickCancelButton")
        if (this.menu != null) {
            // Triggers the same path as a tap on the toolbar cancel item, including its enabled
            // check.
            menu!!.performIdentifierAction(R.id.action_cancel, 0)
        }
    }

    override fun clickSubmitButton() {
        Log.i("UL-TEST", "clickSubmitButton")
    }

    override fun getChallengeType(): ChallengeType {
        Log.i("UL-TEST", "getChallengeType")
        return ChallengeType.HTML_UI
    }

    override fun getWebView(): Any {
        Log.i("UL-TEST", "getWebView")
        // Throws if no web view has been found yet.
        return webView!!
    }

    override fun expandTextsBeforeScreenshot() {
        Log.i("UL-TEST", "expandTextsBeforeScreenshot")
        val expandableTextView = findViewById(R.id.expand_text_view) as ExpandableTextView
        // A click on the expandable view toggles it between expanded and collapsed.
        expandableTextView.performClick()
    }
}
