/*
 * Shows a two-card chooser for adding a voucher, where the texts, the toolbar title and both card
 * actions depend on one voucher type read from the launching intent's boolean extras.
 * onContentReady reads the type, then sets up the toolbar and bottom bar and shows the Compose
 * content. That content builds the texts and both click lambdas from the same type. Most card
 * actions pass a URL from the session's static-page settings to base-class openers. The CADHOC
 * second card instead relaunches this activity with IS_CADHOC_DIGIT, so the CADHOC flow continues
 * as a DIGITAL_CADHOC chooser.
 */
package com.garsalio.mpay.activity.voucher

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.designsystem.ui.composable.backButton
import com.garsalio.mpay.ui.composable.voucher.AddChooserScreen
import app.session2.AppSession
import navigation.BottomBarState
import model.ProgressState

class VoucherAddChooserActivity : BaseComposeActivity() {

    /**
     * Starts as NONE and is set only by readVoucherTypeFromIntent. Every when over it in this
     * class is used as an expression covering all four values, so adding a value makes each of
     * them fail to compile until updated.
     */
    private var voucherType: VoucherType = VoucherType.NONE

    enum class VoucherType {
        ENI,
        CADHOC,
        DIGITAL_CADHOC,
        NONE
    }

    /**
     * Holds the six strings AddChooserScreen needs: the header title and subtitle, then a title
     * and subtitle for each of the two cards.
     */
    data class VoucherTexts(
        val title: String,
        val subtitle: String,
        val firstCardTitle: String,
        val firstCardSubtitle: String,
        val secondCardTitle: String,
        val secondCardSubtitle: String
    )

    private fun readVoucherTypeFromIntent(intent: Intent?) {

        /**
         * Flags are checked in order and the first true one wins: an intent carrying both
         * IS_EPIPOLI and IS_CADHOC_FLOW yields ENI, and a null intent or one with no true flag
         * yields NONE.
         */
        voucherType = when {
            intent?.getBooleanExtra("IS_EPIPOLI", false) == true ->
                VoucherType.ENI
            intent?.getBooleanExtra("IS_CADHOC_FLOW", false) == true ->
                VoucherType.CADHOC
            intent?.getBooleanExtra("IS_CADHOC_DIGIT", false) == true ->
                VoucherType.DIGITAL_CADHOC
            else -> VoucherType.NONE
        }
    }

    private fun createVoucherTexts(): VoucherTexts {
        // Strings are resolved from resources at each call. ENI and DIGITAL_CADHOC use the same
        // first-card subtitle, ENI also repeats it on the second card, and NONE yields six empty
        // strings.
        return when (voucherType) {
            VoucherType.ENI -> VoucherTexts(
                getString(R.string.activate_or_digitalize_physical_eni_voucher_title),
                getString(R.string.activate_or_digitalize_physical_eni_voucher_message),
                getString(R.string.activate_enilive_refuel_voucher),
                getString(R.string.digital_voucher_and_bce_enilive_subtitle),
                getString(R.string.digitalize_enilive_refuel_voucher),
                getString(R.string.digital_voucher_and_bce_enilive_subtitle)
            )
            VoucherType.CADHOC -> VoucherTexts(
                getString(R.string.select_your_voucher_type),
                getString(R.string.select_cadhoc_voucher_type_subtitle),
                getString(R.string.cadhoc_paper_voucher),
                getString(R.string.digital_voucher_and_bce_enilive_subtitle),
                getString(R.string.cadhoc_digital_voucher_and_in_app),
                getString(R.string.cadhoc_digital_voucher_and_in_app_subtitle)
            )
            VoucherType.DIGITAL_CADHOC -> VoucherTexts(
                getString(R.string.choose_how_add_cadhoc_voucher),
                getString(R.string.scan_voucher_or_add_manually),
                getString(R.string.scan_bar_code),
                getString(R.string.digital_voucher_and_bce_enilive_subtitle),
                getString(R.string.insert_serial_and_pin),
                getString(R.string.cadhoc_digital_voucher_and_in_app_subtitle)
            )
            VoucherType.NONE -> VoucherTexts("", "", "", "", "", "")
        }
    }

    @Composable
    private fun renderToolBar() {
        backButton(
            onClick = { navigateBack(this) }
        )
    }

    private fun navigateBack(activity: VoucherAddChooserActivity) {
        activity.handleBack()
    }

