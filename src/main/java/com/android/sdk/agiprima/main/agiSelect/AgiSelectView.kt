/*
 * AgiSelect screen contract: the shared BaseView calls plus showLoading.
 */
package com.android.sdk.agiprima.main.agiSelect

import com.android.sdk.agiprima.main.base.BaseView

interface AgiSelectView : BaseView {
    fun showLoading()
}
