/*
 * Builds the promotional banner area for a station screen from the station's enabled service codes
 * and the user's loyalty status. Each recognised code adds one card model to a list, in a fixed
 * order. The list size then picks the layout: a paginated row for two or more cards, a single card
 * for one, and an empty spacer for none. Every card reports its id string through onBannerClick
 * when tapped.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.card_promo.DsCardPromo
import com.garsalio.mpay.designsystem.ui.composable.card_promo.DsCardPromoPaginated
import com.garsalio.mpay.library.network.message.model.Station
import com.garsalio.mpay.library.network.message.model.UserData
import app.designsystem.model.DsCardPromoUiModel
import app.resources.Colors.darkBlueColor
import app.resources.Colors.whiteColor
import ui.getProportionalDp

/**
 * enabled is passed unchanged to whichever card composable is shown. A null data only turns off
 * the loyalty card.
 */
@Composable
fun StationBannersView(
    modifier: Modifier = Modifier,
    data: UserData?,
    station: Station,
    enabled: Boolean,
    onBannerClick: (String) -> Unit
) {
    // The list is created fresh on each composition, so the cards always mirror the current
    // station and data. Cards are appended in the order of the checks below, and that is the order
    // in which they appear.
    val items = mutableListOf<DsCardPromoUiModel<String>>()
    // Loyalty needs every condition at once: the LOYALTY code in a non-empty service list,
    // non-null data, both loyalty flags in userStatus true (a null userStatus fails the check),
    // and hasAltService or hasCafeService true.
    val hasLoyalty =
        station.enabledServiceList?.takeIf { it.isNotEmpty() }?.contains("LOYALTY") == true
                && data != null
                && data.userStatus?.isNewLoyaltyAvailable == true
                && data.userStatus?.isNewLoyaltyEnabled == true
                && (station.hasAltService() || station.hasCafeService())

    // A null or empty service list makes takeIf yield null, and null == true is false, so this
    // flag and the ones below default to off.
    val hasPromoCaffe =
        station.enabledServiceList?.takeIf { it.isNotEmpty() }
            ?.contains("PROMO_CAFFE") == true

    val hasPlenitudePromo =
        station.enabledServiceList?.takeIf { it.isNotEmpty() }
            ?.contains("PROMO_PLENITUDE") == true
    val hasAltKidsPromo =
        station.enabledServiceList?.takeIf { it.isNotEmpty() }
            ?.contains("ALT_KIDS") == true

    val hasEnicafePromo =
        station.enabledServiceList?.takeIf { it.isNotEmpty() }
            ?.contains("PROMO_ENICAFE") == true

    // The id matches the service code and is the value later handed to onBannerClick for this
    // card.
    if (hasEnicafePromo) {
        items.add(
            DsCardPromoUiModel(
                id = "PROMO_ENICAFE",
                title = stringResource(R.string.promo_banner_enicafe_title),
                description = stringResource(R.string.promo_banner_enicafe_subtitle),
                backgroundColor = whiteColor(),
                image = R.drawable.ds_img_promo_enicafe_banner,
                textColor = Color("#6F5131".toColorInt())
            )
        )
    }

    if (hasAltKidsPromo) {
        items.add(
            DsCardPromoUiModel(
                id = "ALT_KIDS",
                title = stringResource(R.string.promo_banner_alt_kids_title),
                description = stringResource(R.string.promo_banner_alt_kids_subtitle),
                backgroundColor = whiteColor(),
                image = R.drawable.ds_img_menu_promo_banner,
                textColor = Color("#7E090F".toColorInt())
            )
        )
    }

    if (hasLoyalty) {
        items.add(
            DsCardPromoUiModel(
                id = "LOYALTY",
                title = stringResource(R.string.accumulate_points_with_cafe_and_alt),
                description = stringResource(R.string.load_payments_show_qrcode),
                backgroundColor = whiteColor(),
                image = R.drawable.ds_card_promo_digitalization,
                textColor = darkBlueColor()
            )
        )
    }
    if (hasPromoCaffe) {
        items.add(
            DsCardPromoUiModel(
                id = "PROMO_CAFFE",
                title = stringResource(R.string.promo_cafe_banner_title),
                description = stringResource(R.string.find_out_more),
                backgroundColor = whiteColor(),
                image = R.drawable.ds_card_promo_image_cafe,
                textColor = Color("#6F5131".toColorInt())
            )
        )
    }
    if (hasPlenitudePromo) {
        items.add(
            DsCardPromoUiModel(
                id = "PROMO_PLENITUDE",
                title = stringResource(R.string.plenitude_banner_title),
                description = stringResource(R.string.plenitude_banner_subtitle),
                backgroundColor = whiteColor(),
                image = R.drawable.ds_card_promo_plenitude_image,
                textColor = Color("#004D31".toColorInt())
            )
        )
    }

    // Example: the codes PROMO_CAFFE and ALT_KIDS give two items with ALT_KIDS first, so the
    // paginated branch runs. PROMO_CAFFE alone gives one item and a plain card.
    if (items.isNotEmpty()) {
        if (items.size > 1) {
            // fillWidthOfParent lets the carousel extend by the medium padding past each side of
            // the parent, while each card keeps a proportional fixed width.
            DsCardPromoPaginated(
                modifier = modifier
                    .fillWidthOfParent(DsPadding.Medium.value),
                cardList = items,
                cardWidth = getProportionalDp(322f.dp),
                imageHeight = getProportionalDp(128f.dp),
                isEnabled = enabled,
                onCardClick = { id ->
                    onBannerClick(id)
                }
            )
        } else {
            // The single-card composable takes the model's fields one by one, and its click reads
            // the first item's id.
            DsCardPromo(
                modifier = modifier,
                title = items.first().title,
                description = items.first().description,
                textColor = items.first().textColor,
                image = items.first().image,
                imageHeight = getProportionalDp(128f.dp),
                isEnabled = enabled,
                backgroundColor = items.first().backgroundColor,
                onClick = {
                    onBannerClick(items.first().id)
                })
        }
    } else {
        // With no banners, a square spacer the size of the large padding stands in for the cards.
        Spacer(
            modifier = Modifier
                .size(DsPadding.Large.value),
        )
    }

}
