/*
 * Binds GenericResponse to an empty nested ResponseBody, so this reply carries nothing beyond what
 * ResponsePayload itself declares.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class UpdateResidAddressResponse extends GenericResponse<UpdateResidAddressResponse.ResponseBody> {
    public class ResponseBody extends ResponsePayload {
    }
}
