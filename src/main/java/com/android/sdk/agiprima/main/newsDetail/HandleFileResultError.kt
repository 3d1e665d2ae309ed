/*
 * Reacts to a failed file download by showing an error dialog with the download-error string; the
 * message passed in is not read.
 */
package com.android.sdk.agiprima.main.newsDetail

import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.main.base.BaseActivity

internal class HandleFileResultError(
    private val view: NewsDetailView,
    private val presenter: NewsDetailPresenter
) : (String) -> Unit {

    override fun invoke(it: String) {
        (view as BaseActivity<*, *>).showErrorDialog(true, presenter.context.getString(R.string.error_downloading_resource))
    }
}
