/*
 * Renders a billing step where the user either picks a billing mode ("NONE", "PERSONAL" or
 * "BUSINESS") for a transaction or, in insert mode, fills in business billing data, and then hands
 * the selected mode and the form data to onConfirm. TransactionChangeBillingModeScreen owns the
 * isFormValid state and passes it down to BillingModeListView and BillingBusinessDataFormView,
 * together with the caller-owned mode, form and address-text states. Each field edit replaces the
 * BusinessData with a copy and reruns isBusinessDataValid. BillingModeRules decides, for the given
 * collector, which mode cards and whether the form appear. Address search runs in a bottom sheet
 * whose actions first hide the sheet in a coroutine and then call back.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import billing.BillingModeRules

import app.resources.Colors.backgroundColor
import app.resources.Colors.titleColor

import com.garsalio.enilive.R
import com.garsalio.mpay.api.model.Prediction
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.text_field.DsTextField
import com.garsalio.mpay.designsystem.ui.composable.text_field.TextFieldType
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.message.model.BusinessData
import com.garsalio.mpay.library.network.message.model.UserData
import com.garsalio.mpay.ui.composable.bottomsheet.search_address.SearchAddressBottomSheet

import ui.BoxWithTopShadow as ButtonBar

import controls.DsSwitch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import androidx.compose.ui.res.stringResource as localizedString

import validation.DigitsRule
import validation.EmailRule
import validation.LengthRule
import validation.LettersRule
import validation.VatNumberRule
import validation.isValid

/**
 * Replaces the whole BusinessData with a copy holding the new value, then validates that new
 * object. The copy must come first so the check never sees the previous value. Writing a new
 * instance into the state also retriggers the screen's LaunchedEffect.
 */
private fun updatePecEmail(businessData: MutableState<BusinessData>, isValid: MutableState<Boolean>, it: String){
    businessData.value = businessData.value.copy(pecEmail = it)
    isValid.value = isBusinessDataValid(businessData.value)
}

private fun updateSdiCode(businessData: MutableState<BusinessData>, isValid: MutableState<Boolean>, it: String){
    businessData.value = businessData.value.copy(sdiCode = it)
    isValid.value = isBusinessDataValid(businessData.value)
}

/**
 * Fields write straight into the shared formData and isFormValid states, so the parent's Confirm
 * button reacts to every keystroke. Null fields are shown as empty text.
 */
