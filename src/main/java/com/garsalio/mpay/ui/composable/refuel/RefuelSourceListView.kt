/*
 * Renders the refuel screen for one station: a location card, the station banners, and then either
 * a pump picker or a "station not enabled" message, all wrapped in a blurred-background container
 * driven by a tooltip. Which branch is shown depends on station.isPaymentEnabled. The separate
 * isPaymentEnabled parameter only turns the card, banners and pump buttons on or off. Each bottom
 * sheet is composed only while its SheetState reports visible. Most sheet states come from the
 * caller; the pumps-type sheet state and the tooltip state are created here. Tapping a pump stores
 * its number locally for the post-paid sheet header, then forwards the converted Pump through
 * onClickPump. ClickableStyledText builds a paragraph that ends in a tappable link. Two previews
 * render an enabled and a not-enabled station.
 */
package com.garsalio.mpay.ui.composable.refuel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.DsPreview
import com.garsalio.mpay.designsystem.FootnoteCaptionFontStyle
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.MPayDSTheme
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.TextLinkFontStyle
import com.garsalio.mpay.designsystem.ui.composable.blurredBackground as BlurredBackground
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardListStyle
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonFuelGroup
import com.garsalio.mpay.designsystem.ui.composable.tooltip.DsTooltip
import com.garsalio.mpay.designsystem.ui.composable.tooltip.DsTooltipStyle
import com.garsalio.mpay.library.network.message.model.LocationData
import com.garsalio.mpay.library.network.message.model.Pump
import com.garsalio.mpay.library.network.message.model.Station
import com.garsalio.mpay.library.network.message.model.UserData
import com.garsalio.mpay.ui.composable.bottomsheet.common.AltKidsPromoBottomSheet
import com.garsalio.mpay.ui.composable.bottomsheet.common.DigitalizationBottomSheet
import com.garsalio.mpay.ui.composable.bottomsheet.common.PlenitudePromoBottomSheet
import com.garsalio.mpay.ui.composable.bottomsheet.common.StepsBottomSheet
import com.garsalio.mpay.ui.composable.bottomsheet.refuel.PromoCafeBottomSheet
import com.garsalio.mpay.ui.composable.bottomsheet.refuel.PumpsTypeBottomSheet
import com.garsalio.mpay.ui.composable.common.StationBannersView
import com.garsalio.mpay.ui.composable.common.getStationTypeNameWithID as stationName
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode
import kotlinx.coroutines.launch
import app.mapper.toDomainList
import app.mapper.toPump
import app.designsystem.model.PumpModel
import app.resources.Colors
import androidx.compose.ui.res.stringResource as stringAppResource

