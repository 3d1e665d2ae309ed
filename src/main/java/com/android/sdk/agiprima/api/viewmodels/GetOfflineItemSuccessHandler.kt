/*
 * Passes a found OfflineNews item straight to the onSuccess callback, unchanged and with no other
 * work.
 */
package com.android.sdk.agiprima.api.viewmodels

import com.android.sdk.agiprima.database.offlineNews.OfflineNews

internal class GetOfflineItemSuccessHandler(private val onSuccess:(OfflineNews)->Unit) : (OfflineNews) -> Unit {

    override fun invoke(it: OfflineNews) {

        onSuccess(it)
    }
}
