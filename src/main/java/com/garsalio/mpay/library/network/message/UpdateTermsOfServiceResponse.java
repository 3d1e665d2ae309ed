/*
 * Pairs GenericResponse with an empty ResponseBody, so the terms-of-service reply exposes only the
 * fields that ResponsePayload declares.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class UpdateTermsOfServiceResponse extends GenericResponse<UpdateTermsOfServiceResponse.ResponseBody> {
    public class ResponseBody extends ResponsePayload {
    }
}
