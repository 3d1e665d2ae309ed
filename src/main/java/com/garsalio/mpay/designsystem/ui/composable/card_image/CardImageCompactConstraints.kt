package com.garsalio.mpay.designsystem.ui.composable.card_image

import androidx.constraintlayout.compose.i_2
import androidx.constraintlayout.compose.x0_2
import androidx.constraintlayout.compose.y_2

/**
 * Constrains an element to the parent.
 * With a [cardWidth] of at least 1.3 only a single anchor is linked,
 * otherwise three anchors are linked to the parent.
 */
class CardImageCompactConstraints(
    private val cardWidth: Float,
) : (i_2) -> Unit {
    override fun invoke(cardItem: i_2) {
        // Inclusive bound, so a width of exactly 1.3 takes the single-anchor path, matching the
        // strict < 1.3 thumbnail check in CardImageConstraints.
        if (cardWidth >= 1.3f) {
            x0_2.b(cardItem.e(), cardItem.d().e())
        } else {
            x0_2.b(cardItem.c(), cardItem.d().d())
            y_2.a(cardItem.f(), cardItem.d().f())
            y_2.a(cardItem.a(), cardItem.d().c())
        }
    }
}
