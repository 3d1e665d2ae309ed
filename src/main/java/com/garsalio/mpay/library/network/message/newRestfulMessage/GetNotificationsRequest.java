package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
* Summary: Request for get Notifications.
* <p>
* Description: Request for get Notifications.
*/
public class GetNotificationsRequest extends GenericGetRequest {

    // ==========================================
    // Protected Methods: Overriding GenericGetRequest
    // ==========================================
    @Override
	public String getRequestUrl() {
		// Collection path without an id; the detail and delete requests add /{id} to it.
		return SessionManager.getInstance().apiKey + "user/notification";
    }
}
