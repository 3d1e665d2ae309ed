/*
 * Builds a PUT to emporium/transaction/{id}/notification_read, putting an int transaction id into
 * the path and sending an empty body.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPutRequest;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PutTransactionIdNotificationReadRequest extends GenericPutRequest{
    /**
     * Primitive int, so an unset id is 0 and the path becomes
     * emporium/transaction/0/notification_read.
     */
    private transient int transactionId;

    public PutTransactionIdNotificationReadRequest(){
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

    }

    @Override
    public String getRequestUrl() {
        // replace binds to the string literal before the concatenation with baseUrl, which works
        // because the placeholder sits in that literal; with id 17 the tail reads
        // transaction/17/notification_read.
        return SessionManager.getInstance().baseUrl+"emporium/transaction/{id}/notification_read".replace("{id}", String.valueOf(getTransactionId()));
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

}
