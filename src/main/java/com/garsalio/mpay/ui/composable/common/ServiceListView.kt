/*
 * Shows a station's services as a vertical list of tappable cards, one card per service the
 * station offers. Telepass and multicard cards also depend on the user's data. Every card calls
 * the same onStationServiceClick with its own EniServices value, so the caller decides what to do
 * next. The single enabled flag turns every card on or off together. Cards always follow the same
 * order: refuel, recharge, alt, parking, telepass, multicard.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.resources.Colors.defaultGreyColor

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.library.network.message.model.Station
import com.garsalio.mpay.library.network.message.model.UserData
import com.garsalio.mpay.library.util.LibMacros.EniServices

/**
 * Holds no state of its own. When userData is null, the telepass and multicard cards are hidden,
 * while the other four depend only on station.
 */
@Composable
fun ServiceListView(
    modifier: Modifier = Modifier,
    station: Station,
    userData: UserData?,
    enabled: Boolean,
    onStationServiceClick: (EniServices) -> Unit,
) {

    // The column fills the width but only wraps its height. spacedBy puts Medium spacing only
    // between children that are shown, so a hidden service leaves no gap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(DsPadding.Medium.value)
    ) {

        //choose service
        Text(
            modifier = Modifier.padding(top = DsPadding.Small.value),
            text = stringResource(R.string.choose_service),
            style = HeadingFontStyle.Heading1.textStyle.copy(color = defaultGreyColor())
        )

        //refuel service
        if (station.hasRefuelService()) {

            // Tapping sends REFUEL. This card and the next three each show just an icon, a title
            // and a chevron, with no description.
            DsCardStandardList(
                image = R.drawable.ds_refuel_blue_icon_32,
                title = stringResource(R.string.refuel_service),
                endContent = ContentItem.IconItem(R.drawable.ds_chevron_right_icon_blue),
                enabled = enabled,
                onCardClick = { onStationServiceClick(EniServices.REFUEL) }
            )
        }

        //charge service
        if (station.hasRechargeService()) {

            // Shown only when the station reports a recharge service, and tapping sends RECHARGE.
            DsCardStandardList(
                image = R.drawable.ds_charge_blue_icon_32,
                title = stringResource(R.string.charge),
                endContent = ContentItem.IconItem(R.drawable.ds_chevron_right_icon_blue),
                enabled = enabled,
                onCardClick = { onStationServiceClick(EniServices.RECHARGE) }
            )
        }

        //alt service
        if (station.hasAltService()) {

            // The alt card is controlled only by the station's hasAltService, and tapping sends
            // ALT.
            DsCardStandardList(
                image = R.drawable.ds_alt_blue_icon,
                title = stringResource(R.string.alt_stazione_del_gusto),
                endContent = ContentItem.IconItem(R.drawable.ds_chevron_right_icon_blue),
                enabled = enabled,
                onCardClick = { onStationServiceClick(EniServices.ALT) }
            )
        }

        //parking service
        if (station.hasParkingService()) {

            // The parking card follows the same pattern, and tapping sends PARKING.
            DsCardStandardList(
                image = R.drawable.ds_parking_blue_icon_32,
                title = stringResource(R.string.parking_service),
                endContent = ContentItem.IconItem(R.drawable.ds_chevron_right_icon_blue),
                enabled = enabled,
                onCardClick = { onStationServiceClick(EniServices.PARKING) }
            )
        }

        //telepass service
        if (station.hasTelepassService() && userData?.isTelepassEnabled == true) {

            // Needs both the station's telepass service and isTelepassEnabled set to exactly true.
            // A null userData or a null flag hides the card.
            DsCardStandardList(
                image = R.drawable.ds_telepass_icon_blue,
                title = stringResource(R.string.telepass),
                endContent = ContentItem.IconItem(R.drawable.ds_chevron_right_icon_blue),
                enabled = enabled,
                onCardClick = { onStationServiceClick(EniServices.TELEPASS) }
            )
        }

        //multicard service
        if (station.cashList?.isNotEmpty() == true && userData?.paymentData?.multicardPaymentMethod != null) {

            // Needs a cashList that is non-null and non-empty, and a non-null
            // multicardPaymentMethod. For example, an empty cashList hides the card even when the
            // user has a multicard. This is the only card with a description line.
            DsCardStandardList(
                image = R.drawable.ds_store_icon_blue,
                title = stringResource(R.string.eni_shop),
                description = stringResource(R.string.pay_products_with_multicard),
                endContent = ContentItem.IconItem(R.drawable.ds_chevron_right_icon_blue),
                enabled = enabled,
                onCardClick = { onStationServiceClick(EniServices.MULTICARD) }
            )
        }
    }
}
