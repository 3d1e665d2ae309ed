/*
 * Describes a POST that sends a list of cart products for one emporium transaction. The
 * transaction id goes into the URL path and the products go into the JSON body. Callers set the id
 * with setTransactionId and fill the body's list before the request is sent.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.EmporiumCartProduct;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

import java.util.List;

public class PostEmporiumTransactionIdProductsRequest extends GenericPostRequest<PostEmporiumTransactionIdProductsRequest.RequestBody> {
    /**
     * An int that defaults to 0, so an unset id yields emporium/transaction/0/products.
     */
    private transient int transactionId;

    public PostEmporiumTransactionIdProductsRequest() {
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        // replace runs on the literal before the prefix is added, so only the path text is
        // searched. With id 42 the result is the prefix plus emporium/transaction/42/products.
        return SessionManager.getInstance().apiKey + "emporium/transaction/{id}/products".replace("{id}", String.valueOf(getTransactionId()));
    }

    public int getTransactionId() {
        return this.transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public static class RequestBody implements RequestPayload {

        /**
         * Package-private rather than private, but still mapped to the products key.
         */
        @com.google.gson.annotations.SerializedName("products")
        List<EmporiumCartProduct> products;

        public List<EmporiumCartProduct> getProducts() {
            return this.products;
        }

        public void setProducts(List<EmporiumCartProduct> products) {
            this.products = products;
        }
    }
}
