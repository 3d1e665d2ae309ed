/*
 * Detail screen contract; it adds nothing to BaseView but gives its presenter a distinct type.
 */
package com.android.sdk.agiprima.main.newsDetail

import com.android.sdk.agiprima.main.base.BaseView

interface NewsDetailView : BaseView