/**
 * Callers open a sheet by calling show() on the matching SheetState they pass in, and close it by
 * hiding that state, usually in the dismiss callbacks. When isPaymentEnabled is left at its
 * default, all interactive elements render disabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RefuelSourceListView(
    modifier: Modifier = Modifier,
    station: Station,
    data: UserData?,
    isPaymentEnabled: Boolean = false,
    digitalizationSheetState: SheetState,
    promoCafeSheetState: SheetState,
    promoPlenitudeSheetState: SheetState,
    promoAltKidsSheetState: SheetState,
    selectedPumpNumber: MutableState<LoyaltyCode?> = mutableStateOf(null),
    onDigitSheetBottomCtaClick: () -> Unit,
    onDigitSheetRefreshCode: () -> Unit,
    onDigitSheetDismiss: () -> Unit,
    onNotHereCtaClick: () -> Unit,
    onBannerClick: (String) -> Unit,
    onBannerDetailButtonClick: (String?) -> Unit,
    postPaidInfoSheetState: SheetState,
    postPaidInfoSheetDismiss: () -> Unit,
    onClickPump: (Pump) -> Unit,
) {
    // The whole column scrolls as one unit, so long pump lists and banners push content below the
    // fold instead of being clipped.
    val scrollState = rememberScrollState()
    // SheetState.show() is a suspend function, so the "find out more" link needs a
    // composition-bound scope to open the pumps-type sheet.
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the pumps-type sheet opens straight to full height with no
    // half-expanded stop.
    val pumpsTypeSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A persistent tooltip stays open until it is dismissed, either by its action or by the
    // outside-tap lambda passed to BlurredBackground.
    val tooltipState = rememberTooltipState(isPersistent = true)
    // Holds the last tapped pump number as text for the post-paid sheet header. It stays empty
    // until a pump is tapped, so a sheet opened earlier formats its header with an empty string.
    val pumpNumber = remember { mutableStateOf("") }

    // Content is blurred while the tooltip is shown; tapping outside dismisses it
    BlurredBackground(
        Modifier.fillMaxSize(),
        tooltipState.isVisible,
        {
            // The caller's modifier is applied here, to the content column, not to the blur
            // container, which always fills the available size.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(color = Colors.basePrimary())
                    .padding(horizontal = DsPadding.Medium.value)
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Location information
                DsCardStandardList(
                    modifier = Modifier.padding(top = DsPadding.Medium.value),
                    style = DsCardStandardListStyle.Link,
                    image = R.drawable.ds_pin_blue_icon,
                    title = stationName(station),
                    description = station.locationData?.address
                        ?: stringAppResource(R.string.enistation_location_error),
                    enabled = isPaymentEnabled,
                    onCardClick = onNotHereCtaClick
                )

                // Promo banner
                StationBannersView(
                    data = data,
                    station = station,
                    enabled = isPaymentEnabled,
                    onBannerClick = onBannerClick,
                    modifier = Modifier.padding(vertical = DsPadding.Large.value)
                )

                // This station flag picks the layout, while the isPaymentEnabled parameter only
                // sets enabled on the controls. The two can disagree; for example, a
                // payment-capable station with the parameter false shows the pump picker with
                // disabled buttons.
                if (station.isPaymentEnabled) {
                    // Pump selection
                    Text(
                        text = stringAppResource(R.string.select_pump),
                        style = HeadingFontStyle.Heading1.textStyle
                    )
                    // The small gaps above and below the description keep it visually grouped with
                    // the heading.
                    Spacer(modifier = Modifier.size(DsPadding.Small.value))
                    // Only the "find out more" span is tappable. Tapping it just launches the
                    // sheet animation, and the visibility check near the end composes the sheet.
                    ClickableStyledText(
                        normalText = stringAppResource(R.string.select_pump_description),
                        clickableText = stringAppResource(R.string.find_out_more),
                        onClickAction = {
                            scope.launch {
                                // Once show() starts, pumpsTypeSheetState.isVisible turns true,
                                // which makes the PumpsTypeBottomSheet branch below enter
                                // composition.
                                pumpsTypeSheetState.show()
                            }
                        }
                    )
                    Spacer(modifier = Modifier.size(DsPadding.Small.value))
                    // The HVO notice and its info tooltip appear only when
                    // station.hasPumpWithHvo() returns true; otherwise the spacers close up
                    // directly.
                    if (station.hasPumpWithHvo()) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier,
                        ) {
                            // The weight uses fill = false, so the text takes at most the width
                            // left beside the tooltip icon without stretching when it is short.
                            // Long translations wrap instead of pushing the icon off screen.
                            Text(
                                text = buildAnnotatedString {
                                    append(stringAppResource(R.string.fuel_available))

                                    // Only the fuel name and its trailing period are bold; the
                                    // lead-in text keeps the footnote weight.
                                    withStyle(SpanStyle(fontWeight = FontWeight.ExtraBold)) {
                                        append(stringAppResource(R.string.hvolution))
                                        append(".")
                                    }
                                },
                                style = FootnoteCaptionFontStyle.Footnote.textStyle,
                                modifier = Modifier.weight(1f, fill = false)
                            )

                            // This tooltip shares tooltipState with BlurredBackground, so opening
                            // it blurs the screen content and tapping outside dismisses it.
                            DsTooltip(
                                title = stringAppResource(R.string.hvolution_fuel),
                                paragraph = stringAppResource(R.string.hvo_availability_sheet_info_text),
                                actionLabel = stringAppResource(R.string.ok_understood),
                                style = DsTooltipStyle.Light,
                                iconColor = Colors.hyperlink(),
                                tooltipState = tooltipState,
                            )
                        }
                    }
                    // This larger gap sits before the pump buttons and is added whether or not the
                    // HVO row is shown.
                    Spacer(
                        modifier = Modifier.size(DsPadding.ExtraLarge.value)
                    )
                    // A null pump list becomes an empty one before being mapped to the
                    // design-system PumpModel list, so the button group never receives null.
                    val pumpModelList: List<PumpModel> = station.pumpList.orEmpty().toDomainList()
                    // The pump number is stored before onClickPump runs. A caller that reacts by
                    // showing the post-paid sheet therefore gets a header with the newly tapped
                    // pump, not the previous one.
                    DsButtonFuelGroup(
                        pumps = pumpModelList,
                        enabled = isPaymentEnabled,
                        onClickPump = { pumpModel ->
                            pumpNumber.value = pumpModel.pumpNumber.toString()
                            onClickPump(pumpModel.toPump())
                        })
                } else {
                    // Spacers with equal weight sit above and below the message block in this
                    // branch.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // isPaymentEnabled is forwarded so the not-enabled content follows the
                        // same enabled flag as the rest of the screen.
                        StationNotFoundTopContent(
                            title = stringAppResource(R.string.not_enabled_station_title),
                            description = stringAppResource(R.string.not_enabled_station_text),
                            isEnabled = isPaymentEnabled
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
            }

            // Each sheet below is composed only while its state is visible and leaves composition
            // once hidden. The sheets are drawn inside the blur container but outside the
            // scrolling column, so they do not scroll with the content.
            if (digitalizationSheetState.isVisible) {
                // selectedPumpNumber is passed as the MutableState itself, not its value, so the
                // sheet reads the current loyalty code and follows later updates.
                DigitalizationBottomSheet(
                    sheetState = digitalizationSheetState,
                    loyaltyCode = selectedPumpNumber,
                    onLinkClick = onDigitSheetBottomCtaClick,
                    onRefresh = onDigitSheetRefreshCode,
                    onClose = onDigitSheetDismiss
                )
            }

            // The promo sheets receive only their state; closing them is handled through that
            // state.
            if (promoCafeSheetState.isVisible) {
                PromoCafeBottomSheet(
                    sheetState = promoCafeSheetState
                )
            }
            if (promoPlenitudeSheetState.isVisible) {
                PlenitudePromoBottomSheet(sheetState = promoPlenitudeSheetState)
            }
            // The detail button reports the fixed key "ALT_KIDS" through
            // onBannerDetailButtonClick, so the caller can tell this sheet's button apart.
            if (promoAltKidsSheetState.isVisible) {
                AltKidsPromoBottomSheet(
                    onButtonClick = {
                        onBannerDetailButtonClick("ALT_KIDS")
                    },
                    sheetState = promoAltKidsSheetState
                )
            }
            // This is the only sheet whose state is owned here, so it opens solely through the
            // "find out more" link above.
            if (pumpsTypeSheetState.isVisible) {
                PumpsTypeBottomSheet(
                    sheetState = pumpsTypeSheetState
                )
            }
            // The header inserts the pump number captured in the pump-click handler into the
            // pump_number string. The three list items are fixed resource strings, not per-pump
            // data.
            if (postPaidInfoSheetState.isVisible) {
                StepsBottomSheet(
                    headerTitle = stringAppResource(R.string.pump_number, pumpNumber.value),
                    title = stringAppResource(R.string.pumps_type),
                    subtitle = stringAppResource(R.string.pumps_type_description),
                    listItems = listOf(
                        stringAppResource(R.string.do_refuel_label),
                        stringAppResource(R.string.confirm_and_check_visualized_transaction),
                        stringAppResource(R.string.pay_your_transaction)
                    ),
                    sheetState = postPaidInfoSheetState,
                    textButton = stringAppResource(R.string.ok_understood),
                    onDismiss = postPaidInfoSheetDismiss
                )
            }
        },
        { tooltipState.dismiss() }
    )
}

/**
 * Builds a single annotated string: the plain text, one space, then clickableText wrapped in a
 * link annotation. The whole text uses the default paragraph style, and only the link span
 * overrides colour, underline and link font. Taps on the plain part do nothing; taps on the link
 * run onClickAction.
 */
