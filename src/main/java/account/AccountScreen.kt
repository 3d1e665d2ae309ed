/*
 * Builds the account screen as one LazyColumn of sections, with a bottom sheet and a confirmation
 * popup composed after it. AccountScreen remembers two state holders that drive those overlays.
 * goToDialogType is set by the website and group-app rows and cleared by the sheet's open, back
 * and dismiss actions. logoutDialogVisible is set by the logout button and cleared by the popup's
 * confirm, cancel and dismiss actions. Navigation is handed back to the caller through callback
 * parameters, and each list section maps a row's click index to one of them. QuickActionsRow keeps
 * its own three measured heights and a derived maximum so its cards share one height.
 */
package account

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardListStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet
import com.garsalio.mpay.ui.model.GoToAccountDialogType

import cardlistsetting.CardListItem
import cardlistsetting.DsCardListSetting

import belrovan.DsCardStandardListSmall

import popup.DsPopup

import gotoaccount.GoToAccountContent

import app.resources.Colors.lightTurquoiseColor
import app.resources.Colors.screenBackgroundColor
import app.resources.Colors.turquoiseColor

import kotlin.math.max

/**
 * Accessors for the per-card heights in pixels. Reading intValue inside a snapshot-aware scope,
 * such as the derivedStateOf in QuickActionsRow, registers the state as a dependency, so a later
 * write there triggers a recompute.
 */
private fun getVoucherHeight(voucherHeight: MutableIntState): Int = voucherHeight.intValue

private fun setVoucherHeight(voucherHeight: MutableIntState, value: Int) {
    voucherHeight.intValue = value
}

private fun getHistoryHeight(historyHeight: MutableIntState): Int = historyHeight.intValue

private fun setHistoryHeight(historyHeight: MutableIntState, value: Int) {
    historyHeight.intValue = value
}

private fun getCallCenterHeight(callCenterHeight: MutableIntState): Int = callCenterHeight.intValue

private fun setCallCenterHeight(callCenterHeight: MutableIntState, value: Int) {
    callCenterHeight.intValue = value
}

/**
 * Takes the largest of the three pixel heights and converts it to Dp with the given density. For
 * example, heights of 120, 150 and 96 px at density 3.0 give a maximum of 150 px, which is 50.dp.
 * Before any size is reported all three are 0, so the result is 0.dp. All three states are read on
 * every call, so each one is a dependency of the derived state.
 */
private fun computeMaxItemHeight(
    density: Density,
    voucherHeight: MutableIntState,
    historyHeight: MutableIntState,
    callCenterHeight: MutableIntState
): Dp = with(density) {
    max(
        getVoucherHeight(voucherHeight),
        max(getHistoryHeight(historyHeight), getCallCenterHeight(callCenterHeight))
    ).toDp()
}

/**
 * Reading value in composition subscribes the caller to the derived state. The row recomposes only
 * when the maximum itself changes, not on a height write that leaves the maximum the same.
 */
private fun getMaxCardHeight(maxCardHeight: State<Dp>): Dp = maxCardHeight.value

/**
 * Only the height of the reported IntSize is kept. The cards' widths come from their Row weights
 * instead.
 */
private fun onVoucherSizeChanged(voucherHeight: MutableIntState, size: IntSize) {
    setVoucherHeight(voucherHeight, size.height)
}

private fun onHistorySizeChanged(historyHeight: MutableIntState, size: IntSize) {
    setHistoryHeight(historyHeight, size.height)
}

private fun onCallCenterSizeChanged(callCenterHeight: MutableIntState, size: IntSize) {
    setCallCenterHeight(callCenterHeight, size.height)
}

/**
 * True while the logout confirmation popup should be composed in AccountScreen.
 */
private fun isLogoutDialogShown(logoutDialogVisible: MutableState<Boolean>): Boolean = logoutDialogVisible.value

