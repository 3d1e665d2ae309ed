package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
* Summary: Request for get Notification details.
* <p>
* Description: Request for get Notification details.
*/
public class GetNotificationDetailRequest extends GenericGetRequest {

    private transient String id;

    public String getId() {
        return id;
    }

    // ==========================================
    // Protected Methods: Overriding GenericGetRequest
    // ==========================================
    @Override
	public String getRequestUrl() {
		// DeleteNotificationRequest uses the same URL; the verb decides read or delete. A null id
		// yields .../user/notification/null.
		return (SessionManager.getInstance().apiKey + "user/notification/{id}").replace("{id}", String.valueOf(getId()));
    }

    public void setId(String id) {
        this.id = id;
    }
}
