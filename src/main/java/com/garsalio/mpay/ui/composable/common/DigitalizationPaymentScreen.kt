/*
 * Shows either a QR scanner or a manual entry form for a payment receipt, choosing between them
 * from the caller-owned isScanViewVisible flag. Both views work on the same formData state holder.
 * A remembered formValid flag is recomputed from formData by isFormValid after each scan and each
 * field edit, and that flag is what enables the confirm button. Each field edit goes through an
 * update helper. The helper replaces formData.value with a copied object and then revalidates, so
 * the button state always reflects the latest write. Confirmation hands the state holder itself,
 * not a snapshot, back to the caller.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.text_field.DsTextField

import androidx.compose.ui.res.stringResource

import validation.LengthValidator
import validation.isValid

import app.resources.Colors.defaultGreyColor
import app.resources.Colors.lightGreyColor

import app.payment.ui.DigitalizationPaymentFormData

import java.util.concurrent.Executors

@Composable
fun DigitalizationPaymentScreen(
    modifier: Modifier = Modifier,
    isScanViewVisible: MutableState<Boolean>,
    formData: MutableState<DigitalizationPaymentFormData> = mutableStateOf(DigitalizationPaymentFormData()),
    onQrCodeScanned: (String?) -> Unit,
    onCloseScanView: () -> Unit,
    onInsertManually: () -> Unit,
    onConfirmData: (MutableState<DigitalizationPaymentFormData>) -> Unit,
) {
    // formValid is computed from formData only on first composition because it is remembered.
    // After that it changes only through the scan callback and the update helpers, so a caller
    // that writes formData by some other path leaves the button state stale until the next edit.
    val formValid = remember {
        mutableStateOf(
            isFormValid(formData)
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Reading isScanViewVisible.value here makes the caller's toggle of that state switch the
        // whole content between the scanner and the form.
        when (isScanViewVisible.value) {
            true -> {
                // A new single-thread executor is created each time this branch composes, and it
                // is passed to the scanner as its camera executor.
                val cameraExecutor = Executors.newSingleThreadExecutor()
                // After the caller's scan handler runs, validity is recomputed from formData. Any
                // values the handler writes into formData are then reflected in the button state
                // when the form is shown again.
                ScannerScreen(
                    onQrCodeScanned = { scanResult ->
                        onQrCodeScanned(scanResult)
                        formValid.value = isFormValid(formData)
                    },
                    onCancel = {
                        onCloseScanView()
                    },
                    cameraExecutor = cameraExecutor,
                    onManualEntry = {
                        onInsertManually()
                    }
                )
            }
            else -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The form receives the same formData and formValid objects, so its edits and
                    // the scan results share one source of truth.
                    ManualDataFormView(
                        formData = formData,
                        formValid = formValid,
                        onConfirmData = { data ->
                            onConfirmData(data)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Renders the receipt fields as a scrollable column, wires each field to its update helper, and
 * enables the confirm button only while formValid is true.
 */
@Composable
private fun ManualDataFormView(
    modifier: Modifier = Modifier,
    formData: MutableState<DigitalizationPaymentFormData>,
    formValid: MutableState<Boolean>,
    onConfirmData: (MutableState<DigitalizationPaymentFormData>) -> Unit,
) {
    // Modifiers apply in order: horizontal padding first, then scrolling, then the background. The
    // grey background therefore fills only the padded inner area, and the whole column scrolls
    // when the fields exceed the screen height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = DsPadding.Medium.value)
            .verticalScroll(rememberScrollState())
            .background(lightGreyColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.insert_the_receipt_data),
            modifier = Modifier.padding(top = DsPadding.Large.value),
            style = HeadingFontStyle.Heading1.textStyle,
            color = defaultGreyColor()
        )

        Text(
            text = stringResource(R.string.digitalization_payment_form_subtitle),
            modifier = Modifier.padding(top = DsPadding.Small.value),
            style = ParagraphFontStyle.ParagraphDefault.textStyle,
            color = defaultGreyColor()
        )

        // maxLength 6 matches the exact length of 6 that isFormValid requires for bin. A shorter
        // value keeps the button disabled.
        DsTextField(
            Modifier.padding(top = DsPadding.Large.value),
            title = stringResource(R.string.bin),
            value = formData.value.bin,
            placeholder = stringResource(R.string.insert),
            maxLength = 6,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            onValueChange = {
                updateBin(formData, formValid, it)
            }
        )

        DsTextField(
            Modifier.padding(top = DsPadding.Medium.value),
            title = stringResource(R.string.product_code),
            value = formData.value.product,
            placeholder = stringResource(R.string.insert),
            maxLength = 2,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            onValueChange = {
                updateProductCode(formData, formValid, it)
            }
        )

        // Amount has no maxLength. Its helper keeps only digits, and validity accepts any length
        // from 1 to 255.
        DsTextField(
            Modifier.padding(top = DsPadding.Medium.value),
            title = stringResource(R.string.amount_euro),
            value = formData.value.amount,
            placeholder = stringResource(R.string.insert),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            onValueChange = {
                updateAmount(formData, formValid, it)
            }
        )

        DsTextField(
            Modifier.padding(top = DsPadding.Medium.value),
            title = stringResource(R.string.liters_quantity),
            value = formData.value.quantity,
            placeholder = stringResource(R.string.insert),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            onValueChange = {
                updateLiters(formData, formValid, it)
            }
        )

        // posProgressive is capped at 6 characters and must be exactly 6 to validate. Its helper
        // does not filter out non-digits, so the Number keyboard type is the only restriction on
        // characters here.
        DsTextField(
            Modifier.padding(top = DsPadding.Medium.value),
            title = stringResource(R.string.pos_progressive),
            value = formData.value.posProgressive,
            placeholder = stringResource(R.string.insert),
            maxLength = 6,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            onValueChange = {
                updatePosProgressive(formData, formValid, it)
            }
        )

        DsTextField(
            Modifier.padding(top = DsPadding.Medium.value),
            title = stringResource(R.string.terminal_code),
            value = formData.value.terminalCode,
            placeholder = stringResource(R.string.insert),
            maxLength = 8,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            onValueChange = {
                updateTerminalCode(formData, formValid, it)
            }
        )

        // uniqueCode is the only text field. It asks the keyboard for capital letters, ends the
        // IME chain with Done, and must be exactly 27 characters long.
        DsTextField(
            Modifier.padding(top = DsPadding.Medium.value),
            title = stringResource(R.string.code_hint),
            value = formData.value.uniqueCode,
            placeholder = stringResource(R.string.insert),
            maxLength = 27,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                capitalization = KeyboardCapitalization.Characters
            ),
            onValueChange = {
                updateCodeHint(formData, formValid, it)
            }
        )

        Spacer(modifier = Modifier.height(DsPadding.ExtraExtraLarge.value))

        // The button's enabled state reads formValid.value, so each update helper's write to that
        // flag recomposes the button.
        DsButton(
            Modifier
                .fillMaxWidth()
                .padding(bottom = DsPadding.Medium.value),
            text = stringResource(R.string.insert),
            enabled = formValid.value,
            onClick = {
                onConfirmData(formData)
            }
        )
    }
}

