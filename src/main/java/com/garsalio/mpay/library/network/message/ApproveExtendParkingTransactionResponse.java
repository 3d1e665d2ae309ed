/*
 * Types the reply to approving a parking extension. Its body may carry an HTML page from the html
 * key, the remaining PIN check attempts and the zone price info.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ParkingZonePriceInfo;
import com.google.gson.annotations.SerializedName;

public class ApproveExtendParkingTransactionResponse extends GenericResponse<ApproveExtendParkingTransactionResponse.ResonseBody>  {


    public static class ResonseBody extends ResponsePayload{
        /**
         * The JSON key is html while the Java name is psd2HtmlPage; it has a getter but no setter,
         * so only deserialisation fills it, and it stays null when the key is absent.
         */
        @SerializedName("html")
        private String psd2HtmlPage;

        /**
         * Starts at -1, so a reply without the key reads as -1 and can be told apart from zero
         * attempts left.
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
