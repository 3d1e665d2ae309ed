/*
 * Renders a vertical stack of optional content blocks in a fixed order: image, tag, heading,
 * subtitle, paragraph, bullet list, link paragraph, then button. Each block appears only when its
 * argument is non-null, so callers build a layout by passing just the parts they need. A spacer
 * goes above every block except the image and the button. The gap is Medium before the tag,
 * heading, bullets and link paragraph, and Small before the subtitle and paragraph. The single
 * isEnabled flag drives both the bullet list and the button.
 */
package richtext

import app.designsystem.model.EditorialBulletUiModel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextAlign

import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.SubtitleFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.designsystem.ui.composable.DsHtmlTextAndAutoLink
import com.garsalio.mpay.designsystem.ui.composable.DsHtmlTextAndAutoLinkForParagraph
import com.garsalio.mpay.designsystem.ui.composable.DsTag
import com.garsalio.mpay.designsystem.ui.composable.DsTagStyle
import designsystem.image.DsImage
import designsystem.ui.editorial.bulletList

/**
 * Every block defaults to null, so a call with no arguments draws an empty Column. isEnabled
 * defaults to false, which passes false to both bulletList and DsButton unless the caller opts in.
 */
@Composable
fun DsRichText(
    modifier: Modifier = Modifier,
    image: Any? = null,
    imageDescription: String? = null,
    tagText: String? = null,
    tagStyle: DsTagStyle? = DsTagStyle.DefaultFull,
    tagIcon: Any? = null,
    headingText: String? = null,
    subtitleText: String? = null,
    paragraphText: String? = null,
    textAlign: TextAlign = TextAlign.Center,
    bullets: List<EditorialBulletUiModel>? = null,
    linkParagraph: String? = null,
    buttonText: String? = null,
    buttonIcon: Any? = null,
    isEnabled: Boolean = false,
    onButtonClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
    ) {
        // No spacer goes above the image, so when present it sits flush with the top of the
        // column. It is clipped to the large corner radius and cropped to fill the width.
        image?.let {
            DsImage(
                data = it,
                contentDescription = imageDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(DsCornerRadius.Large.value)),
                contentScale = ContentScale.Crop,
            )
        }
        // The Medium spacer is added even when no image comes before the tag. For example, with
        // only tagText and headingText set, the column opens with a gap.
        tagText?.let {
            Spacer(Modifier.size(DsPadding.Medium.value))
            // clearAndSetSemantics drops the tag's own child semantics and exposes the label as
            // the content description with Role.Image. Accessibility services therefore announce
            // the tag as one element. Passing tagStyle = null explicitly falls back to
            // DefaultFull.
            DsTag(
                label = it,
                icon = tagIcon,
                style = tagStyle ?: DsTagStyle.DefaultFull,
                modifier = Modifier.clearAndSetSemantics {
                    contentDescription = it
                    role = Role.Image
                }
            )
        }
        headingText?.let {
            Spacer(Modifier.size(DsPadding.Medium.value))
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                style = HeadingFontStyle.Heading1.textStyle,
                textAlign = textAlign,
            )
        }
        subtitleText?.let {
            Spacer(Modifier.size(DsPadding.Small.value))
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                style = SubtitleFontStyle.Subtitle3.textStyle,
                textAlign = textAlign,
            )
        }
        // Paragraph text goes through the HTML-and-autolink paragraph renderer and honours
        // textAlign, unlike linkParagraph below.
        paragraphText?.let {
            Spacer(Modifier.size(DsPadding.Small.value))
            DsHtmlTextAndAutoLinkForParagraph(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                style = ParagraphFontStyle.ParagraphDefault.textStyle,
                alignment = textAlign,
            )
        }
        // An empty list is still non-null, so it still produces the Medium spacer and a bulletList
        // call.
        bullets?.let {
            Spacer(Modifier.size(DsPadding.Medium.value))
            bulletList(
                bulletList = it,
                enabled = isEnabled
            )
        }
        // This block receives neither textAlign nor fillMaxWidth, so its alignment and sizing come
        // from the renderer's own defaults.
        linkParagraph?.let {
            Spacer(Modifier.size(DsPadding.Medium.value))
            DsHtmlTextAndAutoLink(
                text = it,
                style = ParagraphFontStyle.ParagraphDefault.textStyle
            )
        }

        // No spacer precedes the button and its padding is None, so it sits directly below the
        // previous block. The click lambda forwards each click to onButtonClick.
        buttonText?.let {
            DsButton(
                text = it,
                onClick = { onButtonClick() },
                style = DsButtonStyle.TertiarySmall,
                leadingIcon = buttonIcon,
                enabled = isEnabled,
                paddingValues = PaddingValues(DsPadding.None.value),
            )
        }
    }
}
