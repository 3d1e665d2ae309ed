/*
 * Composes a full-width row with an icon image before a footnote-styled text, both centred
 * vertically and set apart by the design system's small padding.
 */
package tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.FootnoteCaptionFontStyle

/**
 * An information line, an icon before its text: written here, minimal, because the design system
 * lacks it.
 */
@Composable
fun WebEventListener(modifier: Modifier = Modifier, text: String, icon: Int) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(DsPadding.Small.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is a drawable resource id read through painterResource; its null description
        // leaves it out of accessibility, so only the text is read.
        Image(painter = painterResource(icon), contentDescription = null)
        Text(text = text, style = FootnoteCaptionFontStyle.Footnote.textStyle)
    }
}
