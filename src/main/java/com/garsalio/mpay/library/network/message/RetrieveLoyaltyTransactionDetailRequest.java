/*
 * Builds the "retrieveLoyaltyTransactionDetail" call. The constructor attaches an empty
 * RequestBody, and the caller sets an event notification id, which Gson writes under
 * eventNotificationID.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RetrieveLoyaltyTransactionDetailRequest extends RestRequest<RetrieveLoyaltyTransactionDetailRequest.RequestBody> {

    public RetrieveLoyaltyTransactionDetailRequest() {
        super("retrieveLoyaltyTransactionDetail", false);
        setBody(new RequestBody());

    }

    public static class RequestBody implements RequestPayload {
        /**
         * A String id. When it is unset it stays null and, with Gson's default settings, the key
         * is left out of the request.
         */
        @SerializedName("eventNotificationID")
        private String eventNotificationID;

        public String getEventNotificationID() {
            return eventNotificationID;
        }

        public void setEventNotificationID(String eventNotificationID) {
            this.eventNotificationID = eventNotificationID;
        }
    }
}
