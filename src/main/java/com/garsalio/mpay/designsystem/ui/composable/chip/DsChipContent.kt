/*
 * Draws one filter chip as a rounded row holding a one-line label and an optional trailing icon.
 * The caller's flags are combined with the model's own flags to get the selected and active
 * states. Those states decide the fill, the colours, the icon, the click and the semantics. A tap
 * passes the same model back to onClick.
 */
package com.garsalio.mpay.designsystem.ui.composable.chip

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.designsystem.model.FilterUiModel
import app.resources.Colors
import app.resources.DrawableIds
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle

/**
 * One filter chip. A selected chip is filled and, when [showEndIcon] is set and the chip is
 * selectable, ends with [iconRes] (a close mark by default). A disabled chip ignores clicks.
 */
@Composable
fun <T> DsChipContent(
    filterUiModel: FilterUiModel<T>,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = DrawableIds.ds_close_icon_20,
    selectable: Boolean = true,
    enabled: Boolean = true,
    isInGroup: Boolean = false,
    showEndIcon: Boolean = true,
    textCustomMaxFontSize: TextUnit = TextUnit.Unspecified,
    onClick: (FilterUiModel<T>) -> Unit,
) {
    // Both must hold: with selectable false, a model marked selected still draws as unselected.
    val selected = selectable && filterUiModel.isSelected
    // This only gates the click; the colours and the icon do not depend on it.
    val active = enabled && filterUiModel.isEnabled
    // The label and the icon share this colour: white over the blue fill, blue over the
    // transparent background.
    val contentColor = if (selected) Colors.whiteColor() else Colors.primaryBlueColor()
    // One shape serves both the fill and the border, so the stroke follows the filled corners.
    val shape = RoundedCornerShape(DsCornerRadius.Giant.value)
    // Background, border and clickable come before padding, so they cover the padded area and the
    // whole chip is tappable. The height is only a minimum: 36dp in a group, 42dp alone.
    Row(
        modifier = modifier
            .heightIn(min = if (isInGroup) 36.dp else 42.dp)
            .background(if (selected) Colors.primaryBlueColor() else Color.Transparent, shape)
            .border(1.dp, Colors.primaryBlueColor(), shape)
            .clickable(enabled = active) { onClick(filterUiModel) }
            .semantics { this.selected = selected }
            .padding(horizontal = DsPadding.SmallMedium.value, vertical = DsPadding.Small.value),
        horizontalArrangement = Arrangement.spacedBy(DsPadding.Mini.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = filterUiModel.label,
            color = contentColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = LabelFontStyle.Label3Semibold.textStyle.let {
                // Unspecified keeps the style's size; any other value replaces it outright,
                // whether larger or smaller.
                if (textCustomMaxFontSize == TextUnit.Unspecified) it else it.copy(fontSize = textCustomMaxFontSize)
            },
        )
        // Unselected chips show the label only.
        if (selected && showEndIcon) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(DsIconSize.Mini.value),
                tint = contentColor,
            )
        }
    }
}
