package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
* Summary: Request for get Emporium stations.
* <p>
* Description: Request for get Emporium stations.
*/
public class GetEmporiumStationsRequest extends GenericGetRequest {


	// ==========================================
    // Protected Methods: Overriding GenericGetRequest
    // ==========================================
	@Override
	public String getRequestUrl() {
		// Same base as GetEmporiumStationsCatalogRequest; only the trailing catalog segment
		// differs.
		return SessionManager.getInstance().apiKey + "emporium/stations";
	}

}
