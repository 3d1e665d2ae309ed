/*
 * Response type whose inner body class adds no fields, so only what ResponsePayload and
 * GenericResponse define is available.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class SetDefaultCarPlateResponse extends GenericResponse<SetDefaultCarPlateResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {
    }

}
