/*
 * Shows the waiting screen of a refuel transaction: either an embedded web page for an
 * authorization step, or a scrollable column whose content follows the transaction status.
 * RefuelPendingView checks the web view model first. When showWebView is true it hands over to
 * Psd2WebView. Otherwise StateFour, StateThree and StateTwo each map to a view that calls the
 * shared Content with stepper index 0, 1 or 2, and any other status shows a plain loader. Content
 * stacks the stepper, station card, amount and notice above a centred loader, with weighted
 * spacers sharing out the free height.
 */
package com.garsalio.mpay.ui.composable.refuel

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.FootnoteCaptionFontStyle
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.ui.composable.common.StationCardStandardList
import com.garsalio.mpay.ui.composable.common.RefuelAmountView

import androidx.compose.ui.unit.dp
import ui.getProportionalDp
import loader.LoaderComposable
import app.resources.Colors
import stepper.DsStepper
import tooltip.WebEventListener
import app.payment.ui.WebViewUiModel

@Composable
fun RefuelPendingView(
    modifier: Modifier = Modifier,
    status: InsertCodeState,
    transactionDataCollector: TransactionDataCollector?,
    psd2WebViewState: MutableState<WebViewUiModel> = mutableStateOf(WebViewUiModel()),
) {
    // Remembered so the same holder survives recomposition; Psd2WebView writes the current WebView
    // into it from both its factory and its update callback.
    val productWebView = remember { mutableStateOf<WebView?>(null) }
    // The web page replaces the whole progress column only while showWebView holds true; a false
    // or null value falls through to the column.
    if (psd2WebViewState?.value?.showWebView?.value == true)
        Psd2WebView(Modifier, psd2WebViewState, productWebView)
    else
        Column(
            modifier = modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .verticalScroll(rememberScrollState())
                .background(color = Colors.lightGreyColor())
                .padding(DsPadding.Medium.value)
        ) {
            // With a null collector the column stays empty, so not even the fallback loader
            // appears.
            transactionDataCollector?.let { transactionDataCollector ->
                when (status) {
                    InsertCodeState.StateFour -> {
                        UnhookTheDispenserView(
                            transactionDataCollector
                        )
                    }

                    InsertCodeState.StateThree -> {
                        RefuelingInProgressView(
                            transactionDataCollector
                        )
                    }

                    InsertCodeState.StateTwo -> {
                        RefuelingFinishedView(
                            transactionDataCollector
                        )
                    }

                    else -> {
                        // Reached by InsertCodeState values not listed above; the weight is
                        // available because this runs inside the Column's scope.
                        LoaderComposable.LoaderWithText(
                            modifier = Modifier
                                .weight(1f),
                            text = stringResource(R.string.transaction_in_progress_),
                        )
                    }
                }

            }
        }
}

@Composable
@SuppressLint("SetJavaScriptEnabled")
private fun Psd2WebView(
    modifier: Modifier = Modifier,
    psd2WebViewState: MutableState<WebViewUiModel>,
    productWebView: MutableState<WebView?>
) {
    // The factory lambda builds and configures the WebView, while update runs on later
    // recompositions that read changed state and only reloads when the url differs.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                webViewClient = object : WebViewClient() {
                    // Callbacks read psd2WebViewState.value at event time, so they invoke the
                    // handlers of the model current when the page event fires, not the one
                    // captured at creation.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        psd2WebViewState.value.onPageFinished.invoke()
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        psd2WebViewState.value.onPageStarted.invoke()
                    }

                    override fun onReceivedError(
                        webview: WebView, request: WebResourceRequest, error: WebResourceError
                    ) {
                        super.onReceivedError(webview, request, error)
                        // Only main-frame failures call onError, so a failing image or script
                        // inside the page does not mark the whole page as failed.
                        if (request.isForMainFrame) psd2WebViewState.value.onError.invoke()
                    }
                }
                webChromeClient = object : WebChromeClient() {}
                // Clearing the cache here and setting LOAD_NO_CACHE below makes each page load
                // fetch from the network.
                clearCache(true)
                settings.apply {
                    javaScriptEnabled = true
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    javaScriptCanOpenWindowsAutomatically = true
                }
                // A url wins over inline data: if both are set, only the url is loaded.
                if (psd2WebViewState?.value?.url?.value != null) {
                    psd2WebViewState.value.url.value?.let { this.loadUrl(it) }
                } else if (psd2WebViewState?.value?.data?.value != null) {
                    psd2WebViewState.value.data.value?.let {
                        // With a null base URL the HTML loads under about:blank, so relative links
                        // in the data have no real origin to resolve against.
                        this.loadDataWithBaseURL(
                            null,
                            it,
                            "text/html",
                            "UTF-8",
                            null
                        )
                    }
                }
                // The tag records which url this view last loaded so update can skip reloading.
                // Example: when content came from data with url null, the tag is null, update
                // compares null with null and loads nothing.
                tag = psd2WebViewState.value.url.value
                productWebView.value = this
            }
        },
        update = { webView ->
            productWebView.value = webView
            if (webView.tag != psd2WebViewState.value.url.value) {
                // If the url turns null while the tag held a value, nothing is loaded, but the tag
                // is still reset to null.
                psd2WebViewState.value.url.value?.let { webView.loadUrl(it) }
                // Records the requested url on the view so the next comparison uses the last
                // requested value.
                webView.tag = psd2WebViewState.value.url.value
            }
        },
        modifier = modifier
    )
}


