/*
 * A WebChromeClient that overrides nothing and keeps every default behaviour.
 */
package com.garsalio.mpay.ui.composable.common

import android.webkit.WebChromeClient

class PsdWebChromeClient : WebChromeClient()
