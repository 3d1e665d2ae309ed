/*
 * Stateless constraint block for the details link; as an object it is cached once with no key and
 * reused by every composition.
 */
package com.garsalio.mpay.ui.composable.home

import androidx.constraintlayout.compose.i_2
import androidx.constraintlayout.compose.x0_2
import androidx.constraintlayout.compose.y_2

internal object LoyaltyButtonConstraints : (i_2) -> Unit {

    /**
     * Three pairings, all with zero offsets: c() with d().d() through x0_2.b, then f() with
     * d().f() and a() with d().c() through y_2.a.
     */
    fun applyConstraints(constrainAs: i_2) {
        x0_2.b(
            constrainAs.c(),
            constrainAs.d().d(),
            0.0f,
            0.0f,
            6,
            null
        )
        y_2.a(
            constrainAs.f(),
            constrainAs.d().f(),
            0.0f,
            0.0f,
            6,
            null
        )
        y_2.a(
            constrainAs.a(),
            constrainAs.d().c(),
            0.0f,
            0.0f,
            6,
            null
        )
    }

    override fun invoke(constrainAs: i_2) {
        applyConstraints(constrainAs)
    }
}
