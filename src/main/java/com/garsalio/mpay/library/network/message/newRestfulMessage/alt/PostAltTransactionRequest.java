/*
 * POST request that creates a new transaction at a fixed path, with no id in the URL. Its body
 * names the station, currency, source, a request id, a timeslot and the cart products. The
 * constructor attaches an empty body that callers fill through its setters.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.alt.AltCartProduct;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

import java.util.List;

public class PostAltTransactionRequest extends GenericPostRequest<PostAltTransactionRequest.RequestBody> {

    public PostAltTransactionRequest() {
        super();
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        String url = "alt/app/transaction";
        return SessionManager.getInstance().baseUrl + url;
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("currency")
        private String currency;

        /**
         * Package-private, so code in this package can assign the list directly as well as through
         * setProducts.
         */
        @SerializedName("products")
        List<AltCartProduct> products;

        @SerializedName("request_id")
        private String requestId;

        @SerializedName("source")
        private String source;

        @SerializedName("station_id")
        private String stationId;

        /**
         * The Java field timeSlot is sent under the key "timeslot_id", the same key
         * PostAltTransactionIdRequest uses for timeSlotId.
         */
        @SerializedName("timeslot_id")
        private String timeSlot;

        public String getCurrency() {
            return currency;
        }

        public List<AltCartProduct> getProducts() {
            return products;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getSource() {
            return source;
        }

        public String getStationId() {
            return stationId;
        }

        public String getTimeSlot() {
            return timeSlot;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setProducts(List<AltCartProduct> products) {
            this.products = products;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public void setTimeSlot(String timeSlot) {
            this.timeSlot = timeSlot;
        }
    }
}
