/*
 * Renders a service receipt screen that shows either a promo landing with a loyalty card or a
 * scrolling list of receipt sections, with a header and an optional bottom button.
 * ServiceReceiptComposable drops PROMO sections and then picks one of the two views from
 * showPromoLanding. ServiceReceiptHeader maps success and status to an icon and a tag.
 * ReceiptSectionItemGroup draws each section's heading or info toast, followed by its rows, and
 * ReceiptDataItemView lays out one row by its key. No click is handled here: each is passed to a
 * caller callback with a fixed tag string, a ButtonActionId or a row's link.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign

import composable.BarcodeImage
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.FootnoteCaptionFontStyle
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardListStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsTagStyle
import com.garsalio.mpay.designsystem.ui.composable.card_list_custom.image.DsCardListCustomImage
import com.garsalio.mpay.designsystem.ui.composable.toast.DsToastStyle
import com.garsalio.mpay.library.network.message.model.ReceiptData
import com.garsalio.mpay.library.network.message.model.ReceiptSection
import com.garsalio.mpay.library.network.message.model.UserData
import com.garsalio.mpay.library.util.LibConstants
import com.garsalio.mpay.ui.model.ResultLandingUiModel
import designsystem.image.DsImage
import app.ui.model.ReceiptUiModel
import app.resources.Colors
import ui.BoxWithTopShadow
import ui.getProportionalDp
import toast.DsToast
import androidx.compose.ui.unit.dp

/**
 * Entry point of the screen. Neither view is remembered, so the section list and the chosen view
 * are rebuilt from the arguments on every recomposition.
 */
