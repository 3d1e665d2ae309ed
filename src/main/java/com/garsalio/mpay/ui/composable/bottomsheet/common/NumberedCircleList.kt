/*
 * Renders a vertical list in which each text item sits to the right of a small circle showing its
 * one-based position. The colour resource ids are resolved during composition into one gradient
 * brush, and every circle reuses that brush.
 */
package com.garsalio.mpay.ui.composable.bottomsheet.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.resources.Colors
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import resources.R

/**
 * The steps of a procedure, each behind a circle with its number; the circles are filled with
 * [gradientColors] (colour resource ids), blue by default.
 */
@Composable
fun numberedCircleList(
    modifier: Modifier = Modifier,
    items: List<String>,
    gradientColors: List<Int> = listOf(R.color.ds_start_blue_gradient, R.color.ds_primary_blue),
    collapsedTextStyle: TextStyle = LabelFontStyle.Label3Regular.textStyle,
    expandedTextStyle: TextStyle = collapsedTextStyle,
) {
    // colorResource can only be called during composition, so the ids are turned into colours here
    // and combined into one brush before the rows are built.
    val brush = Brush.linearGradient(gradientColors.map { colorResource(it) })
    // Rows are separated by SmallMedium spacing. An empty items list composes an empty column.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(DsPadding.SmallMedium.value)) {
        // forEachIndexed supplies the zero-based index that the circle turns into its label.
        items.forEachIndexed { index, item ->
            Row(horizontalArrangement = Arrangement.spacedBy(DsPadding.Small.value), verticalAlignment = Alignment.Top) {
                // The circle has a fixed size of 24 dp, and CircleShape clips the gradient fill to
                // a round shape. The number is centred inside it.
                Box(modifier = Modifier.size(24.dp).background(brush, CircleShape), contentAlignment = Alignment.Center) {
                    // Adding 1 makes numbering start at one, so the third item shows "3". The
                    // number uses collapsedTextStyle, while the item text uses expandedTextStyle,
                    // which defaults to the same style.
                    Text(text = "${index + 1}", color = Colors.whiteColor(), style = collapsedTextStyle)
                }
                // Alignment.Top in the row keeps the circle level with the first line of an item
                // that wraps onto several lines.
                Text(text = item, color = Colors.defaultGreyColor(), style = expandedTextStyle)
            }
        }
    }
}
