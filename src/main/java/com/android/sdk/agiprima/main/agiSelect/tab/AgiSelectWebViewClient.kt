/*
 * WebView client for the tab, which passes the page-finished callback and the flag true to
 * CallbackWebViewClient and handles loss of the render process.
 */
package com.android.sdk.agiprima.main.agiSelect.tab

import android.os.Build
import android.util.Log
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import com.android.sdk.agiprima.databinding.FragmentAgiSelectTagBinding
import com.android.sdk.agiprima.main.base.BaseActivity
import com.android.sdk.agiprima.views.CallbackWebViewClient

class AgiSelectWebViewClient(val fragment: AgiSelectTabFragment, activity: BaseActivity<*, *>, mBinding: FragmentAgiSelectTagBinding, function: () -> Unit) :
    CallbackWebViewClient(activity, true, function) {


    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail
    ): Boolean {
        // On API 26 and later, the dead WebView is detached from its parent and destroyed, and
        // true is returned so the system does not end the app. That WebView cannot be used again
        // afterward.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            detail.didCrash()
            Log.e(fragment.simpleName, "System killed the WebView rendering process " +
                        "to reclaim memory. Recreating...")
            (view?.parent as? ViewGroup)?.removeView(view)
            view?.destroy()
            // By returning true, you indicate to the system that your app has handled the
            // situation and won't cause the app to crash.
            true
        } else {
            Log.e(fragment.simpleName, "The WebView rendering process crashed!")
            // Returning false leaves the crash to the system's default handling.
            false
        }

    }

}
