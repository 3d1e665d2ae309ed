/*
 * The response's payload is the inner ResonseBody, holding the prefixes as plain strings.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to retrievePrefixNumber: the phone prefixes the user can choose.
 */
public class RetrieveMobilePhonePrefixResponse extends GenericResponse<RetrieveMobilePhonePrefixResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        @SerializedName("prefixList")
        private List<String> prefixList;

        /**
         * This returns the stored list itself. It is null when the reply has no prefixList.
         */
        public List<String> getPrefixList() {
            return prefixList;
        }
    }
}
