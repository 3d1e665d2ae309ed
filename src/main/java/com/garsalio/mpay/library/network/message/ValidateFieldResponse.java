/*
 * Binds GenericResponse to ResonseBody, a nested type with no fields of its own, so the reply
 * offers only ResponsePayload's content.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class ValidateFieldResponse extends GenericResponse<ValidateFieldResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {
    }
}
