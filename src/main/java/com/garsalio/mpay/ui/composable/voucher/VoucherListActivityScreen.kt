/*
 * Renders the voucher list screen: a lazy column with a header, a two-tab row and the voucher
 * cards of the selected tab, plus a barcode bottom sheet shown while its sheet state is visible.
 * VoucherListActivityScreen owns the shared state. A selectedTab integer picks which page content
 * is composed, a PagerState is scrolled by the tab row and drives one-time tracking callbacks per
 * page, and a coroutine scope runs the scroll animation. Each voucher passes through
 * getVoucherTexts and getVoucherIconRes into a DsCardStandardList card, and a card click hands
 * that voucher to navigateToVoucherDescription. An empty list falls back to NoVoucherComponent
 * with a tab-specific image.
 */
package com.garsalio.mpay.ui.composable.voucher

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.model.TabUiModel
import designsystem.ui.editorial.CardEditorial
import app.resources.Colors.backgroundColor
import app.resources.Colors.textColor
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.tab_navigation.DsTabNavigationInline
import com.garsalio.mpay.designsystem.ui.composable.tab_navigation.DsTabStyle
import com.garsalio.mpay.library.network.message.model.Voucher
import com.garsalio.mpay.ui.composable.bottomsheet.common.DigitalizationBottomSheet
import com.google.zxing.BarcodeFormat
import format.Formatters
import designsystem.image.DsImage
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Emits exactly three lazy items in a fixed order: header, tab row, then the content of the
 * selected tab. A tab's whole voucher list lives inside the third item, so its cards are composed
 * together rather than as one lazy item per voucher.
 */
private fun LazyListScope.addVoucherListContent(
    scope: CoroutineScope,
    pagerState: PagerState,
    tabs: Lazy<List<TabUiModel>>,
    selectedTab: MutableIntState,
    eniVouchers: List<Voucher>,
    useVoucher: () -> Unit,
    addVoucher: () -> Unit,
    navigateToVoucherDescription: (Voucher) -> Unit,
    partnersVouchers: List<Voucher>
) {
    item { VoucherListComposableSingletons.headerItem() }
    item {
        addVoucherTabRow(
            scope = scope,
            pagerState = pagerState,
            tabs = tabs,
            selectedTab = selectedTab
        )
    }
    item {
        addVoucherPageContent(
            eniVouchers = eniVouchers,
            useVoucher = useVoucher,
            addVoucher = addVoucher,
            navigateToVoucherDescription = navigateToVoucherDescription,
            partnersVouchers = partnersVouchers,
            selectedTab = selectedTab
        )
    }
}

/**
 * Reading tabs.value here builds the tab list on first access. The highlighted index comes from
 * selectedTab, the same state addVoucherPageContent reads, so the highlighted tab and the shown
 * content cannot disagree.
 */
@Composable
private fun LazyItemScope.addVoucherTabRow(
    scope: CoroutineScope,
    pagerState: PagerState,
    tabs: Lazy<List<TabUiModel>>,
    selectedTab: MutableIntState,
) {
    DsTabNavigationInline(
        modifier = Modifier.padding(horizontal = DsPadding.Medium.value),
        tabs = tabs.value,
        style = DsTabStyle.BOXED,
        selectedIndex = selectedTab.intValue,
        onTabSelected = { index ->
            selectTabAndScroll(
                scope = scope,
                selectedTab = selectedTab,
                pagerState = pagerState,
                index = index
            )
        }
    )
}

/**
 * Sets selectedTab synchronously so the content switches on the next recomposition, then launches
 * the animation separately because animateScrollToPage suspends. The resulting change of
 * pagerState.currentPage is what the tracking effect in VoucherListActivityScreen observes.
 */
private fun selectTabAndScroll(
    scope: CoroutineScope,
    selectedTab: MutableIntState,
    pagerState: PagerState,
    index: Int
) {
    selectedTab.intValue = index
    scope.launch {
        pagerState.animateScrollToPage(index)
    }
}

