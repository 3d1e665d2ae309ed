/*
 * Empty-result callback that hands the listener a new empty list, so an empty result still reaches
 * it as a list.
 */
package com.android.sdk.agiprima.api.viewmodels

import com.android.sdk.agiprima.database.offlineNews.OfflineNews

internal class GetOfflineListEmpty(private val listener: (List<OfflineNews>) -> Unit): Function0<Unit> {
    override operator fun invoke() { listener(ArrayList<OfflineNews>()) }
}
