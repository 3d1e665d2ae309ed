/*
 * Carries a server error through Volley's error channel as a VolleyError with no message or cause.
 * It holds an error code string and the decoded GenericResponse, and both can be replaced through
 * setters after construction.
 */
package com.garsalio.mpay.library.network;

import com.android.volley.VolleyError;

public class NetworkRequestError extends VolleyError {
    private String errorCode;


    private GenericResponse errorResponsePayload;


    public NetworkRequestError(String errorCode, GenericResponse errorResponsePayload) {
        // The no-argument VolleyError constructor sets no network response, so callers read the
        // details from the two fields below.
        super();
        this.errorCode = errorCode;
        this.errorResponsePayload = errorResponsePayload;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public GenericResponse getErrorResponsePayload() {
        return errorResponsePayload;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorResponsePayload(GenericResponse errorResponsePayload) {
        this.errorResponsePayload = errorResponsePayload;
    }
}
