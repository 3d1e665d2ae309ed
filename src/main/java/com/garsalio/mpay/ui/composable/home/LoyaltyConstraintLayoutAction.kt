/*
 * Side effect run after each content composition: wraps scope.e().clone() in an n0_2 and either
 * stores it or sends it on channel.
 */
package com.garsalio.mpay.ui.composable.home

import androidx.compose.runtime.c1_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.n0_2
import kotlinx.coroutines.channels.g_2

class LoyaltyConstraintLayoutAction(
    private val scope: ConstraintLayoutScope,
    private val start: c1_2<n0_2?>,
    private val end: c1_2<n0_2?>,
    private val channel: g_2<n0_2>,
) : () -> Unit {

    override fun invoke() {
        update()
    }

    // Seeds both states on first run, afterwards sends the new state through the channel.
    fun update() {
        val nextState = n0_2(scope.e().clone())
        // The value is sent only when both are non-null; if just one were set, both are reseeded
        // instead.
        if (start.value != null && end.value != null) {
            channel.j(nextState)
            return
        }
        start.value = nextState
        end.value = start.value
    }
}
