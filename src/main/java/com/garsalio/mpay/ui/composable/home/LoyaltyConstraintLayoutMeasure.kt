/*
 * Function object that forwards its y0.a_2 scope to measurer.q, together with the measurables and
 * placeableMap captured at construction.
 */
package com.garsalio.mpay.ui.composable.home

import androidx.compose.ui.layout.y0
import androidx.constraintlayout.compose.d0_2

class LoyaltyConstraintLayoutMeasure(
    private val measurer: d0_2,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>,
) : (y0.a_2) -> Unit {

    override fun invoke(scope: y0.a_2) {
        measurer.q(scope, measurables, placeableMap)
    }
}
