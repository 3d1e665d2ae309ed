/*
 * Maps the reply for ResendVerificationCode. Its body adds no fields, leaving only what
 * ResponsePayload declares to be filled.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class ResendVerificationCodeResponse extends GenericResponse<ResendVerificationCodeResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {
    }
}
