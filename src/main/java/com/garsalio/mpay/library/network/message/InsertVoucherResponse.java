/*
 * Models the reply to a voucher insertion as a payload with an integer total and the list of
 * Voucher objects found under the JSON key vouchers.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Voucher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsertVoucherResponse extends GenericResponse<InsertVoucherResponse.ResonseBody> {
    public class ResonseBody extends ResponsePayload {

        /**
         * Expose only has an effect when the Gson instance is built to exclude fields without it.
         * Either way, missing keys leave total at 0 and the list null.
         */
        @Expose
        @SerializedName("total")
        private int total;

        @Expose
        @SerializedName("vouchers")
        private List<Voucher> voucherList;

        public int getTotal() {
            return total;
        }

        public List<Voucher> getVoucherList() {
            return voucherList;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setVoucherList(List<Voucher> voucherList) {
            this.voucherList = voucherList;
        }
    }
}
