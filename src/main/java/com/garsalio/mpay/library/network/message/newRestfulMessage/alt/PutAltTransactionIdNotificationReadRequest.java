/*
 * PUT request that marks the notification of one transaction as read. The integer id fills the
 * path and the body is an empty placeholder object.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericPutRequest;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PutAltTransactionIdNotificationReadRequest extends GenericPutRequest {

    private transient int transactionId;

    public PutAltTransactionIdNotificationReadRequest() {
        super();
        // Attaches an empty body rather than none; Gson writes an object that has no fields as
        // "{}".
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        String url = "alt/app/transaction/{id}/notification_read";
        url = url.replace("{id}", String.valueOf(getTransactionId()));
        // For example, id 9 gives base URL + "alt/app/transaction/9/notification_read"; the
        // default id 0 is used if setTransactionId is never called.
        return SessionManager.getInstance().baseUrl + url;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Declares no fields, so the body never carries data; it only satisfies the RequestPayload
     * type.
     */
    public static class RequestBody implements RequestPayload {

    }
}
