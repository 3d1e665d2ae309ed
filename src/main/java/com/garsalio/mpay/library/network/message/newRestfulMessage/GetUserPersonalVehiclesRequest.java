package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
* Summary: Request for get personal users vehicle.
* <p>
* Description: Request for get personal users vehicle.
*/
public class GetUserPersonalVehiclesRequest extends GenericGetRequest {

    // ==========================================
    // Protected Methods: Overriding GenericGetRequest
    // ==========================================
    @Override
	public String getRequestUrl() {
		// Collection path; the detail, delete and country requests each add one more segment to
		// it.
		return SessionManager.getInstance().apiKey + "user/personal/vehicles";
    }

}
