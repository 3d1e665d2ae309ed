/*
 * Maps a service code string to the texts, images, button details and extra composables of a
 * service landing bottom sheet, and builds the argument Bundle for the map screen opened from that
 * sheet. Each lookup is a when over exact code strings; a code a lookup does not list, including
 * null, falls to an else branch that yields an empty string, null or a placeholder image, or, in
 * the card and content builders, a lambda that draws nothing. The composable lookups call
 * stringResource and so must run inside composition. createFilterBundle instead reads strings
 * through the passed Context, and it resets and then changes the map filters held in the
 * application session before packing them.
 */
package app.utility.bottomsheet

import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.FootnoteCaptionFontStyle
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardListStyle
import com.garsalio.mpay.designsystem.ui.composable.card_location.DsCardLocationPaginated
import com.garsalio.mpay.designsystem.ui.composable.card_service.CardServiceUiModel
import com.garsalio.mpay.designsystem.ui.composable.card_service.DsCardService
import com.garsalio.mpay.designsystem.ui.composable.toast.DsToastStyle
import com.garsalio.mpay.library.network.message.model.Filter
import com.garsalio.mpay.model.IconTextFilter

import app.session2.AppSession
import app.resources.Colors.footerTextColor
import app.designsystem.model.DaCardLocationUi
import app.designsystem.model.EditorialBulletUiModel

/**
 * Holds no state of its own; every function takes the service code as a nullable String and
 * matches it exactly, so a code with different case or spacing gets the default result.
 */
object BottomSheetUtility {

    /**
     * Short service name for the sheet header, one string resource for each of the twelve listed
     * codes. Any other code gives an empty string, not null, so an unknown code and a blank title
     * look the same to the caller.
     */
    @Composable
    fun getHeaderTitle(serviceCode: String?): String = when (serviceCode) {
        "HVOLUTION" -> {
            stringResource(R.string.hvolution)
        }

        "PLENITUDE_POINT" -> {
            stringResource(R.string.services_card_plenitude_point_title)
        }

        "PLENITUDE_ROAD" -> {
            stringResource(R.string.services_card_plenitude_on_the_road_title)
        }

        "CAFE" -> {
            stringResource(R.string.enilive_cafe)
        }

        "PAGOPA" -> {
            stringResource(R.string.pa_payments)
        }

        "REFUEL" -> {
            stringResource(R.string.fuel_service)
        }

        "PARKING" -> {
            stringResource(R.string.parking_service)
        }

        "ALT" -> {
            stringResource(R.string.alt_stazione_del_gusto)
        }

        "WASH" -> {
            stringResource(R.string.wash)
        }

        "ENJOY" -> {
            stringResource(R.string.enjoy)
        }

        "DELIVERY_POINT" -> {
            stringResource(R.string.services_card_delivery_point_title)
        }

        "TELEPASS" -> {
            stringResource(R.string.telepass)
        }

        else -> {
            ""
        }
    }

    /**
     * Main landing heading, covering the same twelve codes as getHeaderTitle with the same
     * empty-string default. REFUEL reads a bottom-sheet resource where the other codes read
     * landing resources.
     */
    @Composable
    fun getTitle(serviceCode: String?): String = when (serviceCode) {
        "HVOLUTION" -> {
            stringResource(R.string.hvo_title_landing)
        }

        "PLENITUDE_POINT" -> {
            stringResource(R.string.plenitude_point_title_landing)
        }

        "PLENITUDE_ROAD" -> {
            stringResource(R.string.plenitude_road_title_landing)
        }

        "CAFE" -> {
            stringResource(R.string.enilivecafe_title_landing)
        }

        "PAGOPA" -> {
            stringResource(R.string.pa_title_landing)
        }

        "REFUEL" -> {
            stringResource(R.string.services_bottom_sheet_refuel_title)
        }

        "PARKING" -> {
            stringResource(R.string.eniparking_title_landing)
        }

        "ALT" -> {
            stringResource(R.string.alt_stazione_gusto_title_landing)
        }

        "WASH" -> {
            stringResource(R.string.wash_title_landing)
        }

        "ENJOY" -> {
            stringResource(R.string.enjoy_title_landing_new)
        }

        "DELIVERY_POINT" -> {
            stringResource(R.string.delivery_point_title_landing)
        }

        "TELEPASS" -> {
            stringResource(R.string.telepass_title_landing)
        }

        else -> {
            ""
        }
    }

