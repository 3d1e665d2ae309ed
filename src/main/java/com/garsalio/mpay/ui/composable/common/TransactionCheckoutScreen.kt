/*
 * Renders the checkout step of a payment and routes user actions back to the caller. While the
 * WebViewUiModel's showWebView flag holds true, the whole screen is a PSD2 WebView, and a return
 * to the payment URL fires onCheckPs2dPayment. Otherwise, if noPaymentsForService is set, a
 * landing asks the user to add a payment method. In every other case a scrolling column of header,
 * amount, payment method, voucher, billing and info sections sits above a pinned checkout button.
 * Sections read the selected payment method, billing mode and voucher flags from
 * TransactionCheckoutUiModel; of that model's values the screen writes only isVoucherSelected and
 * passes every other change to callbacks. Which sections appear depends on the transaction kind
 * reported by transactionDataCollector and on payment method types such as "multicard" and
 * "credit_voucher".
 */
package com.garsalio.mpay.ui.composable.common

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import billing.BillingMethodMapper
import app.payment.ui.TransactionCheckoutUiModel
import app.payment.ui.WebViewUiModel
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.toast.DsToastStyle
import com.garsalio.mpay.designsystem.ui.composable.toggle.DsToggle
import com.garsalio.mpay.library.network.message.model.PaymentMethod
import com.garsalio.mpay.library.network.message.model.UserData
import com.garsalio.mpay.ui.model.ResultLandingUiModel
import app.payment2.PaymentMethodMapper
import app.session.SessionManager
import androidx.compose.ui.res.stringResource
import app.resources.Colors.defaultGreyColor
import app.resources.Colors.lightGreyColor
import toast.DsToast
import ui.BoxWithTopShadow