@Composable
private fun BillingBusinessDataFormView(modifier: Modifier = Modifier, formData: MutableState<BusinessData>, address: MutableState<String>, isFormValid: MutableState<Boolean>, onSearchAddress: (String) -> Unit) {

    // Kept only inside this composable and not in BusinessData, so it starts as false whenever the
    // form enters composition, leaving the fiscal code field enabled.
    val useVat = remember { mutableStateOf(false) }

    Column (modifier) {
        DsTextField(
            value = formData.value.businessName ?: "",
            title = localizedString(R.string.business_name),
            placeholder = localizedString(R.string.insert),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            onValueChange = { updateBusinessName(formData, isFormValid, it) }
        )
        val padding = DsPadding.Medium
        Spacer(modifier = Modifier.fillMaxWidth().height(padding.value))
        // Shows the caller's address text, not formData.billingAddress. The error and its note
        // appear only when that text is non-empty and the structured address is incomplete; for
        // example, text "Via Roma" with no zipCode flags the field, while empty text never does.
        // Typing only revalidates the form and stores nothing, and a click sends "BUSINESS" to
        // onSearchAddress.
        DsTextField(
            value = address.value,
            title = localizedString(R.string.legal_or_residence_address),
            placeholder = localizedString(R.string.search_address),
            note = if (address.value.isEmpty() || isBillingAddressComplete(formData.value.billingAddress))
                null else localizedString(R.string.incomplete_address_error_label),
            onValueChange = { value -> revalidateBusinessData(formData, isFormValid, value) },
            isError = !(address.value.isEmpty() || isBillingAddressComplete(formData.value.billingAddress)),
            iconRes = R.drawable.ds_dropdown_arrow_black,
            fieldType = TextFieldType.MENU,
            onClick = { selectBusinessMode(onSearchAddress) }
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(padding.value))
        // The field caps input at 11 characters; VatNumberRule in isBusinessDataValid still
        // decides whether the value is accepted.
        DsTextField(
            value = formData.value.vatNumber ?: "",
            title = localizedString(R.string.vat_number),
            placeholder = localizedString(R.string.insert),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            maxLength = 11,
            onValueChange = { updateVatNumber(formData, isFormValid, it) }
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(padding.value))
        // The form is revalidated after the toggle because turning it on changes fiscalCode.
        DsSwitch(
            text = localizedString(R.string.use_piva),
            state = useVat.value,
            onCheckedChange = {
                toggleVatNumberUse(useVat, formData)
                isFormValid.value = isBusinessDataValid(formData.value)
            }
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(padding.value))
        // While the switch is on, the field is disabled and keeps the value copied from vatNumber
        // at toggle time. Later VAT edits do not copy it again, so the user has to switch off and
        // on to resync.
        DsTextField(
            value = formData.value.fiscalCode ?: "",
            title = localizedString(R.string.business_fiscal_code),
            placeholder = localizedString(R.string.insert),
            enabled = !useVat.value,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            maxLength = 16,
            onValueChange = { updateFiscalCode(formData, isFormValid, it) }
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(padding.value))
        DsTextField(
            value = formData.value.pecEmail ?: "",
            title = localizedString(R.string.registration_billing_pec),
            placeholder = localizedString(R.string.insert),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            onValueChange = { updatePecEmail(formData, isFormValid, it) }
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(padding.value))
        DsTextField(
            value = formData.value.sdiCode ?: "",
            title = localizedString(R.string.registration_billing_sdi),
            placeholder = localizedString(R.string.insert),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            maxLength = 7,
            onValueChange = { updateSdiCode(formData, isFormValid, it) }
        )
        // Extra bottom space so the last field can scroll clear of the button bar below the
        // scrolling column.
        Spacer(modifier = Modifier.fillMaxWidth().height(DsPadding.ExtraExtraLarge.value))

    }
}

private fun updateBusinessName(formData: MutableState<BusinessData>, isValid: MutableState<Boolean>, it: String){
    formData.value = formData.value.copy(businessName = it)
    isValid.value = isBusinessDataValid(formData.value)
}

/**
 * Ignores the typed text and only re-runs validation on the current formData, so the address is
 * changed only by whatever the caller writes into formData.
 */
private fun revalidateBusinessData(formData: MutableState<BusinessData>, isValid: MutableState<Boolean>, it: String){
    isValid.value = isBusinessDataValid(formData.value)
}

/**
 * Always passes the fixed string "BUSINESS" to the address-search callback.
 */
private fun selectBusinessMode(onSelect: (String) -> Unit) {
    onSelect("BUSINESS")
}

private fun updateVatNumber(formData: MutableState<BusinessData>, isValid: MutableState<Boolean>, it: String){
    formData.value = formData.value.copy(vatNumber = it)
    isValid.value = isBusinessDataValid(formData.value)
}

/**
 * Turning the switch on copies vatNumber, which may be null, into fiscalCode. Turning it off
 * leaves fiscalCode unchanged.
 */
private fun toggleVatNumberUse(useVat: MutableState<Boolean>, formData: MutableState<BusinessData>) {
    useVat.value = !useVat.value
    if (useVat.value) formData.value = formData.value.copy(fiscalCode = formData.value.vatNumber)
}

private fun updateFiscalCode(formData: MutableState<BusinessData>, isValid: MutableState<Boolean>, it: String){
    formData.value = formData.value.copy(fiscalCode = it)
    isValid.value = isBusinessDataValid(formData.value)
}

/**
 * Outside insert mode, shows up to three radio cards that BillingModeRules allows for the
 * collector, with the selected mode drawn as the checked radio. In insert mode, no cards are drawn
 * and only the form is shown.
 */
