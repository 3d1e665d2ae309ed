/*
 * Presenter for the filter screen; all of its behaviour comes from BasePresenter.
 */
package com.android.sdk.agiprima.main.myAgi

import android.content.Context
import com.android.sdk.agiprima.main.base.BasePresenter
import com.android.sdk.agiprima.main.base.BaseView

class MyAgiPresenter(
    context: Context
) : BasePresenter<BaseView>(context)