    private fun createFirstCardAction(): () -> Unit {
        // Both URLs are read from the session when this method runs, during composition, and are
        // captured by the returned lambdas, so a click uses the values current at that
        // composition.
        val epipoliUrl = AppSession.getInstance().applicationSettings.staticPage.epipoliUrl
        val epipoliCadhocUrl = AppSession.getInstance().applicationSettings.staticPage.epipoliCadhocUrl

        return when (voucherType) {
            VoucherType.ENI -> {
                {
                    openEpipoliUrl(
                        activity = this@VoucherAddChooserActivity,
                        url = epipoliUrl
                    )
                }
            }
            VoucherType.CADHOC -> {
                {
                    openCadhocUrl(
                        activity = this@VoucherAddChooserActivity,
                        url = epipoliCadhocUrl
                    )
                }
            }
            VoucherType.DIGITAL_CADHOC -> {
                {
                    openDigitalCadhocUrl(
                        activity = this@VoucherAddChooserActivity,
                        url = epipoliCadhocUrl
                    )
                }
            }
            VoucherType.NONE -> {
                {
                    noAction()
                }
            }
        }
    }

    private fun openEpipoliUrl(activity: VoucherAddChooserActivity, url: String) {
        activity.openCadhocVoucherPage(url, false)
    }

    private fun openCadhocUrl(activity: VoucherAddChooserActivity, url: String) {
        activity.openCadhocVoucherWeb(url, "C", false)
    }

    private fun openDigitalCadhocUrl(activity: VoucherAddChooserActivity, url: String) {
        // Uses the same URL as the CADHOC card, but passes "D" and true instead of "C" and false.
        activity.openCadhocVoucherWeb(url, "D", true)
    }

    private fun noAction() {
    }

    /**
     * Unlike the first card, these lambdas read any URL from the session only when clicked, not
     * when the lambda is built.
     */
    private fun createSecondCardAction(): () -> Unit {
        return when (voucherType) {
            VoucherType.ENI -> {
                { openDematUrl(activity = this@VoucherAddChooserActivity) }
            }
            VoucherType.CADHOC -> {
                { openCadhocDigitFlow(activity = this@VoucherAddChooserActivity) }
            }
            VoucherType.DIGITAL_CADHOC -> {
                { openCadhocUrlMarked(activity = this@VoucherAddChooserActivity) }
            }
            VoucherType.NONE -> {
                { noOpAction() }
            }
        }
    }

    private fun openDematUrl(activity: VoucherAddChooserActivity) {
        activity.openCadhocVoucherPage(
            AppSession.getInstance().applicationSettings.staticPage.epipoliDematUrl,
            true
        )
    }

    private fun openCadhocDigitFlow(activity: VoucherAddChooserActivity) {
        // Only IS_CADHOC_DIGIT is set, which readVoucherTypeFromIntent maps to DIGITAL_CADHOC, so
        // the new instance shows the DIGITAL_CADHOC texts and actions.
        val b = Bundle().apply {
            putBoolean("IS_CADHOC_DIGIT", true)
        }
        activity.launchActivityPlain(VoucherAddChooserActivity::class.java, b)
    }

    private fun openCadhocUrlMarked(activity: VoucherAddChooserActivity) {
        // Same URL as the first card in DIGITAL_CADHOC mode, but with "M" instead of "D".
        activity.openCadhocVoucherWeb(
            AppSession.getInstance().applicationSettings.staticPage.epipoliCadhocUrl,
            "M",
            true
        )
    }

    private fun noOpAction() {
    }

    private fun setupToolBar() {
        setPageState(BottomBarState(5, true))
    }

    /**
     * localClassName is the class name relative to the package, not a localized title.
     */
    override fun getScreenTitle(): String = localClassName

    @Composable
    override fun ComposableContent() {
        // Texts and both card actions are rebuilt on each composition from the current
        // voucherType.
        val texts = createVoucherTexts()

        AddChooserScreen(
            title = texts.title,
            subtitle = texts.subtitle,
            firstCardTitle = texts.firstCardTitle,
            firstCardSubtitle = texts.firstCardSubtitle,
            secondCardTitle = texts.secondCardTitle,
            secondCardSubtitle = texts.secondCardSubtitle,
            firstCardOnClickAction = createFirstCardAction(),
            secondCardOnClickAction = createSecondCardAction()
        )
    }

    fun initToolBar() {
        // The toolbar title follows the same voucher type as the screen texts, so the two must be
        // kept in step when a type is added.
        val title = when (voucherType) {
            VoucherType.ENI -> getString(R.string.physical_refuel_vouchers)
            VoucherType.CADHOC -> getString(R.string.cadhoc_up_day_vouchers_title)
            VoucherType.DIGITAL_CADHOC -> getString(R.string.cadhoc_digital_voucher)
            VoucherType.NONE -> ""
        }

        setProgressState(
            ProgressState(
                leadingContent = { renderToolBar() },
                title = title
            )
        )
    }

    override fun onContentReady() {
        // The type must be read before initToolBar and the composable content run, since both
        // branch on it; until then voucherType is still NONE.
        readVoucherTypeFromIntent(intent)

        // An intent with none of the three flags set closes the screen.
        if (voucherType.name == "NONE") {
            finish()
        }

        initToolBar()
        setupToolBar()
        showComposableContent()
    }
}
