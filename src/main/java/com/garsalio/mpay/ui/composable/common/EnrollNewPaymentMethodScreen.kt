/*
 * Renders the payment-method enrollment screen. It works out which methods the user already has
 * from their payment data, then shows either an enrollment WebView or a list of method rows, where
 * each row is disabled once its method is enrolled. Row taps and bottom-sheet actions report a
 * method type string, such as "paypal", through the caller's callbacks. The WebView is driven by a
 * shared WebViewUiModel state: its URL or HTML is loaded when the view is created, and later
 * changes to the model URL cause a reload. EnrollWebViewClient sends page events back through that
 * model and passes "enipay:" links to onHandleEnipayUrl.
 */
package com.garsalio.mpay.ui.composable.common

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.DrawableRes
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
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.viewinterop.AndroidView
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsCardElevation
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardListStyle
import com.garsalio.mpay.library.network.message.model.UserData
import com.garsalio.mpay.ui.composable.bottomsheet.common.EnrollMethodBottomSheet
import androidx.compose.ui.res.stringResource
import app.resources.Colors.defaultGreyColor
import app.resources.Colors.lightGreyColor
import app.resources.Colors.whiteColor
import app.payment.ui.WebViewUiModel

/**
 * Shows either the enrollment web page or the list of payment methods to enroll. The Google Pay
 * and Solrabex bottom sheets are drawn after both branches, so they can appear over either one.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun EnrollNewPaymentMethodScreen(
    modifier: Modifier = Modifier,
    userData: UserData,
    showGooglePay: Boolean,
    googlepaySheetState: SheetState,
    solrabexSheetState: SheetState,
    webViewUiModelState: MutableState<WebViewUiModel> = mutableStateOf(WebViewUiModel()),
    onHandleEnipayUrl: (String) -> Unit,
    onConfirmBottomSheetEnroll: (String) -> Unit,
    onDismissBottomSheetEnroll: (String) -> Unit,
    onPaymentMethodSelected: (String) -> Unit
) {
    // A null paymentData or a null list gives an empty list. That leaves every list-derived flag
    // false, so the PayPal, Multicard and Eni People rows stay enabled.
    val paymentMethodList = userData.paymentData?.paymentMethodList ?: emptyList()

    var isMulticardEnrolled = false
    var isEniPeopleEnrolled = false
    var isPaypalEnrolled = false
    var isGooglePayEnrolled: Boolean
    var isSolrabexEnrolled: Boolean

    // For an entry whose type is exactly "multicard" (case-sensitive) and whose status is 0, 1 or
    // 2, the brand decides the flag: "ENIPEOPLE" ignoring case marks Eni People, any other
    // non-null brand marks Multicard, and a null brand marks neither. For example, brand
    // "EniPeople" with status 1 sets isEniPeopleEnrolled, brand "Visa" with status 2 sets
    // isMulticardEnrolled, and status 3 sets nothing. One matching entry is enough, and later
    // entries never clear a flag.
    paymentMethodList.forEach { pmUiModel ->
        if (pmUiModel.type == "multicard") {
            if (pmUiModel.brand?.equals("ENIPEOPLE", true) == true && (pmUiModel.status == 2 || pmUiModel.status == 1 || pmUiModel.status == 0)) {
                isEniPeopleEnrolled = true
            } else if (pmUiModel.brand?.equals("ENIPEOPLE", true) == false && (pmUiModel.status == 2 || pmUiModel.status == 1 || pmUiModel.status == 0)) {
                isMulticardEnrolled = true
            }
        }
        // PayPal matches its type ignoring case and counts as enrolled for any status other than
        // 0, including null or 3, so its rule differs from the multicard rule above.
        if (pmUiModel.type?.equals("paypal", true) == true && pmUiModel.status != 0) {
            isPaypalEnrolled = true
        }
    }
    // Google Pay and Solrabex come from account-level flags, not from the method list. A null
    // value means not enrolled.
    isGooglePayEnrolled = userData.paymentData?.isGooglePayEnrolled ?: false
    isSolrabexEnrolled = userData.paymentData?.isSolrabexEnrolled ?: false

    // Remembered across recompositions so the WebView created inside CardEnrollmentWebView stays
    // referenced; this function only passes it down and never reads it.
    val webView = remember { mutableStateOf<WebView?>(null) }
    // Reading both the outer state and the inner showWebView state makes this function recompose
    // when either the model object is replaced or its flag changes. While the flag is true, the
    // method list is not composed at all.
    if (webViewUiModelState.value.showWebView.value) {
        CardEnrollmentWebView(
            webViewUiModel = webViewUiModelState,
            webViewRef = webView,
            onHandleEnipayUrl = onHandleEnipayUrl
        )
    } else {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(lightGreyColor())
                .padding(horizontal = DsPadding.Medium.value)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DsPadding.Large.value)
            )

            Text(
                text = stringResource(R.string.set_payment_method),
                color = defaultGreyColor(),
                style = HeadingFontStyle.Heading2.textStyle

            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DsPadding.Large.value)
            )

            // The credit card row is always enabled because no enrolled flag is checked for it;
            // apart from Solrabex, it is the only row with a description.
            val creditCardLabel = stringResource(R.string.credit_card_method)
            val creditCardTypes = stringResource(R.string.credit_card_types)
            EnrollPaymentMethodView(
                R.drawable.ds_payment_card_blue_icon,
                creditCardLabel,
                description = creditCardTypes,
                enabled = true,
                methodType = "credit_card",
                onClick = onPaymentMethodSelected
            )

            // Its spacer sits inside the condition, so hiding Google Pay leaves no double gap
            // between the credit card and PayPal rows.
            if (showGooglePay) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DsPadding.Medium.value)
                )

                EnrollPaymentMethodView(
                    R.drawable.ds_googlepay_icon,
                    stringResource(R.string.google_pay_label),
                    enabled = !isGooglePayEnrolled,
                    methodType = "googlepay",
                    onClick = onPaymentMethodSelected
                )
            }


            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DsPadding.Medium.value)
            )

            EnrollPaymentMethodView(
                R.drawable.ds_paypal_icon,
                stringResource(R.string.paypal_label),
                enabled = !isPaypalEnrolled,
                methodType = "paypal",
                onClick = onPaymentMethodSelected
            )


            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DsPadding.Medium.value)
            )

            // The Multicard and Eni People rows use separate flags, both derived from "multicard"
            // entries and told apart only by brand.
            EnrollPaymentMethodView(
                R.drawable.ds_multicard_gradient_blue_icon,
                stringResource(R.string.multicard),
                enabled = !isMulticardEnrolled,
                methodType = "multicard",
                onClick = onPaymentMethodSelected
            )


            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DsPadding.Medium.value)
            )

            EnrollPaymentMethodView(
                R.drawable.ds_multicard_blue_icon,
                stringResource(R.string.eni_people),
                enabled = !isEniPeopleEnrolled,
                methodType = "enipeople",
                onClick = onPaymentMethodSelected
            )


            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DsPadding.Medium.value)
            )

            // The cashback description is passed here, but EnrollPaymentMethodView drops it once
            // Solrabex is enrolled and shows the already-configured headline instead.
            EnrollPaymentMethodView(
                R.drawable.ds_solrabex_icon,
                stringResource(R.string.solrabex_label),
                enabled = !isSolrabexEnrolled,
                description = stringResource(R.string.solrabex_cashback_option_text),
                methodType = "solrabex",
                onClick = onPaymentMethodSelected
            )


            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DsPadding.Large.value)
            )
        }
    }

    // The sheet is composed only while its SheetState reports visible. Its link button calls
    // onDismissBottomSheetEnroll and its URL-handled event calls onConfirmBottomSheetEnroll, each
    // with "googlepay".
    if (googlepaySheetState.isVisible) {
        EnrollMethodBottomSheet(
            iconRes = R.drawable.ds_googlepay_img_64,
            title = stringResource(R.string.google_pay_label),
            linkButtonLabel = stringResource(R.string.link_google_pay),
            message = stringResource(R.string.google_pay_enrolling_bottomsheet_message),
            methodType = "googlepay",
            sheetState = googlepaySheetState,
            onPaymentMethodLinkClicked = { onDismissBottomSheetEnroll("googlepay") },
            onPaymentMethodUrlHandled = { onConfirmBottomSheetEnroll("googlepay") },
        )
    }

    // Uses the same wiring as the Google Pay sheet, passing "solrabex" to both callbacks.
    if (solrabexSheetState.isVisible) {
        EnrollMethodBottomSheet(
            iconRes = R.drawable.ds_solrabex_img_64,
            title = stringResource(R.string.solrabex),
            linkButtonLabel = stringResource(R.string.link_poste_pay),
            message = stringResource(R.string.poste_pay_enrolling_bottomsheet_message),
            methodType = "solrabex",
            sheetState = solrabexSheetState,
            onPaymentMethodLinkClicked = { onDismissBottomSheetEnroll("solrabex") },
            onPaymentMethodUrlHandled = { onConfirmBottomSheetEnroll("solrabex") }
        )
    }
}

/**
 * Draws one method row whose look depends on enabled. When enabled, the row is clickable and
 * elevated, shows the description and an arrow, and reports methodType through onClick. When
 * disabled, it has no click handler and no elevation, its icon is whitened, and the
 * already-configured headline replaces the description.
 */