@Composable
fun ClickableStyledText(
    modifier: Modifier = Modifier,
    normalText: String,
    clickableText: String,
    onClickAction: () -> Unit
) {
    val textStyle = ParagraphFontStyle.ParagraphDefault.textStyle

    val annotatedString = buildAnnotatedString {
        append(normalText)

        append(" ")

        // pushLink opens a span that covers everything appended until the matching pop. The tag is
        // a fixed label, and the click is delivered through linkInteractionListener.
        pushLink(
            LinkAnnotation.Clickable(
                tag = "CLICKABLE_TEXT",
                styles = TextLinkStyles(
                    TextLinkFontStyle.TextLinkMedium.textStyle.copy(
                        color = Colors.hyperlink(),
                        textDecoration = TextDecoration.Underline
                    ).toSpanStyle()
                ),
                linkInteractionListener = {
                    onClickAction()
                }
            )
        )
        append(clickableText)
        // Closing the link span here keeps any text appended later from inheriting the link style
        // or click handler.
        pop()
    }

    Text(
        text = annotatedString,
        modifier = modifier,
        style = textStyle
    )
}

/**
 * Preview of an enabled station with one pump and a known address. isPaymentEnabled is true, so
 * the pump picker branch renders with active controls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@DsPreview
@Composable
private fun RefuelSourceListViewPreview() {
    MPayDSTheme {
        // The station is built with apply on a no-arg instance, setting only the fields the screen
        // reads: id, pumps, location and enabled services.
        val dummyStation = Station().apply {
            stationID = "123456"
            pumpList = listOf(
                Pump().apply {
                    number = 1
                },
            )
            locationData = LocationData().apply {
                address = "Via Roma 1, Milano"
                latitude = 45.4642
                longitude = 9.19
            }
            enabledServiceList = listOf("PAYMENT")
        }

        // Preview data
        val dummyUserData = UserData()
        // The scope lets the preview callbacks call the suspend show() and hide() functions on the
        // sheet states.
        val scope = rememberCoroutineScope()
        val digitalizationSheetState = rememberModalBottomSheetState()
        val sheetStatePromoCafe = rememberModalBottomSheetState()
        val promoPlenitudeSheetState = rememberModalBottomSheetState()
        val promoAltKidsSheetState = rememberModalBottomSheetState()
        val selectedPumpNumber = remember { mutableStateOf<LoyaltyCode?>(null) }
        val postPaidInfoSheetState = rememberModalBottomSheetState()

        // A banner click launches two coroutines, one showing the digitalization sheet and one the
        // promo cafe sheet, so both sheet branches can be exercised. The other callbacks do
        // nothing.
        RefuelSourceListView(
            modifier = Modifier,
            station = dummyStation,
            data = dummyUserData,
            isPaymentEnabled = true,
            digitalizationSheetState = digitalizationSheetState,
            promoCafeSheetState = sheetStatePromoCafe,
            promoPlenitudeSheetState = promoPlenitudeSheetState,
            promoAltKidsSheetState = promoAltKidsSheetState,
            selectedPumpNumber = selectedPumpNumber,
            onDigitSheetBottomCtaClick = { },
            onDigitSheetRefreshCode = { },
            onDigitSheetDismiss = {
                scope.launch { digitalizationSheetState.hide() }
            },
            onNotHereCtaClick = {},
            onBannerClick = {
                scope.launch { digitalizationSheetState.show() }
                scope.launch { sheetStatePromoCafe.show() }
            },
            onBannerDetailButtonClick = {},
            postPaidInfoSheetState = postPaidInfoSheetState,
            postPaidInfoSheetDismiss = {},
            onClickPump = { _ -> },
        )
    }
}

/**
 * Preview of a station with no pumps and no enabled services, rendered with isPaymentEnabled set
 * to false so every control is disabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@DsPreview
@Composable
private fun RefuelSourceListViewNotEnabledPreview() {
    MPayDSTheme {
        // The pump list is empty rather than null, so even the pump branch would map it to an
        // empty PumpModel list.
        val dummyStation = Station().apply {
            stationID = "123456"
            pumpList = emptyList()
            locationData = LocationData().apply {
                address = "Via Roma 1, Milano"
                latitude = 45.4642
                longitude = 9.19
            }
            enabledServiceList = emptyList()
        }

        // Preview data
        val dummyUserData = UserData()
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState()
        val sheetStatePromoCafe = rememberModalBottomSheetState()
        val promoPlenitudeSheetState = rememberModalBottomSheetState()
        val promoAltKidsSheetState = rememberModalBottomSheetState()
        val selectedPumpNumber = remember { mutableStateOf<LoyaltyCode?>(null) }
        val postPaidInfoSheetState = rememberModalBottomSheetState()

        // The wiring matches the enabled preview, except that the digitalization sheet state is
        // named sheetState and payment is disabled.
        RefuelSourceListView(
            modifier = Modifier,
            station = dummyStation,
            data = dummyUserData,
            isPaymentEnabled = false,
            digitalizationSheetState = sheetState,
            promoCafeSheetState = sheetStatePromoCafe,
            promoPlenitudeSheetState = promoPlenitudeSheetState,
            promoAltKidsSheetState = promoAltKidsSheetState,
            selectedPumpNumber = selectedPumpNumber,
            onDigitSheetBottomCtaClick = { },
            onDigitSheetRefreshCode = { },
            onDigitSheetDismiss = {
                scope.launch { sheetState.hide() }
            },
            onNotHereCtaClick = {},
            onBannerClick = {
                scope.launch { sheetState.show() }
                scope.launch { sheetStatePromoCafe.show() }
            },
            onBannerDetailButtonClick = {},
            postPaidInfoSheetState = postPaidInfoSheetState,
            postPaidInfoSheetDismiss = {},
            onClickPump = { _ -> },
        )
    }
}
