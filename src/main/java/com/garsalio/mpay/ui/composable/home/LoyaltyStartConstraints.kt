/*
 * Constraint block for the points text, chosen by fontScale; the loyalty content rebuilds it when
 * fontScale or tagRef changes.
 */
package com.garsalio.mpay.ui.composable.home

import androidx.constraintlayout.compose.i_2
import androidx.constraintlayout.compose.j_2
import androidx.constraintlayout.compose.y_2

import com.garsalio.mpay.designsystem.DsPadding

internal class LoyaltyStartConstraints(
    private val fontScale: Float,
    private val tagRef: j_2,
) : (i_2) -> Unit {

    // At large font scales the points are anchored to the tag instead of the parent.
    fun applyConstraints(constrainAs: i_2) {
        // The threshold is inclusive: 1.3 takes the tag-anchored branch, 1.29 the parent-anchored
        // one.
        if (fontScale >= 1.3f) {
            // Only this branch adds DsPadding.SmallMedium as an offset and passes 4 where the
            // other branch passes 6.
            y_2.a(
                constrainAs.f(),
                tagRef.c(),
                DsPadding.SmallMedium.value,
                0.0f,
                4,
                null
            )
        } else {
            y_2.a(
                constrainAs.f(),
                constrainAs.d().f(),
                0.0f,
                0.0f,
                6,
                null
            )
        }
    }

    override fun invoke(constrainAs: i_2) {
        applyConstraints(constrainAs)
    }
}
