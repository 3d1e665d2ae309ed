/*
 * Success callback for loading the offline list that forwards the received list unchanged to the
 * listener.
 */
package com.android.sdk.agiprima.api.viewmodels

import com.android.sdk.agiprima.database.offlineNews.OfflineNews

internal class GetOfflineListResult(
    private val listener: (List<OfflineNews>) -> Unit): Function1<List<OfflineNews>, Unit> {
    override operator fun invoke(list: List<OfflineNews>) { listener(list) }
}
