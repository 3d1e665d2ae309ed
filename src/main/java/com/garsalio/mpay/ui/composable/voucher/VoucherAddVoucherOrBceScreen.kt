/*
 * Builds the screen for choosing which kind of voucher or BCE to add, from fixed string resources.
 * It shows two cards under one section label. A second label and card appear only when the flag is
 * set. Each card forwards its click to its own callback, so the caller decides what each choice
 * opens.
 */
package com.garsalio.mpay.ui.composable.voucher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import header.PageHeader
import app.resources.Colors

/**
 * The kinds of voucher a user can add: the digital and the physical ones under the first section,
 * and, only when showPartnerVouchers is true, the partner section with its card.
 */
@Composable
fun AddVoucherOrBceScreen(
    showPartnerVouchers: Boolean,
    onAddVoucherOrBceClick: () -> Unit,
    onPhysicalBceClick: () -> Unit,
    onBceCadhocClick: () -> Unit,
) {
    val arrowIcon = R.drawable.ds_right_arrow_icon_blue_24
    val padding = DsPadding.Medium
    val sectionStyle = LabelFontStyle.Label2Bold
    // Background before padding keeps the grey across the margins. Padding before verticalScroll
    // insets the scrolling content. spacedBy gives a Medium gap between each pair of children,
    // including inside the conditional block.
    Column(
        modifier = Modifier.fillMaxSize().background(Colors.lightGreyColor())
            .padding(horizontal = padding.value).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(padding.value),
        horizontalAlignment = Alignment.Start
    ) {
        // Top padding adds to the space above the header, since spacedBy puts no gap before the
        // first child.
        PageHeader(
            modifier = Modifier.padding(top = padding.value),
            title = stringResource(R.string.add_voucher_or_bce_title),
            subtitle = stringResource(R.string.select_voucher_or_bce_type_subtitle)
        )
        // The section label gets Medium top padding on top of the spacedBy gap, so it stands apart
        // from the header above it.
        Text(
            stringResource(R.string.voucher_and_bce_eni),
            modifier = Modifier.fillMaxWidth().padding(top = padding.value),
            style = sectionStyle.textStyle
        )
        DsCardStandardList(
            title = stringResource(R.string.digital_voucher_and_bce_enilive),
            description = stringResource(R.string.digital_voucher_and_bce_enilive_subtitle),
            endContent = ContentItem.IconItem(arrowIcon),
            onCardClick = { onAddVoucherOrBceClick() }
        )
        DsCardStandardList(
            title = stringResource(R.string.physical_enilive_bce),
            description = stringResource(R.string.physical_enilive_bce_subtitle),
            endContent = ContentItem.IconItem(arrowIcon),
            onCardClick = { onPhysicalBceClick() }
        )
        // When the flag is false, neither the partner label nor its card is composed, so the list
        // ends with the physical card and no bottom padding.
        if (showPartnerVouchers) {
            Text(
                stringResource(R.string.voucher_and_bce_partner),
                modifier = Modifier.fillMaxWidth().padding(top = padding.value),
                style = sectionStyle.textStyle
            )
            // Only this last card carries bottom padding, which leaves Medium space at the end of
            // the scroll when the partner section is shown.
            DsCardStandardList(
                modifier = Modifier.padding(bottom = padding.value),
                title = stringResource(R.string.cadhoc_up_day_vouchers_title),
                description = stringResource(R.string.cadhoc_up_day_vouchers_subtitle),
                endContent = ContentItem.IconItem(arrowIcon),
                onCardClick = { onBceCadhocClick() }
            )
        }
    }
}
