/*
 * Shows an error message as a single row: a drawable icon on the left and the message text on the
 * right. The caller supplies only the icon resource and the text; spacing, size, color and
 * typography all come from fixed design tokens.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.resources.Colors
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import androidx.compose.ui.res.painterResource

@Composable
fun LabelErrorWithIcon(
    @DrawableRes iconRes: Int,
    textError: String
){

        // Top alignment keeps the icon level with the first line when a long message wraps.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The error text doubles as the icon's content description, and Color.Unspecified
            // draws the drawable in its own colors rather than tinting it.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = textError,
                modifier = Modifier.padding(
                    horizontal = DsPadding.ExtraSmall.value,
                    vertical = 0.dp
                )
                    .size(DsPadding.Intermediate.value),
                tint = Color.Unspecified
            )
            // This gap adds to the ExtraSmall horizontal padding already on both sides of the
            // icon.
            Spacer(modifier = Modifier.width(DsPadding.Small.value))
            // The dark red color is fixed here; callers cannot override it.
            Text(
                text = textError,
                color = Colors.darkRedColor(),
                style = LabelFontStyle.Label4Semibold.textStyle
            )
        }

}