@Composable
private fun BillingModeListView(
    modifier: Modifier = Modifier,
    data: UserData,
    collector: TransactionDataCollector,
    selectedBillingMode: MutableState<String>,
    businessData: BusinessData?,
    addressText: MutableState<String>,
    isInsertMode: Boolean,
    formData: MutableState<BusinessData>,
    isFormValid: MutableState<Boolean>,
    onChange: (String) -> Unit
) {
    val customerBusinessData = data.customerBusinessData
    val userBusinessData = data.businessData
    val padding = DsPadding.Large
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(top = padding.value),
    ) {
        // The NONE card has no data precondition beyond the rule.
        if (!isInsertMode && BillingModeRules.isNoneAllowed(collector)) {
            DsCardStandardList(
                title = localizedString(R.string.none_billing),
                endContent = ContentItem.IconItem(
                    if (selectedBillingMode.value == "NONE") R.drawable.ds_select_radio else R.drawable.ds_unselect_radio
                ),
                onCardClick = { selectNoneBillingMode(selectedBillingMode) }
            )
        }
        // PERSONAL needs customerBusinessData as well as the rule. The top gap depends on the rule
        // alone, which matches whether the NONE card is drawn, since both are outside insert mode.
        if (!isInsertMode && BillingModeRules.isPersonalAllowed(collector) && customerBusinessData != null) {
            DsCardStandardList(
                modifier = Modifier
                    .padding(
                        top = if (BillingModeRules.isNoneAllowed(collector)) DsPadding.Medium.value else DsPadding.None.value
                    ),
                image = R.drawable.ds_billing_personal_icon,
                title = localizedString(R.string.customer_billing),
                description = customerBusinessData.businessName,
                endContent = ContentItem.IconItem(
                    if (selectedBillingMode.value == "PERSONAL") R.drawable.ds_select_radio else R.drawable.ds_unselect_radio
                ),
                onCardClick = { selectPersonalBillingMode(selectedBillingMode) }
            )
        }
        // BUSINESS shows if either the passed businessData or the user's own businessData exists,
        // and its description prefers the passed one. The gap is dropped only when both other
        // rules say no. For example, if PERSONAL is allowed but customerBusinessData is null, the
        // PERSONAL card is hidden but this card still gets the Medium gap.
        if (!isInsertMode && BillingModeRules.isBusinessAllowed(collector) && (userBusinessData != null || businessData != null)) {
            DsCardStandardList(
                modifier = Modifier
                    .padding(
                        top = if (!BillingModeRules.isNoneAllowed(collector) && !BillingModeRules.isPersonalAllowed(collector)) {
                            DsPadding.None.value
                        } else {
                            DsPadding.Medium.value
                        }
                    ),
                image = R.drawable.ds_billing_business_blue_icon,
                title = localizedString(R.string.companies_p_iva),
                description = businessData?.businessName ?: userBusinessData?.businessName,
                endContent = ContentItem.IconItem(
                    if (selectedBillingMode.value == "BUSINESS") R.drawable.ds_select_radio else R.drawable.ds_unselect_radio
                ),
                onCardClick = { selectBusinessBillingMode(selectedBillingMode) }
            )
        }
        // The form appears in insert mode, or when business data is required and BUSINESS is the
        // current selection, so switching away from BUSINESS hides it without clearing formData.
        if (isInsertMode || (BillingModeRules.isBusinessDataRequired(collector) && selectedBillingMode.value == "BUSINESS")) {
            BillingBusinessDataFormView(
                modifier = Modifier
                    .padding(
                        top = if (isInsertMode) DsPadding.None.value else padding.value
                    ),
                formData = formData,
                address = addressText,
                isFormValid = isFormValid,
                onSearchAddress = onChange
            )
        }
    }
}

/**
 * Writes only on an actual change, so tapping the already selected card does not write to the
 * state.
 */
private fun selectNoneBillingMode(selectedBillingMode: MutableState<String>) {
    if (selectedBillingMode.value != "NONE") selectedBillingMode.value = "NONE"
}

private fun selectPersonalBillingMode(selectedBillingMode: MutableState<String>) {
    if(selectedBillingMode.value != "PERSONAL") selectedBillingMode.value = "PERSONAL"
}

private fun selectBusinessBillingMode(selectedBillingMode: MutableState<String>) {
    if(selectedBillingMode.value != "BUSINESS") selectedBillingMode.value = "BUSINESS"
}


