/*
 * Typed response for a single station finder entry. GenericResponse carries ResonseBody, which
 * holds the station's location data plus a parking detail object and a recharge detail object.
 * Gson fills these from the keys in the annotations, and any field whose key the reply omits stays
 * null.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.google.gson.annotations.SerializedName;

public class RetrieveStationFinderDetailResponse extends GenericResponse<RetrieveStationFinderDetailResponse.ResonseBody> {

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public class ResonseBody extends ResponsePayload {

        /**
         * The body carries no kind flag, so the only sign of which detail applies is which of
         * parkingStationDetail and rechargeStationDetail is non-null.
         */
        @SerializedName("parkingStationDetail")
        private EniParking parkingStationDetail;

        @SerializedName("rechargeStationDetail")
        private ElectricStation rechargeStationDetail;

        /**
         * The station key maps to LocationData here, not to the Station model used by
         * RetrieveStationResponse, so the two station shapes are not interchangeable.
         */
        @SerializedName("station")
        private LocationData station;

        /* ========================================================================================
         * Getter
         * ======================================================================================== */

        public EniParking getParkingStationDetail() {
            return parkingStationDetail;
        }

        public ElectricStation getRechargeStationDetail() {
            return rechargeStationDetail;
        }

        public LocationData getStation() {
            return station;
        }

        /* ========================================================================================
         * Setter
         * ======================================================================================== */

        public void setParkingStationDetail(EniParking parkingStationDetail) {
            this.parkingStationDetail = parkingStationDetail;
        }

        public void setRechargeStationDetail(ElectricStation rechargeStationDetail) {
            this.rechargeStationDetail = rechargeStationDetail;
        }

        public void setStation(LocationData station) {
            this.station = station;
        }

    }

}
