package shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import composable.shimmerEffect

/**
 * A shimmering block that stands in for content still loading; the modifier gives its size.
 */
@Composable
fun DsShimmerBox(modifier: Modifier = Modifier) {
    Box(modifier = modifier.shimmerEffect(enabled = true, overlay = false))
}
