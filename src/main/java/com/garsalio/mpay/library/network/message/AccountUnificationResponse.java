/*
 * Types the accountUnification reply as a GenericResponse whose body class declares no fields, so
 * only the status carries data.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class AccountUnificationResponse extends GenericResponse<AccountUnificationResponse.ResonseBody>  {

    public class ResonseBody extends ResponsePayload{
    }
}
