package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericDeleteRequest;

import app.session.SessionManager;

/**
* Summary: Request for delete a personalVehicle.
* <p>
* Description: Request for delete a personalVehicle.
*/
public class DeletePersonalVehicleRequest extends GenericDeleteRequest {

    // ==========================================
    // Private members
    // ==========================================
    private transient String id;

    public String getId() {
        return id;
	}

    @Override
	public String getRequestUrl() {
		// GetUserPersonalVehicleDetailRequest uses the same URL; only the verb differs. The
		// transient id goes only into the path, unencoded, and null gives .../vehicles/null.
		return (SessionManager.getInstance().apiKey + "user/personal/vehicles/{id}").replace("{id}", String.valueOf(getId()));
	}

    public void setId(String id) {
        this.id = id;
    }
}