/**
 * isFormValid is created and owned here, while the selected mode, form data and address text
 * belong to the caller, who sees every change through the shared MutableState objects.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionChangeBillingModeScreen(
    modifier: Modifier = Modifier,
    userData: UserData,
    transactionDataCollector: TransactionDataCollector,
    selectedBillingMode: MutableState<String>,
    formBusinessData: MutableState<BusinessData>,
    businessData: BusinessData?,
    billingAddressText: MutableState<String> = mutableStateOf(""),
    isInsertMode: Boolean,
    searchAddressBottomSheetState: SheetState,
    isAddressSearchLoading: MutableState<Boolean> = mutableStateOf(false),
    addressSearchString: MutableState<String?> = mutableStateOf(null),
    addressSearchPredictions: MutableState<List<Prediction>> = mutableStateOf(emptyList()),
    onAddressSearchStringChanged: (String) -> Unit,
    onAddressSearchUserPositionSelected: () -> Unit,
    onAddressSearchPredictionSelected: (Prediction) -> Unit,
    onChangeBillingAddress: (String) -> Unit,
    onConfirm: (String, BusinessData) -> Unit
) {
    // Computed once from the initial form data, so prefilled valid data can enable Confirm right
    // away. After that, the field callbacks and any change to the form data recompute it.
    val isFormValid = remember { mutableStateOf(isBusinessDataValid(formBusinessData.value)) }
    // Keyed on the BusinessData value, so it reruns whenever an unequal instance is written,
    // including address changes made by the caller after a search, which the field callbacks never
    // see.
    LaunchedEffect(formBusinessData.value) {
        isFormValid.value = isBusinessDataValid(formBusinessData.value)
    }
    // Tied to this composable's lifetime; the sheet actions below launch their hide calls in it.
    val scope = rememberCoroutineScope()

    Column(modifier = modifier
        .fillMaxSize()
        .background(backgroundColor())) {
        val padding = DsPadding.Medium
        // weight(1f) gives the scrolling content all the height left after the button bar, so
        // Confirm stays pinned at the bottom while the form scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding.value)
                .weight(1.0f)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.fillMaxWidth().height(DsPadding.Large.value))
            Text(
                style = HeadingFontStyle.Heading1.textStyle,
                color = titleColor(),
                text = localizedString(if (isInsertMode) R.string.insert_billing_data_title else R.string.choose_billing_profile),
            )
            BillingModeListView(
                data = userData,
                collector = transactionDataCollector,
                selectedBillingMode = selectedBillingMode,
                businessData = businessData,
                addressText = billingAddressText,
                isInsertMode = isInsertMode,
                formData = formBusinessData,
                isFormValid = isFormValid,
                onChange = onChangeBillingAddress,
            )
        }
        // The button bar sits outside the scrolling column, so it is always visible.
        ButtonBar(modifier = Modifier.padding(padding.value)) {
            ConfirmBillingButton(
                isInsertMode = isInsertMode,
                collector = transactionDataCollector,
                isFormValid = isFormValid,
                selectedBillingMode = selectedBillingMode,
                formBusinessData = formBusinessData,
                onConfirm = onConfirm
            )
        }
    }
    // The sheet is composed only while its state reports visible. Each action first hides it, and
    // the chosen callback runs only after hiding.
    if (searchAddressBottomSheetState.isVisible) {
        SearchAddressBottomSheet(
            searchAddressBottomSheetState,
            localizedString(R.string.business_address_title),
            billingAddressText.value,
            isAddressSearchLoading,
            addressSearchString,
            addressSearchPredictions,
            onAddressSearchStringChanged,
            { selectUserPosition(scope, searchAddressBottomSheetState, onAddressSearchUserPositionSelected) },
            { prediction -> selectAddressPrediction(scope, searchAddressBottomSheetState, onAddressSearchPredictionSelected, prediction) },
            { hideAddressSearchSheet(scope, searchAddressBottomSheetState) }
        )
    }
}

/**
 * Reads the shared states at composition, so it recomposes when validity, the form or the address
 * changes.
 */
