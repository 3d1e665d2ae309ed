/*
 * Builds a POST that updates one personal vehicle, named by vehicleId in the URL path, with
 * description, nationality, plate number, style and type in the JSON body. The id lives on the
 * request object and the vehicle data in the nested RequestBody, so callers must set both before
 * sending.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostPersonalVehicleByIdRequest extends GenericPostRequest<PostPersonalVehicleByIdRequest.RequestBody> {

    /**
     * Transient, so Gson keeps it out of the serialized request; it only fills the {id}
     * placeholder in getRequestUrl.
     */
    private transient String vehicleId;

    public PostPersonalVehicleByIdRequest() {
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("description")
        private String description;
        @SerializedName("nationality")
        private String nationality;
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
        // setVehicleId must come first, because String.replace throws NullPointerException on a
        // null replacement. With id 42 the URL is baseUrl followed by user/personal/vehicles/42.
        return (SessionManager.getInstance().baseUrl + "user/personal/vehicles/{id}").replace("{id}", getVehicleId());
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
