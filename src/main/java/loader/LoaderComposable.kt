package loader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle

/**
 * The loaders the refuel screens show: written here, minimal, because the design system lacks
 * them. The animation file is not drawn: a still progress ring (no endless animation) stands in
 * for it.
 */
object LoaderComposable {

    @Composable
    fun AnimatedLoader(modifier: Modifier = Modifier, fileName: String) {
        CircularProgressIndicator(progress = { 0.75f }, modifier = modifier)
    }

    @Composable
    fun LoaderWithText(modifier: Modifier = Modifier, text: String) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(DsPadding.Medium.value, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(progress = { 0.75f })
            Text(text = text, textAlign = TextAlign.Center, style = LabelFontStyle.Label3Regular.textStyle)
        }
    }
}