private fun setLogoutDialogVisible(logoutDialogVisible: MutableState<Boolean>, value: Boolean) {
    logoutDialogVisible.value = value
}

/**
 * Used as the popup's onDismissRequest. Like onLogoutCancel, it only hides the popup and never
 * calls onLogoutClick.
 */
private fun dismissLogoutDialog(logoutDialogVisible: MutableState<Boolean>) {
    setLogoutDialogVisible(logoutDialogVisible, false)
}

/**
 * Null means no bottom sheet is shown. A non-null value both opens the sheet and tells
 * GoToAccountContent which destination to present.
 */
private fun getGoToDialogType(goToDialogType: MutableState<GoToAccountDialogType?>): GoToAccountDialogType? =
    goToDialogType.value

private fun setGoToDialogType(
    goToDialogType: MutableState<GoToAccountDialogType?>,
    value: GoToAccountDialogType?
) {
    goToDialogType.value = value
}

/**
 * Calls onGoto with the type the sheet was composed for, then clears the state. Clearing it
 * removes the DsBottomSheet from composition on the next recomposition.
 */
private fun onGoToItemSelected(
    onGoto: (GoToAccountDialogType) -> Unit,
    goToType: GoToAccountDialogType,
    goToDialogType: MutableState<GoToAccountDialogType?>
) {
    onGoto.invoke(goToType)
    setGoToDialogType(goToDialogType, null)
}

/**
 * Handles the back action from inside the sheet content. It makes the same write as
 * clearGoToDialogType, which serves the sheet's own dismiss.
 */
private fun onGoToSheetDismiss(goToDialogType: MutableState<GoToAccountDialogType?>) {
    setGoToDialogType(goToDialogType, null)
}

/**
 * Runs the caller's logout first, then hides the popup.
 */
private fun onLogoutConfirm(onLogoutClick: () -> Unit, logoutDialogVisible: MutableState<Boolean>) {
    onLogoutClick()
    setLogoutDialogVisible(logoutDialogVisible, false)
}

private fun onLogoutCancel(logoutDialogVisible: MutableState<Boolean>) {
    setLogoutDialogVisible(logoutDialogVisible, false)
}

/**
 * Only opens the confirmation popup. The caller's logout runs solely through onLogoutConfirm.
 */
private fun onLogoutButtonClick(logoutDialogVisible: MutableState<Boolean>) {
    setLogoutDialogVisible(logoutDialogVisible, true)
}

private fun clearGoToDialogType(goToDialogType: MutableState<GoToAccountDialogType?>) {
    setGoToDialogType(goToDialogType, null)
}

/**
 * Adds ten items to the scope in a fixed order. Because they have no keys, the lazy list
 * identifies them by position. Reordering these calls therefore changes which remembered state,
 * such as QuickActionsRow's heights, belongs to which slot.
 */
private fun buildAccountList(
    onMultiCardClick: () -> Unit,
    accountName: String,
    onProfileClick: () -> Unit,
    onVoucherClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onSupport: () -> Unit,
    onGarageClick: () -> Unit,
    onParkingSubscriptionClick: () -> Unit,
    onOpenConnectedDevices: () -> Unit,
    onOpenDocumentsTermsAndPrivacy: () -> Unit,
    goToDialogType: MutableState<GoToAccountDialogType?>,
    onNewsByAgi: () -> Unit,
    logoutDialogVisible: MutableState<Boolean>,
    scope: LazyListScope
) {
    scope.item {
        MultiCardItem(onMultiCardClick)
    }
    // Spacer item placed between the Multicard card and the personal-info card.
    scope.item(content = AccountScreenSingletons.itemContent)
    scope.item {
        PersonalInfoItem(accountName, onProfileClick)
    }
    scope.item {
        QuickActionsRow(onVoucherClick, onHistoryClick, onSupport)
    }
    scope.item {
        ServicesSection(onGarageClick, onParkingSubscriptionClick)
    }
    scope.item {
        SettingsSection(onOpenConnectedDevices, onOpenDocumentsTermsAndPrivacy)
    }
    // This section and GroupAppsSection receive the state holder itself rather than a callback, so
    // their clicks write the sheet type directly.
    scope.item {
        WebsiteSection(goToDialogType)
    }
    scope.item {
        AgiNewsSection(onNewsByAgi)
    }
    scope.item {
        GroupAppsSection(goToDialogType)
    }
    scope.item {
        LogoutButton(logoutDialogVisible)
    }
}

