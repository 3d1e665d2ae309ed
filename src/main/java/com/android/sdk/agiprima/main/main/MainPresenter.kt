/*
 * Wires the main screen to a presenter built on the shared base presenter.
 */
package com.android.sdk.agiprima.main.main

import com.android.sdk.agiprima.main.base.BasePresenter
import com.android.sdk.agiprima.main.base.BaseView

internal class MainPresenter(context: SDKMainActivity) : BasePresenter<BaseView>(context)
