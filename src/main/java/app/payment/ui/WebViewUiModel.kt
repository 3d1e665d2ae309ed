/*
 * Holds Compose state for showing a web view with a URL or data, plus reassignable callbacks;
 * defaults are hidden, null and no-op.
 */
package app.payment.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class WebViewUiModel(
    val showWebView: MutableState<Boolean> = mutableStateOf(false),
    val url: MutableState<String?> = mutableStateOf(null),
    val data: MutableState<String?> = mutableStateOf(null),
    var onPageStarted: () -> Unit = {},
    var onPageFinished: () -> Unit = {},
    var onError: () -> Unit = {},
)
