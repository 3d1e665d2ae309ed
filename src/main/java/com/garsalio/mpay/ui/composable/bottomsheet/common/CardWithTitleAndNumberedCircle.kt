/*
 * Renders a flat, bordered card that fills the height its parent allows and stacks a bold title
 * above numberedCircleList, which is given listItems. The card, a padded Column and the title are
 * styled from the design-system tokens and the Colors resources. No state is kept, so the content
 * is driven entirely by the title and listItems arguments on each recomposition.
 */
package com.garsalio.mpay.ui.composable.bottomsheet.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.garsalio.mpay.designsystem.DsCardElevation
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import app.resources.Colors
import app.resources.DsStroke.greyBorderStroke as cardBorder

/**
 * Composable Card with a Number Listing layout.
 *
 * @param modifier Modifier for the Card.
 * @param title Title of the card.
 * @param listItems List of items to be displayed in the card.
 */
@Composable
fun CardWithTitleAndNumberedCircle(
    modifier: Modifier = Modifier,
    title: String,
    listItems: List<String>
) {
    // Merging descendant semantics lets accessibility services announce the title and the list as
    // one node. Zero elevation means the border, not a shadow, separates the card from its
    // surroundings.
    Card(
        modifier = modifier
            .fillMaxHeight()
            .semantics(mergeDescendants = true) {},
        shape = RoundedCornerShape(DsCornerRadius.Large.value),
        colors = CardDefaults.cardColors(
            containerColor = Colors.surfaceColor()
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = DsCardElevation.None.value
        ),
        border = cardBorder()
    ) {
        // The Medium token serves both as the inner inset and as the gap between the title and the
        // list.
        Column(
            modifier = Modifier
                .padding(DsPadding.Medium.value),
            verticalArrangement = Arrangement.spacedBy(DsPadding.Medium.value),
        ) {
            Text(
                text = title,
                color = Colors.onSurfaceColor(),
                style = LabelFontStyle.Label3Bold.textStyle
            )

            // The list is passed on exactly as received, without filtering or reordering.
            numberedCircleList(
                items = listItems
            )

        }
    }
}
