package barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat

/** Draws codes as Code 128 barcodes with ZXing; null when the text cannot be encoded. */
object BarcodeEncoder {
    fun encode(data: String, targetWidth: Int, targetHeight: Int): Bitmap? =
        try {
            com.journeyapps.barcodescanner.BarcodeEncoder()
                .encodeBitmap(data, BarcodeFormat.CODE_128, targetWidth, targetHeight)
        } catch (e: Exception) {
            null
        }
}
