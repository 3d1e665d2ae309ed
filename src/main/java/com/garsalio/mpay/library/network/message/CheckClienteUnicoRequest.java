/*
 * Builds the checkClienteUnico request: the constructor hands RestRequest the key
 * "checkClienteUnico" and false, then attaches a body with no fields, so the payload carries
 * nothing and a new request never has a null body.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class CheckClienteUnicoRequest extends RestRequest<CheckClienteUnicoRequest.RequestBody>{

    public CheckClienteUnicoRequest(){
        super("checkClienteUnico", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

    }
}
