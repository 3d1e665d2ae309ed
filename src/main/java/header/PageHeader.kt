/*
 * Stacked page title and optional subtitle that share one alignment, full width and text color,
 * styled with the design system's heading and paragraph fonts.
 */
package header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.resources.Colors.primaryTextColor
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle

/** A page's title with its subtitle under it; a null subtitle shows nothing. */
@Composable
fun PageHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    textAlign: TextAlign = TextAlign.Start,
) {
    // fillMaxWidth is added to the caller's modifier, so the column always spans its parent; Small
    // padding separates title from subtitle.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(DsPadding.Small.value)) {
        // Both texts fill the width so textAlign has room to act; with Start as the default, a
        // centred header needs TextAlign.Center passed.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = HeadingFontStyle.Heading1.textStyle,
            color = primaryTextColor(),
            textAlign = textAlign,
        )
        // With no subtitle the column holds one child, so spacedBy adds no space.
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                style = ParagraphFontStyle.ParagraphDefault.textStyle,
                color = primaryTextColor(),
                textAlign = textAlign,
            )
        }
    }
}
