/*
 * Profile screen presenter: a BasePresenter over BaseView with no members of its own.
 */
package com.android.sdk.agiprima.main.profile

import android.content.Context
import com.android.sdk.agiprima.main.base.BasePresenter
import com.android.sdk.agiprima.main.base.BaseView

class ProfilePresenter(context: Context): BasePresenter<BaseView>(context)
