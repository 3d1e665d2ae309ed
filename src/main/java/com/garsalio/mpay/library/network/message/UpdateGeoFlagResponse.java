/*
 * Response type whose inner body class declares no fields beyond ResponsePayload.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class UpdateGeoFlagResponse extends GenericResponse<UpdateGeoFlagResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {
    }
}
