/*
 * Wraps CadhocInfoBottomsheet with its own fully expanded sheet state, opening the sheet when
 * first composed and animating it closed before handing control to onDismiss.
 */
package com.garsalio.mpay.ui.composable.bottomsheet.epipoli

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CadhocInfoBottomsheetForJava(onDismiss: () -> Unit) {
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val hideThenDismiss: () -> Unit = {
            scope.launch {
                // hide() suspends until the hide animation ends, so onDismiss only runs once the
                // sheet is off screen.
                modalBottomSheetState.hide()

                onDismiss()
            }
        }
    CadhocInfoBottomsheet(
            sheetState = modalBottomSheetState,
            onDismiss = hideThenDismiss)

    // The Unit key runs this effect only when the composable enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        scope.launch {
            modalBottomSheetState.show()
        }
    }
 }
