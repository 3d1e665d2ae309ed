/*
 * Suspends until the promo banner sheet has been shown through SheetState.show.
 */
package com.garsalio.mpay.activity.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun promoBannerSheetSettle(sheetState: SheetState) {
    sheetState.show()
}