@Composable
fun TransactionCheckoutScreen(
    modifier: Modifier = Modifier,
    userData: MutableState<UserData> = mutableStateOf(SessionManager.getInstance().userData),
    uiModel: TransactionCheckoutUiModel,
    paymentMethods: List<PaymentMethod> = mutableListOf(),
    webViewUiModel: MutableState<WebViewUiModel> = mutableStateOf(WebViewUiModel()),
    voucherAmount: String?,
    isVoucherEnabled: Boolean,
    noPaymentsForService: Boolean = false,
    onCheckPs2dPayment: () -> Unit,
    onChangePaymentMethod: (PaymentMethod?) -> Unit,
    onChangeBillingMethod: () -> Unit,
    onNoPaymentMethodsLandingFirstCtaClick: () -> Unit,
    onNoPaymentMethodsLandingSecondCtaClick: () -> Unit,
    onCheckout: () -> Unit
) {
    // Psd2WebView puts the WebView it creates, and the one it updates, into this holder; remember
    // keeps the same holder across recompositions.
    val currentWebView = remember { mutableStateOf<WebView?>(null) }

    // While this flag holds true the checkout content below is not composed at all, so the WebView
    // fully replaces it until the flag is cleared.
    if (webViewUiModel.value.showWebView.value) {
        Psd2WebView(
            modifier = Modifier,
            webViewState = webViewUiModel,
            currentWebView = currentWebView,
            onBack = onCheckPs2dPayment,
        )
    } else {
        // With no payment method usable for the service, the landing offers two exits: its own
        // button runs the first callback, labelled to add a payment method, and the Close button
        // runs the second.
        if (noPaymentsForService) {
            Column(modifier = modifier.fillMaxSize()) {
            // weight(1f) gives the landing all the height the Close button leaves, which keeps
            // that button at the bottom.
            ResultCenteredLandingScreen(
                modifier = Modifier.weight(1f),
                resultUIModel = ResultLandingUiModel(
                    iconResId = R.drawable.ds_alert_warning,
                    title = stringResource(R.string.no_payment_method_label),
                    subtitle = stringResource(R.string.no_refuel_payment_methods_copy),
                    buttonText = stringResource(R.string.add_payment_method),
                    onButtonClickId = ButtonActionId.CUSTOM_ACTION,
                ),
                onButtonClick = { onNoPaymentMethodsLandingFirstCtaClick() }
            )
            DsButton(modifier = Modifier.padding(all = DsPadding.Medium.value), text = stringResource(R.string.close),
                style = DsButtonStyle.Secondary, onClick = { onNoPaymentMethodsLandingSecondCtaClick() })
            }
        } else {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(lightGreyColor())
            ) {
                // weight(1f) sizes this column to the height the button box leaves, and only this
                // part scrolls, so the button stays visible however long the sections get.
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(horizontal = DsPadding.Medium.value)
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    HeaderView(uiModel = uiModel)
                    AmountView(uiModel = uiModel, selectedPaymentMethod = uiModel.selectedPaymentMethod.value)
                    PaymentMethodView(
                        uiModel = uiModel,
                        paymentMethods = paymentMethods,
                        onChangePaymentMethod = onChangePaymentMethod
                    )

                    // The voucher toggle row exists only while canUseVoucher holds;
                    // BillingMethodView uses the same flag to size its top gap.
                    if (uiModel.canUseVoucher.value) {
                        VoucherView(
                            uiModel = uiModel,
                            isVoucherEnabled = isVoucherEnabled
                        )
                    }

                    // InfoVoucherView decides by itself whether to show anything, so it is called
                    // unconditionally.
                    InfoVoucherView(uiModel, voucherAmount)

                    BillingMethodView(
                        userData = userData,
                        uiModel = uiModel,
                        onChangeBillingMethod = onChangeBillingMethod,
                    )

                    BottomInfoView(uiModel = uiModel)
                }
                BoxWithTopShadow(
                    modifier = Modifier.padding(all = DsPadding.Medium.value),
                    content = {
                        val isPaymentWithVoucherEnabled = if (uiModel.selectedPaymentMethod.value != null) {
                            // A null type compares unequal, so only a method whose type is exactly
                            // "credit_voucher" counts here; PaymentMethodView ignores case for the
                            // same type.
                            uiModel.selectedPaymentMethod.value?.type.equals("credit_voucher") && isVoucherEnabled
                        } else {
                            false
                        }

                        val label = getButtonLabelByService(uiModel)

                        // Checkout needs a payment method and a billing choice, and is blocked
                        // for a credit voucher payment while the voucher is enabled
                        val isButtonActive = uiModel.selectedPaymentMethod.value != null &&
                                uiModel.selectedBillingMode.value != null &&
                                !isPaymentWithVoucherEnabled

                        DsButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = label,
                            enabled = isButtonActive,
                            onClick = { onCheckout() })
                    }
                )
            }
        }
    }
}

/**
 * Prepaid and postpaid transactions get the Pay label; a transaction that is neither gets Confirm.
 */
@Composable
private fun getButtonLabelByService(
    uiModel: TransactionCheckoutUiModel
): String {
    return if (uiModel.transactionDataCollector.isPostPaid() || uiModel.transactionDataCollector.isPrePaid()) {
        stringResource(R.string.pay)
    } else {
        stringResource(R.string.confirm)
    }
}

/**
 * Draws a gap, then a label and a toggle in one row; the caller's modifier goes to the row only,
 * not to the spacer.
 */
@Composable
private fun VoucherView(
    modifier: Modifier = Modifier,
    uiModel: TransactionCheckoutUiModel,
    isVoucherEnabled: Boolean
) {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(DsPadding.Large.value))
    Row(
        modifier = modifier
    ) {
        Text(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(end = DsPadding.Medium.value),
            text = stringResource(R.string.want_use_voucher),
            style = LabelFontStyle.Label3Bold.textStyle,
            textAlign = TextAlign.Start,
            color = defaultGreyColor()
        )
        // The toggle writes the user's choice straight into isVoucherSelected. It is disabled
        // while isVoucherEnabled holds true, so the choice can change only when that flag is
        // false.
        DsToggle(
            checked = uiModel.isVoucherSelected.value,
            enabled = !isVoucherEnabled,
            onCheckedChanged = { uiModel.isVoucherSelected.value = it }
        )
    }
}

