/*
 * Plain WebChromeClient with no overrides, installed on the enrollment WebView.
 */
package com.garsalio.mpay.ui.composable.common

import android.webkit.WebChromeClient

class EnrollWebChromeClient : WebChromeClient()
