/*
 * Collects a payment code's data either from a scanned QR code or from a manual form, then sends
 * it to the backend. When content is ready, the camera permission is checked or requested, and
 * that sets cameraPermitted and whether the scan view is shown. refreshContent redraws the status
 * bar and top bar for the current view. A scanned string is split into fixed-width fields and
 * written into formData, which the screen displays. Confirming builds an AddUniqueCodeRequest from
 * formData, and AddCodeCallback handles the loader, the error popup or the success landing.
 */
package com.garsalio.mpay.activity.common

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.designsystem.ui.composable.backButton as BackButton
import com.garsalio.mpay.library.network.GenericResponse
import com.garsalio.mpay.library.network.message.AddUniqueCodeRequest
import com.garsalio.mpay.ui.composable.common.ButtonActionId
import com.garsalio.mpay.ui.composable.common.DigitalizationPaymentScreen
import com.garsalio.mpay.ui.model.ResultLandingUiModel
import app.payment.ui.DigitalizationPaymentFormData
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.ResponseListener
import model.ProgressState

class DigitalizationPaymentActivity : BaseComposeActivity() {

    /**
     * Passed to the screen as isScanViewVisible, so true means the scanner is shown and false
     * means the form; refreshContent and handleBack branch on this same flag.
     */
    private var isLoading = mutableStateOf(true)
    private val formData = mutableStateOf(DigitalizationPaymentFormData())
    /**
     * Records whether the camera was granted; handleBack uses it to decide whether leaving the
     * form goes back to the scanner or closes the activity.
     */
    private var cameraPermitted = false
    private val CAMERA_REQUEST_CODE = 1001

    @Composable
    override fun ComposableContent() {
        val scope = CoroutineScope(Dispatchers.Main + Job())
        DigitalizationPaymentScreen(
            modifier = Modifier,
            isScanViewVisible = isLoading,
            formData = formData,
            onQrCodeScanned = {
                parseScannedCode(code = it ?: "", formData = formData)
                isLoading.value = false
                scope.launch {
                    // refreshContent changes the status bar and top-bar state, so it is launched
                    // on the Main dispatcher after the scan view is hidden.
                    refreshContent()
                }
            },
            onCloseScanView = { finish() },
            onInsertManually = {
                isLoading.value = false
                scope.launch { refreshContent() }
            },
            onConfirmData = {
                onPageTracked("RFNDS_003_A_ADD_CODE")
                submitUniqueCode(it)
            },
        )
    }

    override fun getScreenTitle(): String {
        return localClassName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPageTracked("RFNDS_003_ENTER")
    }

