/*
 * Shows the code help content in a full-screen bottom sheet titled from R.string.where_find_codes,
 * with a trailing close button in the top bar.
 */
package com.garsalio.mpay.ui.composable.bottomsheet.epipoli

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet

@Composable
fun CadhocInfoBottomsheet(
        sheetState: SheetState,
        onDismiss: () -> Unit = {},
) {
        // The close button and DsBottomSheet's own onDismiss both call the same callback. The
        // default empty lambda does nothing, so the caller has to update sheetState to hide the
        // sheet.
        DsBottomSheet(
                sheetState = sheetState,
                mode = BottomSheetMode.FULL_SCREEN,
                topBarTrailingContent = { DsCloseButton(onClick = onDismiss) },
                topBarTitleText = stringResource(R.string.where_find_codes),
                onDismiss = onDismiss
        ) { CadhocInfoBottomsheetContent() }
}
