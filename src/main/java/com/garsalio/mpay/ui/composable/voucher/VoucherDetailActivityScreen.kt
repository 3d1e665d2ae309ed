/*
 * Lays out a single voucher in a padded, full-size column from top to bottom. Optional fields that
 * are null are left out, and the copy button passes its tap straight to onCopyButtonClick, without
 * knowing which code is on screen.
 */
package com.garsalio.mpay.ui.composable.voucher

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.Colors
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.library.network.message.model.Voucher
import format.Formatters

/**
 * One voucher: its description, its code (the serial of a partner voucher, the masked code of any
 * other), its expiry and the button that copies the code.
 */
@Composable
fun VoucherDetailActivityScreen(voucher: Voucher, onCopyButtonClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(DsPadding.Medium.value)) {
        voucher.promoDescription?.let {
            Text(text = it, style = ParagraphFontStyle.ParagraphDefault.textStyle, color = Colors.blackColor())
        }
        // Only a classType equal to "VOUCHER_PARTNER" shows serial; any other value, null
        // included, shows voucherOffusc. If the chosen field is null, the heading is an empty
        // string but still takes its vertical padding.
        Text(
            text = (if (voucher.classType != "VOUCHER_PARTNER") voucher.voucherOffusc else voucher.serial) ?: "",
            style = HeadingFontStyle.Heading1.textStyle,
            color = Colors.blackColor(),
            modifier = Modifier.padding(vertical = DsPadding.Medium.value)
        )
        // With no expirationDate, both the line and its bottom padding are dropped, so the button
        // sits directly under the code heading's padding.
        voucher.expirationDate?.let {
            Text(
                text = stringResource(R.string.voucher_expiry, Formatters.formatDate(it)),
                style = ParagraphFontStyle.ParagraphDefault.textStyle,
                color = Colors.blackColor(),
                modifier = Modifier.padding(bottom = DsPadding.Medium.value)
            )
        }
        DsButton(text = stringResource(R.string.alt_copy), onClick = onCopyButtonClick)
    }
}