    /**
     * When permission is missing, the content is not shown here; it is shown only after
     * onRequestPermissionsResult runs, whatever the answer.
     */
    override fun onContentReady() {
        if (ContextCompat.checkSelfPermission(baseContext, android.Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.CAMERA),
                CAMERA_REQUEST_CODE
            )
        } else {
            cameraPermitted = true
            refreshContent()
            showComposableContent()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                // An empty grantResults array, as when the request is interrupted, is treated the
                // same as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraPermitted = true
                    refreshContent()
                    showComposableContent()
                } else {
                    cameraPermitted = false
                    // Without the camera the scanner cannot be used, so the scan view is hidden
                    // and the user lands directly on the manual form.
                    isLoading.value = false
                    refreshContent()
                    showComposableContent()
                }
            }
        }
    }

    /**
     * From the scanner, back closes the activity. From the form, back returns to the scanner only
     * if the camera is allowed; otherwise there is nothing to return to, so it closes.
     */
    override fun handleBack() {
        if (isLoading.value) {
            finish()
        } else if (cameraPermitted) {
            isLoading.value = true
            refreshContent()
        } else {
            finish()
        }
    }

    /**
     * The pattern needs at least 63 characters (2+8+6+8+27+6+6), and anything after that is
     * ignored. If the code does not match, fields stays empty and fields[0] throws
     * IndexOutOfBoundsException, which shows the invalid-code popup. Fields are written one at a
     * time, so a NumberFormatException on the amount leaves the product already set.
     */
    fun parseScannedCode(code: String, formData: MutableState<DigitalizationPaymentFormData>) {
        // Fixed-width fields: product, amount, POS progressive, terminal code, unique code, quantity, BIN
        val pattern =
            "^(.{2})(.{8})(.{6})(.{8})(.{27})(.{6})(.{6}).*"

        val fields: MutableList<String?> = ArrayList()
        val m: Matcher = Pattern.compile(pattern).matcher(code)
        if (m.matches()) {
            for (k in 1..m.groupCount()) {
                fields.add(m.group(k))
            }
        }
        try {
            fields[0]?.let { formData.value = formData.value.copy(product = it) }
            // The amount field is read as a number and divided by 100, then formatted with an
            // Italian decimal comma. For example, "00001250" gives 1250 / 100 = 12.5, shown as
            // "12,50".
            formData.value = formData.value.copy(amount = String.format(
                Locale.ITALY,
                "%.2f", (fields[1]?.toDouble()
                    ?.div(100))
            ))
            fields[2]?.let { formData.value = formData.value.copy(posProgressive = it) }
            fields[3]?.let { formData.value = formData.value.copy(terminalCode = it) }
            fields[4]?.let { formData.value = formData.value.copy(uniqueCode = it) }
            // The quantity uses the same scaling as the amount. For example, "004000" gives 40.0,
            // shown as "40,00".
            formData.value = formData.value.copy(quantity = String.format(
                Locale.ITALY,
                "%.2f", (fields[5]?.toDouble()
                ?.div(100))
            ))
            fields[6]?.let { formData.value = formData.value.copy(bin = it) }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            val message = getString(R.string.qr_scan_invalid_code)
            val closeText = getString(R.string.close)
            showPopup(
                BaseComposeActivity.DsPopupConfig(
                    description = message,
                    primaryButtonText = closeText,
                    iconResId = R.drawable.ds_alert_error,
                    onPrimaryAction = { dismissPopup() },
                    onDismiss = { dismissPopup() },
                )
            )

        } catch (e: NumberFormatException) {
            e.printStackTrace()
            val message = getString(R.string.qr_scan_invalid_code)
            val closeText = getString(R.string.close)
            showPopup(
                BaseComposeActivity.DsPopupConfig(
                    description = message,
                    primaryButtonText = closeText,
                    iconResId = R.drawable.ds_alert_error,
                    onPrimaryAction = { dismissPopup() },
                    onDismiss = { dismissPopup() },
                )
            )

        }
    }

    /**
     * On the scanner, the status bar uses light-content mode off and the top bar is empty. On the
     * form, the top bar gets a title and a back button that goes through handleBack, so it has the
     * same exit rules as the system back.
     */
    private fun refreshContent() {
        if (isLoading.value) {
            setLightStatusBars(false)
            setProgressState(
                ProgressState()
            )

        } else {
            setLightStatusBars(true)
            setProgressState(
                ProgressState(
                    title = getString(R.string.load_payments),
                    leadingContent = @androidx.compose.runtime.Composable {
                        BackButton(onClick = { handleBack() })
                    },
                ))
        }
    }

    /**
     * Each field is trimmed before sending. Amount and quantity have the comma from the Italian
     * formatting turned back into a dot, so "12,50" is sent as "12.50".
     */
    fun submitUniqueCode(formData: MutableState<DigitalizationPaymentFormData>) {
        val request = AddUniqueCodeRequest()
        request.body.codiceUnivoco = formData.value.uniqueCode.trim()
        request.body.codiceEprom = formData.value.terminalCode.trim()
        request.body.prodotto = formData.value.product.trim()
        request.body.progressivo = formData.value.posProgressive.trim()
        request.body.importo = formData.value.amount.trim()
            .replace(",", ".")
        request.body.litri = formData.value.quantity.trim()
            .replace(",", ".")
        request.body.bin = formData.value.bin.trim()
        // The request runs through helper, which reports progress and the outcome to
        // AddCodeCallback.
        helper.addUniqueCode(request, AddCodeCallback())
    }

    /**
     * Tied to this activity as an inner class so it can show loaders, popups and launch screens.
     * onRequestQueued and hideProgress wrap the call with the loader, deliverResult covers the
     * error path, and onSuccess covers a completed registration.
     */
    inner class AddCodeCallback : ResponseListener<GenericResponse<*>>() {
        override fun onRequestQueued() {
            showLoader()
        }

        override fun hideProgress() {
            hideLoader()
        }

        override fun deliverResult(response: GenericResponse<*>?, callerActivity: String?) {
            // The error event is tracked before the error popup is built from the response.
            onPageTracked("RFNDS_003_B_ADD_CODE_ERROR")
            handleErrorResponsePopup(response, callerActivity)
        }

        override fun onSuccess(data: GenericResponse<*>?) {
            val bundle = Bundle()
            val resultData = ResultLandingUiModel(
                title = getString(R.string.transaction_registered),
                subtitle = getString(R.string.find_receipt_in_history),
                buttonText = getString(R.string.close),
                onButtonClickId = ButtonActionId.REDIRECT_TO_HOME,
            )
            // The result model is passed as a Parcelable under this key to the landing activity,
            // whose button uses REDIRECT_TO_HOME.
            bundle.putParcelable("com.garsalio.mpay.RESULT_LANDING_DATA", resultData)
            launchActivity(ResultCenteredLandingActivity::class.java, bundle)
        }



    }



}
