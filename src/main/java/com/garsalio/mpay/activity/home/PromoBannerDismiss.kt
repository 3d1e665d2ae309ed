package com.garsalio.mpay.activity.home

import androidx.compose.material3.SheetState
import androidx.compose.runtime.c1_2
import com.garsalio.mpay.library.network.message.model.PromoBanner

internal suspend fun promoBannerDismiss(
    sheetState: SheetState,
    activePromoBanner: c1_2<PromoBanner?>
) {
    sheetState.k()
    // Cleared only after sheetState.k() returns, never before it.
    activePromoBanner.value = null
}
