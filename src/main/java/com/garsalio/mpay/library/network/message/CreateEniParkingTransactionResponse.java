/*
 * Holds the parsed reply that follows the Eni parking transaction request. Each field of
 * ResponseBody is read from the JSON key in its annotation. Reference fields stay null and
 * nearSingleLot stays false when the reply leaves them out.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class CreateEniParkingTransactionResponse extends GenericResponse <CreateEniParkingTransactionResponse.ResponseBody> {

    public static class ResponseBody extends ResponsePayload {
        @SerializedName("mpTransactionId")
        private String mpTransactionId;
        @SerializedName("nearSingleLot")
        private boolean nearSingleLot;
        @SerializedName("plateNum")
        private String plateNum;
        @SerializedName("qrCodeNum")
        private String qrCodeNum;
        /**
         * This is a boxed Long, so a missing "startParking" key leaves null rather than 0.
         * Unboxing it into a long without a null check throws NullPointerException.
         */
        @SerializedName("startParking")
        private Long startParking;

        public String getMpTransactionId() {
            return mpTransactionId;
        }

        public String getPlateNum() {
            return plateNum;
        }

        public String getQrCodeNum() {
            return qrCodeNum;
        }

        public Long getStartParking() {
            return startParking;
        }

        public boolean isNearSingleLot() {
            return nearSingleLot;
        }

        public void setMpTransactionId(String mpTransactionId) {
            this.mpTransactionId = mpTransactionId;
        }

        public void setNearSingleLot(boolean nearSingleLot) {
            this.nearSingleLot = nearSingleLot;
        }

        public void setPlateNum(String plateNum) {
            this.plateNum = plateNum;
        }

        public void setQrCodeNum(String qrCodeNum) {
            this.qrCodeNum = qrCodeNum;
        }

        public void setStartParking(Long startParking) {
            this.startParking = startParking;
        }
    }
}
