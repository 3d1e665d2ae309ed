/*
 * The response's payload is the inner ResonseBody. It holds the user's promo list and, separately,
 * a popup title and message and a url, each read from its own JSON key.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Promo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getUserPromos: the user's promotions, a popup to show and a page to open.
 */
public class GetUserPromosResponse extends GenericResponse<GetUserPromosResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * This is null when the reply has no promos key.
         */
        @SerializedName("promos")
        private List<Promo> promos;

        /**
         * The popup title and message are separate fields. Either one may be absent, and then
         * reads as null.
         */
        @SerializedName("popupTitle")
        private String popupTitle;

        @SerializedName("popupMessage")
        private String popupMessage;

        @SerializedName("url")
        private String url;

        public List<Promo> getPromos() {
            return promos;
        }

        public String getPopupTitle() {
            return popupTitle;
        }

        public String getPopupMessage() {
            return popupMessage;
        }

        /**
         * This returns the url string as received, with no parsing or checking.
         */
        public String getUrl() {
            return url;
        }
    }
}