/**
 * Index 0 shows the first list with its use and add actions, and index 1 shows the partner list.
 * Any other index composes nothing.
 */
@Composable
private fun LazyItemScope.addVoucherPageContent(
    eniVouchers: List<Voucher>,
    useVoucher: () -> Unit,
    addVoucher: () -> Unit,
    navigateToVoucherDescription: (Voucher) -> Unit,
    partnersVouchers: List<Voucher>,
    selectedTab: MutableIntState
) {
    when (selectedTab.intValue) {
        0 -> {
            EniliveVoucherComponent(
                eniVouchers = eniVouchers,
                useVoucher = useVoucher,
                addVoucher = addVoucher,
                navigateToVoucherDescription = navigateToVoucherDescription
            )
        }

        1 -> {
            PartnerVoucherComponent(
                partnersVouchers = partnersVouchers,
                navigateToVoucherDescription = navigateToVoucherDescription
            )
        }
    }
}

/**
 * The discount icon takes priority: a VOUCHER_BSD or VOUCHER_COUPON with a non-empty discount gets
 * it, and the same classes without a discount get the plain icon. Every other class, including
 * VOUCHER_PARTNER or a null class, gets the partner icon. For example, a coupon with discount "5"
 * gets the discount icon, and the same coupon with a null discount gets the plain one.
 */
private fun getVoucherIconRes(voucher: Voucher): Int {
    return when {
        (voucher.classType == "VOUCHER_BSD" || voucher.classType == "VOUCHER_COUPON") &&
            voucher.discount.isNullOrEmpty().not() -> R.drawable.ds_voucher_discount_blue_icon

        voucher.classType == "VOUCHER_BSD" ||
            voucher.classType == "VOUCHER_COUPON" -> R.drawable.ds_voucher_blue_icon

        else -> R.drawable.ds_voucherpartner_blue_icon
    }
}

// Returns the card texts: name, residual amount or promo code (may be null), expiry.
private fun getVoucherTexts(
    voucher: Voucher,
    index: Int,
    context: Context
): List<String?> {
    // Without a promo description, the name is numbered from one, so the voucher at index 0 is
    // formatted with 1. The result is never null, which is why callers can unwrap it with !!.
    val name = voucher.promoDescription ?: context.getString(
        R.string.voucher_no_name,
        index + 1
    )

    // Balance classes show a residual only when the balance is above zero, so a null, zero or
    // negative balance yields no description. Partner vouchers show their serial as a promo code
    // instead, and any other class gets null.
    val residual =
        if (voucher.classType == "VOUCHER_BSD" || voucher.classType == "VOUCHER_COUPON") {
            voucher.voucherBalanceDue?.takeIf { it > BigDecimal.ZERO }?.let {
                context.getString(
                    R.string.voucher_residual,
                    Formatters.formatDecimalWithUnit(it, context.getString(R.string.euro))
                )
            }
        } else if (voucher.classType == "VOUCHER_PARTNER") {
            context.getString(R.string.promo_code, voucher.serial)
        } else null

    // A missing expiration date yields an empty string rather than null, so the headline is always
    // a String.
    val expiry = voucher.expirationDate?.let {
        context.getString(
            R.string.voucher_expiry,
            Formatters.formatDate(it)
        )
    } ?: ""

    return listOf(name, residual, expiry)
}

/**
 * The editorial card and, below it, either the card list or the empty state sit in one column with
 * horizontal medium padding. The column and the nested list both space their children by that same
 * medium value.
 */
