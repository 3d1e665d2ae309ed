/*
 * On every start, shows a danger-styled GPS toast if location permission is missing or GPS is off,
 * unless gpsAlertSuppressed is set.
 */
package com.garsalio.mpay.activity

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.ui.composable.toast.DsToastStyle

open class GpsCheckActivity : LocationAwareActivity() {

    override fun getScreenTitle(): String? = localClassName

    override fun onStart() {
        super.onStart()
        // Either failed check is enough, so a granted permission with GPS off still shows the
        // alert.
        if (!hasLocationPermission() || !isGpsEnabled()) {
            if (!gpsAlertSuppressed) {
                val message = getString(R.string.gps_error_alert)
                // The toast removes itself through its own dismiss callback.
                showToast(
                    BaseComposeActivity.DsPopupToastConfig(
                        description = message,
                        iconResId = R.drawable.ds_gps_icon_blue_32,
                        popupToastStyle = DsToastStyle.Danger,
                        onDismiss = { dismissToast() }
                    )
                )
            }
        }
    }
}
