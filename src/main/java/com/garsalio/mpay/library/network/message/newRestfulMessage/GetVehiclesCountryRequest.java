package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
* Summary: Request for get personal vehicle country.
* <p>
* Description: Request for get personal vehicle country.
*/
public class GetVehiclesCountryRequest extends GenericGetRequest {
    // ==========================================
    // Protected Methods: Overriding GenericGetRequest
    // ==========================================
    @Override
	public String getRequestUrl() {
		// Fixed segment country under vehicles/. GetUserPersonalVehicleDetailRequest would build
		// this same URL for an id of country.
		return SessionManager.getInstance().apiKey + "user/personal/vehicles/country";
	}
}
