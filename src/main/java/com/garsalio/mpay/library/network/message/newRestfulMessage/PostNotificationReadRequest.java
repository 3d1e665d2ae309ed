/*
 * Builds a POST whose URL path carries one notification id, with an empty payload as body. The id
 * field is transient, so Gson leaves it out of serialization and it reaches the server only
 * through the path.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostNotificationReadRequest extends GenericPostRequest{

    private transient String id;

    public PostNotificationReadRequest(){
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

    }

    public String getId() {
        return id;
    }

    @Override
    public String getRequestUrl() {
        // An unset id becomes the text null in the path because String.valueOf is used, so call
        // setId first.
        return (SessionManager.getInstance().baseUrl+"user/notification/{id}").replace("{id}", String.valueOf(getId()));
    }

    public void setId(String id) {
        this.id = id;
    }
}
