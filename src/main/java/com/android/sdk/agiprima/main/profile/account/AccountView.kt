/*
 * Account screen contract; it adds nothing to BaseView but gives its presenter a distinct type.
 */
package com.android.sdk.agiprima.main.profile.account

import com.android.sdk.agiprima.main.base.BaseView

interface AccountView : BaseView
