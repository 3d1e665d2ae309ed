/*
 * Maps the payment method removal reply. Its body declares nothing, so only inherited
 * ResponsePayload members are filled.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class RemovePaymentMethodResponse extends GenericResponse<RemovePaymentMethodResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {
    }
}
