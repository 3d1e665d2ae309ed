/*
 * Builds the "getActiveVouchers" call. The caller sets two flags, noDetail and refresh, on the
 * body that the constructor attaches.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RetrieveActiveVoucherRequest extends RestRequest<RetrieveActiveVoucherRequest.RequestBody> {

    public RetrieveActiveVoucherRequest() {
        super("getActiveVouchers", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        @SerializedName("noDetail")
        @Expose
        private boolean noDetail;

        @SerializedName("refresh")
        @Expose
        private boolean refresh;

        public boolean isNoDetail() {
            return noDetail;
        }

        public boolean isRefresh() {
            return refresh;
        }

        public void setNoDetail(boolean noDetail) {
            this.noDetail = noDetail;
        }

        public void setRefresh(boolean refresh) {
            this.refresh = refresh;
        }
    }
}
