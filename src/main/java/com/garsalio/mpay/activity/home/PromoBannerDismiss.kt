/*
 * Dismisses the promo banner sheet, waiting for it to hide before clearing the active banner so
 * the sheet's content stays available while it closes.
 */
package com.garsalio.mpay.activity.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.garsalio.mpay.library.network.message.model.PromoBanner

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun promoBannerDismiss(
    sheetState: SheetState,
    activePromoBanner: MutableState<PromoBanner?>
) {
    // hide suspends; if the coroutine is cancelled here, the banner is not cleared.
    sheetState.hide()
    // Cleared only after sheetState.hide() returns, never before it.
    activePromoBanner.value = null
}
