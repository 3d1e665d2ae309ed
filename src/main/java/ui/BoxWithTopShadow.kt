/*
 * Fills a box with a background and paints a soft shadow along its top edge, drawn over the
 * background but under the content. When cornerRadius is positive, the box is first clipped to a
 * rounded shape.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb

import app.resources.Colors
import androidx.compose.ui.unit.Dp

import com.garsalio.mpay.designsystem.DsPadding

@Composable
fun BoxWithTopShadow(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Colors.whiteColor(),
    cornerRadius: Dp = DsPadding.None.value,
    shadowHeight: Float = 2.0F,
    shadowColor: Color = Color.Black.copy(alpha = 0.08f),
    content: @Composable () -> Unit
) {
    // With the default shadowHeight of 2 this is -4. drawShadow negates it, so the shadow layer
    // moves 4 px down, twice the strip's height.
    val shadowOffset = -shadowHeight / 0.5F
    // The caller's modifier comes last, so padding in it insets the content but not the clipped
    // background or the shadow.
    Box(
        modifier = Modifier
            .then(
                if (cornerRadius > Dp(0f)) {
                    Modifier.clip(RoundedCornerShape(cornerRadius))
                } else {
                    Modifier
                }
            )
            .background(backgroundColor)
            .drawBehind {
                drawShadow(
                    shadowHeight,
                    shadowOffset,
                    shadowColor
                )
            }
            .then(modifier)
    ) {
        content()
    }
}

// Draws a strip above the top edge whose shadow layer is offset downwards.
private fun DrawScope.drawShadow(shadowHeight: Float, shadowOffset: Float, shadowColor: Color) {
    // setShadowLayer is a feature of the framework Paint, so the strip is drawn through the native
    // canvas.
    drawIntoCanvas { canvas ->
        val paint = Paint().asFrameworkPaint().apply {
            isAntiAlias = true
            color = Color.White.toArgb()
        }

        canvas.nativeCanvas.apply {
            // The strip runs from -shadowHeight to 0 in y, just above the top edge, across the
            // full width. When the box is clipped, only the part of its shadow moved down into the
            // box shows.
            drawRect(
                0f,
                -shadowHeight,
                size.width,
                0f,
                paint.apply {
                    setShadowLayer(
                        /* radius = */
                        shadowHeight,
                        /* dx = */
                        0f,
                        /* dy = */
                        -shadowOffset,
                        /* shadowColor = */
                        shadowColor.toArgb()
                    )
                }
            )
        }
    }
}
