/*
 * Request for the "estimateParkingPrice" operation, covering city, zone, plate, requested end
 * time, stall code and sticker details. Each value is written under the key in its annotation. The
 * constructor attaches an empty body, and the setters fill it one field at a time, with no checks
 * or links between fields.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.DateTime;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class EstimateParkingPriceRequest extends RestRequest<EstimateParkingPriceRequest.RequestBody> {

    public EstimateParkingPriceRequest() {
        super("estimateParkingPrice", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        @SerializedName("cityId")
        private String cityId;
        @SerializedName("parkingZoneId")
        private String parkingZoneId;
        /**
         * Sent as "plateNumber", while CreateEniParkingTransactionRequest sends its plate as
         * "plateNum", so the two requests use different keys.
         */
        @SerializedName("plateNumber")
        private String plateNumber;
        /**
         * Uses the same DateTime type as EstimateExtendParkingPriceRequest, and stays null until
         * it is set.
         */
        @SerializedName("requestedEndTime")
        private DateTime requestedEndTime;
        /**
         * Nothing ties stallCode to stallCodeRequired. A true flag with a null code, or a code
         * with a false flag, is passed on unchanged.
         */
        @SerializedName("stallCode")
        private String stallCode;
        /**
         * Both flags are primitive booleans, so they are never null and are false by default.
         * stallCode and stickerRequiredNotice stay null until they are set.
         */
        @SerializedName("stallCodeRequired")
        private boolean stallCodeRequired;
        @SerializedName("stickerRequired")
        private boolean stickerRequired;
        @SerializedName("stickerRequiredNotice")
        private String stickerRequiredNotice;

        public String getCityId() {
            return cityId;
        }

        public String getParkingZoneId() {
            return parkingZoneId;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public DateTime getRequestedEndTime() {
            return requestedEndTime;
        }

        public String getStallCode() {
            return stallCode;
        }

        public String getStickerRequiredNotice() {
            return stickerRequiredNotice;
        }

        public boolean isStallCodeRequired() {
            return stallCodeRequired;
        }

        public boolean isStickerRequired() {
            return stickerRequired;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setParkingZoneId(String parkingZoneId) {
            this.parkingZoneId = parkingZoneId;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setRequestedEndTime(DateTime requestedEndTime) {
            this.requestedEndTime = requestedEndTime;
        }

        public void setStallCode(String stallCode) {
            this.stallCode = stallCode;
        }

        public void setStallCodeRequired(boolean stallCodeRequired) {
            this.stallCodeRequired = stallCodeRequired;
        }

        public void setStickerRequired(boolean stickerRequired) {
            this.stickerRequired = stickerRequired;
        }

        public void setStickerRequiredNotice(String stickerRequiredNotice) {
            this.stickerRequiredNotice = stickerRequiredNotice;
        }
    }
}
