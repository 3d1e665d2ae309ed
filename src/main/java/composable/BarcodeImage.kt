/*
 * Draws a barcode bitmap produced by `BarcodeEncoder` for the given text and pixel size, or shows
 * error text when encoding returns null.
 */
package composable

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import barcode.BarcodeEncoder

@Composable
fun BarcodeImage(
    textToEncode: String,
    modifier: Modifier = Modifier,
    width: Int = 400,
    height: Int = 200
) {
    // The keys make encoding run again only when the text, width or height changes, not on every
    // recomposition.
    val bitmap = remember(textToEncode, width, height) {
        BarcodeEncoder.encode(
            data = textToEncode,
            targetWidth = width,
            targetHeight = height
        )
    }

    if (bitmap != null) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = "Barcode for $textToEncode",
            modifier = modifier,
            contentScale = ContentScale.Fit
        )
    } else {
        // The null branch is the only failure signal this composable handles, so the message
        // echoes the input text.
        Text("Error generating barcode for: $textToEncode")
    }
}
