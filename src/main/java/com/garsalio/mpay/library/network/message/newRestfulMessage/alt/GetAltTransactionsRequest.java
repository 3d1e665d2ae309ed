/*
 * Parameterless GET request for the transaction list, whose URL is the session base URL plus a
 * fixed path.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetAltTransactionsRequest extends GenericGetRequest {

    @Override
    public String getRequestUrl() {
        String url = "alt/app/transactions";
        return SessionManager.getInstance().baseUrl + url;
    }

}
