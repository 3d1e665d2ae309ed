/*
 * Passes the given SheetState to k; being suspend, it must run in a coroutine.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.material3.SheetState

suspend fun showSheetPreview3(sheetState: SheetState){
    sheetState.k()
}
