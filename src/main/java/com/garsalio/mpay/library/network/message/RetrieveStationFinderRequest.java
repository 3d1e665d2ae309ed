/*
 * Builds the request for the retrieveStationFinder operation, which carries no parameters; the
 * constructor registers the name and attaches an empty RequestBody.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RetrieveStationFinderRequest extends RestRequest<RetrieveStationFinderRequest.RequestBody> {

    /* ============================================================================================
     * Constructor
     * ============================================================================================ */

    public RetrieveStationFinderRequest(){
        super("retrieveStationFinder",false);
        // The body has no fields, yet it is still attached, so this request holds a body object
        // like the other requests alongside it.
        super.setBody(new RequestBody());
    }

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public static class RequestBody implements RequestPayload {

    }

}