/**
 * Stateless towards the caller except for the callbacks. The dialog flags are kept with remember,
 * not rememberSaveable, so they survive recomposition but not recreation of the composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(
    accountName: String,
    onProfileClick: () -> Unit,
    onMultiCardClick: () -> Unit,
    onVoucherClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onGarageClick: () -> Unit,
    onParkingSubscriptionClick: () -> Unit,
    onOpenConnectedDevices: () -> Unit,
    onOpenDocumentsTermsAndPrivacy: () -> Unit,
    onNewsByAgi: () -> Unit,
    onSupport: () -> Unit,
    onGoto: (GoToAccountDialogType) -> Unit,
    onLogoutClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    val logoutDialogVisible = remember { mutableStateOf(false) }
    val goToDialogType = remember { mutableStateOf<GoToAccountDialogType?>(null) }
    // Remembered so the scroll position persists across recompositions of this screen.
    val listState = rememberLazyListState()

    // The caller's modifier is applied first. Background comes before the horizontal padding, so
    // the color fills the full width while the items are inset.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(screenBackgroundColor())
            .padding(horizontal = DsPadding.Medium.value),
        state = listState
    ) {
        buildAccountList(
            onMultiCardClick,
            accountName,
            onProfileClick,
            onVoucherClick,
            onHistoryClick,
            onSupport,
            onGarageClick,
            onParkingSubscriptionClick,
            onOpenConnectedDevices,
            onOpenDocumentsTermsAndPrivacy,
            goToDialogType,
            onNewsByAgi,
            logoutDialogVisible,
            this
        )
    }
    // The value is read once into a local val so the null check smart-casts it for
    // GoToBottomSheetContent.
    val goToType = getGoToDialogType(goToDialogType)
    if (goToType != null) {
        // The sheet exists only while a type is set. Because its state is remembered inside this
        // branch, each opening starts from a fresh sheet state. skipPartiallyExpanded = true makes
        // it open fully expanded.
        DsBottomSheet(
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            mode = BottomSheetMode.WRAP_CONTENT,
            onDismiss = { clearGoToDialogType(goToDialogType) }
        ) {
            GoToBottomSheetContent(
                onGoto,
                goToType,
                goToDialogType
            )
        }
    }
    // The strings are resolved only while the popup is composed.
    if (isLogoutDialogShown(logoutDialogVisible)) {
        val dialogTitle = stringResource(R.string.logout_confirm_question)
        val buttonLabel = stringResource(R.string.confirm)
        val secondButtonLabel = stringResource(R.string.cancel)
        val buttonStyle = DsButtonStyle.PrimaryDanger
        DsPopup(
            title = dialogTitle,
            primaryCtaText = buttonLabel,
            secondaryCtaText = secondButtonLabel,
            primaryStyle = buttonStyle,
            primaryOnClick = { onLogoutConfirm(onLogoutClick, logoutDialogVisible) },
            secondaryOnClick = { onLogoutCancel(logoutDialogVisible) },
            iconRes = R.drawable.ds_alert_dialog_logout,
            onDismissRequest = { dismissLogoutDialog(logoutDialogVisible) }
        )
    }
}

@Composable
private fun MultiCardItem(onMultiCardClick: () -> Unit) {
    // The list fills the screen, so this first item adds the status-bar inset and then Large top
    // padding to sit below the system bar.
    val modifier = Modifier
        .windowInsetsPadding(WindowInsets.statusBars)
        .padding(top = DsPadding.Large.value)
    // The shared Custom style is configured before use
    val listStyle = DsCardStandardListStyle.Custom
    // These assignments run on every composition of this item, so Custom carries this text style
    // and color each time it reaches DsCardStandardList.
    listStyle.textStyle = LabelFontStyle.Label3Regular.textStyle
    listStyle.textColor = R.color.ds_dark_turquoise
    DsCardStandardList(
        modifier = modifier,
        style = listStyle,
        image = R.drawable.eni_account_multicard,
        title = stringResource(R.string.account_mymulticard),
        endContent = ContentItem.IconItem(R.drawable.ds_right_arrow_icon_blue_24),
        onCardClick = onMultiCardClick,
        containerColor = lightTurquoiseColor(),
        border = BorderStroke(1.dp, turquoiseColor())
    )
}

@Composable
private fun PersonalInfoItem(
    accountName: String,
    onProfileClick: () -> Unit
) {
    // Shows the caller's accountName as the title, with a fixed description and Medium spacing
    // below.
    DsCardStandardList(
        modifier = Modifier.padding(bottom = DsPadding.Medium.value),
        image = R.drawable.ds_account_dark_blue_icon,
        title = accountName,
        description = stringResource(R.string.account_personal_information_and_payment),
        endContent = ContentItem.IconItem(R.drawable.ds_right_arrow_icon_blue_24),
        onCardClick = onProfileClick
    )
}

@Composable
private fun QuickActionsRow(
    onVoucherClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onSupport: () -> Unit
) {
    // Each height starts at 0 and is remembered with this item. The shared height therefore stays
    // 0.dp until the first sizes arrive.
    val voucherHeight = remember { mutableIntStateOf(0) }
    val historyHeight = remember { mutableIntStateOf(0) }
    val callCenterHeight = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // All three cards take the height of the tallest one
    val maxCardHeight = remember {
        derivedStateOf {
            computeMaxItemHeight(
                density = density,
                voucherHeight = voucherHeight,
                historyHeight = historyHeight,
                callCenterHeight = callCenterHeight
            )
        }
    }
    val padding = DsPadding.Medium
    // Equal 0.3f weights split the width left after the two spacers into three equal parts. The
    // weights do not need to sum to 1.
    Row(modifier = Modifier.padding(bottom = padding.value)) {
        DsCardStandardListSmall(
            image = R.drawable.ds_voucher_blue_24,
            text = stringResource(R.string.account_voucher),
            modifier = Modifier.weight(0.3f),
            onClick = onVoucherClick,
            onItemClick = { onVoucherSizeChanged(voucherHeight, it) },
            height = getMaxCardHeight(maxCardHeight)
        )
        Spacer(modifier = Modifier.width(padding.value))
        DsCardStandardListSmall(
            image = R.drawable.ds_history_blue_24,
            text = stringResource(R.string.account_history),
            modifier = Modifier.weight(0.3f),
            onClick = onHistoryClick,
            onItemClick = { onHistorySizeChanged(historyHeight, it) },
            height = getMaxCardHeight(maxCardHeight)
        )
        Spacer(modifier = Modifier.width(padding.value))
        DsCardStandardListSmall(
            image = R.drawable.ds_support_blue_24,
            text = stringResource(R.string.account_call_center),
            modifier = Modifier.weight(0.3f),
            onClick = onSupport,
            onItemClick = { onCallCenterSizeChanged(callCenterHeight, it) },
            height = getMaxCardHeight(maxCardHeight)
        )
    }
}

@Composable
private fun ServicesSection(
    onGarageClick: () -> Unit,
    onParkingSubscriptionClick: () -> Unit
) {
    val title = stringResource(R.string.services_activity_section_for_your_vehicles)
    val items = listOf(
        CardListItem(
            title = stringResource(R.string.account_garage),
            imageRes = R.drawable.ds_car_garage_blue_24,
            iconRes = R.drawable.ds_right_arrow_icon_blue_24
        ),
        CardListItem(
            title = stringResource(R.string.account_parking_subscription),
            imageRes = R.drawable.ds_parking_subscription_blue_24,
            iconRes = R.drawable.ds_right_arrow_icon_blue_24
        )
    )
    DsCardListSetting(
        items = items,
        modifier = Modifier.padding(bottom = DsPadding.Medium.value),
        title = title,
        onItemClick = { onServicesItemClick(onGarageClick, onParkingSubscriptionClick, it) }
    )
}

/**
 * Maps a row's position to a callback: 0 opens the garage and 1 opens the parking subscription.
 * Any other index does nothing, so the order must match the items list in ServicesSection.
 */
