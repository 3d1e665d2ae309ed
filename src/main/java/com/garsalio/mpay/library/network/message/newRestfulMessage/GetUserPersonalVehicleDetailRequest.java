package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
* Summary: Request for get personal users vehicle.
* <p>
* Description: Request for get personal users vehicle details.
*/
public class GetUserPersonalVehicleDetailRequest extends GenericGetRequest {

    // ==========================================
    // Private members
    // ==========================================
    private transient String id;

    public String getId() {
        return id;
    }

    // ==========================================
    // Protected Methods: Overriding GenericGetRequest
    // ==========================================
    @Override
	public String getRequestUrl() {
		// DeletePersonalVehicleRequest uses the same URL; only the verb differs. The transient id
		// is inserted only here, unencoded, and null gives .../vehicles/null.
		return (SessionManager.getInstance().apiKey + "user/personal/vehicles/{id}").replace("{id}", String.valueOf(getId()));
	}

    public void setId(String id) {
        this.id = id;
    }
}
