/*
 * Serializable pair of a billing transaction type and the chosen payment method, read from or
 * written to JSON under the keys billing_transaction_type and payment_method_data.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SelectEmporiumPaymentMethod implements Serializable {

    @SerializedName("billing_transaction_type")
    private BillingTransactionType billingTransactionType;
    /**
     * The JSON key differs from the field name. The field can be renamed, but the key must stay.
     */
    @SerializedName("payment_method_data")
    private PaymentMethod paymentMethod;

    public BillingTransactionType getBillingTransactionType() {
        return billingTransactionType;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setBillingTransactionType(BillingTransactionType billingTransactionType) {
        this.billingTransactionType = billingTransactionType;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
