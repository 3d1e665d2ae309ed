/*
 * Adds an optional animated skeleton gradient to any modifier. The element's measured size feeds
 * both the animation range and the gradient geometry. It is painted either on top of the content,
 * clipped to a shape, or as a shaped background behind it.
 */
package composable

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import com.garsalio.mpay.designsystem.DsCornerRadius
import app.resources.Colors

fun Modifier.shimmerEffect(
    enabled: Boolean,
    overlay: Boolean = true,
    shape: Shape = RoundedCornerShape(DsCornerRadius.Large.value),
): Modifier = composed {
    // When disabled, the receiver comes back unchanged and no size state or animation is created.
    if (!enabled) return@composed this
    // The size starts at zero, so the sweep is degenerate until `onGloballyPositioned` records the
    // real size and triggers recomposition.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition(label = "skeleton")
    // The offset sweeps linearly from -2×width to +2×width every 1000 ms and then restarts. With a
    // width of 100 it runs from -200 to 200, so the band starts and ends fully outside the
    // element.
    val animatedOffset by transition.animateFloat(
        initialValue = -2f * size.width,
        targetValue = 2f * size.width,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
        ),
        label = "shimmerAnim",
    )

    // The gradient goes opaque, faded, opaque across one element-width diagonally, so the light
    // stripe sits in the middle of the moving band.
    val shimmer = Brush.linearGradient(
        colors = listOf(
            Colors.shimmerBaseColor().copy(alpha = 1f),
            Colors.shimmerBaseColor().copy(alpha = 0.2f),
            Colors.shimmerBaseColor().copy(alpha = 1f),
        ),
        start = Offset(animatedOffset, 0f),
        end = Offset(animatedOffset + size.width, size.height.toFloat()),
    )
    // Overlay mode covers the content, while background mode paints the shimmer underneath it.
    if (overlay) {
        this
            .onGloballyPositioned { size = it.size }
            .clip(shape)
            .drawWithContent {
                // The content is drawn first so that the shimmer rectangle lands on top of it, and
                // the earlier `clip` keeps it inside the shape.
                drawContent()
                drawRect(brush = shimmer, size = size.toSize())
            }
    } else {
        this
            .onGloballyPositioned { size = it.size }
            .background(shimmer, shape)
    }
}
