/*
 * Types the reply to a parking approval. Its body has the same shape as the extension reply: an
 * HTML page under html, the remaining PIN attempts and the zone price info.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ParkingZonePriceInfo;
import com.google.gson.annotations.SerializedName;

public class ApproveParkingTransactionResponse extends GenericResponse<ApproveParkingTransactionResponse.ResponseBody>  {

    public static class ResponseBody extends ResponsePayload{
        /**
         * Filled only by deserialisation, since there is no setter; it is null when the reply has
         * no html key.
         */
        @SerializedName("html")
        private String psd2HtmlPage;

        /**
         * Defaults to -1, so a reply without the key can be told apart from zero attempts left.
         */
        @SerializedName("checkPinAttemptsLeft")
        private int checkPinAttemptsLeft = -1;

        @SerializedName("parkingZonePriceInfo")
        private ParkingZonePriceInfo parkingZonePriceInfo;


        public int getCheckPinAttemptsLeft() {
            return checkPinAttemptsLeft;
        }

        public ParkingZonePriceInfo getParkingZonePriceInfo() {
            return parkingZonePriceInfo;
        }

        public String getPsd2HtmlPage() {
            return psd2HtmlPage;
        }

        public void setCheckPinAttemptsLeft(int checkPinAttemptsLeft) {
            this.checkPinAttemptsLeft = checkPinAttemptsLeft;
        }

        public void setParkingZonePriceInfo(ParkingZonePriceInfo parkingZonePriceInfo) {
            this.parkingZonePriceInfo = parkingZonePriceInfo;
        }
    }
}
