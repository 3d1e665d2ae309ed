/*
 * Shows a scrollable list of payment methods as radio-style cards under a heading, an optional
 * card for adding a new method, and a footer confirm button. The caller owns the selection state
 * in the MutableState list. Tapping an unchecked card builds a new list in which only the tapped
 * position is checked. Assigning that list triggers recomposition, which redraws the radio icons
 * and the voucher notice. Confirm passes the whole list to onConfirm, so the caller has to find
 * the checked entry itself.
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.library.network.message.model.PaymentMethod

import toast.DsToast

import app.payment2.PaymentMethodMapper

import app.resources.Colors.titleColor as colorPriText
import app.resources.Colors.backgroundColor as colorPridBg

import ui.BoxWithTopShadow

@Composable
fun TransactionChangePaymentMethodScreen(
    modifier: Modifier = Modifier,
    paymentMethods: MutableState<List<PaymentMethod>>,
    paymentType: String?,
    voucherButtonEnabled: Boolean,
    isConfirmButton:Boolean = false,
    onAddNewPaymentMethod: () -> Unit,
    onConfirm: (List<PaymentMethod>) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorPridBg()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // weight(1f) lets this column fill the height left over by the footer and scroll inside
        // it. It reuses the caller's modifier, so that modifier applies to both columns.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = DsPadding.Medium.value)
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {

            Spacer(Modifier.fillMaxWidth().height(DsPadding.Large.value))

            Text(
                text = stringResource(id = R.string.choose_a_payment_method),
                style = HeadingFontStyle.Heading1.textStyle,
                color = colorPriText()
            )

            // List of payment methods
            paymentMethods.value.forEachIndexed { index, paymentMethod ->
                PaymentMethodView(modifier = modifier,
                    method = paymentMethod,
                    paymentType = paymentType,
                    showVoucherInfo = voucherButtonEnabled,
                    onSelect = { clickedPaymentMethod ->
                        // Copy the list, checking only the clicked method
                        val list = paymentMethods.value.mapIndexed { mapIndex, item ->
                            PaymentMethod(item).also {
                                // Selection is decided by the index captured by forEachIndexed,
                                // not by clickedPaymentMethod. For three methods with index 1
                                // tapped, the new list is unchecked, checked, unchecked. Assigning
                                // a new list instance to value is what notifies Compose.
                                it.setChecked(mapIndex == index)
                            }

                        }
                        paymentMethods.value = list
                    })
            }

            // Add new payment method button
            if(isConfirmButton){
                // The add card is shown only when isConfirmButton is true.
                AddNewMethodView(onAddNewPaymentMethod = { onAddNewPaymentMethod.invoke() })
            }
        }

        // Confirm button in footer
        if (paymentMethods.value.isNotEmpty()) {
            // The footer exists only for a non-empty list. onConfirm reads paymentMethods.value
            // when clicked, so it gets the selection as it is at that moment.
            BoxWithTopShadow(
                modifier = Modifier.padding(DsPadding.Medium.value)
            ) {
                DsButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.confirm),
                    onClick = { onConfirm.invoke(paymentMethods.value) }
                )
            }
        }

    }
}

@Composable
private fun PaymentMethodView(
    modifier: Modifier = Modifier,
    method: PaymentMethod,
    paymentType: String?,
    showVoucherInfo: Boolean,
    onSelect: (PaymentMethod) -> Unit
) {
    // The radio icon reflects the stored checked flag, and that flag changes only through the list
    // replacement in the parent.
    val icon = if (method.isChecked)
        R.drawable.ds_select_radio
    else
        R.drawable.ds_unselect_radio
    // The notice applies only to a multicard method during a FUEL payment when the voucher button
    // is enabled. A null type or a null paymentType makes the condition false, so no notice is
    // built.
    val infoText: String? =
        when (method.type?.equals("multicard", ignoreCase = true) == true &&
                paymentType.equals("FUEL", ignoreCase = true) &&
                showVoucherInfo
        ) {
            true -> {
                stringResource(id = R.string.payment_method_selected_no_voucher_info_text)
            }

            else -> null
        }

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(DsPadding.Medium.value)
    )

    // The description is chosen in order. A credit_voucher gets none. A paypal method with a
    // non-empty email shows the email. A paypal method without an email falls through to the
    // trimmed masked identifier, and there is no description if that is empty. Clicking an already
    // checked card does nothing, which avoids rebuilding the list.
    DsCardStandardList(modifier = modifier,
        title = stringResource(id = PaymentMethodMapper.getLabelResId(method)),
        description = when {
            method.type?.equals("credit_voucher", ignoreCase = true) == true -> {
                null
            }

            method.type?.equals("paypal", ignoreCase = true) == true && method.getEmail()
                ?.isNotEmpty() == true -> {
                method.getEmail()
            }

            method.getTrimmedMaskedIdentifier().isNotEmpty() -> {
                method.getTrimmedMaskedIdentifier()
            }

            else -> null
        },
        image = PaymentMethodMapper.getIconResId(method),
        endContent = ContentItem.IconItem(
            endIcon = icon,
        ),
        onCardClick = {
            if (!method.isChecked)
                onSelect.invoke(method)
        }
    )

    // The notice is shown only under the checked card, so at most one notice is visible at a time.
    infoText?.let { text ->
        if (text.isNotEmpty() && method.isChecked) {
            Spacer(modifier = Modifier.fillMaxWidth().height(DsPadding.Medium.value))
            DsToast(
                description = text,
                iconResId = R.drawable.ds_circular_info_icon)
        }
    }
}

@Composable
private fun AddNewMethodView(
    modifier: Modifier = Modifier,
    onAddNewPaymentMethod: () -> Unit
) {
    val icon = R.drawable.ds_right_arrow_icon_blue_24

    // The spacers above and below the card separate it from the last payment card and from the
    // bottom of the scroll area.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(DsPadding.Medium.value)
    )
    DsCardStandardList(
        modifier = modifier,
        title = stringResource(id = R.string.add),
        description = stringResource(id = R.string.configure_new_payment_method_info_text),
        image = R.drawable.ds_plus_circle_blue_icon,
        endContent = ContentItem.IconItem(endIcon = icon),
        onCardClick = {
            onAddNewPaymentMethod.invoke()
        }
    )
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(DsPadding.Medium.value)
    )
}
