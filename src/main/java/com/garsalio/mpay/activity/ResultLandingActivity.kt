/*
 * Shows a result landing screen built from a parcelable model passed in the launching intent, and
 * maps its buttons to navigation actions. onContentReady reads the extra into mResultData and
 * shows the content. If the extra is absent or cannot be read, the activity finishes. Both buttons
 * share one click handler.
 */
package com.garsalio.mpay.activity

import android.content.Intent
import android.os.Build
import androidx.compose.runtime.Composable
import com.garsalio.mpay.ui.composable.common.ButtonActionId
import com.garsalio.mpay.ui.composable.common.showResultLanding
import com.garsalio.mpay.ui.model.ResultLandingUiModel
import app.session2.AppSession

class ResultLandingActivity : BaseComposeActivity() {
    /**
     * Must be set before ComposableContent runs, because reading an unset lateinit throws.
     */
    lateinit var mResultData: ResultLandingUiModel

    private fun loadResultFromIntent(intent: Intent) {
        if (intent.hasExtra("com.garsalio.mpay.RESULT_LANDING_DATA")) {
            // API 33 added the typed getParcelableExtra overload; older versions fall back to the
            // deprecated untyped call.
            val data: ResultLandingUiModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "com.garsalio.mpay.RESULT_LANDING_DATA",
                    ResultLandingUiModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("com.garsalio.mpay.RESULT_LANDING_DATA")
            }
            if (data != null) {
                mResultData = data
            } else {
                finish()
                return
            }
            showComposableContent()
        }
    }

    private fun onButtonClick(id: ButtonActionId) {
        when (id) {
            ButtonActionId.REDIRECT_TO_HOME ->
                routeByState(null)

            ButtonActionId.REDIRECT_TO_VOUCHER ->
                openVoucherList()

            ButtonActionId.REDIRECT_TO_EPIPOLI_DIGIT ->
                openCadhocVoucherPage(
                    AppSession.getInstance().applicationSettings.staticPage.epipoliDematUrl,
                    true,
                )

            ButtonActionId.FINISH_ACTION ->
                finish()

            else -> Unit
        }
    }

    override fun getScreenTitle(): String = localClassName
    /**
     * Back presses are ignored, so the screen is left only through its buttons.
     */
    override fun handleBack() = Unit

    @Composable
    override fun ComposableContent() {
        showResultLanding(
            model = mResultData,
            onButtonClick = ::onButtonClick,
            onSecondButtonClick = ::onButtonClick
        )
    }

    override fun onContentReady() {
        loadResultFromIntent(intent)
        // If the extra was missing, mResultData stays unset and the activity finishes; after a
        // successful load, showComposableContent runs a second time.
        if (::mResultData.isInitialized) showComposableContent() else finish()
    }
}
