/*
 * Base for MVP screens: onCreate builds the activity-scoped AuthViewModel and OfflineViewModel,
 * which fragments built on BaseFragment reach by casting their host to this class. It implements
 * the BaseView callbacks: a toast, a blocking error dialog and an empty hideProgress. The toolbar
 * home button closes the screen. Network checks go through the presenter, so the presenter must be
 * a BasePresenter.
 */
package com.android.sdk.agiprima.main.base

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider

import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.api.viewmodels.AuthViewModel
import com.android.sdk.agiprima.api.viewmodels.OfflineViewModel
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.hannesdorfmann.mosby3.mvp.MvpActivity
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

import androidx.appcompat.app.AlertDialog.Builder as AlertBuilder

abstract class BaseActivity<V : BaseView, P : MvpBasePresenter<V>> : MvpActivity<V, P>(), BaseView {
    lateinit var viewModel: AuthViewModel
    lateinit var offlineViewModel: OfflineViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The provider is scoped to this activity, so a configuration change gets back the same
        // view model instances.
        viewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        offlineViewModel = ViewModelProvider(this)[OfflineViewModel::class.java]
    }

    final override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Home finishes the screen, yet the call still returns the superclass result.
        if (menuItem.itemId == android.R.id.home) {
            super.finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    final override fun showMessage(resMessage: Int) {
        Toast.makeText(this, resMessage, Toast.LENGTH_SHORT).show()
    }

    final override fun showErrorDialog(finishOnClose: Boolean, message: String) {
        // The dialog is not cancelable, so only Close dismisses it, and Close finishes the screen
        // only when finishOnClose is true.
        val alertBuilder = AlertBuilder(this)
            .setTitle(R.string.label_attention)
            .setMessage(message)
            .setPositiveButton(R.string.button_close) { _, _ ->
                if (finishOnClose) {
                    super.finish()
                }
            }
            .setCancelable(false)
        alertBuilder.show()
    }

    fun openScreen(intent: Intent) {
        // Zero animation resources, so the new screen opens with no transition.
        val options = ActivityOptions.makeCustomAnimation(this, 0, 0)
        startActivity(intent, options.toBundle())
    }

    fun isNetworkAvailable(): Boolean {
        // Throws ClassCastException if the presenter is not a BasePresenter; when offline, the
        // presenter also shows a toast.
        return (presenter as BasePresenter<*>).isNetworkAvailable()
    }

    open fun loadOfflineItem(itemId: String, onSuccess: (OfflineNews) -> Unit, onFailed: () -> Unit) {
        offlineViewModel.getOfflineItem(itemId, onSuccess, onFailed)
    }

    override fun hideProgress() { }
}
