/*
 * Draws a checkbox row made of an icon and a label, with an optional error line under it, and
 * presents the whole thing to accessibility services as one checkbox node. DsCheckbox is the entry
 * point: it sets the semantics on a Column, then calls the private Checkbox row and, for an
 * ErrorState icon set that has a label, ContentError. The checked flag only chooses the drawable
 * shown and the state text announced, so the caller owns it and must flip it in onClick.
 */
package app.checkbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.LabelErrorWithIcon
import app.resources.accessibilitySelectedString
import app.resources.accessibilityUnselectedString
import app.resources.Colors.labelTextColor

@Composable
private fun Checkbox(
    icons: CheckboxIcons,
    checked: Boolean,
    label: String,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source survives recompositions of the clickable row.
    val interactionSource = remember { MutableInteractionSource() }
    val icon = if (checked) icons.checkedIcon else icons.uncheckedIcon
    val enabled = true

    // The whole row, icon and text together, is the tap target; indication = null means no ripple
    // or press highlight is drawn.
    Row(
        modifier =
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { if (enabled) onClick() }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Aligned to the top instead of centered, so a label that wraps onto several lines keeps
        // the icon beside its first line; Color.Unspecified keeps the drawable's own colors.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier.size(DsIconSize.Medium.value).align(Alignment.Top),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(DsPadding.Small.value))
        Text(text = label, color = labelTextColor(), style = LabelFontStyle.Label3Regular.textStyle)
    }
}

@Composable
private fun ContentError(state: CheckboxIcons.ErrorState, label: String) {
    // The spacer is emitted even when no error code is set, so the gap appears whenever this is
    // called.
    Spacer(modifier = Modifier.height(DsPadding.Small.value))

    // The error row appears only when converoErrorCode is non-null, and that value is used as the
    // icon resource.
    state.converoErrorCode?.let { LabelErrorWithIcon(iconRes = it, textError = label) }
}

@Composable
internal fun DsCheckbox(
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean,
    icon: CheckboxIcons = CheckboxIcons.Selected,
    onClick: () -> Unit
) {
    // Both state texts are resolved here so the semantics block below only has to choose one.
    val checkedLabel = accessibilitySelectedString()
    val uncheckedLabel = accessibilityUnselectedString()

    Column(
        modifier =
        modifier.clearAndSetSemantics {
            toggleableState = ToggleableState(checked)
            contentDescription = text
            role = Role.Checkbox
            stateDescription = if (checked) checkedLabel else uncheckedLabel
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Checkbox(icon, checked, text, onClick)
        // The type check and the null check together let the smart cast pass errorLabel as a
        // non-null String.
        if (icon is CheckboxIcons.ErrorState && icon.errorLabel != null) {
            ContentError(icon, icon.errorLabel)
        }
    }
}
