package com.garsalio.mpay.ui.composable.common

import androidx.compose.material3.SheetState

/**
 * Suspends until expand() returns, so call it from a coroutine scope.
 */
suspend fun showSheet(sheetState: SheetState){
    sheetState.expand()
}
