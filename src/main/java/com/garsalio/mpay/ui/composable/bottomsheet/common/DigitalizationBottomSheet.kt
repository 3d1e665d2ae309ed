/*
 * Shows a full-screen bottom sheet that draws a loyalty code as a QR or linear barcode image.
 * Below the image it shows the code text, a validity countdown and an optional link.
 * DigitalizationBottomSheet lays out the sheet and passes the shared loyaltyCode state and the
 * barcode format down to CodeDigitalizationView. That view turns the code string into a bitmap and
 * shows CodeViewLoadingSkeleton while no bitmap exists; the skeleton uses the same per-format
 * sizes. When the countdown reaches zero the view calls onRefresh, and a new value written into
 * loyaltyCode redraws the image and restarts the countdown.
 */
package com.garsalio.mpay.ui.composable.bottomsheet.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import barcode.toBarcodeBitmap

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.TextLinkFontStyle
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.google.zxing.BarcodeFormat

import ui.getProportionalDp

import designsystem.image.DsImage

import toast.DsToast

import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

import app.resources.Colors
import app.resources.DsStroke

import shimmer.DsShimmerBox

/**
 * Passing null for heading, subtitle or linkText removes that text, and showHeaderImages = false
 * hides the header row. loyaltyCode is read, not written, here and in CodeDigitalizationView, so
 * the caller updates it to swap the displayed code.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DigitalizationBottomSheet(
    sheetState: SheetState,
    title: String = stringResource(id = R.string.load_payments),
    showHeaderImages: Boolean = true,
    heading: String? = stringResource(id = R.string.show_qr_code),
    subtitle: String? = stringResource(id = R.string.digitalization_bottom_sheet_subtitle),
    loyaltyCode: MutableState<LoyaltyCode?> = mutableStateOf(null),
    barcodeFormat: BarcodeFormat = BarcodeFormat.QR_CODE,
    linkText: String? = stringResource(id = R.string.problem_with_scan_question),
    onLinkClick: () -> Unit = { },
    onRefresh: () -> Unit = { },
    onClose: () -> Unit = { }
) {

    // Remembered so the link's clickable keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // Both the close button and a dismiss of the sheet call onClose, so the caller handles one
    // path for either way of leaving.
    DsBottomSheet(
        sheetState = sheetState,
        mode = BottomSheetMode.FULL_SCREEN,
        topBarTrailingContent = {
            DsCloseButton(
                onClick = { onClose() }
            )
        },
        topBarTitleText = title,
        onDismiss = { onClose() }
    ) {

        // The outer column fills the sheet with the grey background. The inner weighted column
        // takes the space left after the top bar and scrolls when the content is taller.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.lightGreyColor())
        ) {

            // Scrollable container, containing the main content if the title and header column
            Column(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(horizontal = DsPadding.Medium.value)
                    .verticalScroll(state = rememberScrollState())
            ) {

                // The header row of two images is optional and sits above the heading.
                if (showHeaderImages) {
                    HeaderWithImages()
                }

                // The heading is rendered only when it is non-null; an empty string still takes
                // its top padding.
                heading?.let {
                    Text(
                        text = heading,
                        style = HeadingFontStyle.Heading1.textStyle,
                        color = Colors.blackColor(),
                        modifier = Modifier
                            .padding(top = DsPadding.Large.value)
                    )
                }

                // Same null rule as the heading, with smaller top padding so the subtitle sits
                // close under it.
                subtitle?.let {
                    Text(
                        text = subtitle,
                        style = ParagraphFontStyle.ParagraphDefault.textStyle,
                        color = Colors.blackColor(),
                        modifier = Modifier
                            .padding(top = DsPadding.Small.value)
                    )
                }

                // The same onRefresh the caller passed is handed down, so expiry of the countdown
                // reaches the caller through this parameter.
                CodeDigitalizationView(
                    loyaltyCode = loyaltyCode,
                    barcodeFormat = barcodeFormat,
                    onRefresh = onRefresh
                )

                // Taking all the rest of space available, a flexible spacer
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = DsPadding.Large.value)
                )

                // The link uses indication = null, so a tap calls onLinkClick without a ripple.
                linkText?.let {
                    // This functions as an alternative option for code digitalization/load
                    Text(
                        text = linkText,
                        style = TextLinkFontStyle.TextLinkBig.textStyle,
                        color = Colors.primaryBlueColor(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = DsPadding.Large.value)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = onLinkClick
                            )
                    )
                }

            }
        }

    }
}

/**
 * Shows the skeleton until loyaltyCode holds a code whose bitmap can be built. After that it shows
 * the image, the plain code text and a toast with the remaining validity time. The caller's
 * modifier is applied to the outer column and to both bordered boxes.
 */
