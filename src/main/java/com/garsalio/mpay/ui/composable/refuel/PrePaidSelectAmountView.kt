/*
 * Shows a pre-paid refuelling screen where the user picks a preset amount or types a custom one,
 * then confirms it. Three remembered states drive it: the selected button index, the typed custom
 * amount and an error flag. The last entry of defaultAmountModelList stands for the custom amount.
 * Choosing it reveals a numeric field, and confirming converts the typed whole units to cents and
 * checks them against minAmount and maxAmount. Any other index confirms that preset directly, and
 * every failed confirmation sets the error flag, shown either as a toast or as the field's error
 * state.
 */
package com.garsalio.mpay.ui.composable.refuel

import android.text.TextUtils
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.designsystem.model.DefaultAmountModel
import app.mapper.toDefaultAmount
import app.resources.Colors
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonAmountGroup
import com.garsalio.mpay.designsystem.ui.composable.text_field.DsTextField
import com.garsalio.mpay.designsystem.ui.composable.toast.DsToastStyle
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.message.model.DefaultAmount
import com.garsalio.mpay.ui.composable.common.StationCardStandardList
import format.Formatters
import toast.DsToast

@Composable
fun PrePaidSelectAmountView(
    modifier: Modifier = Modifier,
    transactionDataCollector: TransactionDataCollector,
    defaultAmountModelList: List<DefaultAmountModel>,
    minAmount: Int,
    maxAmount: Int,
    enabled: Boolean = false,
    onConfirm: (DefaultAmount) -> Unit
) {
    // Null until a button is tapped, so pressing confirm before any choice falls through to the
    // error.
    var selectedIndex by remember { mutableStateOf<Int?>(null) }
    // Holds whole currency units as typed, not cents, and is null while the field is empty.
    var customAmount by remember { mutableStateOf<Int?>(null) }
    // Cleared on every button tap and every edit, so the warning only lasts until the user acts
    // again.
    var showAmountError by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Colors.greyColor())
            .padding(horizontal = DsPadding.Medium.value)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(DsPadding.Medium.value),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StationCardStandardList(
            modifier = Modifier.padding(top = DsPadding.Medium.value),
            stationID = transactionDataCollector.station.stationID,
            subtitle = transactionDataCollector.station.locationData?.address,
            pumpNumber = transactionDataCollector.pump.number
        )
        Text(
            text = stringResource(R.string.select_amount),
            style = HeadingFontStyle.Heading1.textStyle,
        )

        // Tapping a button only records its index; nothing is confirmed until the confirm button
        // is pressed.
        DsButtonAmountGroup(
            modifier = Modifier
                .fillMaxWidth(),
            defaultAmountModelList = defaultAmountModelList,
            selected = enabled,
            selectedIndex = selectedIndex,
            onClickButton = { index ->
                showAmountError = false
                selectedIndex = index
            }
        )

        // The custom field exists only while the last button is chosen. Its value stays in
        // customAmount if the user switches to a preset and back.
        if (selectedIndex == defaultAmountModelList.lastIndex) {

            DsTextField(
                title = stringResource(R.string.fuel_amount_title_aa),
                value = customAmount?.toString().orEmpty(),
                note = stringResource(
                    R.string.custom_amount_title, Formatters.formatCentsWithUnitComma(minAmount, stringResource(R.string.euro))
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                isError = showAmountError,
                onValueChange = {
                    showAmountError = false
                    if (it.isBlank()) {
                        // Input that mixes digits with other characters is neither stored nor
                        // cleared, so the field keeps showing its previous value.
                        customAmount = null
                    } else if (TextUtils.isDigitsOnly(it)) {
                        // digits beyond the Int range are ignored
                        it.toIntOrNull()?.let { value -> customAmount = value }
                    }
                },
            )
        }
        // With the custom slot selected the error is shown through the field's isError instead.
        // Any preset selection always confirms, so in practice the toast covers only the case
        // where nothing has been selected.
        if (showAmountError && selectedIndex != defaultAmountModelList.lastIndex) {
            DsToast(
                iconResId = R.drawable.ds_tooltip_info_icon_white,
                description = stringResource(R.string.to_continue_you_must_select_an_amount),
                style = DsToastStyle.Warning
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        DsButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.confirm),
            onClick = {
                selectedIndex?.let {
                    when (it) {
                        defaultAmountModelList.lastIndex -> {
                            // last index, amount from text field (in cents)
                            customAmount?.takeIf { it <= Int.MAX_VALUE / 100 }?.times(100)?.let {
                                // With minAmount 500 and maxAmount 10000, a typed 25 (2500 cents)
                                // passes, while a typed 3 (300 cents) falls through to the error.
                                if (it in minAmount..maxAmount) {
                                    showAmountError = false
                                    onConfirm(
                                        DefaultAmount(
                                            it,
                                            "other_amount"
                                        )
                                    )
                                    // Returning skips the final line that sets the error flag.
                                    // That line is reached only with no selection, an empty custom
                                    // field, or a custom amount that is too large or out of range.
                                    return@DsButton
                                }
                            }
                        }

                        else -> {
                            // amount from default list
                            showAmountError = false
                            // Preset amounts are passed on as they are, without any check against
                            // minAmount or maxAmount.
                            onConfirm(
                                defaultAmountModelList[it].toDefaultAmount()
                            )
                            return@DsButton
                        }
                    }
                }
                showAmountError = true
            }
        )
        Spacer(modifier = Modifier.height(DsPadding.Small.value))
    }
}
