package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;

import barcode.BarcodeEncoder;

/**
 * Draws a code into an ImageView, as a Code 128 barcode or a QR code of the given size in px. A code
 * that cannot be encoded leaves the view empty.
 */
public final class BarcodeRenderer {

    private BarcodeRenderer() {
    }

    public static void showCode128(String code, ImageView view, int width, int height, Context context) {
        view.setImageBitmap(code == null ? null : BarcodeEncoder.INSTANCE.encode(code, width, height));
    }

    public static void showQrCode(String code, ImageView view, int width, int height, Context context) {
        Bitmap bitmap = null;
        try {
            if (code != null) {
                bitmap = new com.journeyapps.barcodescanner.BarcodeEncoder()
                        .encodeBitmap(code, BarcodeFormat.QR_CODE, width, height);
            }
        } catch (Exception e) {
            bitmap = null;
        }
        view.setImageBitmap(bitmap);
    }

    /** A QR code with the given quiet-zone margin (in modules) around it. */
    public static void showQrCodeWithMargin(String code, ImageView view, int width, int height, Context context, int margin) {
        Bitmap bitmap = null;
        try {
            if (code != null) {
                java.util.Map<com.google.zxing.EncodeHintType, Object> hints = new java.util.HashMap<>();
                hints.put(com.google.zxing.EncodeHintType.MARGIN, margin);
                bitmap = new com.journeyapps.barcodescanner.BarcodeEncoder().createBitmap(
                        new com.google.zxing.MultiFormatWriter().encode(code, BarcodeFormat.QR_CODE, width, height, hints));
            }
        } catch (Exception e) {
            bitmap = null;
        }
        view.setImageBitmap(bitmap);
    }
}