private fun onServicesItemClick(
    onGarageClick: () -> Unit,
    onParkingSubscriptionClick: () -> Unit,
    index: Int
) {
    when (index) {
        0 -> onGarageClick()
        1 -> onParkingSubscriptionClick()
    }
}

@Composable
private fun SettingsSection(
    onOpenConnectedDevices: () -> Unit,
    onOpenDocumentsTermsAndPrivacy: () -> Unit
) {
    val title = stringResource(R.string.account_settings)
    val items = listOf(
        CardListItem(
            title = stringResource(R.string.account_connected_devices),
            imageRes = R.drawable.ds_devices_blue_24,
            iconRes = R.drawable.ds_right_arrow_icon_blue_24
        ),
        CardListItem(
            title = stringResource(R.string.account_privacy),
            imageRes = R.drawable.ds_privacy_blue_24,
            iconRes = R.drawable.ds_right_arrow_icon_blue_24
        )
    )
    DsCardListSetting(
        items = items,
        modifier = Modifier.padding(bottom = DsPadding.Medium.value),
        title = title,
        onItemClick = { onSettingsItemClick(onOpenConnectedDevices, onOpenDocumentsTermsAndPrivacy, it) }
    )
}

/**
 * Uses the same index scheme as onServicesItemClick: 0 is connected devices and 1 is documents,
 * terms and privacy. Other indexes are ignored.
 */
