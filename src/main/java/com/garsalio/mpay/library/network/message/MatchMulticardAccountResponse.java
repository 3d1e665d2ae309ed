/*
 * Models the reply to a multicard account match; its payload adds no fields to those inherited
 * from ResponsePayload.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class MatchMulticardAccountResponse extends GenericResponse<MatchMulticardAccountResponse.ResponseBody> {
    public class ResponseBody extends ResponsePayload {
    }
}
