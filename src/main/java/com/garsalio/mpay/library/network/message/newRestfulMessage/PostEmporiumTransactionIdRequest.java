/*
 * Describes a POST that changes one emporium transaction, addressed by its id in the URL path. Its
 * body can carry three independent parts: a chosen time slot, a chosen payment method and an
 * update of the products, each under its own camelCase JSON key. The constructor installs an empty
 * body. The caller sets the id and whichever parts apply before sending.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.EmporiumUpdateTransactionProducts;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.SelectEmporiumTimeSlot;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostEmporiumTransactionIdRequest extends GenericPostRequest<PostEmporiumTransactionIdRequest.RequestBody> {
    /**
     * Defaults to 0 like the other emporium ids, which gives emporium/transaction/0 when the id is
     * never set.
     */
    private transient int transactionId;

    public PostEmporiumTransactionIdRequest() {
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        // Here the prefix and path are joined before replace, so the whole string is searched.
        // With id 7 the URL ends in emporium/transaction/7.
        return (SessionManager.getInstance().apiKey + "emporium/transaction/{id}").replace("{id}", String.valueOf(getTransactionId())).toString();
    }

    public int getTransactionId() {
        return this.transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * All three fields start null, and this code requires none of them.
     */
    public static class RequestBody implements RequestPayload {

        @SerializedName("selectTimeSlot")
        private SelectEmporiumTimeSlot selectTimeSlot;

        @SerializedName("selectTransactionPaymentMethod")
        private PaymentMethod selectTransactionPaymentMethod;

        @SerializedName("updateTransactionProducts")
        private EmporiumUpdateTransactionProducts updateTransactionProducts;

        public SelectEmporiumTimeSlot getSelectTimeSlot() {
            return this.selectTimeSlot;
        }

        public PaymentMethod getSelectTransactionPaymentMethod() {
            return this.selectTransactionPaymentMethod;
        }

        public EmporiumUpdateTransactionProducts getUpdateTransactionProducts() {
            return this.updateTransactionProducts;
        }

        /**
         * The setter parameter names differ from the field names. The JSON key comes from the
         * field's annotation, not from these names.
         */
        public void setSelectTimeSlot(SelectEmporiumTimeSlot selectEmporiumTimeSlot) {
            this.selectTimeSlot = selectEmporiumTimeSlot;
        }

        public void setSelectTransactionPaymentMethod(PaymentMethod paymentMethod) {
            this.selectTransactionPaymentMethod = paymentMethod;
        }

        public void setUpdateTransactionProducts(EmporiumUpdateTransactionProducts emporiumUpdateTransactionProducts) {
            this.updateTransactionProducts = emporiumUpdateTransactionProducts;
        }
    }
}