@Composable
private fun EnrollPaymentMethodView(
    @DrawableRes iconRes: Int,
    label: String,
    enabled: Boolean,
    description: String? = null,
    methodType: String,
    onClick: (String) -> Unit
) {
    // A white tint at 60% alpha covers the icon only on disabled rows; null yields no colour
    // filter, so enabled icons keep their own colours.
    val enabledColor: Color? = if (!enabled) {
        whiteColor().copy(alpha = 0.6f)
    } else {
        null
    }
    // The lambda wraps onClick so each row reports its own methodType; disabled rows pass null
    // instead of a handler.
    DsCardStandardList(
        onCardClick = if (enabled) {
            { onClick(methodType) }
        } else {
            null
        },
        style = DsCardStandardListStyle.Disruptive.apply {
            // The style's colours are set on every call, with the title colour chosen by enabled,
            // before the style is handed to the card.
            bottomTextColor = R.color.ds_dark_green
            textColor = if (!enabled) R.color.ds_dark_grey else R.color.ds_default_grey
        },
        elevation = if (!enabled) DsCardElevation.None.value else DsCardElevation.Small.value,
        image = iconRes,
        colorFilter = enabledColor?.let { ColorFilter.tint(it) },
        title = label,
        description = if (enabled) description else null,
        headline = if (!enabled) stringResource(R.string.method_already_configured) else null,
        endContent = if (!enabled) null else ContentItem.IconItem(endIcon = R.drawable.ds_right_arrow_icon_blue_24)
    )
}

