/*
 * Performs the same two steps as promoBannerDismiss: it suspends until the sheet hides, then sets
 * the active banner to null.
 */
package com.garsalio.mpay.activity.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.garsalio.mpay.library.network.message.model.PromoBanner

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun promoBannerDismissAlt(
    sheetState: SheetState,
    activePromoBanner: MutableState<PromoBanner?>
) {
    sheetState.hide()
    // This runs only if hide returns without cancellation.
    activePromoBanner.value = null
}
