/*
 * Parses the reply that lists pop-ups into a list of PopupData, which Gson fills from the "popUps"
 * key and leaves null when the key is absent.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.PopupData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RetrievePopUpsResponse extends GenericResponse<RetrievePopUpsResponse.ResonseBody> implements Serializable {

    /**
     * Non-static inner class, so Java serialization of a body also writes its enclosing response,
     * which implements Serializable.
     */
    public class ResonseBody extends ResponsePayload implements Serializable {

        @SerializedName("popUps")
        private List<PopupData> popUps;

        public List<PopupData> getPopUps() {
            return popUps;
        }

        public void setPopUps(List<PopupData> popUps) {
            this.popUps = popUps;
        }
    }
}
