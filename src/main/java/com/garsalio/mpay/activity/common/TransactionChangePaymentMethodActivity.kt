/*
 * Lets the user choose a payment method from a list passed in the launching intent, or add one by
 * starting EnrollNewPaymentMethodActivity for a result. The list is held in Compose state, so
 * appending a returned method recomposes the screen. onContentReady reads the extras before
 * showing content, so the source type, voucher flag and initial list are in place on first
 * composition. Confirming returns the list and the checked method with RESULT_OK, or
 * RESULT_CANCELED when none is checked.
 */
package com.garsalio.mpay.activity.common

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.designsystem.ui.composable.backButton as BackButton
import com.garsalio.mpay.library.network.message.model.PaymentMethod
import com.garsalio.mpay.ui.composable.common.TransactionChangePaymentMethodScreen
import model.ProgressState as ToolbarState

class TransactionChangePaymentMethodActivity : BaseComposeActivity() {

    private var hasVoucher = false
    private var paymentMethods = mutableStateOf<List<PaymentMethod>>(emptyList())
    private var sourceType: String = ""
    /**
     * Registered in a property initializer so it exists before the activity is started, as the
     * Activity Result API requires. A RESULT_OK reply with a payment_method extra is read using
     * the same SDK-dependent overloads as the intent extras, and other replies are ignored.
     */
    private val resultLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                if (intent.hasExtra("com.garsalio.mpay.payment_method")) {
                    val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            "com.garsalio.mpay.payment_method",
                            PaymentMethod::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<PaymentMethod>("com.garsalio.mpay.payment_method")
                    }
                    if (data != null) {
                        data.let {
                            // When the list is empty, the new method is marked checked so the only
                            // entry is preselected. The flag is set even if the branch below does
                            // not add the method.
                            if(paymentMethods.value.isEmpty())
                                it.isChecked = true
                            val paymentMethod = it
                            runWithProgress {
                                // Only a FUEL source type, compared case-insensitively (e.g.
                                // "fuel"), appends the method. A new list is assigned instead of
                                // mutating the old one, so the state change is observed.
                                if (sourceType.equals("FUEL", ignoreCase = true)){
                                    val newList = paymentMethods.value.toMutableList().apply {
                                        add(paymentMethod)
                                    }
                                    paymentMethods.value = newList
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getScreenTitle(): String = localClassName

    /** Runs the block with the loader shown. */
    private fun runWithProgress(block: () -> Unit) {
        showLoader()
        // The finally block hides the loader even if the block throws. The block runs
        // synchronously, so the loader covers only that call.
        try { block() } finally { hideLoader() }
    }

    @Composable
    override fun ComposableContent() {
        TransactionChangePaymentMethodScreen(
            paymentMethods = paymentMethods,
            onAddNewPaymentMethod = { launchNewPaymentMethod() },
            onConfirm = ::finishWithResult,
            paymentType = sourceType,
            voucherButtonEnabled = hasVoucher
        )
    }

    private fun launchNewPaymentMethod() {
        val intent = Intent(this, EnrollNewPaymentMethodActivity::class.java)
        resultLauncher.launch(intent)
    }

    private fun finishWithResult(paymentMethodList: List<PaymentMethod>) {
        // The first method with isChecked set is used, and any later checked ones are ignored.
        val checked = paymentMethodList.find { paymentMethod -> paymentMethod.isChecked }
        val list = paymentMethods.value
        checked?.let {
            val resultIntent = Intent().apply {
                // The returned list is this activity's own state rather than the list passed in by
                // the screen; only the checked method is taken from paymentMethodList.
                putParcelableArrayListExtra("com.garsalio.mpay.payment_method_list", list as ArrayList<PaymentMethod>)
                putExtra("com.garsalio.mpay.payment_method", checked as Parcelable)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
            return
        }
        // When no method is checked, the caller gets RESULT_CANCELED with no data.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onContentReady() {
        initToolbar()
        readIntentExtras(intent)
        showComposableContent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initToolbar() {
        val title = getString(R.string.payment_method)
        setProgressState(ToolbarState(
            leadingContent = {
                BackButton({ handleBack() })
            },
            title = title,
        ))
    }

    private fun readIntentExtras(intent: Intent) {
        // A missing source type becomes an empty string, which never matches FUEL, so newly
        // enrolled methods are then not added to the list.
        sourceType = intent.getStringExtra("com.garsalio.mpay.source_type") ?: ""
        hasVoucher = intent.getBooleanExtra("com.garsalio.mpay.HAS_VOUCHER", false)

        // Without this extra, or when it reads as null, the list keeps its empty initial value.
        if (intent.hasExtra("com.garsalio.mpay.payment_method_list")) {
            val paymentMethods = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("com.garsalio.mpay.payment_method_list", PaymentMethod::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<PaymentMethod>("com.garsalio.mpay.payment_method_list")
            }
            paymentMethods?.let {
                this.paymentMethods.value = it
            }
        }
    }
}
