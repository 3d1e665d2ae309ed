/*
 * Shows the user's loyalty wallet vouchers in a Compose screen that has one tab for the user's own
 * vouchers and one for partner vouchers. Each onStart shows a loader and requests the wallet, and
 * onVoucherReceived converts the SDK vouchers into the app's Voucher model, publishes them through
 * Compose state, then reveals the content. The use-voucher and refresh actions request a loyalty
 * code for the collected serials. The code comes back through onLoyaltyCodeReceived into
 * selectedLoyaltyCode, which the bottom sheet observes. Those requests read mVoucherSerials, so
 * they depend on a wallet response having arrived first.
 */
package com.garsalio.mpay.activity.voucher

import android.content.Intent
import android.os.Bundle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.fragment.ProfileVoucherListFragment
import com.garsalio.mpay.fragment.VoucherDigitDialog
import com.garsalio.mpay.library.util.Log
import com.garsalio.mpay.ui.composable.voucher.VoucherListActivityScreen
import com.google.gson.GsonBuilder
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWalletVoucher
import it.reply.loyalty.card.sdk.manager.task.model.Voucher
import it.reply.loyalty.card.sdk.manager.task.model.VoucherBSD
import it.reply.loyalty.card.sdk.manager.task.model.VoucherPartner
import kotlin.collections.emptyList
import kotlinx.coroutines.launch
import navigation.BottomBarState
import model.ProgressState
import com.garsalio.mpay.designsystem.ui.composable.backButton