@Composable
fun EniliveVoucherComponent(
    eniVouchers: List<Voucher>,
    useVoucher: () -> Unit,
    addVoucher: () -> Unit,
    navigateToVoucherDescription: (Voucher) -> Unit,
) {
    val context = LocalContext.current
    val padding = DsPadding.Medium

    Column(
        modifier = Modifier
            .padding(horizontal = padding.value),
        verticalArrangement = Arrangement.spacedBy(padding.value),
        horizontalAlignment = Alignment.Start
    ) {
        // The vouchers are used by showing their code, so that button waits for a voucher; adding
        // one is always open.
        CardEditorial(
            title = stringResource(R.string.voucher_and_bce_title),
            sottotitolo = stringResource(R.string.add_voucher_and_bce_message),
            etichettaBottone = stringResource(R.string.use_voucher),
            linkContestuale = stringResource(R.string.add),
            clickAction = useVoucher,
            onContestualeClick = addVoucher,
            stilePrimarioAccento = DsButtonStyle.Primary,
            stileSecondario = DsButtonStyle.Secondary,
            mostraSecondario = false,
            abilitato = eniVouchers.isNotEmpty(),
            linkEnabled = true,
            primaryButton = R.drawable.ds_qrcode,
            secondaryButton = R.drawable.ds_plus_circle
        )

        if (eniVouchers.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(padding.value),
                horizontalAlignment = Alignment.Start
            ) {
                // Index is the position within this list, so unnamed vouchers are numbered
                // separately on each tab.
                eniVouchers.forEachIndexed { index, voucher ->
                    val (name, residual, expiry) = getVoucherTexts(voucher, index, context)

                    DsCardStandardList(
                        image = getVoucherIconRes(voucher),
                        title = name!!,
                        description = residual,
                        headline = expiry,
                        endContent = ContentItem.IconItem(R.drawable.ds_right_arrow_icon_blue_24),
                        onCardClick = { navigateToVoucherDescription(voucher) }
                    )
                }
            }
        } else {
            NoVoucherComponent(
                modifier = Modifier
                    .padding(top = 58.dp),
                imageRes = R.drawable.ds_no_enilive_vouchers
            )
        }
    }
}

/**
 * The caller's modifier is applied before fillMaxSize, so a top padding passed in shifts the
 * centered image and message down within the remaining space.
 */
@Composable
fun NoVoucherComponent(modifier: Modifier = Modifier, imageRes: Int) {

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DsPadding.Medium.value),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DsImage(imageRes, contentDescription = null, isResource = true)

            Text(
                stringResource(R.string.voucher_activity_no_vouchers),
                color = textColor(),
                style = LabelFontStyle.Label1Regular.textStyle,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
fun PartnerVoucherComponent(
    partnersVouchers: List<Voucher>,
    navigateToVoucherDescription: (Voucher) -> Unit
) {
    // LocalContext is read only when there are vouchers to format. The empty branch needs no
    // context because NoVoucherComponent resolves its text through stringResource.
    if (partnersVouchers.isNotEmpty()) {
        val context = LocalContext.current

        val padding = DsPadding.Medium

        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = padding.value),
            verticalArrangement = Arrangement.spacedBy(padding.value),
            horizontalAlignment = Alignment.Start
        ) {
            partnersVouchers.forEachIndexed { index, voucher ->
                val (name, residual, expiry) = getVoucherTexts(voucher, index, context)

                // The zero-saturation color matrix draws the icon in grayscale. This sets partner
                // cards apart from the first tab's cards, which pass no filter.
                DsCardStandardList(
                    image = getVoucherIconRes(voucher),
                    colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }),
                    title = name!!,
                    description = residual,
                    headline = expiry,
                    endContent = ContentItem.IconItem(R.drawable.ds_right_arrow_icon_blue_24),
                    onCardClick = { navigateToVoucherDescription(voucher) }
                )
            }
        }
    } else {
        NoVoucherComponent(
            modifier = Modifier
                .padding(top = 143.dp),
            imageRes = R.drawable.ds_no_partner_vouchers
        )
    }
}

