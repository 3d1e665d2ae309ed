/*
 * Builds a PUT on the same user/notification/{id} path that PostNotificationReadRequest posts to,
 * so the HTTP verb is what tells the two apart. The id goes only into the URL, and the body is an
 * empty payload.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPutRequest;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PutNotificationNotReadRequest extends GenericPutRequest{
    private transient String id;

    public PutNotificationNotReadRequest(){
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

    }

    public String getId() {
        return id;
    }

    @Override
    public String getRequestUrl() {
        // An unset id becomes the text null in the path, because String.valueOf is used.
        return (SessionManager.getInstance().baseUrl+"user/notification/{id}").replace("{id}", String.valueOf(getId()));
    }

    public void setId(String id) {
        this.id = id;
    }
    
 }
