/*
 * Renders a bordered, rounded card with an image above a centred bold label. The onClick argument
 * controls both tap handling and elevation, so a card without it is flat and ignores taps.
 * onItemClick only receives layout sizes and is never tied to taps.
 */
package belrovan

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import app.resources.DsStroke.greyBorderStroke
import app.resources.Colors.whiteColor

import com.garsalio.mpay.designsystem.DsCardElevation
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle

import designsystem.image.DsImage

@Composable
fun DsCardStandardListSmall(
    image: Int,
    text: String,
    modifier: Modifier = Modifier,
    color: Color = whiteColor(),
    onClick: (() -> Unit)? = null,
    onItemClick: ((IntSize) -> Unit)? = null,
    height: Dp? = null
) {
    // One shape instance serves both the border and the card, so the stroke follows the card's
    // rounded corners.
    val shape = RoundedCornerShape(DsCornerRadius.Large.value)
    // The click modifier is added only when onClick is non-null, and elevation moves from None to
    // Small under the same condition, so tappable cards appear raised.
    Card(
        modifier = modifier
            .defaultMinSize(minWidth = 165.dp)
            .border(
                greyBorderStroke(),
                shape
            )
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = color),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (onClick != null) DsCardElevation.Small.value else DsCardElevation.None.value,
        ),
    ) {
        // Because onSizeChanged comes after padding, the reported IntSize excludes that padding
        // but includes the optional height floor applied after it. It fires on first layout and on
        // each later size change. A null height leaves the column sized by its content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = DsPadding.Medium.value, horizontal = DsPadding.Small.value)
                // Reports the measured content size to the caller
                .onSizeChanged { onItemClick?.invoke(it) }
                .then(height?.let { Modifier.defaultMinSize(minHeight = it) } ?: Modifier),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row {
                DsImage(image, null)
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Center
            ) {
                // Centre alignment is set on the text style as well as on the row, so a label that
                // wraps keeps every line centred.
                Text(
                    text = text,
                    style = LabelFontStyle.Label4Bold.textStyle.copy(textAlign = TextAlign.Center),
                )
            }
        }
    }
}
