/*
 * Shows a full-screen QR scanner made of a back-camera preview, a dimmed overlay with a clear
 * rounded window and frame image, and a column holding a close button, a title and a manual-entry
 * button. CameraPreview creates a PreviewView, and once the camera provider future completes,
 * bindCamera binds a preview use case and an analysis use case to the composition's lifecycle
 * owner. Each analysed frame runs on the caller's executor through decodeQrCode, which hands the
 * luminance plane to ZXing and passes any decoded text to onQrCodeScanned. The ImageProxy for a
 * frame is closed after decoding so the analyzer can receive the next one.
 */
package com.garsalio.mpay.ui.composable.common

import android.content.Context

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.designsystem.ui.composable.button.DsFloatingButton
import com.garsalio.mpay.designsystem.ui.composable.button.DsFloatingButtonStyles
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

import designsystem.image.DsImage
import ui.getProportionalDp
import app.resources.Colors.overlayTextColor

import java.util.concurrent.ExecutorService

@Composable
internal fun CameraPreview(
    modifier: Modifier,
    onQrCodeScanned: (String) -> Unit,
    cameraExecutor: ExecutorService
) {
    val context = LocalContext.current
    // The camera use cases are bound to this owner, so CameraX opens the camera while it is
    // started and closes it when it stops.
    val lifecycleOwner = LocalLifecycleOwner.current

    // The factory runs only when the view is first created, so the callback and executor captured
    // then stay in use across later recompositions.
    AndroidView(
        factory = { ctx ->
            createPreviewView(lifecycleOwner, cameraExecutor, onQrCodeScanned, ctx)
        },
        modifier = modifier
    )
}

private fun createPreviewView(
    lifecycleOwner: LifecycleOwner,
    cameraExecutor: ExecutorService,
    onQrCodeScanned: (String) -> Unit,
    ctx: Context
): PreviewView {
    // FILL_CENTER scales the preview to cover the whole view, cropping the edges rather than
    // letterboxing.
    val previewView = PreviewView(ctx).apply { scaleType = PreviewView.ScaleType.FILL_CENTER }
    val cameraProviderFuture = ProcessCameraProvider.getInstance(ctx)
    // The listener runs on the main executor because CameraX binding has to happen on the main
    // thread.
    cameraProviderFuture.addListener(
        { bindCamera(cameraProviderFuture, lifecycleOwner, previewView, cameraExecutor, onQrCodeScanned) },
        ContextCompat.getMainExecutor(ctx)
    )
    return previewView
}

private fun bindCamera(
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    lifecycleOwner: LifecycleOwner,
    previewView: PreviewView,
    cameraExecutor: ExecutorService,
    onQrCodeScanned: (String) -> Unit
) {
    // The listener only fires after the future completes, so get returns at once here.
    val cameraProvider = cameraProviderFuture.get()
    val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
    // With KEEP_ONLY_LATEST, frames that arrive while the analyzer is busy are dropped and only
    // the newest waits, so slow decodes do not build a queue.
    val imageAnalysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()
        .also { it.setAnalyzer(cameraExecutor) { imageProxy -> analyzeImageProxy(onQrCodeScanned, imageProxy) } }
    try {
        // The provider is process-wide, so earlier bindings are removed before both use cases are
        // bound to the back camera.
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis)
    } catch (e: Exception) {
        // A binding failure is only printed, and the view then shows no camera image.
        e.printStackTrace()
    }
}

private fun analyzeImageProxy(onQrCodeScanned: (String) -> Unit, imageProxy: ImageProxy) {
    decodeQrCode(imageProxy, onQrCodeScanned)
}

/**
 * Draws a 50% black dim over the whole area and clears a centered square window 48dp smaller than
 * frameSize. For example, with the default frameSize of 311dp the window is 263dp, and on a
 * 400dp-wide canvas its left edge is (400 - 263) / 2 = 68.5dp.
 */
