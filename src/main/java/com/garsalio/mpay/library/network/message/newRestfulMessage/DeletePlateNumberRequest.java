package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericDeleteRequest;

import app.session.SessionManager;

/**
* Summary: Request for delete a plateNumber.
* <p>
* Description: Request for delete a plateNumber.
*/
public class DeletePlateNumberRequest extends GenericDeleteRequest {

    // ==========================================
    // Private members
    // ==========================================
    private transient String id;

    public String getId() {
        return id;
    }

    @Override
	public String getRequestUrl() {
		// The transient id reaches the server only through this path and is not encoded, so it
		// must be a single path segment. An unset id gives .../plate_number/null.
		return (SessionManager.getInstance().apiKey + "user/personal/plate_number/{id}").replace("{id}", String.valueOf(getId()));
    }

    public void setId(String id) {
        this.id = id;
    }
}