    /**
     * Body paragraph under the title, with the same code coverage and empty-string default as
     * getTitle.
     */
    @Composable
    fun getText(serviceCode: String?): String = when (serviceCode) {
        "HVOLUTION" -> {
            stringResource(R.string.hvo_first_content_landing_new)
        }

        "PLENITUDE_POINT" -> {
            stringResource(R.string.plenitude_point_first_content_landing)
        }

        "PLENITUDE_ROAD" -> {
            stringResource(R.string.plenitude_road_fist_content_landing)
        }

        "CAFE" -> {
            stringResource(R.string.enilivecafe_fist_content_landing)
        }

        "PAGOPA" -> {
            stringResource(R.string.pa_first_content_landing)
        }

        "REFUEL" -> {
            stringResource(R.string.services_bottom_sheet_refuel_text)
        }

        "PARKING" -> {
            stringResource(R.string.eniparking_first_content_landing)
        }

        "ALT" -> {
            stringResource(R.string.alt_stazione_gusto_first_content_landing)
        }

        "WASH" -> {
            stringResource(R.string.wash_first_content_landing)
        }

        "ENJOY" -> {
            stringResource(R.string.enjoy_first_content_landing)
        }

        "DELIVERY_POINT" -> {
            stringResource(R.string.delivery_point_first_content_landing)
        }

        "TELEPASS" -> {
            stringResource(R.string.telepass_first_content_landing)
        }

        else -> {
            ""
        }
    }

    /**
     * Optional caption, returned only for CAFE and one other code. Here null means no caption,
     * unlike the empty-string default of the title and text lookups.
     */
    @Composable
    fun getCaption(serviceCode: String?): String? = when (serviceCode) {
        "CAFE" -> {
            stringResource(R.string.enilivecafe_caption_landing)
        }

        "PLENITUDE_ROAD" -> {
            stringResource(R.string.plenitude_rode_caption_landing)
        }

        else -> {
            null
        }
    }

    /**
     * Second paragraph for the same two codes as getCaption, and null for every other code.
     */
    @Composable
    fun getSecondText(serviceCode: String?): String? = when (serviceCode) {
        "CAFE" -> {
            stringResource(R.string.enilivecafe_second_text_landing)
        }

        "PLENITUDE_ROAD" -> {
            stringResource(R.string.plenitude_road_second_text_landing)
        }

        else -> {
            null
        }
    }

    /**
     * Only CAFE yields a second heading. getSecondText also covers one more code, so a second
     * paragraph can exist while this returns null.
     */
    @Composable
    fun getSecondTitle(serviceCode: String?): String? = when (serviceCode) {
        "CAFE" -> {
            stringResource(R.string.enilivecafe_second_title_landing)
        }

        else -> {
            null
        }
    }

    /**
     * Text and style for an info banner, returned as a pair. Two codes get a text, one styled
     * Warning and one Informative. Every other code gets a null text paired with Informative, so
     * the caller has to test the first element; the style alone does not tell whether a banner
     * exists.
     */
    @Composable
    fun getInfoText(serviceCode: String?): Pair<String?, DsToastStyle> = when (serviceCode) {
        "HVOLUTION" -> {
            Pair(stringResource(R.string.hvo_second_content_landing), DsToastStyle.Warning)
        }

        "TELEPASS" -> {
            Pair(stringResource(R.string.telepass_info_landing), DsToastStyle.Informative)
        }

        else -> {
            (Pair(null, DsToastStyle.Informative))
        }
    }

