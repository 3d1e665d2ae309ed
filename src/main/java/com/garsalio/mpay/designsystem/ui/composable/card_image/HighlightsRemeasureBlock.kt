/*
 * Each call flips remeasureRequesterState, so the value differs from the last one, then calls
 * constraintSet.k(true). Two calls return the flag to its starting value.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_image

import androidx.compose.runtime.c1_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class HighlightsRemeasureBlock(
    private val remeasureRequesterState: c1_2<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.k(true)
    }
}
