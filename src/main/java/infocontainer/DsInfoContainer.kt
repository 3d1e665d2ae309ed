/*
 * Full-width note: a light grey rounded box holding an icon tinted primary blue, centred
 * vertically beside small text.
 */
package infocontainer

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.resources.Colors
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ParagraphFontStyle

/** A note on a light box: an icon, then its text. */
@Composable
fun DsInfoContainer(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: String,
) {
    // Modifier order matters: background is applied before padding, so the grey also fills the
    // padded area and the content sits Medium padding inside the box.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Colors.lightGreyColor(), RoundedCornerShape(DsPadding.Small.value))
            .padding(DsPadding.Medium.value),
        horizontalArrangement = Arrangement.spacedBy(DsPadding.Small.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint recolors the whole drawable in primary blue, unlike ImageWithText, which keeps
        // the drawable's own colors.
        Icon(painter = painterResource(icon), contentDescription = null, tint = Colors.primaryBlueColor())
        Text(text = text, style = ParagraphFontStyle.ParagraphSmall.textStyle)
    }
}
