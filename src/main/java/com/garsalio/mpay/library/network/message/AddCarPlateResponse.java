/*
 * Types the reply to adding a plate, with a body holding the remaining PIN check attempts and the
 * parking zone price info, each read from its named JSON key.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ParkingZonePriceInfo;
import com.google.gson.annotations.SerializedName;

public class AddCarPlateResponse extends GenericResponse<AddCarPlateResponse.ResonseBody>  {

    public static class ResonseBody extends ResponsePayload{
        @SerializedName("checkPinAttemptsLeft")
        private int checkPinAttemptsLeft = -1;

        @SerializedName("parkingZonePriceInfo")
        private ParkingZonePriceInfo parkingZonePriceInfo;

        public int getCheckPinAttemptsLeft() {
            return checkPinAttemptsLeft;
        }
        public void setCheckPinAttemptsLeft(int checkPinAttemptsLeft) {
            this.checkPinAttemptsLeft = checkPinAttemptsLeft;
        }

        public ParkingZonePriceInfo getParkingZonePriceInfo() {
            return parkingZonePriceInfo;
        }
        public void setParkingZonePriceInfo(ParkingZonePriceInfo parkingZonePriceInfo) {
            this.parkingZonePriceInfo = parkingZonePriceInfo;
        }
    }
}
