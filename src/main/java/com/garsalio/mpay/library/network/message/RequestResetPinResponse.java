/*
 * Maps the reply to requestResetPin. The body declares no fields, so only inherited
 * ResponsePayload members are read.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class RequestResetPinResponse extends GenericResponse<RequestResetPinResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {

    }

}
