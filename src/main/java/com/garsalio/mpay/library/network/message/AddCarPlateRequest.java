/*
 * Builds the addPlateNumber call with an empty body that callers fill with a plate number and a
 * description before sending.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class AddCarPlateRequest extends RestRequest<AddCarPlateRequest.RequestBody> {
    public AddCarPlateRequest() {
        super("addPlateNumber", false);
        // Each request owns a fresh body; fields left unset stay null.
        super.setBody(new RequestBody());
    }


    static public class RequestBody implements RequestPayload {
        @SerializedName("plateNumber")
        private String plateNumber;
        @SerializedName("description")
        private String description;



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


}