private fun onSettingsItemClick(
    onOpenConnectedDevices: () -> Unit,
    onOpenDocumentsTermsAndPrivacy: () -> Unit,
    index: Int
) {
    when (index) {
        0 -> onOpenConnectedDevices()
        1 -> onOpenDocumentsTermsAndPrivacy()
    }
}

@Composable
private fun WebsiteSection(
    goToDialogType: MutableState<GoToAccountDialogType?>
) {
    // A single row with no section title. Its external-link icon marks that it opens the go-to
    // sheet.
    val items = listOf(
        CardListItem(
            title = stringResource(R.string.account_web_site),
            imageRes = R.drawable.ds_website_blue_24,
            iconRes = R.drawable.ds_external_link_blue_24
        )
    )
    DsCardListSetting(
        items = items,
        modifier = Modifier.padding(bottom = DsPadding.Medium.value),
        onItemClick = { onWebsiteClick(goToDialogType, it) }
    )
}

/**
 * Every click sets ENI_LIVE, which makes AccountScreen compose the bottom sheet for that
 * destination.
 */
private fun onWebsiteClick(
    goToDialogType: MutableState<GoToAccountDialogType?>,
    index: Int
) {
    setGoToDialogType(goToDialogType, GoToAccountDialogType.ENI_LIVE)
}

@Composable
private fun AgiNewsSection(
    onNewsByAgi: () -> Unit
) {
    val items = listOf(
        CardListItem(
            title = stringResource(R.string.account_agi_news),
            imageRes = R.drawable.ds_agi_news_blue_24,
            iconRes = R.drawable.ds_right_arrow_icon_blue_24
        )
    )
    DsCardListSetting(
        items = items,
        modifier = Modifier.padding(bottom = DsPadding.Medium.value),
        onItemClick = { onAgiNewsClick(onNewsByAgi, it) }
    )
}

