/*
 * Lets the user choose how to add a voucher: a direct insert flow, or the ENI or CADHOC chooser in
 * VoucherAddChooserActivity, opened with the IS_EPIPOLI or IS_CADHOC_FLOW flag. The direct path
 * calls refreshUserData with request code 2222, and the handleErrorCode override turns that code
 * into startInsertVoucher with insertVoucherLauncher. The launcher's result comes back to
 * handleActivityResult, which reads a serialized loyalty Result and branches on its status code.
 * The partner-voucher options are shown only when the session's user data has CADHOC enabled.
 */
package com.garsalio.mpay.activity.voucher

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.activity.ResultLandingActivity
import com.garsalio.mpay.library.network.message.model.UserData
import com.garsalio.mpay.designsystem.ui.composable.backButton
import com.garsalio.mpay.ui.composable.common.ButtonActionId
import com.garsalio.mpay.ui.composable.voucher.AddVoucherOrBceScreen
import com.garsalio.mpay.ui.model.ResultLandingUiModel
import it.reply.loyalty.card.sdk.Result
import app.session.SessionManager
import navigation.BottomBarState
import model.ProgressState

class VoucherAddVoucherOrBceActivity : BaseComposeActivity() {

    /**
     * Allows one retry per activity instance. It is cleared on the first retryable status and
     * never set back, so a second retryable status shows the error dialog.
     */
    private var retryAllowed = true

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The retry path relaunches through this same launcher, so
     * its result also lands in handleActivityResult.
     */
    private val insertVoucherLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(this, result)
    }

    private fun onAddVoucherClick() {
        startAddVoucher()
    }

    private fun onEpipoliClick() {
        openEpipoliChooser()
    }

    private fun onCadhocFlowClick() {
        openCadhocFlowChooser()
    }

    @Composable
    private fun renderToolBar() {
        backButton(
            onClick = { navigateBack(this) }
        )
    }

    private fun navigateBack(activity: VoucherAddVoucherOrBceActivity) {
        activity.handleBack()
    }

    private fun handleActivityResult(activity: VoucherAddVoucherOrBceActivity, result: ActivityResult) {
        // The loader is shown first and every branch below hides it, including a missing "result"
        // extra or a null Result.
        activity.showLoader(position = BaseComposeActivity.LoaderPosition.INTERNAL)

        val data = result.data

        if (data != null && data.hasExtra("result")) {

            // API 33 and above uses the typed getSerializableExtra. Older versions use the untyped
            // call with a safe cast, so a value of another type becomes null.
            val r: Result<*>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("result", Result::class.java)
                } else {
                    data.getSerializableExtra("result") as? Result<*>
                }

            if (r == null) {
                activity.hideLoader()
            } else {

                // Status "1000" opens the landing page, "2200" shows a dialog with no retry,
                // "1300", "1400" and "2400" retry once, and any other code shows the generic error
                // dialog.
                when (r.statusCode) {

                    "1000" -> {
                        // The landing data travels as a Parcelable under the RESULT_LANDING_DATA
                        // key. Its button action id is REDIRECT_TO_VOUCHER.
                        val uiModel = ResultLandingUiModel(
                            iconResId = R.drawable.ds_success_alert,
                            title = activity.getString(R.string.voucher_added),
                            subtitle = activity.getString(R.string.voucher_added_success),
                            buttonText = activity.getString(R.string.see_your_vouchers),
                            onButtonClickId = ButtonActionId.REDIRECT_TO_VOUCHER
                        )

                        activity.startActivity(
                            Intent(activity, ResultLandingActivity::class.java).apply {
                                putExtras(
                                    Bundle().apply {
                                        putParcelable("com.garsalio.mpay.RESULT_LANDING_DATA", uiModel)
                                    }
                                )
                            }
                        )
                        // This screen finishes after starting the landing page, so it is removed
                        // from the back stack behind it.
                        activity.finish()
                        activity.hideLoader()
                    }

                    "2200" -> {
                        // Passes false, true rather than the true, true used for the other error
                        // statuses.
                        activity.showLoyaltyErrorDialog(r.statusCode, false, true)
                        activity.hideLoader()
                    }

                    "1300", "1400", "2400" -> {
                        // Retry once before showing the error
                        if (activity.retryAllowed) {
                            activity.retryAllowed = false
                            // Restarts the loyalty flow with the same launcher; its result
                            // re-enters this method with retryAllowed now false.
                            activity.startLoyaltyInitDefault(activity.insertVoucherLauncher)
                            activity.hideLoader()
                        } else {
                            activity.showLoyaltyErrorDialog(r.statusCode, true, true)
                            activity.hideLoader()
                        }
                    }

                    else -> {
                        activity.showLoyaltyErrorDialog(r.statusCode, true, true)
                        activity.hideLoader()
                    }
                }
            }
        } else {
            activity.hideLoader()
        }
    }

    private fun setupToolBar() {
        setPageState(BottomBarState(5, true))
    }

    override fun getScreenTitle(): String = localClassName

    @Composable
    override fun ComposableContent() {
        // Null user data counts as CADHOC disabled, which hides the partner-voucher options.
        val isCadhocEnabled = SessionManager.getInstance().userData != null && SessionManager.getInstance().userData.isCadhocEnabled

        AddVoucherOrBceScreen(
            showPartnerVouchers = isCadhocEnabled,
            onAddVoucherOrBceClick = { onAddVoucherClick() },
            onPhysicalBceClick = { onEpipoliClick() },
            onBceCadhocClick = { onCadhocFlowClick() }
        )
    }

    /* ============================================================
       NAVIGATION
       ============================================================ */

    fun startAddVoucher() {
        // 2222 is the request code matched in handleErrorCode below, which is where the insert
        // flow is started.
        refreshUserData(
            2222,
            showLoader = true,
            resetCompleteActions = true
        )
    }

    fun openEpipoliChooser() {
        val b = Bundle().apply {
            // VoucherAddChooserActivity maps this flag to its ENI type.
            putBoolean("IS_EPIPOLI", true)
        }
        launchActivity(VoucherAddChooserActivity::class.java, b)
    }

    fun openCadhocFlowChooser() {
        val b = Bundle().apply {
            // VoucherAddChooserActivity maps this flag to its CADHOC type, whose second card leads
            // on to the DIGITAL_CADHOC chooser.
            putBoolean("IS_CADHOC_FLOW", true)
        }
        launchActivity(VoucherAddChooserActivity::class.java, b)
    }

    override fun handleErrorCode(ud: UserData?, requestCode: Int) {
        // Only request code 2222 is intercepted: it starts the insert flow in place of the
        // base-class handling, and any other code goes to super unchanged.
        if (requestCode == 2222) {
            startInsertVoucher(insertVoucherLauncher)
        } else {
            super.handleErrorCode(ud, requestCode)
        }
    }

    fun initToolBar() {
        setProgressState(
            ProgressState(
                leadingContent = { renderToolBar() },
                title = getString(R.string.add)
            )
        )
    }

    override fun onContentReady() {

        initToolBar()

        setupToolBar()

        showComposableContent()
    }
}