// Every field must match its required length for the form to be confirmable.
private fun isFormValid(formData: MutableState<DigitalizationPaymentFormData>): Boolean {
    // The checks run in sequence and return at the first failure. For example, a 26-character
    // uniqueCode returns false before any other field is examined, and only a form passing all
    // seven checks reaches the final true.
    if (formData.value.uniqueCode.isValid(LengthValidator(27, 27)).not()) {
        return false
    }

    if (formData.value.terminalCode.isValid(LengthValidator(8, 8)).not()) {
        return false
    }

    if (formData.value.product.isValid(LengthValidator(2, 2)).not()) {
        return false
    }

    if (formData.value.posProgressive.isValid(LengthValidator(6, 6)).not()) {
        return false
    }

    // Amount and quantity are checked only for length, from 1 to 255 characters. An empty string
    // fails, while "1250" passes with length 4.
    if (formData.value.amount.isValid(LengthValidator(1, 255)).not()) {
        return false
    }

    if (formData.value.quantity.isValid(LengthValidator(1, 255)).not()) {
        return false
    }

    if (formData.value.bin.isValid(LengthValidator(6, 6)).not()) {
        return false
    }

    return true
}

/**
 * Each update helper writes formData before calling isFormValid, because isFormValid reads
 * formData.value. Reversing the two steps would validate the previous value.
 */
private fun updateTerminalCode(formData: MutableState<DigitalizationPaymentFormData>, formValid: MutableState<Boolean>, text: String) {
    formData.value = formData.value.copy(terminalCode = text)
    formValid.value = isFormValid(formData)
}

/**
 * The helper named updateCodeHint writes the uniqueCode field, which is the field titled with the
 * code_hint string.
 */
private fun updateCodeHint(formData: MutableState<DigitalizationPaymentFormData>, formValid: MutableState<Boolean>, text: String) {
    formData.value = formData.value.copy(uniqueCode = text)
    formValid.value = isFormValid(formData)
}

private fun updateBin(formData: MutableState<DigitalizationPaymentFormData>, formValid: MutableState<Boolean>, text: String) {
    formData.value = formData.value.copy(bin = text)
    formValid.value = isFormValid(formData)
}

private fun updateProductCode(formData: MutableState<DigitalizationPaymentFormData>, formValid: MutableState<Boolean>, text: String) {
    formData.value = formData.value.copy(product = text)
    formValid.value = isFormValid(formData)
}

private fun updateAmount(formData: MutableState<DigitalizationPaymentFormData>, formValid: MutableState<Boolean>, text: String) {
    // Non-digit characters are dropped before storing. Typing "12,50" stores "1250", and typing
    // "abc" stores an empty string, which then fails the minimum length of 1.
    formData.value = formData.value.copy(amount = text.filter { it.isDigit() })
    formValid.value = isFormValid(formData)
}

private fun updateLiters(formData: MutableState<DigitalizationPaymentFormData>, formValid: MutableState<Boolean>, text: String) {
    // Liters get the same digit-only filtering as the amount, so a decimal separator is removed
    // and "7.5" is stored as "75".
    formData.value = formData.value.copy(quantity = text.filter { it.isDigit() })
    formValid.value = isFormValid(formData)
}

/**
 * posProgressive is stored exactly as typed, unlike amount and quantity, and its validity depends
 * only on its length of 6.
 */
private fun updatePosProgressive(formData: MutableState<DigitalizationPaymentFormData>, formValid: MutableState<Boolean>, text: String) {
    formData.value = formData.value.copy(posProgressive = text)
    formValid.value = isFormValid(formData)
}
