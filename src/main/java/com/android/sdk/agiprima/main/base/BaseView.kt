package com.android.sdk.agiprima.main.base

import com.hannesdorfmann.mosby3.mvp.MvpView

/** What every SDK screen offers its presenter. */
interface BaseView : MvpView {
    fun showMessage(resMessage: Int)

    fun showErrorDialog(finishOnClose: Boolean, message: String)

    fun hideProgress()

    fun finish()
}
