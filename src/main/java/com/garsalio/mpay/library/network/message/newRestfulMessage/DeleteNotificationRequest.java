package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericDeleteRequest;

import app.session.SessionManager;

/**
* Summary: Request for delete a notification.
* <p>
* Description: Request for delete a notification.
*/
public class DeleteNotificationRequest extends GenericDeleteRequest {

    // ==========================================
    // Private members
    // ==========================================
    private transient String id;

    public String getId() {
        return id;
    }

    @Override
	public String getRequestUrl() {
		// id is transient, so it reaches the server only through this URL. It is not encoded, and
		// a null id becomes the literal segment null. GetNotificationDetailRequest uses the same
		// URL.
		return (SessionManager.getInstance().apiKey + "user/notification/{id}").replace("{id}", String.valueOf(getId()));
    }

    public void setId(String id) {
        this.id = id;
    }
}
