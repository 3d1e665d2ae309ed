package com.garsalio.mpay.designsystem.ui.composable.card_image

import androidx.constraintlayout.compose.i_2
import androidx.constraintlayout.compose.j_2
import androidx.constraintlayout.compose.v
import androidx.constraintlayout.compose.x0_2
import androidx.constraintlayout.compose.y_2

/**
 * Constrains an element to the parent and to [textBlock].
 * While [cardWidth] is below 1.3 the element is also linked to [thumbnail]
 * with a margin of [thumbnailOffset]. Its size is then set from a [v] dimension.
 */
class CardImageConstraints(
    private val textBlock: j_2,
    private val cardWidth: Float,
    private val thumbnail: j_2,
    private val thumbnailOffset: Float,
) : (i_2) -> Unit {
    override fun invoke(cardItem: i_2) {
        x0_2.b(cardItem.e(), cardItem.d().e())
        y_2.a(cardItem.f(), textBlock.c())

        // Strict comparison: at exactly 1.3 the thumbnail link is skipped, the same boundary at
        // which CardImageCompactConstraints switches to its single-anchor branch.
        if (cardWidth < 1.3f) {
            x0_2.b(cardItem.c(), thumbnail.e(), thumbnailOffset)
        }

        cardItem.g(v.a.a())
    }
}
