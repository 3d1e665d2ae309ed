/*
 * Section of a full-width image with a design-system tag laid over it, followed by a header and a
 * body text, all separated by the Small padding.
 */
package imagetag

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsTag
import com.garsalio.mpay.designsystem.ui.composable.DsTagStyle

/** An image with a tag over its top corner, then a header and a body text under it. */
@Composable
fun DsImageTagSection(
    modifier: Modifier = Modifier,
    @DrawableRes imageResId: Int,
    overlayText: String,
    overlayTextStyle: DsTagStyle,
    @DrawableRes iconRes: Int? = null,
    header: String,
    bodyText: String,
) {
    // The column always fills its parent width, on top of whatever the caller's modifier sets.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(DsPadding.Small.value)) {
        // Box stacks its children in order, so the tag is drawn over the image; with no alignment
        // given, both start at the top-start corner.
        Box {
            // FillWidth scales the image to the full width and derives its height from the image's
            // aspect ratio.
            Image(
                painter = painterResource(imageResId),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth()
            )
            // The padding keeps the tag inset from the image's corner; iconRes passes through as
            // given and is null by default.
            DsTag(
                modifier = Modifier.padding(DsPadding.Small.value),
                label = overlayText,
                icon = iconRes,
                style = overlayTextStyle
            )
        }
        Text(text = header, style = HeadingFontStyle.Heading1.textStyle)
        Text(text = bodyText, style = ParagraphFontStyle.ParagraphDefault.textStyle)
    }
}
