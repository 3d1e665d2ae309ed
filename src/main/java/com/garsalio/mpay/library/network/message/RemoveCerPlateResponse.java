/*
 * Maps the reply for RemoveCerPlate. Its body declares no fields of its own, so only members
 * inherited from ResponsePayload are filled.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class RemoveCerPlateResponse extends GenericResponse<RemoveCerPlateResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {

    }

}
