/*
 * Adapts a plain failure action into a no-argument callback that just calls it.
 */
package com.android.sdk.agiprima.api.viewmodels

internal class GetOfflineItemFailed(private val onFailed: () -> Unit): Function0<Unit> {
    override operator fun invoke() { onFailed() }
}