    /**
     * Drawable id of the header image. An unknown or null code gets a placeholder drawable rather
     * than an empty value, so every branch returns a resource id. The body reads nothing from
     * composition; the annotation only limits where the function can be called.
     */
    @Composable
    fun getImage(serviceCode: String?): Int = when (serviceCode) {
        "HVOLUTION" -> {
            R.drawable.ds_hvo_landing_img_card
        }

        "PLENITUDE_POINT" -> {
            R.drawable.ds_plenitude_landing_img_card
        }

        "PLENITUDE_ROAD" -> {
            R.drawable.ds_plenitude_on_the_road_landing_img
        }

        "CAFE" -> {
            R.drawable.ds_cafe_landing_img
        }

        "PAGOPA" -> {
            R.drawable.ds_pagopa_landing_img
        }

        "REFUEL" -> {
            R.drawable.ds_refuel_landing_img
        }

        "PARKING" -> {
            R.drawable.ds_parking_landing_img
        }

        "ALT" -> {
            R.drawable.ds_alt_stazione_del_gusto_landing_img
        }

        "WASH" -> {
            R.drawable.ds_wash_landing_img
        }

        "ENJOY" -> {
            R.drawable.ds_enjoy_landing_img
        }

        "DELIVERY_POINT" -> {
            R.drawable.ds_amazon_bottomsheet_landing_img_card
        }

        "TELEPASS" -> {
            R.drawable.ds_telepass_landing_img
        }

        else -> {
            R.drawable.ds_placeholder_image_rounded
        }
    }

    /**
     * Bullets for the editorial section, built for one code only: four bullets, each pairing a
     * text resource with the same icon. Other codes get null rather than an empty list.
     */
    @Composable
    fun getEditorialData(serviceCode: String?): List<EditorialBulletUiModel>? =
        when (serviceCode) {
            "PLENITUDE_ROAD" -> {

                // Resolved once and reused, so all four bullets share one icon.
                val icon = R.drawable.ds_circular_success_icon_blue

                listOf(
                    EditorialBulletUiModel(
                        text = stringResource(R.string.plenitude_road_bullet_text_1_landing),
                        icon = icon
                    ),
                    EditorialBulletUiModel(
                        text = stringResource(R.string.plenitude_road_bullet_text_2_landing),
                        icon = icon
                    ),
                    EditorialBulletUiModel(
                        text = stringResource(R.string.plenitude_road_bullet_text_3_landing),
                        icon = icon
                    ),
                    EditorialBulletUiModel(
                        text = stringResource(R.string.plenitude_road_bullet_text_4_landing),
                        icon = icon
                    )
                )
            }

            else -> {
                null
            }
        }

    /**
     * Returns a composable lambda instead of emitting UI, so the caller chooses where the card
     * goes; the when is evaluated each time the lambda is composed. REFUEL, PARKING and CAFE each
     * get a standard list card with medium top padding and a trailing arrow, and a click on the
     * card calls ctaAction. For any other code the lambda draws nothing, so the caller always gets
     * a non-null slot.
     */
    @Composable
    fun firstCtaCard(serviceCode: String?, ctaAction: () -> Unit): @Composable () -> Unit =
        {
            when (serviceCode) {
                "REFUEL" -> {
                    DsCardStandardList(
                        modifier = Modifier.padding(
                            top = DsPadding.Medium.value
                        ),
                        image = R.drawable.ds_gps_icon_blue_32,
                        title = stringResource(R.string.are_you_in_enilive_station),
                        description = stringResource(R.string.click_for_geolocate_station),
                        endContent = ContentItem.IconItem(
                            endIcon = R.drawable.ds_right_arrow_icon_blue_24
                        ),
                        onCardClick = {
                            ctaAction.invoke()
                        }
                    )
                }

                "PARKING" -> {
                    // Same GPS icon and description as the REFUEL card; only the title differs.
                    DsCardStandardList(
                        modifier = Modifier.padding(
                            top = DsPadding.Medium.value
                        ),
                        image = R.drawable.ds_gps_icon_blue_32,
                        title = stringResource(R.string.parking_first_card_title_landing),
                        description = stringResource(R.string.click_for_geolocate_station),
                        endContent = ContentItem.IconItem(
                            endIcon = R.drawable.ds_right_arrow_icon_blue_24
                        ),
                        onCardClick = {
                            ctaAction.invoke()
                        }
                    )
                }

                "CAFE" -> {
                    // Uses a cafe icon plus its own title and subtitle resources instead of the
                    // geolocation texts.
                    DsCardStandardList(
                        modifier = Modifier.padding(
                            top = DsPadding.Medium.value
                        ),
                        image = R.drawable.ds_enilive_cafe_blue_icon,
                        title = stringResource(R.string.enilivecafe_first_card_title_landing),
                        description = stringResource(R.string.enilivecafe_first_card_subtitle_landing),
                        endContent = ContentItem.IconItem(
                            endIcon = R.drawable.ds_right_arrow_icon_blue_24
                        ),
                        onCardClick = {
                            ctaAction.invoke()
                        }
                    )
                }
            }
        }

