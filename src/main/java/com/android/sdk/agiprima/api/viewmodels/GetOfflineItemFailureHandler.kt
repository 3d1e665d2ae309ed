/*
 * Calls the given onFailed callback, unchanged, when an offline-item lookup signals failure.
 */
package com.android.sdk.agiprima.api.viewmodels

internal class GetOfflineItemFailureHandler(private val onFailed:()->Unit) : () -> Unit {

    override fun invoke() {

        onFailed()
    }
}