/**
 * Calls the news callback directly, with no intermediate sheet.
 */
private fun onAgiNewsClick(
    onNewsByAgi: () -> Unit,
    index: Int
) {
    onNewsByAgi()
}

@Composable
private fun GroupAppsSection(
    goToDialogType: MutableState<GoToAccountDialogType?>
) {
    val title = stringResource(R.string.account_other_group_apps)
    val items = listOf(
        CardListItem(
            title = stringResource(R.string.account_enjoy),
            imageRes = R.drawable.app_enjoy,
            iconRes = R.drawable.ds_external_link_blue_24
        ),
        CardListItem(
            title = stringResource(R.string.account_plenitude),
            imageRes = R.drawable.app_plenitude,
            iconRes = R.drawable.ds_external_link_blue_24
        ),
        CardListItem(
            title = stringResource(R.string.account_plenitude_on_the_road),
            imageRes = R.drawable.app_plenitude_otr,
            iconRes = R.drawable.ds_external_link_blue_24
        )
    )
    // Small rather than Medium bottom padding separates this last section from the logout button.
    DsCardListSetting(
        items = items,
        modifier = Modifier.padding(bottom = DsPadding.Small.value),
        title = title,
        onItemClick = { onGroupAppClick(goToDialogType, it) }
    )
}

/**
 * The index follows the row order in GroupAppsSection. For example, a tap on the third row gives
 * index 2, which sets PLENITUDE_ON_THE_ROAD and opens the sheet. An index outside 0..2 writes
 * null, which leaves no sheet shown.
 */
private fun onGroupAppClick(
    goToDialogType: MutableState<GoToAccountDialogType?>,
    index: Int
) {
    val goToType = when (index) {
        0 -> GoToAccountDialogType.ENJOY
        1 -> GoToAccountDialogType.PLENITUDE
        2 -> GoToAccountDialogType.PLENITUDE_ON_THE_ROAD
        else -> null
    }
    setGoToDialogType(goToDialogType, goToType)
}

@Composable
private fun LogoutButton(
    logoutDialogVisible: MutableState<Boolean>
) {
    val modifier = Modifier
    val title = stringResource(R.string.account_logout)
    val style = DsButtonStyle.TertiaryDangerSmall
    // DsPadding.None is passed as the button's padding values, together with tight = true.
    val contentPadding = PaddingValues(DsPadding.None.value)
    val icon = R.drawable.ds_logout_red_20
    DsButton(
        modifier = modifier,
        text = title,
        style = style,
        leadingIcon = icon,
        tight = true,
        paddingValues = contentPadding,
        onClick = { onLogoutButtonClick(logoutDialogVisible) }
    )
    // Emitted in the same lazy item as the button, this spacer gives the end of the list Large
    // trailing space.
    Spacer(modifier = Modifier.height(DsPadding.Large.value))
}

/**
 * Bottom sheet content for website/app "go to" dialog.
 */
@Composable
private fun GoToBottomSheetContent(
    onGoto: (GoToAccountDialogType) -> Unit,
    goToType: GoToAccountDialogType,
    goToDialogType: MutableState<GoToAccountDialogType?>
) {
    // onOpen forwards the type to the caller and closes the sheet. onBack only closes it.
    GoToAccountContent(
        onOpen = { onGoToItemSelected(onGoto, goToType, goToDialogType) },
        onBack = { onGoToSheetDismiss(goToDialogType) },
        dialogType = goToType
    )
}

/** The list's fixed items: the space below the Multicard card. */
private object AccountScreenSingletons {
    /**
     * The lambda is created once with the object, so every call of buildAccountList passes the
     * same instance as this item's content.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(DsPadding.Medium.value)) }
}
