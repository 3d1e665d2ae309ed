/*
 * Lays out one station screen as a scrolling column with three parts: the station card, the
 * banners and the services. Up to four bottom sheets are layered in the same Box after that
 * column. Data comes in through station and userData, and every user action goes out through the
 * callbacks. Besides its scroll state and a coroutine scope, it holds no state of its own. The
 * caller owns the sheet states, and this code reads each one's isVisible to decide whether to
 * compose that sheet.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.Colors
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardListStyle
import com.garsalio.mpay.library.network.message.model.Station
import com.garsalio.mpay.library.network.message.model.UserData
import com.garsalio.mpay.library.util.LibMacros.EniServices
import com.garsalio.mpay.ui.composable.bottomsheet.common.AltKidsPromoBottomSheet
import com.garsalio.mpay.ui.composable.bottomsheet.common.DigitalizationBottomSheet
import com.garsalio.mpay.ui.composable.bottomsheet.common.PlenitudePromoBottomSheet
import com.garsalio.mpay.ui.composable.bottomsheet.refuel.PromoCafeBottomSheet
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode
import kotlinx.coroutines.launch

/**
 * The station the user is at: its name and address (a tap looks for another station), its promo
 * banners and the services it offers, with the sheets the banners open. The parent owns the sheet
 * states and all navigation, through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultiServiceStationView(
    modifier: Modifier = Modifier,
    station: Station,
    userData: UserData?,
    loyaltyCodeState: MutableState<LoyaltyCode?>,
    digitalizationSheetState: SheetState,
    onShowProblemsDialog: () -> Unit,
    onLoyaltyReset: () -> Unit,
    onShowDigitalizationSheet: () -> Unit,
    promoCafeSheetState: SheetState,
    promoPlenitudeSheetState: SheetState,
    promoAltKidsSheetState: SheetState,
    onResetFilters: () -> Unit,
    onPromoBannerClick: (String) -> Unit,
    onAltKidsLinkClick: (String) -> Unit,
    onServiceClick: (EniServices) -> Unit,
) {
    // SheetState.hide() is a suspend function and onClose is a plain callback, so the hide is
    // launched in this scope, which is cancelled when the composable leaves the composition.
    val scope = rememberCoroutineScope()
    // Later children of a Box are drawn over earlier ones, so the sheets are declared after the
    // column.
    Box(Modifier.fillMaxSize()) {
        // The caller's modifier goes on this column, not the outer Box. The background comes
        // before the padding, so the grey also fills the side margins, and the padding comes
        // before verticalScroll, so those margins stay put while the content scrolls.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Colors.lightGreyColor())
                .padding(horizontal = DsPadding.Medium.value)
                .verticalScroll(rememberScrollState())
        ) {
            // A tap calls onResetFilters. When locationData or its address is null, a localized
            // error text takes the place of the address.
            DsCardStandardList(
                modifier = Modifier.padding(top = DsPadding.Medium.value),
                style = DsCardStandardListStyle.Link,
                image = R.drawable.ds_pin_blue_icon,
                title = getStationTypeNameWithID(station),
                description = station.locationData?.address ?: stringResource(R.string.enistation_location_error),
                enabled = true,
                onCardClick = onResetFilters
            )
            // The String handed to onPromoBannerClick is chosen inside StationBannersView.
            StationBannersView(
                modifier = Modifier.padding(vertical = DsPadding.Large.value),
                data = userData,
                station = station,
                enabled = true,
                onBannerClick = onPromoBannerClick
            )
            // onServiceClick receives the EniServices value of the tapped service.
            ServiceListView(
                station = station,
                userData = userData,
                enabled = true,
                onStationServiceClick = onServiceClick
            )
        }

        // Each sheet is composed only while its state is visible.
        if (digitalizationSheetState.isVisible) {
            // The link and refresh actions go to the parent, but closing is handled here. Once the
            // hide completes, isVisible turns false and the next recomposition removes the sheet.
            DigitalizationBottomSheet(
                sheetState = digitalizationSheetState,
                loyaltyCode = loyaltyCodeState,
                onLinkClick = onShowProblemsDialog,
                onRefresh = onLoyaltyReset,
                onClose = { scope.launch { digitalizationSheetState.hide() } }
            )
        }
        if (promoCafeSheetState.isVisible) {
            // This sheet and the Plenitude one get no callbacks here, so closing them is left to
            // the sheets themselves.
            PromoCafeBottomSheet(sheetState = promoCafeSheetState)
        }
        if (promoPlenitudeSheetState.isVisible) {
            PlenitudePromoBottomSheet(sheetState = promoPlenitudeSheetState)
        }
        if (promoAltKidsSheetState.isVisible) {
            // The button always passes the fixed "ALT_KIDS" to onAltKidsLinkClick, whatever the
            // sheet shows.
            AltKidsPromoBottomSheet(
                sheetState = promoAltKidsSheetState,
                onButtonClick = { onAltKidsLinkClick("ALT_KIDS") }
            )
        }
    }
}
