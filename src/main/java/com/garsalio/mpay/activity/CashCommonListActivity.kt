/*
 * Fetches the details of a source picked from the cash list, with the user's position attached
 * when one is known. Selecting a source asks for a location fix and shows a loader until a fix
 * arrives or fails. A fix is also stored in SessionManager as a Location, while a failure falls
 * back to the session's freshLocation. Both paths then send a RetrieveSourceDetailRequest through
 * helper, and SourceDetailCallback receives the result.
 */
package com.garsalio.mpay.activity

import android.location.Location
import android.location.LocationManager
import app.geo.GeoPoint
import app.session.SessionManager
import com.garsalio.mpay.activity.enishop.CashListActivity
import com.garsalio.mpay.library.network.message.RetrieveSourceDetailRequest
import com.garsalio.mpay.library.network.message.model.LocationData

class CashCommonListActivity  : CashListActivity() {

    /**
     * codeType and sourceId may be null and go into the request body unchanged.
     */
    override fun onSourceSelected(codeType: String?, sourceId: String?) {
        requestCurrentLocation(object : LocationFixCallback {
            override fun onStart() {
                showLoader()
            }

            override fun onLocationReceived(position: GeoPoint?) {
                hideLoader()
                var latLong: LocationData? = null

                // A null position leaves latLong null, so the request is still sent, only without
                // coordinates.
                if (position != null) {
                    latLong = LocationData(position.latitude, position.longitude)
                    // The fix is copied into an Android Location tagged with the GPS provider name
                    // so the session holds the latest position.
                    val locationFixed = Location(LocationManager.GPS_PROVIDER)
                    locationFixed.longitude = position.longitude
                    locationFixed.latitude = position.latitude
                    SessionManager.getInstance().setLocation(locationFixed)
                }

                RetrieveSourceDetailRequest().apply {
                    body.sourceID = sourceId
                    body.codeType = codeType
                    body.userPosition = latLong
                    // Enrolled users get skip set to true; for everyone else skip keeps the body's
                    // default.
                    if(SessionManager.getInstance().userData!=null && SessionManager.getInstance().userData.paymentData.isSolrabexEnrolled()){
                        body.skip=true
                    }
                    // Inside apply, this is the request itself, so the fully filled request is
                    // what gets sent.
                    helper.retrieveSourceDetail(this,SourceDetailCallback())
                }
            }

            override fun onLocationUnavailable() {
                hideLoader()
                var latLong: LocationData? = null
                // With no fresh fix, the session's stored freshLocation is used instead; if that
                // is also null, the request goes out with no position.
                if (SessionManager.getInstance().freshLocation != null) {
                    latLong = LocationData(SessionManager.getInstance().freshLocation.getLatitude(), SessionManager.getInstance().freshLocation.getLongitude())
                }
                RetrieveSourceDetailRequest().apply {
                    body.sourceID = sourceId
                    body.codeType = codeType
                    body.userPosition = latLong
                    if(SessionManager.getInstance().userData!=null && SessionManager.getInstance().userData.paymentData.isSolrabexEnrolled()){
                        body.skip=true
                    }
                    helper.retrieveSourceDetail(this,SourceDetailCallback())
                }
            }

        })
    }
}