/**
 * Shows voucherAmount as an info toast for prepaid or postpaid transactions, styled Danger when
 * postpaid and Warning otherwise. A null or empty voucherAmount, or a selected "multicard" method,
 * shows nothing.
 */
@Composable
private fun InfoVoucherView(uiModel: TransactionCheckoutUiModel, voucherAmount: String?) {
    // With no method selected the nullable equals returns false, so the negation is true and the
    // message can still appear.
    if (!uiModel.selectedPaymentMethod.value?.type.equals("multicard")) {
        if ((uiModel.transactionDataCollector.isPrePaid() || uiModel.transactionDataCollector.isPostPaid())
            && !voucherAmount.isNullOrEmpty()
        ) {
            Spacer(
                modifier = Modifier.fillMaxWidth()
                    .height(DsPadding.Medium.value),
            )

            DsToast(
                iconResId = R.drawable.ds_circular_info_icon,
                style = if (uiModel.transactionDataCollector.isPostPaid())
                    DsToastStyle.Danger
                else
                    DsToastStyle.Warning,
                description = voucherAmount
            )

        }
    }
}

@Composable
private fun AmountView(
    modifier: Modifier = Modifier,
    uiModel: TransactionCheckoutUiModel,
    selectedPaymentMethod: PaymentMethod?
) {
    // Only prepaid and postpaid transactions have an amount block; for any other kind the when
    // matches no branch and draws nothing.
    when {
        uiModel.transactionDataCollector.isPrePaid() ||
                uiModel.transactionDataCollector.isPostPaid() -> RefuelAmountView(
            modifier = modifier,
            transactionDataCollector = uiModel.transactionDataCollector,
            selectedPaymentMethod = selectedPaymentMethod
        )
    }
}

/**
 * Shows the selected payment method as a card, or a prompt to insert one when none is selected,
 * and hands taps to onChangePaymentMethod with the current selection.
 */
@Composable
private fun PaymentMethodView(
    modifier: Modifier = Modifier,
    uiModel: TransactionCheckoutUiModel,
    paymentMethods: List<PaymentMethod>,
    onChangePaymentMethod: (PaymentMethod?) -> Unit
) {
    val selectedPaymentMethod = uiModel.selectedPaymentMethod.value
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(DsPadding.ExtraLarge.value))

    var arrow: ContentItem.IconItem? = ContentItem.IconItem(endIcon = R.drawable.ds_right_arrow_icon_blue_24)
    var hasArrow = true
    uiModel.transactionDataCollector
    // The arrow and the tap action depend on there being a choice. With zero or one available
    // method the card has no arrow and a tap does nothing; with two or more, both are on.
    if (paymentMethods.size <= 1) {
        hasArrow = false
        arrow = null
    }

    DsCardStandardList(
        modifier = modifier,
        image = PaymentMethodMapper.getIconResId(selectedPaymentMethod),
        title = stringResource(R.string.payment_method),
        description = if (selectedPaymentMethod != null)
            stringResource(PaymentMethodMapper.getLabelResId(selectedPaymentMethod))
        else
            stringResource(R.string.insert_payment_method_for_service),
        headline =
        if (selectedPaymentMethod != null &&
            selectedPaymentMethod.type != null &&
            selectedPaymentMethod.type.equals("credit_voucher", ignoreCase = true)
        ) {
            // A credit voucher method gets no headline, whatever email or identifier it carries.
            null
        } else {
            // A PayPal method shows its email when it has one; any other method, or PayPal without
            // an email, falls through to the masked identifier.
            if (selectedPaymentMethod != null &&
                selectedPaymentMethod.type != null &&
                selectedPaymentMethod.type.equals("paypal", ignoreCase = true) &&
                !selectedPaymentMethod.email.isNullOrEmpty()
            ) {
                selectedPaymentMethod.email
            } else {
                // The trimmed masked identifier is used only when it is non-empty; otherwise, and
                // when nothing is selected, the headline is null.
                if (!selectedPaymentMethod?.trimmedMaskedIdentifier.isNullOrEmpty()) {
                    uiModel.selectedPaymentMethod.value?.trimmedMaskedIdentifier
                } else {
                    null
                }
            }
        },
        endContent = arrow,
        onCardClick = {
            if (hasArrow) onChangePaymentMethod.invoke(selectedPaymentMethod)
        }
    )

}

