/*
 * Response for updateBusinessData whose static body class declares no fields beyond
 * ResponsePayload.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class UpdateBusinessDataResponse extends GenericResponse<UpdateBusinessDataResponse.ResponseBody> {

    public static class ResponseBody extends ResponsePayload {}
}
