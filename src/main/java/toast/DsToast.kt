/*
 * Composes an inline toast as a full-width row. The style picks both the background and content
 * colour resources, and the one content colour tints the icon and the text alike. Sizes, spacing,
 * corner radius and text style come from the design-system tokens.
 */
package toast

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.toast.DsToastStyle

/** An inline message with a leading icon, coloured by its [style]. */
@Composable
fun DsToast(
    @DrawableRes iconResId: Int,
    description: String,
    modifier: Modifier = Modifier,
    style: DsToastStyle = DsToastStyle.Informative,
) {
    // Read once so the icon and the text share the same colour.
    val contentColor = colorResource(style.contentColor)
    // The background comes before the padding in the chain, so the rounded fill covers the padded
    // area and the padding only insets the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(style.backgroundColor), RoundedCornerShape(DsCornerRadius.Medium.value))
            .padding(DsPadding.SmallMedium.value),
        horizontalArrangement = Arrangement.spacedBy(DsPadding.Small.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null content description the icon is left out of accessibility, and the text
        // carries the message.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(DsIconSize.Small.value),
            tint = contentColor,
        )
        Text(text = description, color = contentColor, style = LabelFontStyle.Label3Semibold.textStyle)
    }
}
