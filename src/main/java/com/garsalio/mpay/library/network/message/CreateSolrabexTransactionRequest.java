/*
 * Request for the "createSolrabexRefuelTransaction" operation, sending one
 * SolrabexRefuelPaymentData under "solrabexRefuelPaymentData".
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.SolrabexRefuelPaymentData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

/**
 * Make payment through Solrabex
 */
public class CreateSolrabexTransactionRequest extends RestRequest<CreateSolrabexTransactionRequest.RequestBody> {

    /**
     * The operation string contains "Refuel" although the class name does not. The body is created
     * empty here and stays empty until setSolrabexRefuelPaymentData is called.
     */
    public CreateSolrabexTransactionRequest() {
        super("createSolrabexRefuelTransaction", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        /**
         * The only refuel request here whose payload has its own type, SolrabexRefuelPaymentData.
         * The others share RefuelPaymentData under "refuelPaymentData".
         */
        @SerializedName("solrabexRefuelPaymentData")
        private SolrabexRefuelPaymentData solrabexRefuelPaymentData;

        /**
         * Returns null if nothing has been set.
         */
        public SolrabexRefuelPaymentData getSolrabexRefuelPaymentData() {
            return solrabexRefuelPaymentData;
        }

        /**
         * Replaces any earlier value, and passing null clears it.
         */
        public void setSolrabexRefuelPaymentData(SolrabexRefuelPaymentData solrabexRefuelPaymentData) {
            this.solrabexRefuelPaymentData = solrabexRefuelPaymentData;
        }
    }
}