@Composable
internal fun ScannerOverlay(modifier: Modifier = Modifier, frameSize: Dp = getProportionalDp(311f.dp)) {

    Box(modifier = modifier) {

        // Dim the whole area and clear a rounded window behind the frame
        Canvas(modifier = Modifier.matchParentSize()) {
            drawRect(
                color = Color.Black.copy(alpha = 0.5f),
                size = size
            )

            val holeSize = frameSize.toPx() - 48.dp.toPx()
            val left = (size.width - holeSize) / 2f
            val top = (size.height - holeSize) / 2f

            // The Clear blend mode ignores the gray color and wipes the dim already drawn inside
            // this rounded square, whose corners have a 10dp radius.
            drawRoundRect(
                color = Color.Gray,
                topLeft = Offset(left, top),
                size = Size(holeSize, holeSize),
                cornerRadius = CornerRadius(10.dp.toPx(), 10.dp.toPx()),
                blendMode = BlendMode.Clear
            )
        }

        // This box and the cleared window are both centered in the same parent, so the frame image
        // surrounds the window with a 24dp margin on each side.
        Box(
            modifier = Modifier
                .size(frameSize)
                .align(Alignment.Center)
        ) {
            // QR frame
            Image(
                painter = painterResource(
                    R.drawable.ds_img_qr_borders,
                ),
                contentDescription = "QR Frame",
                modifier = Modifier.fillMaxSize()
            )

            // QR Img
            DsImage(
                R.drawable.ds_qr_img_dark_blue,
                contentDescription = null,
                modifier = Modifier.size(getProportionalDp(184f.dp))
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * The children of the outer Box are stacked in order, so the overlay draws above the camera and
 * the content column draws above both. When manualEntryEnabled is true, a plain cyan box replaces
 * the preview and the camera is never started. The caller owns cameraExecutor, which runs frame
 * analysis.
 */
@Composable
fun ScannerScreen(
    onQrCodeScanned: (String) -> Unit,
    onCancel: () -> Unit,
    cameraExecutor: ExecutorService,
    manualEntryEnabled: Boolean = false,
    onManualEntry: () -> Unit = {}
) {

    Box(modifier = Modifier.fillMaxSize()) {

        if (manualEntryEnabled) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Cyan))
        } else {
            CameraPreview(
                modifier = Modifier.fillMaxSize(),
                onQrCodeScanned = onQrCodeScanned,
                cameraExecutor,
            )
        }

        // OVERLAY
        ScannerOverlay(modifier = Modifier.fillMaxSize())

        // CONTENT LAYER
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = DsPadding.Medium.value),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // CLOSE BUTTON (FIXED TOP)
            DsFloatingButton(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = getProportionalDp(24f.dp)),
                styles = DsFloatingButtonStyles.Dark,
                contentDescription = stringResource(R.string.alt_text_close),
                icon = R.drawable.ds_close_icon_with_padding_blue,
                onClick = onCancel
            )

            // TITLE (TOP FIXED)
            Text(
                text = stringResource(R.string.scan_qrcode_title),
                style = HeadingFontStyle.Heading1.textStyle,
                color = overlayTextColor(),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = getProportionalDp(52f.dp)),
            )

            // A weight of 1 gives this spacer all the height the other children leave free, so the
            // label and button below sit at the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // "or" label, pushed down by the spacer above
            Text(
                text = stringResource(R.string.or),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = overlayTextColor(),
                style = LabelFontStyle.Label3Semibold.textStyle
            )

            // ⚡ BOTTOM FIXED BUTTON (NOT PART OF WEIGHT AREA)
            DsButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = DsPadding.Small.value)
                    .heightIn(min = 56.dp),
                text = stringResource(R.string.insert_manually),
                style = DsButtonStyle.SecondaryDark,
                leadingIcon = R.drawable.ds_edit_icon_white,
                onClick = onManualEntry
            )
        }
    }
}

/**
 * Only plane 0 is read, which in the YUV frames CameraX delivers holds the luminance that ZXing
 * needs.
 */
private fun decodeQrCode(imageProxy: ImageProxy, onQrCodeScanned: (String) -> Unit) {
    val mediaImage = imageProxy.image
    if (mediaImage != null) {
        val buffer = mediaImage.planes[0].buffer
        // Copying the remaining bytes advances the buffer's position to its end.
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        // The data width is the row stride, which can include padding bytes, while the crop uses
        // the real image width. For example, with a width of 640 and a rowStride of 704, each row
        // spans 704 bytes but only the first 640 are scanned.
        val source = PlanarYUVLuminanceSource(
            data,
            mediaImage.planes[0].rowStride,
            imageProxy.height,
            0,
            0,
            imageProxy.width,
            imageProxy.height,
            false
        )
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        try {
            // A MultiFormatReader without hints tries every format it supports, so text from other
            // barcode types also reaches the callback. The callback runs on the executor thread,
            // not the main thread.
            val result = MultiFormatReader().decode(binaryBitmap)
            // This runs for each frame that decodes, so a code held in view can fire the callback
            // repeatedly.
            onQrCodeScanned(result.text) // Extract the QR code string
        } catch (e: NotFoundException) {
            // QR code not found in the image
        } finally {
            // Closing the proxy releases the frame; with KEEP_ONLY_LATEST, an unclosed proxy stops
            // any further frames from being delivered.
            imageProxy.close()
        }
    } else {
        // A proxy without an image is still closed, so analysis keeps running.
        imageProxy.close()
    }
}