    /**
     * Only PARKING gets a second card, in the Link style with an extra headline. The card click
     * and the bottom-text click both call the same ctaAction, so either tap has the same effect.
     * Other codes get a lambda that draws nothing.
     */
    @Composable
    fun secondCtaCard(serviceCode: String?, ctaAction: () -> Unit): @Composable () -> Unit =
        {
            when (serviceCode) {
                "PARKING" -> {
                    DsCardStandardList(
                        modifier = Modifier.padding(top = DsPadding.Medium.value),
                        style = DsCardStandardListStyle.Link,
                        image = R.drawable.ds_subscription_blue_icon_32,
                        title = stringResource(R.string.parking_second_card_title_landing),
                        description = stringResource(R.string.parking_second_card_subtitle_landing),
                        headline = stringResource(R.string.subscribe_eni_parking),
                        onCardClick = {
                            ctaAction.invoke()
                        },
                        onBottomTextClick = {
                            ctaAction.invoke()
                        }
                    )
                }
            }
        }

    /**
     * Builds the free-form section for two codes, and the expected type of data differs by code:
     * the first branch expects a nullable pair of optional callbacks, ALT expects a list of
     * callbacks. Any other code draws nothing and ignores data and stations. The casts run when
     * the lambda is composed, not when customContent is called.
     */
    @Composable
    fun customContent(
        serviceCode: String?,
        data: Any?,
        stations: SnapshotStateList<DaCardLocationUi<String>>
    ): @Composable () -> Unit = {
        when (serviceCode) {
            "PAGOPA" -> {
                // Unchecked cast: a non-null value that is not a Pair throws ClassCastException
                // during composition. The generic types are erased, so a pair holding non-function
                // values fails only when a card is tapped. Null data is allowed and leaves both
                // cards without an action.
                val pair = data as Pair<(() -> Unit)?, (() -> Unit)?>?

                val firstCard = CardServiceUiModel(
                    id = 0,
                    title = stringResource(R.string.pagopa),
                    iconResId = R.drawable.ds_pagopa_paper_icon_blue_32,
                    description = stringResource(R.string.pa_service_card1_text_landing)
                )

                // The ids 0 and 1 keep the two service card models distinct.
                val secondCard = CardServiceUiModel(
                    id = 1,
                    title = stringResource(R.string.aci_stamp),
                    iconResId = R.drawable.ds_pagopa_module_icon_blue_32,
                    description = stringResource(R.string.pa_service_card2_text_landing)
                )

                // The Column adds the side padding and the spacing, and holds a single Row with
                // both cards.
                Column(
                    modifier = Modifier.padding(
                        top = DsPadding.Medium.value,
                        start = DsPadding.Medium.value,
                        end = DsPadding.Medium.value
                    ),
                    verticalArrangement = Arrangement.spacedBy(DsPadding.Medium.value),
                    horizontalAlignment = Alignment.Start,
                ) {

                    // height(IntrinsicSize.Min) sizes the Row to its tallest card. Each card's
                    // fillMaxHeight then stretches it to that height, so the two cards match even
                    // when their descriptions wrap to different line counts. weight(1f) on each
                    // card splits the width equally.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(DsPadding.Medium.value),
                        modifier = Modifier
                            .height(IntrinsicSize.Min)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Runs the first callback of the pair; a tap does nothing when data was
                        // null or that callback is null.
                        DsCardService(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            cardServiceUiModel = firstCard,
                            fillMaxHeight = true,
                            onClick = { pair?.first?.invoke() }
                        )
                        // Runs the second callback under the same null rules as the first card.
                        DsCardService(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            cardServiceUiModel = secondCard,
                            fillMaxHeight = true,
                            onClick = { pair?.second?.invoke() }
                        )
                    }
                }
            }

            "ALT" -> {
                // data must be a non-null List of at least two callbacks: index 0 is run by the
                // restaurant card and index 1 by the website card. Null data throws when the
                // lambda is composed. A list with fewer than two entries throws
                // IndexOutOfBoundsException only when the matching card is tapped.
                val stationList = data as List<() -> Unit>

                // The Column has no horizontal padding. Each text and card below sets its own, and
                // the paginated station list gets horizontalPadding as a parameter.
                Column(
                    modifier = Modifier.padding(top = DsPadding.Medium.value),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.click_for_nearest_restaurant),
                        style = LabelFontStyle.Label3Bold.textStyle,
                        modifier = Modifier.padding(
                            horizontal = DsPadding.Medium.value,
                        ),
                    )

                    // stations is a snapshot state list, so reading isEmpty here subscribes this
                    // composition to it. When stations are added later, recomposition swaps the
                    // placeholder for the paginated cards.
                    if (stations.isEmpty()) {
                        StationListPlaceholder(
                            modifier = Modifier.padding(
                                top = DsPadding.Small.value,
                            )
                        )
                    } else {
                        // Receives the same SnapshotStateList the caller passed in, so changes to
                        // it show up without calling customContent again.
                        DsCardLocationPaginated(
                            modifier = Modifier
                                .padding(top = DsPadding.Small.value),
                            cardList = stations,
                            horizontalPadding = DsPadding.Medium.value
                        )
                    }

                    // Large top padding sets this heading apart from the station list or
                    // placeholder above it.
                    Text(
                        text = stringResource(
                            R.string.alt_sdg_custom_view_first_title_landing
                        ),
                        style = HeadingFontStyle.Heading2.textStyle,
                        modifier = Modifier
                            .padding(top = DsPadding.Large.value)
                            .padding(horizontal = DsPadding.Medium.value)
                    )

                    Text(
                        text = stringResource(R.string.alt_sdg_custom_view_first_paragraph_landing),
                        style = ParagraphFontStyle.ParagraphDefault.textStyle,
                        modifier = Modifier.padding(
                            start = DsPadding.Medium.value,
                            end = DsPadding.Medium.value,
                            top = DsPadding.Small.value,
                        )
                    )

                    // Reuses the CAFE first-card title resource with an ALT-specific description;
                    // a tap runs the first callback of the list.
                    DsCardStandardList(
                        modifier = Modifier.padding(
                            start = DsPadding.Medium.value,
                            end = DsPadding.Medium.value,
                            top = DsPadding.Medium.value
                        ),
                        image = R.drawable.ds_alt_fork_icon_blue_32,
                        title = stringResource(R.string.enilivecafe_first_card_title_landing),
                        description = stringResource(R.string.alt_sdg_custom_view_first_card_description_landing),
                        endContent = ContentItem.IconItem(
                            endIcon = R.drawable.ds_right_arrow_icon_blue_24
                        ),
                        onCardClick = {
                            stationList[0].invoke()
                        }
                    )

                    // Heading3, one level below the section heading above, introduces the website
                    // link.
                    Text(
                        text = stringResource(
                            R.string.alt_sdg_custom_view_second_title_landing
                        ),
                        style = HeadingFontStyle.Heading3.textStyle,
                        modifier = Modifier
                            .padding(top = DsPadding.Medium.value)
                            .padding(horizontal = DsPadding.Medium.value)
                    )

                    Text(
                        text = stringResource(R.string.alt_sdg_custom_view_second_paragraph_landing),
                        style = ParagraphFontStyle.ParagraphDefault.textStyle,
                        modifier = Modifier.padding(
                            horizontal = DsPadding.Medium.value,
                        )
                    )

                    // The website card has no description, and it ends in an external-link icon
                    // instead of an arrow. A tap runs the second callback of the list.
                    DsCardStandardList(
                        modifier = Modifier.padding(
                            start = DsPadding.Medium.value,
                            end = DsPadding.Medium.value,
                            top = DsPadding.Medium.value
                        ),
                        image = R.drawable.ds_globe_icone_blue_24,
                        title = stringResource(R.string.website),
                        endContent = ContentItem.IconItem(
                            endIcon = R.drawable.ds_external_link_icon_blue
                        ),
                        onCardClick = {
                            stationList[1].invoke()
                        }
                    )
                    // The only text here with an explicit colour, taken from footerTextColor()
                    // while composing.
                    Text(
                        text = stringResource(R.string.alt_sdg_custom_viee_footer_landing),
                        color = footerTextColor(),
                        style = FootnoteCaptionFontStyle.Footnote.textStyle,
                        modifier = Modifier
                            .padding(top = DsPadding.Medium.value)
                            .padding(horizontal = DsPadding.Medium.value)
                    )
                }
            }

        }
    }

    /**
     * Main button label. Ten codes share the search-on-map label, two codes have labels of their
     * own, and anything else gets an empty string. getButtonLeftImage and getButtonRightImage
     * split the codes into the same two groups, so a change to one grouping has to be made in all
     * three.
     */
    @Composable
    fun getButtonText(serviceCode: String?): String = when (serviceCode) {
        "REFUEL",
        "HVOLUTION",
        "TELEPASS",
        "PARKING",
        "WASH",
        "ALT",
        "CAFE",
        "PLENITUDE_POINT",
        "DELIVERY_POINT",
        "PAGOPA"
            -> {
            stringResource(R.string.search_on_map)
        }

        "ENJOY" -> {
            stringResource(R.string.sign_on_enjoy)
        }

        "PLENITUDE_ROAD" -> {
            stringResource(R.string.plenitude_road_button_text_landing)
        }

        else -> {
            ""
        }
    }

    /**
     * Map icon for exactly the ten codes that get the search-on-map label; null for everything
     * else, including the two codes that get a right-side icon.
     */
    @Composable
    fun getButtonLeftImage(serviceCode: String?): Int? = when (serviceCode) {
        "REFUEL",
        "HVOLUTION",
        "TELEPASS",
        "PARKING",
        "WASH",
        "ALT",
        "CAFE",
        "PLENITUDE_POINT",
        "DELIVERY_POINT",
        "PAGOPA"
            -> {
            R.drawable.ds_map_icon_white_24
        }

        else -> {
            null
        }
    }

    /**
     * External-link icon for the two codes with their own button labels. This set and the
     * left-image set have no code in common, so no code gets both images.
     */
    @Composable
    fun getButtonRightImage(serviceCode: String?): Int? = when (serviceCode) {
        "ENJOY",
        "PLENITUDE_ROAD" -> {
            R.drawable.ds_external_link_icon_white_24
        }

        else -> {
            null
        }
    }

    fun trackEvent(eventName: String?) {
        // No-op
    }

    /**
     * Prepares the map screen arguments. It resets the session's map filter values, and then, for
     * a listed code, looks up one filter, sets isValue to true, calls setUncheckable(true) on it
     * and adds it to the list. The Bundle carries that list, plus an initial filter, a mandatory
     * key and, for ALT only, an evidence filter, each only when set. A code not listed still
     * triggers the reset and yields a bundle with only an empty list.
     */
    fun createFilterBundle(serviceCode: String?, context: Context): Bundle {
        // A var that the branches assign. Each branch also ends with initialFilter, so the value
        // of the when, assigned back at the top, equals whatever that branch left here.
        var initialFilter: Filter? = null
        // Holds at most one filter, because each branch adds only the filter it looked up. It
        // stays empty for unknown codes and when a null-checked lookup finds nothing.
        val filterList: ArrayList<Filter> = arrayListOf()
        // Set by three branches only; when it stays null the key is left out of the Bundle.
        var mandatoryFilterKey: String? = null
        // Runs before any lookup, and also for codes that match no branch.
        AppSession.getInstance().getApplicationSettings()
            .centricMapFilters.resetFiltersValue()

        initialFilter = when (serviceCode) {

            "REFUEL" -> {
                trackEvent("RFN_002_B_SHOW_STATION_NEAR")
                // REFUEL reads a dedicated property instead of calling getFilterByName. The let
                // skips everything when that property is null, leaving the list empty and
                // initialFilter null.
                val refuelFilter = AppSession.getInstance().getApplicationSettings()
                    .centricMapFilters.refuelFilter
                refuelFilter?.let {
                    it.isValue = true
                    it.setUncheckable(true)
                    initialFilter = it
                    // it was just assigned to initialFilter and is non-null inside let, so this !!
                    // does not throw.
                    filterList.add(initialFilter!!)
                }
                mandatoryFilterKey = "REFUEL"
                initialFilter
            }

            "HVOLUTION" -> {
                // The lookup name differs from the service code, and the same name is used as the
                // mandatory key below.
                val filter = AppSession.getInstance().getApplicationSettings()
                    .centricMapFilters.getFilterByName("HVO")
                filter.isValue = true
                filter.setUncheckable(true)
                initialFilter = filter
                filterList.add(initialFilter!!)
                mandatoryFilterKey = "HVO"
                initialFilter
            }

            "PLENITUDE_POINT" -> {
                // Null-checked through let. If the lookup finds nothing, this code gets an empty
                // list and no initial filter.
                val filter = AppSession.getInstance().getApplicationSettings()
                    .centricMapFilters.getFilterByName("BOMBOLEGPL")
                filter?.let {
                    it.isValue = true
                    it.setUncheckable(true)
                    initialFilter = it
                    filterList.add(initialFilter!!)
                }
                initialFilter
            }

            "TELEPASS" -> {
                val filter = AppSession.getInstance().getApplicationSettings()
                    .centricMapFilters.getFilterByName("TELEPASS")
                filter.isValue = true
                filter.setUncheckable(true)
                initialFilter = filter
                filterList.add(initialFilter!!)
                initialFilter
            }

            "CAFE" -> {
                val filter = AppSession.getInstance().getApplicationSettings()
                    .centricMapFilters.getFilterByName("ENICAFE")
                filter.isValue = true
                filter.setUncheckable(true)
                initialFilter = filter
                filterList.add(initialFilter!!)
                initialFilter
            }

            "PARKING" -> {
                // PARKING uses its filter name as the mandatory key as well.
                val filter = AppSession.getInstance().getApplicationSettings()
                    .centricMapFilters.getFilterByName("PARKING")
                filter.isValue = true
                filter.setUncheckable(true)
                initialFilter = filter
                filterList.add(initialFilter!!)
                mandatoryFilterKey = "PARKING"
                initialFilter
            }

            "PAGOPA" -> {
                val filter = AppSession.getInstance().getApplicationSettings()
                    .centricMapFilters.getFilterByName("BOLLETTINIPOSTALI")
                filter.isValue = true
                filter.setUncheckable(true)
                initialFilter = filter
                filterList.add(initialFilter!!)
                initialFilter
            }

            "WASH" -> {
                val filter = AppSession.getInstance().getApplicationSettings()
                    .centricMapFilters.getFilterByName("ENIWASH24")
                filter.isValue = true
                filter.setUncheckable(true)
                initialFilter = filter
                filterList.add(initialFilter!!)
                initialFilter
            }

            "ALT" -> {
                // Null-checked with safe calls. A missing filter gives an empty list and no
                // initial filter, although the ALT evidence filter is still added to the Bundle
                // later.
                val filter = AppSession.getInstance().getApplicationSettings()
                    .centricMapFilters.getFilterByName("ALT")
                filter?.isValue = true
                filter?.setUncheckable(true)
                initialFilter = filter
                initialFilter?.let { filterList.add(it) }
                initialFilter
            }

            "DELIVERY_POINT" -> {
                // Adds the found filter to the list through the same null-checked steps as ALT.
                val filter = AppSession.getInstance().getApplicationSettings()
                    .centricMapFilters.getFilterByName("AMAZONALL")
                filter?.isValue = true
                filter?.setUncheckable(true)
                initialFilter = filter
                initialFilter?.let { filterList.add(it) }
                // Cleared after the add, so this code sends its filter only inside the list, and
                // the Bundle gets no initial-filter entry.
                initialFilter = null
                initialFilter
            }

            else -> null
        }

        // The filter list key is always written, even when the list is empty; every other key is
        // optional.
        return Bundle().apply {
            // This call requires Filter to be Parcelable, and the putSerializable below requires
            // it to be Serializable too.
            putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", filterList)
            mandatoryFilterKey?.let {
                putString("SERVICE_MAP_MANDATORY", it)
            }
            // initialFilter is a captured var, so it is not smart-cast; the let has already found
            // it non-null, so the !! holds.
            initialFilter?.let { putSerializable("INITIAL_FILTER", initialFilter!!) }
            // ALT alone gets an extra evidence filter: a fixed key, the localized name read
            // through context, and on and off icons. context is used here because this function is
            // not composable and cannot call stringResource.
            if (serviceCode == "ALT") {
                putSerializable(
                    "INITIAL_EVIDENCE_FILTER",
                    IconTextFilter(
                        "ALT",
                        context.getString(R.string.alt_stazione_del_gusto),
                        R.drawable.ic_alt_filter, R.drawable.ic_alt_filter_off
                    )
                )
            }
        }
    }
}
