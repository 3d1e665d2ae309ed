package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
* Summary: Request for get getRefreshUserData.
* <p>
* Description: Request for get getRefreshUserData.
*/
public class GetRefreshUserDataRequest extends GenericGetRequest {

    // ==========================================
    // Protected Methods: Overriding GenericGetRequest
    // ==========================================
	@Override
	public String getRequestUrl() {
		// Fixed path user/refresh with no parameters; apiKey must supply the base URL and its
		// trailing slash.
		return SessionManager.getInstance().apiKey + "user/refresh";
    }

}
