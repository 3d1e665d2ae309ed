/*
 * Passes the semantics receiver together with the measurer to t0.a, and adds no semantics of its
 * own.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_image

import androidx.compose.ui.semantics.t_2
import androidx.constraintlayout.compose.d0_2
import androidx.constraintlayout.compose.t0

class HighlightsSemanticsBlock(
    private val measurer: d0_2
) : Function1<t_2, Unit> {
    override fun invoke(semantics: t_2) {
        t0.a(semantics, measurer)
    }
}
