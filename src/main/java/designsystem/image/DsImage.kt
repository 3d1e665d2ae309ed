/*
 * Draws an image from either an Android resource id or a Coil async request, optionally over a
 * colored background. For async loads, the painter's load state selects which caller-supplied
 * slot, loading or error, is composed next to the image rather than in place of it. Both paths end
 * in an Image call with the same alignment, scale and color filter.
 */
package designsystem.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.CachePolicy
import coil3.request.transformations
import coil3.transform.Transformation

@Composable
fun DsImage(
  data: Any,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.FillWidth,
  colorFilter: ColorFilter? = null,
  crossfade: Boolean = true,
  transformations: List<Transformation> = emptyList(),
  fallbackRes: Int? = null,
  loading: @Composable () -> Unit = {},
  error: @Composable () -> Unit = {},
  backgroundColor: Color? = null,
  isResource: Boolean = false,
) {
  // With isResource true, data = "a.png" and fallbackRes = 0, the function returns here and
  // composes nothing, not even the loading or error slots.
  val painter: Painter = if (isResource) {
    // An Int given as data is the resource id; otherwise a non-zero fallback is used, else nothing is drawn.
    val resId = (data as? Int) ?: fallbackRes?.takeIf { it != 0 } ?: return
    painterResource(resId)
  } else {
    // Memory caching is set explicitly, while crossfade and transformations come from the caller.
    val request = ImageRequest.Builder(LocalContext.current)
      .data(data)
      .memoryCachePolicy(CachePolicy.ENABLED)
      .crossfade(crossfade)
      .transformations(transformations)
    // Here a fallbackRes of 0 is still passed as the error image, unlike the resource path, which
    // ignores 0.
    if (fallbackRes != null) {
      request.error(fallbackRes)
    }
    // Reading state.value during composition makes this function recompose as the load moves
    // between states.
    val asyncPainter = rememberAsyncImagePainter(request.build())
    when (asyncPainter.state.value) {
      is AsyncImagePainter.State.Loading -> {
        loading()
      }

      is AsyncImagePainter.State.Error -> {
        error()
      }

      // Empty and Success add no slot, so the painter alone shows the result.
      AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Success -> {
      }
    }
    asyncPainter
  }
  // When backgroundColor is null, the elvis falls through to a plain Image.
  backgroundColor?.let { color ->
    // The colored box is laid under the image with the same modifier.
    Box(modifier = Modifier) {
      // Box stacks children in order, so this earlier box is drawn behind the image.
      Box(modifier = modifier.background(color))
      Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = colorFilter,
      )
    }
  } ?: Image(
    painter = painter,
    contentDescription = contentDescription,
    modifier = modifier,
    alignment = alignment,
    contentScale = contentScale,
    colorFilter = colorFilter,
  )
}
