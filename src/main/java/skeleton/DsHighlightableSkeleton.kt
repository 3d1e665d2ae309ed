package skeleton

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import composable.shimmerEffect

/** A placeholder box that shimmers while the content it stands for is loading. */
@Composable
fun DsHighlightableSkeleton(modifier: Modifier = Modifier) {
    Box(modifier = modifier.shimmerEffect(enabled = true))
}
