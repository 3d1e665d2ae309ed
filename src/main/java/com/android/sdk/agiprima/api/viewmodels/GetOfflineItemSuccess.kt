/*
 * Success callback for reading an offline item that passes the found OfflineNews unchanged to the
 * supplied action.
 */
package com.android.sdk.agiprima.api.viewmodels

import com.android.sdk.agiprima.database.offlineNews.OfflineNews

internal class GetOfflineItemSuccess(
    private val onSuccess: (OfflineNews) -> Unit): Function1<OfflineNews, Unit> {
    override operator fun invoke(it: OfflineNews) { onSuccess(it) }
}
