/*
 * Passes the layout receiver, measurables and placeable map straight to measurer.q. It holds no
 * state of its own.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_image

import androidx.compose.ui.layout.y0
import androidx.constraintlayout.compose.d0_2

class HighlightsMeasureBlock(
    private val measurer: d0_2,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>
) : Function1<y0.a_2, Unit> {
    override fun invoke(layout: y0.a_2) {
        measurer.q(layout, measurables, placeableMap)
    }
}
