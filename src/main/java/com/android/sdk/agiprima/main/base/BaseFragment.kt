/*
 * Base for MVP fragments that passes BaseView callbacks and offline-news storage to the host
 * BaseActivity, so dialogs, finishing and hideProgress act on the whole screen rather than the
 * fragment. Saves go straight to the host's OfflineViewModel, while loads go through
 * BaseActivity.loadOfflineItem, so a host override of that method also applies here.
 */
package com.android.sdk.agiprima.main.base

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate

import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpFragment

abstract class BaseFragment<V : BaseView, P : MvpBasePresenter<V>> : MvpFragment<V, P>(), BaseView
{
    // Holds the runtime class name of the concrete fragment subclass, not BaseFragment.
    val simpleName: String = javaClass.simpleName

    final override fun showMessage(resMessage: Int) {
        // Every helper here casts the host to BaseActivity and throws if the fragment is detached
        // or hosted by another activity type.
        val parentActivity = activity as BaseActivity<*, *>
         Toast.makeText(parentActivity, resMessage, Toast.LENGTH_SHORT).show()
    }

    override fun hideProgress(){
        (activity as BaseActivity<*, *>).hideProgress()
    }

    final override fun finish() {
        (activity as BaseActivity<*, *>).finish()
    }

    // Final, so subclasses cannot override onCreate and must use other lifecycle callbacks for
    // setup.
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    final override fun showErrorDialog(finishOnClose: Boolean, message: String) {
        (activity as BaseActivity<*, *>).showErrorDialog(finishOnClose, message)
    }

    fun saveOfflineNews(newsOffline: OfflineNews) {
        val parentActivity = activity as BaseActivity<*, *>
        val offlineViewModel = parentActivity.offlineViewModel
        offlineViewModel.insertOrUpdateOffline(newsOffline)
    }

    fun loadOfflineItem(itemId: String, onSuccess: (OfflineNews) -> Unit, onFailed: () -> Unit) {
        (activity as BaseActivity<*, *>).loadOfflineItem(itemId, onSuccess, onFailed)
    }

    fun isFragmentAdded(tag: String): Boolean {
        // Only a fragment found by this exact tag matches; any failure, such as requireActivity
        // with no attached activity, is logged and reported as false.
        try {
            val fragmentManager = requireActivity().supportFragmentManager
            val fragment = fragmentManager.findFragmentByTag(tag)
            return fragment != null && fragment.tag == tag
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
