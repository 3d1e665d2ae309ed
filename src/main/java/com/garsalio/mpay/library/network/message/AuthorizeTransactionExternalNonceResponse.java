/*
 * Maps the reply to the external nonce authorization; its body adds no fields of its own.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class AuthorizeTransactionExternalNonceResponse extends GenericResponse<AuthorizeTransactionExternalNonceResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

    }


}