/**
 * initialPartnerTab sets both the pager's initial page and selectedTab to 1, so they start
 * aligned. Later tab clicks go through selectTabAndScroll, which updates both.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VoucherListActivityScreen(
    sheetState: SheetState,
    loyaltyCode: MutableState<LoyaltyCode?>? = mutableStateOf(null),
    eniVouchers: List<Voucher>,
    partnersVouchers: List<Voucher>,
    useVoucher: () -> Unit,
    addVoucher: () -> Unit,
    initialPartnerTab: Boolean = false,
    trackEniVoucher: () -> Unit,
    trackPartnerVoucher: () -> Unit,
    navigateToVoucherDescription: (Voucher) -> Unit,
    onLoyaltyCodeRefresh: () -> Unit,
    onLoyaltyBottomSheetDismiss: () -> Unit,
    isRefreshing: Boolean = false
) {
    val context = LocalContext.current
    // Tabs is a Kotlin lazy, so its strings are resolved on the first read of value, whether from
    // pageCount or the tab row. The list holds two tabs, which gives the pager two pages.
    val tabs = lazy { voucherTabs(context) }
    val pagerState = rememberPagerState(
        initialPage = if (initialPartnerTab) 1 else 0,
        pageCount = { tabs.value.size }
    )
    val selectedTab = remember { mutableIntStateOf(if (initialPartnerTab) 1 else 0) }
    val scope = rememberCoroutineScope()
    // VisitedPages is remembered but is not snapshot state, so adding to it triggers no
    // recomposition. The add call returns true only for a page not seen before, which is what
    // limits each callback to a single call.
    val visitedPages = remember { mutableSetOf<Int>() }

    // Each tab is tracked only the first time its page is shown.
    LaunchedEffect(pagerState) {
        // SnapshotFlow emits the current page when collection starts and then on each change. This
        // means the initial page, 0 or 1, is tracked right away without a tab click.
        snapshotFlow { pagerState.currentPage }
            .collect { currentPage ->
                if (visitedPages.add(currentPage)) {
                    when (currentPage) {
                        0 -> trackEniVoucher()
                        1 -> trackPartnerVoucher()
                    }
                }
            }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(color = backgroundColor()),
        contentPadding = PaddingValues(bottom = DsPadding.Medium.value),
        verticalArrangement = Arrangement.spacedBy(DsPadding.Large.value)
    ) {
        addVoucherListContent(
            scope = scope,
            pagerState = pagerState,
            tabs = tabs,
            selectedTab = selectedTab,
            eniVouchers = eniVouchers,
            partnersVouchers = partnersVouchers,
            useVoucher = useVoucher,
            addVoucher = addVoucher,
            navigateToVoucherDescription = navigateToVoucherDescription
        )
    }

    // The sheet is composed only while it is visible. A null loyaltyCode is replaced by a
    // remembered empty state, so the sheet always receives a non-null holder, and the code is
    // drawn as a CODE_128 barcode. The refresh and close callbacks are forwarded unchanged.
    if (sheetState.isVisible) {
        DigitalizationBottomSheet(
            sheetState = sheetState,
            title = stringResource(R.string.add_voucher_bottom_sheet_header),
            heading = stringResource(R.string.add_voucher_bottom_sheet_subtitle),
            subtitle = stringResource(R.string.digit_voucher_dialog_message),
            loyaltyCode = loyaltyCode ?: remember { mutableStateOf(null) },
            barcodeFormat = BarcodeFormat.CODE_128,
            linkText = null,
            onRefresh = { onLoyaltyCodeRefresh() },
            onClose = { onLoyaltyBottomSheetDismiss() }
        )
    }
}

/**
 * Order matters: positions 0 and 1 here must match the cases in addVoucherPageContent and in the
 * tracking effect.
 */
private fun voucherTabs(context: Context): List<TabUiModel> = listOf(
    TabUiModel(context.getString(R.string.enilive)),
    TabUiModel(context.getString(R.string.partner))
)
