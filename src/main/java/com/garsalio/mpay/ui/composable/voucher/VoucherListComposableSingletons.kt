/*
 * Provides a shared page header for the voucher list as a composable held in an object, using
 * fixed string resources and horizontal padding.
 */
package com.garsalio.mpay.ui.composable.voucher

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import header.PageHeader

/**
 * Callers reach the composable through the object name, so it takes no parameters and keeps no
 * state.
 */
object VoucherListComposableSingletons {

    // Header item of the voucher list, showing the voucher title and subtitle.
    @Composable
    fun headerItem() {
        // Only horizontal padding is applied, so any vertical spacing comes from where this item
        // is placed.
        PageHeader(
            modifier = Modifier.padding(horizontal = DsPadding.Medium.value),
            title = stringResource(R.string.home_button_voucher),
            subtitle = stringResource(R.string.voucher_activity_sub_title)
        )
    }
}
