package barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat

/** Draws this text as a code of the format, width × height pixels; null when it cannot be encoded. */
fun String.toBarcodeBitmap(format: BarcodeFormat, width: Int, height: Int): Bitmap? =
    try {
        com.journeyapps.barcodescanner.BarcodeEncoder().encodeBitmap(this, format, width, height)
    } catch (e: Exception) {
        null
    }
