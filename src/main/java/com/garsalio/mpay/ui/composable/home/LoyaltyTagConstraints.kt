/*
 * Counterpart of LoyaltyStartConstraints at the same 1.3 threshold: in each branch exactly one of
 * the two blocks references the other's anchors, so the points and tag never anchor to each other
 * at once.
 */
package com.garsalio.mpay.ui.composable.home

import androidx.constraintlayout.compose.i_2
import androidx.constraintlayout.compose.j_2
import androidx.constraintlayout.compose.x0_2
import androidx.constraintlayout.compose.y_2

import com.garsalio.mpay.designsystem.DsPadding

internal class LoyaltyTagConstraints(
    private val fontScale: Float,
    private val valueRef: j_2,
) : (i_2) -> Unit {

    // At large font scales the tag is anchored to the parent, otherwise next to the points.
    fun applyConstraints(constrainAs: i_2) {
        // At 1.3 or more the tag uses only parent anchors, pairing f() and e() with d().f() and
        // d().e().
        if (fontScale >= 1.3f) {
            y_2.a(
                constrainAs.f(),
                constrainAs.d().f(),
                0.0f,
                0.0f,
                6,
                null
            )
            x0_2.b(
                constrainAs.e(),
                constrainAs.d().e(),
                0.0f,
                0.0f,
                6,
                null
            )
        } else {
            // Below 1.3 it pairs e() with valueRef.d(), offset by DsPadding.SmallMedium.
            x0_2.b(
                constrainAs.e(),
                valueRef.d(),
                DsPadding.SmallMedium.value,
                0.0f,
                4,
                null
            )
        }
    }

    override fun invoke(constrainAs: i_2) {
        applyConstraints(constrainAs)
    }
}