/**
 * Hosts the enrollment page in an Android WebView. createWebView builds and loads the view once,
 * updateWebView reconciles it with the model's URL on later updates, and both store the view in
 * webViewRef.
 */
@Suppress("SetJavaScriptEnabled", "LongMethod")
@Composable
private fun CardEnrollmentWebView(
    modifier: Modifier = Modifier,
    webViewUiModel: MutableState<WebViewUiModel>,
    webViewRef: MutableState<WebView?>,
    onHandleEnipayUrl: (String) -> Unit
) {
    fun createWebView(context: Context): WebView {
        // The client gets the same model state, so the page events it reports reach whichever
        // WebViewUiModel is current.
        val webViewClient = EnrollWebViewClient(
            webViewUiModel = webViewUiModel,
            onHandleEnipayUrl = onHandleEnipayUrl
        )
        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            this.webViewClient = webViewClient
            webChromeClient = EnrollWebChromeClient()
            // Clearing the cache and using LOAD_NO_CACHE make each load fetch the page from the
            // network rather than reuse stored content.
            this.clearCache(true)
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.javaScriptCanOpenWindowsAutomatically = true

            // A URL takes precedence over inline HTML: data is loaded only when url is null, and
            // if both are null the WebView starts empty.
            if (webViewUiModel.value.url.value != null) {
                webViewUiModel.value.url.value?.let { this.loadUrl(it) }
            } else if (webViewUiModel.value.data.value != null) {
                webViewUiModel.value.data.value?.let {
                    this.loadData(
                        it,
                        "text/html; charset=utf-8",
                        "UTF-8"
                    )
                }
            }
            webViewRef.value = this
        }
    }

    fun updateWebView(webView: WebView) {
        webViewRef.value = webView

        val currentUrl = webViewUiModel.value.url.value
        // Reloads only when the model URL differs from the view's URL. When the model has no URL,
        // the view's reported URL is written back into it, so the model follows the view.
        if (webView.url != webViewUiModel.value.url.value) {
            // For example, with model URL A and view URL B, A is loaded. With model URL null and
            // view URL B, B is written into the model and nothing is loaded.
            currentUrl?.let(webView::loadUrl)
            if (currentUrl == null) webViewUiModel.value.url.value = webView.url
        }
    }

    // factory runs once, when the view is first created. update runs after it and again whenever
    // model state read inside updateWebView changes, so a new model URL reaches the live view.
    AndroidView(
        factory = { context -> createWebView(context) },
        update = { webView -> updateWebView(webView) },
        modifier = modifier
    )
}
