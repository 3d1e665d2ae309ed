/*
 * Reruns the head check when a network becomes available, while the tag list is empty, and passes
 * the result to the presenter.
 */
package com.android.sdk.agiprima.main.agiSelect

import android.net.ConnectivityManager
import android.net.Network
import com.android.sdk.agiprima.AgiUrls

class AgiSelectNetworkCallback(private val fragment: AgiSelectFragment) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        if (fragment.isFragmentAdded("agi_select")) {
            // A null adapter or tag list gives null rather than true, so no check runs in that
            // case.
            if (fragment.pagerAdapter?.tagInfos?.isEmpty() == true) {
                fragment.requireActivity().runOnUiThread {
                    fragment.viewModel.checkHead(AgiUrls.headCheckUrl()) { success ->
                        (fragment.presenter as AgiSelectPresenter).handleAssetResult(success)
                    }
                }
            }
        }
    }
}
