/*
 * Reply to the create-user request. Its body adds no fields to ResponsePayload, so everything
 * readable comes from the base types.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class CreateUserResponse extends GenericResponse<CreateUserResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {
    }
}