/**
 * The shop check runs first, so a transaction that is both a shop and prepaid or postpaid gets the
 * shop header; one that is none of these draws no header.
 */
@Composable
private fun HeaderView(
    modifier: Modifier = Modifier,
    uiModel: TransactionCheckoutUiModel,
) {
    when {
        uiModel.transactionDataCollector.isShop() -> ShopHeaderView(modifier = modifier, uiModel = uiModel)
        uiModel.transactionDataCollector.isPrePaid() || uiModel.transactionDataCollector.isPostPaid() ->
            RefuelHeaderView(
                modifier = modifier,
                uiModel = uiModel
            )
    }
}

/**
 * Station card for a shop purchase, showing the cash number both as a value and in the formatted
 * cash label.
 */
@Composable
private fun ShopHeaderView(
    modifier: Modifier = Modifier,
    uiModel: TransactionCheckoutUiModel
) {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(DsPadding.Medium.value))

    StationCardStandardList(
        modifier = modifier,
        stationID = uiModel.transactionDataCollector.station.stationID,
        subtitle = uiModel.transactionDataCollector.station?.locationData?.address,
        pumpNumber = uiModel.transactionDataCollector.cash.number,
        pumpNumberText = stringResource(R.string.cash_number, uiModel.transactionDataCollector.cash.number)
    )
}

/**
 * Station card for a refuel, carrying the pump number and, unlike ShopHeaderView, no
 * pumpNumberText.
 */
@Composable
private fun RefuelHeaderView(
    modifier: Modifier = Modifier,
    uiModel: TransactionCheckoutUiModel
) {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(DsPadding.Medium.value))

    StationCardStandardList(
        modifier = modifier,
        stationID = uiModel.transactionDataCollector.station.stationID,
        subtitle = uiModel.transactionDataCollector.station?.locationData?.address,
        pumpNumber = uiModel.transactionDataCollector.pump.number
    )
}

@Composable
private fun BillingMethodView(
    modifier: Modifier = Modifier,
    userData: MutableState<UserData>,
    uiModel: TransactionCheckoutUiModel,
    onChangeBillingMethod: () -> Unit,
) {
    val customerBillingData =
        if (userData.value.businessData != null) userData.value.businessData else null
    val customerBillingDataDetails =
        if (userData.value.customerBusinessData != null) userData.value.customerBusinessData else null
    // selectedBillingMode holds a mode key. The card matches it against "BUSINESS", "PERSONAL" and
    // "NONE", and any other value, including null, gets no headline.
    val newSelectedCustomerBillingData = uiModel.selectedBillingMode.value
    val newSelectedBillingData = uiModel.newSelectedBusinessBillingData.value

    // The billing card appears only for prepaid or postpaid transactions paid with a method other
    // than "multicard"; with no method selected it still shows.
    if (uiModel.transactionDataCollector.isPrePaid() || uiModel.transactionDataCollector.isPostPaid()) {
        if (!uiModel.selectedPaymentMethod.value?.type.equals("multicard")) {
            // The gap grows to ExtraLarge when the voucher row sits higher in the column, and is
            // Medium otherwise.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (uiModel.canUseVoucher.value) DsPadding.ExtraLarge.value else DsPadding.Medium.value)
            )

            // Unlike the payment method card, this card always has an arrow and always forwards
            // taps to onChangeBillingMethod.
            DsCardStandardList(
                modifier = modifier,
                image = BillingMethodMapper.getIconResId(newSelectedCustomerBillingData),
                title = stringResource(R.string.billing_method),
                description = if (newSelectedCustomerBillingData == "NONE" && customerBillingData == null) {
                    // Mode "NONE" with no businessData on the user asks whether business billing
                    // is needed; "NONE" with businessData present gets the mapper's label, like
                    // every other mode.
                    stringResource(R.string.need_business_billing_question)
                } else {
                    stringResource(BillingMethodMapper.getLabelResId(newSelectedCustomerBillingData))
                },
                headline = when (newSelectedCustomerBillingData) {
                    "BUSINESS" -> {
                        // A business picked in this flow (newSelectedBusinessBillingData) wins
                        // over userData.businessData; with neither set there is no headline.
                        if (newSelectedBillingData != null) newSelectedBillingData.businessName else if (customerBillingData != null) customerBillingData.businessName else null
                    }

                    "PERSONAL" -> {
                        // PERSONAL reads its name from customerBusinessData, not from
                        // businessData.
                        if (customerBillingDataDetails != null) customerBillingDataDetails.businessName else null
                    }

                    "NONE" -> {
                        null
                    }

                    else -> {
                        null
                    }
                },
                endContent = ContentItem.IconItem(
                    endIcon = R.drawable.ds_right_arrow_icon_blue_24
                ),
                onCardClick = {
                    onChangeBillingMethod()
                }
            )
        }
    }
}

