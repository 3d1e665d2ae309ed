/*
 * Holds the ACS HTML string for the HTML challenge screen's ViewModel.
 */
package com.quamera.igfs_3ds_sdk_android.activities

import androidx.lifecycle.ViewModel

class ActivityHtmlViewModel: ViewModel() {

    private var _acsHtml = ""
    var acsHtml
        get() = _acsHtml
        set(value) { _acsHtml = value }
}
