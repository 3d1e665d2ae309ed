/*
 * Icon-and-caption row: a small drawable drawn in its own colors beside small grey paragraph text,
 * with Small padding between them.
 */
package image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.resources.Colors
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ParagraphFontStyle

/** A small icon followed by a line of text. */
@Composable
fun ImageWithText(
    modifier: Modifier = Modifier,
    @DrawableRes imageResId: Int,
    sottotitolo: String,
) {
    // Top alignment keeps the icon level with the first line when the text wraps onto several
    // lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(DsPadding.Small.value),
        verticalAlignment = Alignment.Top,
    ) {
        // Color.Unspecified turns off Icon's default tint, so multi-colored drawables keep their
        // colors.
        Icon(
            painter = painterResource(imageResId),
            contentDescription = null,
            modifier = Modifier.size(DsIconSize.Small.value),
            tint = Color.Unspecified,
        )
        // The grey comes from Colors.defaultGreyColor and is set explicitly, not taken from the
        // surrounding content color.
        Text(text = sottotitolo, color = Colors.defaultGreyColor(), style = ParagraphFontStyle.ParagraphSmall.textStyle)
    }
}
