/*
 * Callback wrapper that runs the stored onError function each time it is invoked.
 */
package com.android.sdk.agiprima.main.newsDetail

internal class OfflineErrorCallback(private val onError: () -> Unit) : () -> Unit {

    override fun invoke() {
        onError()
    }
}
