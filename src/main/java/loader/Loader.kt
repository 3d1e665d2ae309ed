/*
 * Two composables for a busy state. Loader stacks an indeterminate progress ring and, when a
 * message is given, a centred label under it, spaced 8 dp apart inside 16 dp of padding across the
 * full width. BlockingOverlay fills its parent with a black layer at 40% alpha and sits above
 * earlier content only when the parent stacks its children, such as a Box.
 */
package loader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garsalio.mpay.designsystem.LabelFontStyle

/** A progress indicator with an optional message under it. */
@Composable
fun Loader(message: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        // Only null hides the label; an empty string still adds an empty Text.
        if (message != null) {
            Text(text = message, textAlign = TextAlign.Center, style = LabelFontStyle.Label3Regular.textStyle)
        }
    }
}

/** A dimmed layer over the whole screen that takes every tap while it shows. */
@Composable
fun BlockingOverlay() {
    // The empty click handler consumes every tap so it never reaches content underneath,
    // indication null removes the ripple, and the remembered interaction source stays the same
    // across recompositions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
    )
}