@Composable
fun CodeDigitalizationView(
    modifier: Modifier = Modifier,
    loyaltyCode: MutableState<LoyaltyCode?> = mutableStateOf(null),
    barcodeFormat: BarcodeFormat,
    onRefresh: () -> Unit = { }
) {

    // One shape is shared by clip and border, so the grey stroke follows the clipped corners.
    val shape = RoundedCornerShape(DsCornerRadius.Large.value)

    // Size in pixels of the generated code bitmap
    val width: Int
    val height: Int
    // Linear formats get a wide, short bitmap sized from getProportionalDp values, each truncated
    // to Int. QR codes get a fixed 124 x 124 square.
    if (barcodeFormat != BarcodeFormat.QR_CODE) {
        width = getProportionalDp(311f.dp).value.toInt()
        height = getProportionalDp(72f.dp).value.toInt()
    } else {
        width = 124
        height = 124
    }

    // Rebuilt only when the loyaltyCode value changes. The result is null when there is no code or
    // when toBarcodeBitmap returns null, and either case leads to the skeleton branch.
    val bitmap = remember(loyaltyCode.value) {
        loyaltyCode.value?.code?.toBarcodeBitmap(barcodeFormat, width, height)
    }

    if (bitmap != null) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 33.dp)
                .padding(bottom = DsPadding.Medium.value)
        ) {

            // A QR bitmap of 124 pixels is shown in a 140dp square. Other formats fill the width
            // at a proportional 136dp height, and ContentScale.FillWidth scales the image to the
            // box width.
            val codeModifier = if (barcodeFormat == BarcodeFormat.QR_CODE) {
                Modifier.size(140.dp)
            } else {
                Modifier
                    .fillMaxWidth()
                    .height(getProportionalDp(136f.dp))
            }

            Box(
                modifier = modifier
                    .then(codeModifier)
                    .clip(shape)
                    .border(
                        border = DsStroke.greyBorderStroke(),
                        shape = shape
                    )
                    .background(Colors.whiteColor())
            ) {
                // Card number code
                Image(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )
            }

            // actual content Box, with border
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = DsPadding.Medium.value)
                    .clip(shape)
                    .border(
                        border = DsStroke.greyBorderStroke(),
                        shape = shape
                    )
                    .background(Colors.whiteColor())
            ) {
                // The code text falls back to an empty string, although this branch is reached
                // only when a bitmap was built from a code.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(DsPadding.Medium.value)
                ) {
                    // Card Number
                    Text(
                        text = loyaltyCode.value?.code ?: "",
                        style = LabelFontStyle.Label2Semibold.textStyle,
                        color = Colors.blackColor()
                    )
                }
            }

            // Countdown
            val millisLeft = remember { mutableLongStateOf(0L) }
            // Starts as "-" and keeps its last formatted value when validity is null.
            val countdown = remember { mutableStateOf("-") }
            // Additional info regarding the validity (expiration time)
            loyaltyCode.value?.validity?.let {
                // Validity is taken as a count of seconds, so a validity of 90 becomes 90 * 1000 =
                // 90000 milliseconds. The product is a Long.
                val expiration = it.toInt()
                // The remaining time is loaded only while millisLeft is 0, either at first display
                // or after a finished countdown. A recomposition while time is left does not reset
                // it.
                if (millisLeft.longValue == 0L) {
                    millisLeft.longValue = expiration * 1000L
                }
                // Keyed on expiration and on the code object, so a new validity value or a new
                // code cancels and restarts this loop. Leaving the composition cancels it, and
                // then onRefresh is not called.
                LaunchedEffect(key1 = expiration, key2 = loyaltyCode.value) {
                    // Each pass waits one second and subtracts 1000, so a start of 90000 needs 90
                    // passes to reach 0. A validity of 0 skips the loop and calls onRefresh at
                    // once.
                    val delay = 1000L
                    while (millisLeft.longValue > 0L) {
                        delay(delay)
                        millisLeft.longValue -= delay
                    }
                    // Runs only after the loop ends at zero. At that point millisLeft is 0 again,
                    // so the next code's validity is loaded on the following composition.
                    onRefresh()
                }
                // Prints whole minutes and the seconds left over. For 90000 ms that is toMinutes =
                // 1 and 90 - 60 = 30, giving "01:30". The Italian locale fixes how the digits are
                // formatted.
                countdown.value = String.format(
                    Locale.ITALY,
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisLeft.longValue),
                    TimeUnit.MILLISECONDS.toSeconds(millisLeft.longValue) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft.longValue))
                )
            }
            // This field provides a visual clue to the code to be digitalized to
            // indicate the validity of the loaded barcode/qr code
            DsToast(
                modifier = Modifier
                    .padding(top = DsPadding.Large.value),
                iconResId = R.drawable.ds_circular_info_icon,
                description = stringResource(
                    id = R.string.code_validity_with_placeholder_expiration,
                    countdown.value
                )
            )
        }
    } else {
        // Shown while the bitmap is null, using the same format so the placeholder matches the
        // final image size.
        CodeViewLoadingSkeleton(
            barcodeFormat = barcodeFormat
        )
    }
}

