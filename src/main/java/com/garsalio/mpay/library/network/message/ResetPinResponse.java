/*
 * Maps the resetPin reply. Its body declares nothing, so only inherited ResponsePayload members
 * are read.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class ResetPinResponse extends GenericResponse<ResetPinResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {

    }

}
