/*
 * Models the reply to lockMulticard. The payload carries a single srNumber string, which has
 * package access and no setter and is null when the reply omits it.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class LockMulticardResponse extends GenericResponse<LockMulticardResponse.ResponseBody> {

    public static class ResponseBody extends ResponsePayload {
        @SerializedName("srNumber")
        String srNumber;

        public String getSrNumber() {
            return srNumber;
        }
    }
}
