/*
 * Posts to a pop-up path that is addressed only by an id in the URL, with a RequestBody that has
 * no fields.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;

import app.session.SessionManager;

import app.network.RequestPayload;

/**
 * Extends the raw GenericPostRequest type, so the compiler does not check the body type passed in
 * the constructor.
 */
public class PostCrmPopupReceptionRequest extends GenericPostRequest {
    private transient String id;

    public PostCrmPopupReceptionRequest() {
        super.setBody(new RequestBody());
    }

    public String getId() {
        return this.id;
    }

    @Override
    public String getRequestUrl() {
        // String.valueOf turns an unset id into the text null, which gives the path
        // crm/pop_up/null.
        return (SessionManager.getInstance().apiKey + "crm/pop_up/{id}").replace("{id}", String.valueOf(getId())).toString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public static class RequestBody implements RequestPayload {
    }
}