/**
 * Composable function to display the view when the status of the transaction is
 * [InsertCodeState.StateFour]
 */
@Composable
fun ColumnScope.UnhookTheDispenserView(
    transactionDataCollector: TransactionDataCollector
) {
    // Step 0 of the three-step stepper.
    Content(
        transactionDataCollector = transactionDataCollector,
        step = 0,
        animation = "enilive_rifornimento_step1.json",
        subtitle = stringResource(id = R.string.unhook_the_dispenser),
    )
    // Placed after Content, so it sits below Content's final weighted spacer at the bottom of the
    // column.
    BottomContent()
}

/**
 * Composable function to display the view when the status of the transaction is
 * [InsertCodeState.StateThree]
 */
@Composable
fun ColumnScope.RefuelingInProgressView(
    transactionDataCollector: TransactionDataCollector
) {
    // Step 1, the middle of the stepper.
    Content(
        transactionDataCollector = transactionDataCollector,
        step = 1,
        animation = "enilive_rifornimento_step2.json",
        subtitle = stringResource(id = R.string.refuel_in_progress),
    )
    BottomContent()
}

/**
 * Composable function to display the view when the status of the transaction is
 * [InsertCodeState.StateTwo]
 */
@Composable
fun ColumnScope.RefuelingFinishedView(
    transactionDataCollector: TransactionDataCollector
) {
    // The null animation sends Content into its generic-loader branch, which shows this subtitle
    // in label style; BottomContent is not added in this state.
    Content(
        transactionDataCollector = transactionDataCollector,
        step = 2,
        animation = null,
        subtitle = stringResource(id = R.string.refuel_finished_waiting),
    )
}

/**
 * Composable function to display the common UI
 */
@Composable
private fun ColumnScope.Content(
    step: Int,
    transactionDataCollector: TransactionDataCollector,
    animation: String?,
    subtitle: String?,
) {
    // itemCount 3 matches the indexes 0, 1 and 2 passed by the three state views.
    DsStepper(
        modifier = Modifier,
        itemCount = 3,
        activeIndex = step
    )

    Spacer(Modifier.size(DsPadding.Large.value))

    // The address may be null because locationData is nullable.
    StationCardStandardList(
        stationID = transactionDataCollector.station.stationID,
        subtitle = transactionDataCollector.station.locationData?.address,
        pumpNumber = transactionDataCollector.pump.number,
    )

    RefuelAmountView(
        transactionDataCollector = transactionDataCollector,
        selectedPaymentMethod = transactionDataCollector.paymentMethod
    )

    Spacer(modifier = Modifier.size(DsPadding.ExtraLarge.value))
    WebEventListener(
        text = stringResource(
            id = R.string.not_move_vehicle_until_receipt
        ),
        icon = R.drawable.ds_tooltip_info_icon_white
    )

    // This spacer and the one at the end both have weight 1, so leftover height is split evenly
    // above and below the loader column, keeping it centred between the notice and the bottom;
    // this one also keeps at least the Medium padding.
    Spacer(
        modifier = Modifier
            .size(DsPadding.Medium.value)
            .weight(1f)
    )

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The three callers in this file always pass a non-null subtitle, so a null animation, as
        // from RefuelingFinishedView, is what selects the else branch.
        if (animation != null && subtitle != null) {
            LoaderComposable.AnimatedLoader(
                modifier = Modifier
                    .size(getProportionalDp(160.dp)),
                fileName = animation
            )
            Spacer(modifier = Modifier.size(DsPadding.Medium.value))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = subtitle,
                textAlign = TextAlign.Center,
                style = HeadingFontStyle.Heading1.textStyle
            )
            Spacer(modifier = Modifier.size(DsPadding.Medium.value))
        } else {
            // The generic loader takes its default size here, unlike the 160 dp scaled animation
            // above.
            LoaderComposable.AnimatedLoader(
                fileName = "loader_enilive.json"
            )
            Spacer(modifier = Modifier.size(DsPadding.Medium.value))
            Text(
                text = subtitle ?: stringResource(id = R.string.transaction_in_progress_),
                style = LabelFontStyle.Label2Bold.textStyle.copy(color = Colors.defaultGreyColor()),
                modifier = Modifier.padding(DsPadding.Medium.value),
                textAlign = TextAlign.Center
            )
        }
    }

    Spacer(
        modifier = Modifier
            .weight(1f)
    )
}

/**
 * Common view for the bottom of the screen in the different states of the transaction
 */
@Composable
private fun BottomContent() {
    // Spans the full width so the centred alignment applies across the screen.
    Text(
        text = stringResource(id = R.string.authorization_problem_info_message),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = FootnoteCaptionFontStyle.Caption.textStyle
    )
}
