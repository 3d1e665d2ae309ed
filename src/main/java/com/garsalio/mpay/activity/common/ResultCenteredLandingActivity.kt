/*
 * Shows a result landing screen built from a parcelable model read from the launching intent. The
 * content is shown only after that model has been stored. Back presses are ignored, so the only
 * way out is the home-redirect button.
 */
package com.garsalio.mpay.activity.common

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.ui.composable.common.ButtonActionId
import com.garsalio.mpay.ui.composable.common.ResultCenteredLandingScreen
import com.garsalio.mpay.ui.model.ResultLandingUiModel

/**
 * Generic centered result landing screen.
 *
 * Displays a result landing screen using [ResultCenteredLandingScreen].
 * Input is provided via the "com.garsalio.mpay.RESULT_LANDING_DATA" intent extra with [ResultLandingUiModel].
 *
 * If that extra holds no [ResultLandingUiModel], the activity finishes.
 */
class ResultCenteredLandingActivity : BaseComposeActivity() {

    /**
     * Set only in readIntentExtras, and ComposableContent reads it, so content must not be shown
     * before a non-null model has been stored here.
     */
    lateinit var mResultData: ResultLandingUiModel

    override fun getScreenTitle(): String = localClassName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onContentReady() {
        readIntentExtras(intent)
    }

    private fun readIntentExtras(intent: Intent) {
        // If the extra is absent, neither branch runs: no content is shown and the activity is not
        // finished.
        if (intent.hasExtra("com.garsalio.mpay.RESULT_LANDING_DATA")) {
            // From Android 13 (TIRAMISU) the class-typed getParcelableExtra overload is used, and
            // older releases fall back to the deprecated reified form.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("com.garsalio.mpay.RESULT_LANDING_DATA", ResultLandingUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<ResultLandingUiModel>("com.garsalio.mpay.RESULT_LANDING_DATA")
            }
            if (data != null) {
                mResultData = data
            } else {
                // An extra that is present but not readable as the model finishes the activity and
                // returns early, so showComposableContent is never reached with mResultData unset.
                finish()
                return
            }
            showComposableContent()
        }
    }

    @Composable
    override fun ComposableContent() {
        ResultCenteredLandingScreen(
            resultUIModel = mResultData,
            onButtonClick = ::onButtonClick
        )
    }

    private fun onButtonClick(actionId: ButtonActionId) {
        when (actionId) {
            // Only REDIRECT_TO_HOME does anything, calling routeByState with null, and every other
            // action id is ignored.
            ButtonActionId.REDIRECT_TO_HOME -> routeByState(null)
            else -> { }
        }
    }

    // Back presses are ignored on this screen
    override fun handleBack() { }
}
