/*
 * Reads the reply to creating a parking subscription, whose single field holds an HTML page.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class CreateEniParkingSubscriptionResponse extends GenericResponse<CreateEniParkingSubscriptionResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * The JSON key is "html" while the Java name is psd2HtmlPage. There is no setter, so the
         * field is filled only when the JSON is read.
         */
        @SerializedName("html")
        private String psd2HtmlPage;

        public String getPsd2HtmlPage() {
            return psd2HtmlPage;
        }
    }

}