@Composable
private fun ConfirmBillingButton(
    isInsertMode: Boolean,
    collector: TransactionDataCollector,
    isFormValid: MutableState<Boolean>,
    selectedBillingMode: MutableState<String>,
    formBusinessData: MutableState<BusinessData>,
    onConfirm: (String, BusinessData) -> Unit
) {
    // Without required business data the choice alone is enough; otherwise the form must be valid and complete
    val isEnabled = (!isInsertMode && !BillingModeRules.isBusinessDataRequired(collector)) ||
        (isFormValid.value && isBillingAddressComplete(formBusinessData.value.billingAddress))
    DsButton(
        modifier = Modifier.fillMaxWidth(),
        text = localizedString(R.string.confirm),
        enabled = isEnabled,
        onClick = { confirmBilling(onConfirm, selectedBillingMode, formBusinessData) }
    )
}


/**
 * Sends whatever the states hold at click time, including form data when the mode is not
 * "BUSINESS".
 */
private fun confirmBilling(onConfirm: (String, BusinessData) -> Unit, selectedBillingMode: MutableState<String>, formBusinessData: MutableState<BusinessData>) {
    onConfirm(selectedBillingMode.value, formBusinessData.value)
}

/**
 * hide() suspends until the sheet is hidden, so the callback runs after the sheet is gone. If the
 * scope is cancelled during hiding, the callback never runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun selectUserPosition(scope: CoroutineScope, state: SheetState, onUserPositionSelected: () -> Unit) {
    scope.launch {
        state.hide()
        onUserPositionSelected()
    }
}

/**
 * Same order as selectUserPosition: the prediction is delivered only after the hide finishes.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun selectAddressPrediction(scope: CoroutineScope, state: SheetState, onPredictionSelected: (Prediction) -> Unit, prediction: Prediction) {
    scope.launch {
        state.hide()
        onPredictionSelected(prediction)
    }
}

/**
 * Used as the sheet's dismiss action; it only hides the sheet and calls nothing back.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun hideAddressSearchSheet(scope: CoroutineScope, state: SheetState) {
    scope.launch {
        state.hide()
    }
}

/**
 * Only requires that each of the five parts is non-null and non-empty, with no format checks, so a
 * city of " " counts as present. This is looser than isBusinessDataValid, and both are required to
 * enable Confirm.
 */
private fun isBillingAddressComplete(address: BusinessData.BillingAddress?): Boolean {
    return address != null
            && !address.address.isNullOrEmpty()
            && !address.streetNumber.isNullOrEmpty()
            && !address.zipCode.isNullOrEmpty()
            && !address.city.isNullOrEmpty()
            && !address.province.isNullOrEmpty()
}

/**
 * The checks run in a fixed order and return false at the first failing rule, with the bounds
 * passed to each rule. Null address parts are passed straight to isValid when billingAddress is
 * missing.
 */
@Suppress("NestedBlockDepth")
private fun isBusinessDataValid(data: BusinessData): Boolean {
    if (isValid(data.businessName, LengthRule(1, 255)).not()) return false
    if (isValid(data.billingAddress?.address, LengthRule(1, 255)).not()) return false
    if (isValid(data.billingAddress?.streetNumber, LengthRule(1, 255)).not()) return false
    if (isValid(data.billingAddress?.city, LettersRule(1, 255)).not()) return false
    if (isValid(data.billingAddress?.province, LengthRule(2, 2)).not()) return false
    if (isValid(data.billingAddress?.zipCode, DigitsRule(5, 5)).not()) return false
    if (isValid(data.vatNumber, VatNumberRule()).not()) return false
    if (isValid(data.fiscalCode, LengthRule(11, 16)).not()) return false
    // At least one of PEC and SDI must be valid; any filled one must be valid too
    if (isValid(data.pecEmail, EmailRule())
        .not() && isValid(data.sdiCode, LengthRule(7, 7)).not()
    ) return false
    // For example, a valid pecEmail with sdiCode "123" passes the check above but fails here. A
    // valid pecEmail with an empty or null sdiCode passes.
    if (isValid(data.pecEmail, EmailRule()) || isValid(data.sdiCode, LengthRule(7, 7))) {
        if (!data.pecEmail.isNullOrEmpty() && isValid(
                data.pecEmail,
                EmailRule()
            ).not()
        ) return false
        if (!data.sdiCode.isNullOrEmpty() && isValid(data.sdiCode, LengthRule(7, 7))
                .not()
        ) return false
    }
    // Reached only when every rule above passed.
    return true
}
