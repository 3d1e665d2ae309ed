/*
 * Turns a scanned QR code into a source-detail request that carries the code type, the source id
 * and, when known, the user's position. A location fix is requested first, with the loader shown
 * while it runs. A received fix is also saved to the session as a Location. When no fix is
 * available, the session's fresh location is used and nothing is saved. Both paths hide the loader
 * and pass the reply to a new SourceDetailCallback.
 */
package com.garsalio.mpay.activity

import android.location.Location
import app.geo.GeoPoint
import app.session.SessionManager
import com.garsalio.mpay.activity.refuel.RefuelSourceListActivity
import com.garsalio.mpay.library.network.message.RetrieveSourceDetailRequest
import com.garsalio.mpay.library.network.message.model.LocationData

class RefuelCommonSourceListActivity : RefuelSourceListActivity() {
    /**
     * Both arguments may be null and are copied into the request body unchecked.
     */
    override fun handleQrCode(codeType: String?, sourceId: String?) {
        requestCurrentLocation(object : LocationFixCallback {
            override fun onStart() {
                showLoader()
            }

            override fun onLocationReceived(point: GeoPoint?) {
                hideLoader()
                // A null point leaves userPosition null, but the request is still sent.
                val locationData = point?.let { geoPoint ->
                    LocationData(geoPoint.latitude, geoPoint.longitude).also {
                        // Only latitude and longitude are copied into the session Location; its
                        // other fields keep their defaults.
                        val loc = Location("gps").apply {
                            longitude = geoPoint.longitude
                            latitude = geoPoint.latitude
                        }
                        SessionManager.getInstance().setLocation(loc)
                    }
                }
                val request = RetrieveSourceDetailRequest().apply {
                    body.sourceID = sourceId
                    body.codeType = codeType
                    body.userPosition = locationData
                    // skip is set only when user data exists and reports Solrabex enrollment.
                    // Otherwise it keeps its default.
                    if (SessionManager.getInstance().getUserData() != null
                        && SessionManager.getInstance().getUserData()
                            .getPaymentData().isSolrabexEnrolled()
                    ) {
                        body.skip = true
                    }
                }
                // A new callback is created for each request, so no state carries over between
                // scans.
                helper.retrieveSourceDetail(
                    request,
                    SourceDetailCallback()
                )
            }

            override fun onLocationUnavailable() {
                hideLoader()
                val latest = SessionManager.getInstance().getFreshLocation()
                // With no fresh location in the session, the request goes out without a position.
                val locationData = latest?.let {
                    LocationData(it.latitude, it.longitude)
                }
                val request = RetrieveSourceDetailRequest().apply {
                    body.sourceID = sourceId
                    body.codeType = codeType
                    body.userPosition = locationData
                    // This is the same enrollment check as in the fix branch, so both paths build
                    // the same body apart from the position source.
                    if (SessionManager.getInstance().getUserData() != null
                        && SessionManager.getInstance().getUserData()
                            .getPaymentData().isSolrabexEnrolled()
                    ) {
                        body.skip = true
                    }
                }
                helper.retrieveSourceDetail(
                    request,
                    SourceDetailCallback()
                )
            }
        })
    }
}