/**
 * Shows a billing info toast for prepaid or postpaid transactions only.
 */
@Composable
private fun BottomInfoView(
    modifier: Modifier = Modifier,
    uiModel: TransactionCheckoutUiModel
) {
    if (uiModel.transactionDataCollector.isPrePaid() || uiModel.transactionDataCollector.isPostPaid()) {
        // A "multicard" method picks the shop copy when the transaction also reports isShop, and
        // the multicard billing copy otherwise; every other method, or none, gets the refuel
        // customer billing copy.
        val message = if (uiModel.selectedPaymentMethod.value?.type.equals("multicard")) {
            if (uiModel.transactionDataCollector.isShop()) {
                stringResource(R.string.multicard_billing_info_copy)
            } else {
                stringResource(R.string.info_text_multicard_billing)
            }
        } else {
            stringResource(R.string.info_text_refuel_customer_billing)
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(DsPadding.Medium.value)
        )

        DsToast(
            iconResId = R.drawable.ds_circular_info_icon,
            description = message
        )
    }
}

/**
 * Hosts the PSD2 step in a WebView wired to webViewState, and on later updates keeps the shown
 * page and the state's URL in step.
 */
@Composable
private fun Psd2WebView(
    modifier: Modifier = Modifier,
    webViewState: MutableState<WebViewUiModel>,
    currentWebView: MutableState<WebView?>,
    onBack: () -> Unit
) {

    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Page start, page finish and main-frame errors go to the state's callbacks, and a
                // navigation to the PSD2 payment URL calls onBack instead of loading.
                webViewClient = PsdWebViewClient(webViewState, onBack)
                webChromeClient = PsdWebChromeClient()
                // Clearing the cache and using LOAD_NO_CACHE make every load go to the network
                // rather than reuse stored responses.
                clearCache(true)
                settings.javaScriptEnabled = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                // Lets page scripts open windows without a user gesture.
                settings.javaScriptCanOpenWindowsAutomatically = true

                // A URL takes precedence over inline HTML, which the approval reply carries as
                // base64. With neither set, the WebView stays blank.
                when {
                    webViewState.value.url.value != null -> {
                        webViewState.value.url.value?.let {
                            loadUrl(it)
                        }
                    }
                    webViewState.value.data.value != null -> {
                        webViewState.value.data.value?.let {
                            loadData(it, "text/html; charset=utf-8", "base64")
                        }
                    }
                }
                // Publishes the new view, so the screen's holder refers to it from creation on.
                currentWebView.value = this
            }
        },
        update = { webView ->
            currentWebView.value = webView
            // Loads the shared URL when the view shows another page. Only a state with no URL takes
            // the view's, so a page still loading does not put the old URL back into the state.
            if (webView.url != webViewState.value.url.value) {
                webViewState.value.url.value?.let {
                    webView.loadUrl(it)
                }
                // Example: the state URL is null and the view shows page P. Nothing loads and the
                // state URL becomes P, so the next update finds the two equal and does nothing.
                if (webViewState.value.url.value == null) webViewState.value.url.value = webView.url
            }
        }
    )
}
