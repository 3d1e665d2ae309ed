/*
 * Maps the device removal reply. Its body adds no fields, so only members inherited from
 * ResponsePayload are read.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class RemoveDeviceResponse extends GenericResponse<RemoveDeviceResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {
    }

}
