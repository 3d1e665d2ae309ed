package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericDeleteRequest;

import app.session.SessionManager;

/**
* Summary: Request for delete user multicard logout.
* <p>
* Description: Request for delete user multicard logout.
*/
public class DeleteMyMulticardLogoutRequest extends GenericDeleteRequest {

    // ==========================================
    // Protected Methods: Overriding GenericDeleteRequest
    // ==========================================

	@Override
	public String getRequestUrl() {
		// apiKey is used as the URL prefix. The path has no leading slash, so the prefix must end
		// with one.
		return SessionManager.getInstance().apiKey + "my_multicard/logout";
    }


}
