/*
 * Builds the scrolling body of the code help sheet: a LazyColumn with a PDF voucher group, a
 * spacer and an app voucher group, drawn over backgroundColor(). Each group stacks rich text, a
 * numbered list of labels and a full-width image. Each is merged into one accessibility node that
 * carries its own alt string. The PDF group lists two labels, serial number and PIN. The app group
 * lists only the serial number and adds a toast with PIN info below that list.
 */
package com.garsalio.mpay.ui.composable.bottomsheet.epipoli

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.ui.composable.bottomsheet.common.numberedCircleList
import richtext.DsRichText
import designsystem.image.DsImage
import toast.DsToast
import app.resources.Colors.backgroundColor

/**
 * The caller's modifier is applied only to the LazyColumn, chained before its horizontal Medium
 * padding. The outer Box always starts from a fresh Modifier, so caller sizing or padding never
 * reaches the background.
 */
@Composable
fun CadhocInfoBottomsheetContent(modifier: Modifier = Modifier) {
        // The order of this list is the order passed to numberedCircleList: serial number first,
        // then PIN.
        val labels: List<String> =
            listOf(
                    stringResource(R.string.serial_number_label),
                    stringResource(R.string.pin_code),
            )
        // A single label, so the app group's list has one entry.
        val appLabels: List<String> = listOf(stringResource(R.string.serial_number_label))
        // These are resolved here because the semantics blocks below are not composable and cannot
        // call stringResource themselves.
        val pdfDescription: String = stringResource(R.string.alt_voucher_cadhoc_pdf)
        val appDescription: String = stringResource(R.string.alt_voucher_cadhoc_alt)
        // This is the content lambda for LazyColumn. It declares three items in a fixed order,
        // with no keys.
        val lazyColumnScope: LazyListScope.() -> Unit =
            {
                item {
                    // mergeDescendants folds the text, list and image into one node described by
                    // pdfDescription, so a screen reader announces the group as a single element.
                    Column(
                            modifier =
                                    Modifier.semantics(mergeDescendants = true) {
                                        contentDescription = pdfDescription
                                    }
                    ) {
                        DsRichText(
                                modifier = Modifier.padding(top = DsPadding.Small.value),
                                paragraphText = stringResource(R.string.digital_voucher_pdf),
                        )
                        Spacer(modifier = Modifier.height(DsPadding.Large.value))
                        val gradientColors: List<Int> =
                                listOf(
                                        R.color.ds_start_dark_gradient,
                                        R.color.ds_end_dark_gradient
                                )
                        val labelFontStyle: LabelFontStyle = LabelFontStyle.Label3Semibold
                        // Collapsed and expanded states get the same text style, so text style
                        // never differs between them.
                        numberedCircleList(
                                items = labels,
                                gradientColors = gradientColors,
                                collapsedTextStyle = labelFontStyle.textStyle,
                                expandedTextStyle = labelFontStyle.textStyle,
                        )
                        Spacer(modifier = Modifier.height(DsPadding.Large.value))
                        // The image has no description of its own because the merged group
                        // description covers it. Crop scales it to fill the full width and cuts
                        // off whatever overflows.
                        DsImage(
                                data = R.drawable.ds_image_where_to_find_code_digital_pdf,
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.Crop,
                        )
                    }
                }
                item { Spacer(modifier = Modifier.height(DsPadding.Medium.value)) }
                item {
                    // Same structure as the PDF group but described by appDescription. Unlike the
                    // first group, its rich text has no top padding.
                    Column(
                            modifier =
                                    Modifier.semantics(mergeDescendants = true) {
                                        contentDescription = appDescription
                                    }
                    ) {
                        DsRichText(paragraphText = stringResource(R.string.digital_voucher_app))
                        Spacer(modifier = Modifier.height(DsPadding.Large.value))
                        val gradientColors: List<Int> =
                                listOf(
                                        R.color.ds_start_dark_gradient,
                                        R.color.ds_end_dark_gradient
                                )
                        val labelFontStyle: LabelFontStyle = LabelFontStyle.Label3Semibold
                        numberedCircleList(
                                items = appLabels,
                                gradientColors = gradientColors,
                                collapsedTextStyle = labelFontStyle.textStyle,
                                expandedTextStyle = labelFontStyle.textStyle,
                        )
                        Spacer(modifier = Modifier.height(DsPadding.Medium.value))
                        // The toast follows the one-label list and shows the PIN info string. Only
                        // the app group has it.
                        DsToast(
                                iconResId = R.drawable.ds_circular_info_icon,
                                description = stringResource(R.string.cadhoc_pin_code_info_text)
                        )
                        Spacer(modifier = Modifier.height(DsPadding.Large.value))
                        // This bottom padding leaves space after the last item at the end of the
                        // scroll, since the LazyColumn pads only horizontally.
                        DsImage(
                                data = R.drawable.ds_image_where_to_find_code_digital_app,
                                contentDescription = null,
                                modifier =
                                        Modifier.fillMaxWidth()
                                                .padding(bottom = DsPadding.Large.value),
                                contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
        // The background sits on the Box around the list, so it fills behind the whole scrolling
        // area, not only behind the items.
        Box(modifier = Modifier.background(backgroundColor())) {
            LazyColumn(
                    modifier = modifier.padding(horizontal = DsPadding.Medium.value),
                    content = lazyColumnScope
            )
        }
}
