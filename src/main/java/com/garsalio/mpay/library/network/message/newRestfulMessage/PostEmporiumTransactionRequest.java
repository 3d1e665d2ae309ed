/*
 * Describes the POST that creates an emporium transaction at a fixed path. Its body lists the cart
 * products plus a currency, a request id, a source, a station id and a time slot. The constructor
 * installs an empty body that callers fill through its setters. No value goes into the URL, unlike
 * the requests that act on an existing transaction id.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.EmporiumCartProduct;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

import java.util.List;

public class PostEmporiumTransactionRequest extends GenericPostRequest<PostEmporiumTransactionRequest.RequestBody> {
    public PostEmporiumTransactionRequest() {
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().apiKey + "emporium/transaction";
    }

    public static class RequestBody implements RequestPayload {
        @SerializedName("currency")
        private String currency;

        /**
         * Package-private, unlike the private fields around it, yet still mapped to the products
         * key.
         */
        @com.google.gson.annotations.SerializedName("products")
        List<EmporiumCartProduct> products;

        @SerializedName("request_id")
        private String requestId;

        @SerializedName("source")
        private String source;

        /**
         * stationId is a string, whereas the emporium transaction ids in the other requests are
         * ints.
         */
        @com.google.gson.annotations.SerializedName("station_id")
        private String stationId;

        /**
         * timeSlot is a plain string here, while the transaction change request selects a slot
         * with a SelectEmporiumTimeSlot object.
         */
        @SerializedName("time_slot")
        private String timeSlot;

        public String getCurrency() {
            return this.currency;
        }

        public List<EmporiumCartProduct> getProducts() {
            return this.products;
        }

        public String getRequestId() {
            return this.requestId;
        }

        public String getSource() {
            return this.source;
        }

        public String getStationId() {
            return this.stationId;
        }

        public String getTimeSlot() {
            return this.timeSlot;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setProducts(List<EmporiumCartProduct> products) {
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
