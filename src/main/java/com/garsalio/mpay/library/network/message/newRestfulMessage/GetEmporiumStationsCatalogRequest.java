package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
* Summary: Request for get the Emporium stations catalog.
* <p>
* Description: Request for get the Emporium stations catalog.
*/
public class GetEmporiumStationsCatalogRequest extends GenericGetRequest {


	// ==========================================
    // Protected Methods: Overriding GenericGetRequest
    // ==========================================
	@Override
	public String getRequestUrl() {
		// Fixed path with no parameters; apiKey must supply the base URL and its trailing
		// separator.
		return SessionManager.getInstance().apiKey + "emporium/stations/catalog";
	}

}