@Composable
fun ServiceReceiptComposable(
    receiptUiModel: ReceiptUiModel?,
    editMode: Boolean = true,
    userData: UserData,
    showPromoLanding: MutableState<Boolean>,
    firstButtonPromoLandingClick: () -> Unit,
    secondButtonPromoLandingClick: (ButtonActionId) -> Unit,
    onPromoCardClick: (String) -> Unit,
    onReceiptItemLinkClick: ((String) -> Unit)?,
) {

    // Kept sections stay in their source order. If receiptUiModel, its receipt or the section list
    // is null, this stays empty and the list view shows only the header and the trailing spacer.
    val receiptSectionList = arrayListOf<ReceiptSection>()
    receiptUiModel?.receipt?.run {
        receiptSectionList.also {
            receiptUiModel.receipt?.receiptSectionList?.forEach { receiptSection ->
                if (receiptSection.sectionType == "PROMO") {
                    // Promo sections are not listed with the receipt sections
                    receiptSection.receiptDataList
                } else {
                    receiptSectionList.add(receiptSection)
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Colors.lightGreyColor())
    ) {
        // The value is read during composition, so flipping this state recomposes the screen and
        // swaps the promo landing and the receipt list.
        if (showPromoLanding.value) {
            val newLoyaltyEnabled = userData.userStatus.isNewLoyaltyEnabled
            val model = ResultLandingUiModel(
                title = stringResource(R.string.refuel_ended),
                subtitle = stringResource(
                    R.string.found_receipt_in_history_section
                ),
                buttonText = stringResource(R.string.see_receipt),
                secondButtonText = stringResource(R.string.close),
                onButtonClickId = ButtonActionId.CUSTOM_ACTION,
                onSecondButtonClickId = ButtonActionId.REDIRECT_TO_HOME,
            )
            // A weight of 1 gives the landing all the height the promo card leaves free, which
            // keeps the card at the bottom of the column.
            ResultCenteredLandingScreen(
                modifier = Modifier.weight(1.0f),
                resultUIModel = model,
                onButtonClick = { buttonActionId ->
                    if (buttonActionId == ButtonActionId.CUSTOM_ACTION) {
                        firstButtonPromoLandingClick()
                    } else {
                        secondButtonPromoLandingClick(buttonActionId)
                    }
                },
            )
            Box(
                modifier = Modifier.padding(DsPadding.Medium.value),
                content = {
                    if (newLoyaltyEnabled) {
                        DsCardListCustomImage(
                            title = stringResource(R.string.run_to_play),
                            description = stringResource(R.string.accumulated_play_chance_copy),
                            bottomText = stringResource(R.string.play_and_try_to_win),
                            bottomTextStyle = DsCardStandardListStyle.Link,
                            image = R.drawable.ds_left_side_iw_play_card_img,
                            icon = R.drawable.ds_arrow_right_blue_icon,
                            width = getProportionalDp(dp = 112.0f.dp),
                            onCardClick = {
                                onPromoCardClick("INSTANTWIN")
                            },
                        )
                    } else {
                        DsCardStandardList(
                            title = stringResource(R.string.join_our_fidelity_program),
                            style = DsCardStandardListStyle.Link,
                            image = R.drawable.ds_loyalty_blue_icon,
                            description = stringResource(R.string.should_accumulate_play_chance_label),
                            headline = stringResource(R.string.join_enilive_insieme),
                            onBottomTextClick = {
                                onPromoCardClick("ENILIVEPLAY")
                            }
                        )
                    }
                }
            )
        } else {
            // The weight lets the list fill the height above the optional bottom button. spacedBy
            // puts Large spacing between the header, each section and the trailing spacer.
            LazyColumn(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(horizontal = DsPadding.Medium.value),
                verticalArrangement = Arrangement.spacedBy(DsPadding.Large.value),
            ) {
                // The header item appears only when there is a model, so a null model gives a list
                // of spacer only.
                receiptUiModel?.let {
                    item {
                        Column(
                            modifier = Modifier.padding(top = DsPadding.Large.value),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            ServiceReceiptHeader(
                                receiptUiModel = receiptUiModel
                            )
                        }
                    }
                }
                // Each row's key is the ReceiptSection object itself, not its index.
                items(
                    count = receiptSectionList.size,
                    key = { index ->
                        receiptSectionList[index]
                    }
                ) { index ->
                    val receiptSection = receiptSectionList[index]
                    ReceiptSectionItemGroup(
                        receiptUiModel,
                        receiptSection,
                        editMode,
                        onReceiptItemLinkClick
                    )
                }
                // Together with the spacedBy gap, this leaves extra room after the last section so
                // it is not flush against the shadowed button box.
                item {
                    Spacer(modifier = Modifier.height(DsPadding.Large.value))
                }
            }

            // The bottom button appears only when buttonLabel is non-null. A null buttonAction
            // gives a button that does nothing when tapped.
            receiptUiModel?.buttonLabel?.let {
                BoxWithTopShadow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                ) {
                    DsButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(all = DsPadding.Small.value),
                        text = it,
                        onClick = {
                            receiptUiModel.buttonAction?.invoke()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Builds the header card: the amount as title, plus an icon and a tag that depend on the outcome.
 */
@Composable
fun ServiceReceiptHeader(receiptUiModel: ReceiptUiModel) {
    val title = receiptUiModel.amount
    val startIcon = if (receiptUiModel.isSuccess) {
        R.drawable.ds_circular_success_icon_blue
    } else {
        R.drawable.ds_circular_error_icon_blue
    }
    // Worked cases: success with serviceType equal to LibConstants.serviceAlt gives "delivered"
    // and SuccessFull. Any other success gives "completed". A failure with status "ABORTED" gives
    // "reversed" and DangerLight. Any other failure gives "cancelled" and DangerFull.
    val tagItem: ContentItem.TagItem = if (receiptUiModel.isSuccess) {
        var tag = stringResource(R.string.completed_label)
        // Starts from the completed label and overrides it only for that one service type.
        if (receiptUiModel.serviceType == LibConstants.serviceAlt) {
            tag = stringResource(R.string.delivered)
        }
        ContentItem.TagItem(
            text = tag,
            tagStyle = DsTagStyle.SuccessFull
        )
    } else {
        if (receiptUiModel.status == "ABORTED") {
            ContentItem.TagItem(
                text = stringResource(R.string.reversed),
                tagStyle = DsTagStyle.DangerLight
            )
        } else {
            ContentItem.TagItem(
                text = stringResource(R.string.cancelled),
                tagStyle = DsTagStyle.DangerFull
            )
        }
    }

    DsCardStandardList(
        image = startIcon,
        title = title,
        endContent = tagItem
    )
}

/**
 * Draws one section: a heading, or a toast for INFO sections, and then all of the section's data
 * rows.
 */
@Composable
fun ReceiptSectionItemGroup(
    receiptUiModel: ReceiptUiModel?,
    receiptSectionItem: ReceiptSection,
    editMode: Boolean,
    onReceiptItemLinkClick: ((String) -> Unit)?
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // INFO sections show their title as toast text, not as a heading. The toast is Informative
        // only when the receipt status is "ABORTED". A null receiptUiModel or any other status
        // gives Danger.
        if (receiptSectionItem.sectionType.equals("INFO")) {
            DsToast(
                iconResId = R.drawable.ds_circular_info_icon,
                description = receiptSectionItem.title.orEmpty(),
                style = if (receiptUiModel?.status == "ABORTED") {
                    DsToastStyle.Informative
                } else {
                    DsToastStyle.Danger
                }
            )
        } else {

            // Icon and title are each optional. When both are null the row is empty, but the data
            // rows below are still drawn.
            Row {
                val startImage = receiptSectionItem.icon
                val title = receiptSectionItem.title
                if (startImage != null) {
                    DsImage(
                        data = startImage,
                        contentDescription = null,
                        modifier = Modifier.padding(end = DsPadding.Small.value),
                        contentScale = ContentScale.Crop
                    )
                }
                if (title != null) {
                    Text(
                        text = title,
                        style = HeadingFontStyle.Heading4.textStyle
                    )
                }
            }
        }

        // Rows follow the heading for every section type, INFO included. A null list draws no
        // rows.
        receiptSectionItem.receiptDataList?.forEach {
            ReceiptDataItemView(
                it,
                onLinkClick = onReceiptItemLinkClick
            )
        }
    }
}

/**
 * Lays out one receipt line, choosing a barcode, an image or a label/value pair from the row's
 * key.
 */
@Composable
fun ReceiptDataItemView(
    receiptData: ReceiptData,
    onLinkClick: ((String) -> Unit)?
) {
    // The row is clickable only when it carries a link, and a click passes that link to
    // onLinkClick. A null callback leaves the row clickable but inert. Because the padding comes
    // after clickable, the top padding is part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (receiptData.link != null) {
                    Modifier.clickable(
                        role = Role.Button,
                        onClick = { onLinkClick?.invoke(receiptData.link) }
                    )
                } else Modifier
            )
            .padding(top = DsPadding.Small.value)
    ) {
        // Dispatches on the row key. Any key other than the two special ones falls through to the
        // label/value layout.
        when (receiptData.key) {
            "LOYALTY_VOUCHER_CODE" -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The row value is encoded as a barcode and then repeated as caption text
                    // below it, centred in a full-width column.
                    BarcodeImage(
                        textToEncode = receiptData.value,
                        width = 340,
                        height = 60
                    )
                    Text(
                        text = receiptData.value,
                        style = FootnoteCaptionFontStyle.Caption.textStyle,
                    )
                }
            }

            "IMAGE" -> {
                // A weight of 1 makes the box take the full row width, and the image from the row
                // value is centred inside it.
                Box(
                    modifier = Modifier
                        .weight(1.0f)
                        .wrapContentHeight(),
                    contentAlignment = Alignment.Center
                ) {

                    DsImage(
                        data = receiptData.value,
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
            }

            else -> {
                // Label and value each get a weight of 1. When both are present they split the row
                // in half, start-aligned and end-aligned. When only one is present it takes the
                // whole width.
                receiptData.label?.let {
                    Text(
                        text = it,
                        style = LabelFontStyle.Label4Regular.textStyle,
                        modifier = Modifier
                            .weight(1.0f)
                            .padding(end = DsPadding.Small.value),
                        textAlign = TextAlign.Start
                    )
                }
                // A null value draws nothing on the end side, leaving the label alone in the row.
                receiptData.value?.let {
                    // The unit is appended after a space when present. For example, value "12.5"
                    // with unit "L" shows "12.5 L", and a null unit shows "12.5" alone.
                    val extra = receiptData.unit?.let { extra ->
                        "$it $extra"
                    } ?: it
                    Text(
                        text = extra,
                        style = LabelFontStyle.Label4Regular.textStyle,
                        modifier = Modifier
                            .weight(1.0f)
                            .padding(start = DsPadding.Small.value),
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}
