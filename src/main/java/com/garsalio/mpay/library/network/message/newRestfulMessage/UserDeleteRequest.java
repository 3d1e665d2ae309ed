/*
 * Builds a DELETE to the user/delete path under the session base URL; it declares no body type or
 * fields.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericDeleteRequest;

import app.session.SessionManager;

public class UserDeleteRequest extends GenericDeleteRequest{

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().baseUrl+"user/delete";
    }
}
