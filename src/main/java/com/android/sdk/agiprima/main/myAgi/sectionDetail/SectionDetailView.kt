/*
 * Adds nothing to BaseView; the separate type lets a presenter target this screen.
 */
package com.android.sdk.agiprima.main.myAgi.sectionDetail

import com.android.sdk.agiprima.main.base.BaseView

interface SectionDetailView : BaseView
