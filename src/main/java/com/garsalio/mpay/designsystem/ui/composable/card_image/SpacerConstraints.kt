/*
 * Builds the spacer's constraints by linking its start and end to constraints.d(), its top-side
 * link to imageRef, and, below a 1.3 font scale only, a link to spacerRef spaced by gap. Both
 * layout contents pass the title's reference as imageRef and the image's as spacerRef.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_image

import androidx.constraintlayout.compose.i_2
import androidx.constraintlayout.compose.j_2
import androidx.constraintlayout.compose.v
import androidx.constraintlayout.compose.x0_2
import androidx.constraintlayout.compose.y_2

internal class SpacerConstraints(
    private val imageRef: j_2,
    private val fontScale: Float,
    private val spacerRef: j_2,
    private val gap: Float
) : Function1<i_2, Unit> {
    override fun invoke(constraints: i_2) {
        val start = constraints.e()
        val end = constraints.d().e()

        x0_2.b(start, end, 0.0f, 0.0f, 6, null)
        y_2.a(constraints.f(), imageRef.c(), 0.0f, 0.0f, 6, null)

        // For example, 1.0 adds the gap link and 1.3 does not, which matches the title's
        // threshold.
        when {
            fontScale < 1.3f -> x0_2.b(
                constraints.c(),
                spacerRef.e(),
                gap,
                0.0f,
                4,
                null
            )
        }

        constraints.g(v.a.a())
    }
}
