/*
 * Maps the active voucher reply. Gson reads two voucher lists, one under vouchers and one under
 * parkingVouchers, plus an int total. Both lists use the Voucher type and are kept apart only by
 * their JSON keys.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Voucher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveActiveVoucherResponse extends GenericResponse<RetrieveActiveVoucherResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        /**
         * The plain key vouchers lands in fuelVoucherList. If the server renamed that key, this
         * list would stay null.
         */
        @SerializedName("vouchers")
        @Expose
        private List<Voucher> fuelVoucherList;

        @SerializedName("parkingVouchers")
        @Expose
        private List<Voucher> parkingVoucherList;

        /**
         * Taken from the reply as is, not computed from the two lists, so it may differ from their
         * combined size. It is 0 when absent.
         */
        @SerializedName("total")
        @Expose
        private int total;

        public List<Voucher> getFuelVoucherList() {
            return fuelVoucherList;
        }

        public List<Voucher> getParkingVoucherList() {
            return parkingVoucherList;
        }

        public int getTotal() {
            return total;
        }

        public void setFuelVoucherList(List<Voucher> fuelVoucherList) {
            this.fuelVoucherList = fuelVoucherList;
        }

        public void setParkingVoucherList(List<Voucher> parkingVoucherList) {
            this.parkingVoucherList = parkingVoucherList;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
