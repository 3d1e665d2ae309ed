/*
 * Renders one editorial bullet: a leading marker beside a column of an optional title, body text
 * and link button. The marker is a small grey dot, or an image when an icon is given. The size
 * value is mapped once through style() to an EditorialBulletStyle, which sets the title and text
 * styles, the image size and the height used to place the dot. That one style feeds both the
 * marker and the texts. dot() also serves as the image's loading placeholder, so the row shows a
 * marker while the image is still loading.
 */
package designsystem.ui.editorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.resources.Colors.defaultGreyColor
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.designsystem.ui.composable.editorial.DsBulletEditorialSize
import designsystem.image.DsImage

@Composable
fun bulletEditorial(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    icon: Any? = null,
    link: String? = null,
    linkIcon: Any? = null,
    linkCallback: () -> Unit = { },
    iconContentDescription: String? = null,
    size: DsBulletEditorialSize = DsBulletEditorialSize.Large,
    enabled: Boolean = false,
) {
    // Small maps to Label4Semibold, ParagraphSmall and the small icon size; Large maps to
    // Label3Semibold, ParagraphDefault and the medium icon size.
    val style = size.style()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(DsPadding.Small.value),
        verticalAlignment = Alignment.Top,
    ) {
        // Any non-null icon value, of whatever type, goes to DsImage as its data; only null falls
        // back to the plain dot.
        if (icon == null) {
            dot(style = style)
        } else {
            // The image is a square of style.imageSize, and Crop fills that square without
            // distortion.
            DsImage(
                data = icon,
                contentDescription = iconContentDescription,
                modifier = Modifier.size(style.imageSize),
                contentScale = ContentScale.Crop,
                loading = {
                    dot(style = style)
                },
            )
        }

        // Title, text and link each appear only when non-null, in that fixed order; an empty
        // string is still rendered. With all three null, only the marker shows.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            title?.let {
                Text(
                    text = it,
                    style = style.titleStyle,
                    color = defaultGreyColor(),
                )
            }
            text?.let {
                Text(
                    text = it,
                    style = style.textStyle,
                    color = defaultGreyColor(),
                )
            }
            // Zero padding keeps the tertiary button flush with the column's left edge. Clicks go
            // to linkCallback, and the button's enabled state is exactly the enabled argument.
            link?.let {
                DsButton(
                    text = it,
                    style = DsButtonStyle.TertiarySmall,
                    trailingIcon = linkIcon,
                    onClick = linkCallback,
                    paddingValues = PaddingValues(DsPadding.None.value),
                    enabled = enabled
                )
            }
        }
    }
}

/**
 * The box is 8dp wide, and its height is dotHeight converted to dp at the current density, minus
 * 6dp. The 4dp circle is centred in it. For example, a line height that converts to 20dp gives a
 * 14dp box, so the dot's centre sits 7dp from the top.
 */
@Composable
private fun dot(
    modifier: Modifier = Modifier,
    style: EditorialBulletStyle,
) = Box(
    // Height follows the first text line so the centered dot lines up with it
    modifier = modifier
        .width(8.dp)
        .height(with(LocalDensity.current) { style.dotHeight.toDp() } - 6.dp),
    contentAlignment = Alignment.Center,
) {
    Box(
        modifier = Modifier
            .size(4.dp)
            .background(
                color = defaultGreyColor(),
                shape = CircleShape,
            ),
    )
}

/**
 * dotHeight always comes from the title style's line height, even for bullets that have no title.
 */
private fun DsBulletEditorialSize.style(): EditorialBulletStyle {
    return when (this) {
        DsBulletEditorialSize.Small -> EditorialBulletStyle(
            titleStyle = LabelFontStyle.Label4Semibold.textStyle,
            textStyle = ParagraphFontStyle.ParagraphSmall.textStyle,
            dotHeight = LabelFontStyle.Label4Semibold.textStyle.lineHeight,
            imageSize = DsIconSize.Small.value,
        )
        DsBulletEditorialSize.Large -> EditorialBulletStyle(
            titleStyle = LabelFontStyle.Label3Semibold.textStyle,
            textStyle = ParagraphFontStyle.ParagraphDefault.textStyle,
            dotHeight = LabelFontStyle.Label3Semibold.textStyle.lineHeight,
            imageSize = DsIconSize.Medium.value,
        )
    }
}
