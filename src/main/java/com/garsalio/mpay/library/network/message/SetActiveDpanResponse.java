/*
 * Response type for setActiveDpan whose inner body class declares no fields beyond what
 * ResponsePayload provides.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

@SuppressWarnings("WeakerAccess")
public class SetActiveDpanResponse extends GenericResponse<SetActiveDpanResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {
    }
}
