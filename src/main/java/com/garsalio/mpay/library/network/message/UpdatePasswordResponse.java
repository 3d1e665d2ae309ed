/*
 * Response type for a password update; its body class ResonseBody declares no fields of its own.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class UpdatePasswordResponse extends GenericResponse<UpdatePasswordResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {}
}
