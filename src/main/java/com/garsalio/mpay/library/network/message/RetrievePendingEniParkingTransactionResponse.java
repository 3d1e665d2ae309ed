/*
 * Parses a pending parking transaction reply into a status string and an
 * EniParkingTransactionDetail. Gson fills both from their keys and leaves each null when its key
 * is absent. The static nested body and the outer response implement Serializable, so a body can
 * go through Java serialization when its detail type allows it.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EniParkingTransactionDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetrievePendingEniParkingTransactionResponse extends GenericResponse<RetrievePendingEniParkingTransactionResponse.ResponseBody> implements Serializable {

    public static class ResponseBody extends ResponsePayload implements Serializable {

        /**
         * The status arrives as free text, and no set of allowed values is checked here.
         */
        @SerializedName("status")
        private String status;

        @SerializedName("parkingTransactionDetail")
        private EniParkingTransactionDetail parkingTransactionDetail;

        public EniParkingTransactionDetail getParkingTransactionDetail() {
            return parkingTransactionDetail;
        }

        public String getStatus() {
            return status;
        }

        public void setParkingTransactionDetail(EniParkingTransactionDetail parkingTransactionDetail) {
            this.parkingTransactionDetail = parkingTransactionDetail;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }


}
