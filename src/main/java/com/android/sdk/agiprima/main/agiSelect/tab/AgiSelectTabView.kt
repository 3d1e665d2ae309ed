/*
 * Adds nothing to BaseView; the separate type lets a presenter target this tab.
 */
package com.android.sdk.agiprima.main.agiSelect.tab

import com.android.sdk.agiprima.main.base.BaseView

interface AgiSelectTabView : BaseView
