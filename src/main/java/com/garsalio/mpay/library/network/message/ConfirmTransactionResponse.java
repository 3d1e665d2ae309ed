/*
 * Response type for confirming a transaction. Its body declares no fields, so callers get only
 * what GenericResponse and ResponsePayload themselves define.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class ConfirmTransactionResponse extends GenericResponse<ConfirmTransactionResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

    }

}
