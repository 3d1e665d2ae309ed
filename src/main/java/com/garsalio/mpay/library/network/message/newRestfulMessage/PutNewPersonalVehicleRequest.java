/*
 * Builds a PUT to the personal vehicles collection path, with no id in the URL. It carries the
 * same five JSON keys as the by-id POST: description, nationality, plate_number, style and type.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPutRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PutNewPersonalVehicleRequest extends GenericPutRequest<PutNewPersonalVehicleRequest.RequestBody> {

    public PutNewPersonalVehicleRequest() {
        super.setBody(new RequestBody());
    }

    /**
     * Identical field for field to PostPersonalVehicleByIdRequest.RequestBody but a separate type,
     * so a change to the wire format must be made in both.
     */
    public static class RequestBody implements RequestPayload {

        @SerializedName("description")
        private String description;
        @SerializedName("nationality")
        private String nationality;
        /**
         * The plate is sent exactly as given, since nothing here changes its case or spacing.
         */
        @SerializedName("plate_number")
        private String plateNumber;
        @SerializedName("style")
        private String style;
        @SerializedName("type")
        private String type;

        public String getDescription() {
            return description;
        }

        public String getNationality() {
            return nationality;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getStyle() {
            return style;
        }

        public String getType() {
            return type;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().baseUrl + "user/personal/vehicles";
    }
}