/**
 * A bordered white card with a 48dp icon and a wider image, centred in one row.
 */
@Composable
private fun HeaderWithImages(
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(DsCornerRadius.Large.value)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = DsPadding.Medium.value)
            .clip(shape)
            .border(
                border = DsStroke.greyBorderStroke(),
                shape = shape
            )
            .background(Colors.whiteColor())
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(DsPadding.Medium.value)
        ) {

            DsImage(
                data = R.drawable.ic_alt_service_home,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
            )

            // A width of 130dp at ratio 3.25 gives a 40dp height. The start padding is applied
            // inside that box, so it narrows the drawn image rather than widening the slot.
            DsImage(
                data = R.drawable.ic_enicafe_service_home_black,
                contentDescription = null,
                modifier = Modifier
                    .width(130.dp)
                    .aspectRatio(ratio = 3.25f)
                    .padding(start = DsPadding.Large.value)
            )

        }
    }

}

/**
 * Mirrors the loaded layout of CodeDigitalizationView with the same top and bottom padding, so
 * swapping skeleton for content shifts little.
 */
@Composable
fun CodeViewLoadingSkeleton(
    modifier: Modifier = Modifier,
    barcodeFormat: BarcodeFormat
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 33.dp)
            .padding(bottom = DsPadding.Medium.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // code viewer
        when (barcodeFormat) {
            // The QR placeholder has the same 140dp square size as the loaded QR box.
            BarcodeFormat.QR_CODE -> {
                DsShimmerBox(
                    modifier = modifier
                        .size(140.dp)
                )
            }

            else -> {
                // Other formats get the full-width proportional 136dp placeholder that matches the
                // linear barcode box.
                DsShimmerBox(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(getProportionalDp(136f.dp))
                )
            }
        }
        // This bar stands in for the code text box. Its padding sits inside the 56dp height, so
        // the shimmer shows shorter than 56dp.
        DsShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(top = DsPadding.Medium.value)
        )
        // This bar stands in for the validity toast and uses the larger top padding of the toast.
        DsShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(top = DsPadding.Large.value)
        )
    }
}
