/*
 * Builds a PUT to the user/personal/plate_number path whose JSON body pairs a plate number with a
 * description. No vehicle id appears in the URL or the body.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPutRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PutPlateNumberRequest extends GenericPutRequest<PutPlateNumberRequest.RequestBody> {

    public PutPlateNumberRequest() {
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("description")
        private String description;
        /**
         * Sent under plate_number, the same key the vehicle requests use for the plate.
         */
        @SerializedName("plate_number")
        private String plateNumber;

        public String getDescription() {
            return description;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().baseUrl + "user/personal/plate_number";
    }
}