/**
 * The opt-in is required because SheetState and rememberModalBottomSheetState are experimental
 * Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class VoucherListActivity : BaseComposeActivity(),
    ProfileVoucherListFragment.Callback, VoucherDigitDialog.RefreshCallabck {

    private var isInstantWinFlow = false
    /**
     * Copied from the VOUCHER_TERZI extra; when true, the screen opens on the partner tab.
     */
    private var isTerziVoucher = false
    private var isLotteryFlow = false
    /**
     * The raw SDK lists are replaced on every wallet response.
     */
    private var bsdVouchers: MutableList<VoucherBSD>? = null
    private var couponVouchers: MutableList<Voucher>? = null
    private var partnerVouchers: MutableList<VoucherPartner>? = null
    /**
     * Assigning a new list to these State holders recomposes the screen with the new vouchers.
     */
    private var walletVouchersState = mutableStateOf<List<com.garsalio.mpay.library.network.message.model.Voucher>>(emptyList())
    private var partnerVouchersState = mutableStateOf<List<com.garsalio.mpay.library.network.message.model.Voucher>>(emptyList())
    /**
     * This holds the codes of the BSD and coupon vouchers only, never partner ones, and it is
     * rebuilt on every wallet response.
     */
    lateinit var mVoucherSerials: MutableList<String>
    /**
     * This is null while a fresh code is being requested, so the sheet can tell a pending code
     * from a ready one.
     */
    private val selectedLoyaltyCode = mutableStateOf<LoyaltyCode?>(null)
    /**
     * The sheet state can only be created by remember inside composition, so it is lateinit and
     * assigned in ComposableContent.
     */
    private lateinit var mUseVoucherSheetState: SheetState

    override fun onLoyaltyCodeReceived(code: LoyaltyCode?) {
        selectedLoyaltyCode.value = code
    }

    override fun getScreenTitle(): String = localClassName

    /**
     * The content is revealed and the loader is hidden, so a failed request does not leave the
     * screen stuck behind the loader.
     */
    override fun showLoyaltyErrorDialog(errorCode: String, closeOnDismiss: Boolean, showRetry: Boolean) {
        super.showLoyaltyErrorDialog(errorCode, closeOnDismiss, showRetry)
        showComposableContent()
        hideLoader()
    }

    @Composable
    override fun ComposableContent() {
        // remember returns the same state across recompositions, and skipPartiallyExpanded makes
        // the sheet open fully in one step.
        mUseVoucherSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val coroutineScope = rememberCoroutineScope()
        VoucherListActivityScreen(
            sheetState = mUseVoucherSheetState,
            loyaltyCode = selectedLoyaltyCode,
            eniVouchers = walletVouchersState.value,
            partnersVouchers = partnerVouchersState.value,
            useVoucher = {
                coroutineScope.launch {
                    // show() is a suspend call, so it runs in the composition scope while the code
                    // request below starts without waiting for the animation.
                    mUseVoucherSheetState.show()
                }
                requestLoyaltyOtpVoucher(mVoucherSerials, "00000", true, true)
            },
            addVoucher = {
                this@VoucherListActivity.launchActivity(VoucherAddVoucherOrBceActivity::class.java, null)
            },
            trackEniVoucher = {
                val bundle = Bundle()
                bundle.putString("cta_key", "LYIW_008_A_VOUCHER_ENI")
                logAnalyticsEvent("tap_cta", bundle)
            },
            trackPartnerVoucher = {
                val bundle = Bundle()
                bundle.putString("cta_key", "LYIW_008_B_VOUCHER_PARTNER")
                logAnalyticsEvent("tap_cta", bundle)
            },
            initialPartnerTab = isTerziVoucher,
            navigateToVoucherDescription = { voucher ->
                openVoucherDetail(voucher)
            },
            onLoyaltyCodeRefresh = {
                selectedLoyaltyCode.value = null
                requestLoyaltyOtpVoucher(
                    mVoucherSerials,
                    "00000",
                    true,
                    true
                )
            },
            onLoyaltyBottomSheetDismiss = {
                coroutineScope.launch {
                    // hide() suspends until the closing animation finishes, so it needs the
                    // coroutine scope as well.
                    mUseVoucherSheetState.hide()
                }
            },
        )
    }

    /**
     * An expired code is replaced with a new request that uses the same arguments as the
     * use-voucher action.
     */
    override fun onCodeExpired() {
        requestLoyaltyOtpVoucher(mVoucherSerials, "00000", true, true)
    }

    override fun onContentReady() {
        initToolbar()
        initBottomBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each flag is only overwritten when its extra is present, so a missing extra keeps the
        // default of false.
        if (intent.hasExtra("com.garsalio.mpay.IS_ISTANT_WIN_FLOW")) {
            isInstantWinFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_ISTANT_WIN_FLOW", false)
        }
        if (intent.hasExtra("com.garsalio.mpay.IS_LOTTERY_FLOW")) {
            isLotteryFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_LOTTERY_FLOW", false)
        }
        if(intent.hasExtra("VOUCHER_TERZI")){
            isTerziVoucher = intent.getBooleanExtra("VOUCHER_TERZI", false)

        }
        // This is logged in onCreate, so returning to the screen logs no second page_enter event.
        val bundle = Bundle()
        bundle.putString("cta_enter","LYIW_008_ENTER" )
        logAnalyticsEvent("page_enter", bundle)
    }

    override fun onStart() {
        super.onStart()
        showLoader(message = getString(R.string.loading_label), position = BaseComposeActivity.LoaderPosition.INTERNAL)
        // Reloading in onStart refreshes the list after the user comes back from the add or detail
        // screens.
        requestWalletInfo(true, true)
    }

    override fun handleBack() {
        finish()
    }

    override fun onVoucherReceived(voucher: LoyaltyWalletVoucher?) {
        Log.logDebug("INFO WALLET RETRIEVED")
        var walletVouchers = ArrayList<com.garsalio.mpay.library.network.message.model.Voucher>()
        var walletPartnerVouchers = ArrayList<com.garsalio.mpay.library.network.message.model.Voucher>()
        // The lists are reset before reading the response, so a null voucher still yields empty
        // tabs and hides the loader.
        couponVouchers = ArrayList()
        bsdVouchers = ArrayList()
        partnerVouchers = ArrayList()
        mVoucherSerials = ArrayList()

        voucher?.apply {
            couponVouchers = walletCoupon
            bsdVouchers = walletBSD
            partnerVouchers = walletPartner
        }

        // SDK vouchers are converted to the app model through a JSON round trip
        bsdVouchers?.let {
            // Each SDK object is serialised and then parsed as the app model, so fields carry over
            // only where their JSON names match.
            for (v in it) {
                val gson = GsonBuilder().create()
                val jsonObject = gson.toJson(v)
                val voucherTmp =
                    gson.fromJson(jsonObject, com.garsalio.mpay.library.network.message.model.Voucher::class.java)
                // After conversion every entry has one type, so this tag records which wallet list
                // it came from.
                voucherTmp.setClassType("VOUCHER_BSD")
                mVoucherSerials.add(v.voucherCode)
                walletVouchers.add(voucherTmp)
            }
        }
        // Coupons are appended after the BSD vouchers. For example, 2 BSD vouchers plus 1 coupon
        // give 3 own vouchers and the serials [bsd1, bsd2, coupon1].
        couponVouchers?.let {
            for (v in it) {
                val gson = GsonBuilder().create()
                val jsonObject = gson.toJson(v)
                val voucherTmp =
                    gson.fromJson(jsonObject, com.garsalio.mpay.library.network.message.model.Voucher::class.java)
                voucherTmp.setClassType("VOUCHER_COUPON")
                mVoucherSerials.add(v.voucherCode)
                walletVouchers.add(voucherTmp)
            }
        }
        partnerVouchers?.let {
            for (v in it) {
                val gson = GsonBuilder().create()
                val jsonObject = gson.toJson(v)
                val voucherTmp =
                    gson.fromJson(jsonObject, com.garsalio.mpay.library.network.message.model.Voucher::class.java)
                // Partner vouchers go only to their own tab and add no serial.
                voucherTmp.setClassType("VOUCHER_PARTNER")
                walletPartnerVouchers.add(voucherTmp)
            }
        }
        // The state is updated before showComposableContent, so the content first appears with the
        // new lists.
        walletVouchersState.value = walletVouchers
        partnerVouchersState.value = walletPartnerVouchers
        showComposableContent()
        hideLoader()
    }

    override fun initToolbar() {
        // The toolbar's back button finishes the activity, just as handleBack does.
        setProgressState(
            ProgressState(
                leadingContent = { backButton(onClick = { finish() }) },
                title = getString(R.string.home_button_voucher)
            )
        )
    }

    private fun initBottomBar() {
        setPageState(
            BottomBarState(selectedItem = 5, isVisible = true)
        )
    }



    private fun openVoucherDetail(voucher: com.garsalio.mpay.library.network.message.model.Voucher) {
        val intent = Intent(this, VoucherDetailActivity::class.java)
        intent.putExtra("com.garsalio.mpay.voucher", voucher)
        // FLAG_ACTIVITY_CLEAR_TOP reuses a VoucherDetailActivity already in the task and clears
        // the activities above it, rather than stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

}
