/*
 * Copies the scope's current constraint state into a new n0_2 each time it runs. If either start
 * or end is null, both are set to that copy, so the first run gives start == end. Every later run
 * sends its copy to channel instead, for example the second run's copy goes to channel while start
 * and end stay unchanged.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_image

import androidx.compose.runtime.c1_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.n0_2

import kotlinx.coroutines.channels.g_2

class HighlightsLayoutCapture(
    private val scope: ConstraintLayoutScope,
    private val start: c1_2<n0_2?>,
    private val end: c1_2<n0_2?>,
    private val channel: g_2<n0_2>
) : Function0<Unit> {
    override fun invoke() {
        val cs = n0_2(scope.e().clone())
        when {
            start.value == null || end.value == null -> {
                start.value = cs
                end.value = start.value
            }

            else -> channel.j(cs)
        }
    }
}
