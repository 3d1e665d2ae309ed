/*
 * POST request that sends a list of cart products for an existing transaction, which is addressed
 * by an integer id in the path. The constructor attaches an empty RequestBody, so callers set
 * products on that body and set the id before the URL is built.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.alt.AltCartProduct;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

import java.util.List;

public class PostAltTransactionIdProductsRequest extends GenericPostRequest<PostAltTransactionIdProductsRequest.RequestBody> {

    /**
     * Transient and kept out of the body; if it is never set it stays 0, which gives
     * ".../transaction/0/products".
     */
    private transient int transactionId;

    public PostAltTransactionIdProductsRequest() {
        super();
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        String url = "alt/app/transaction/{id}/products";
        url = url.replace("{id}", String.valueOf(getTransactionId()));
        return SessionManager.getInstance().baseUrl + url;
    }

    public static class RequestBody implements RequestPayload {

        /**
         * Package-private, so classes in this package can assign it directly as well as through
         * setProducts; it stays null until one of them does.
         */
        @SerializedName("products")
        List<AltCartProduct> products;

        public List<AltCartProduct> getProducts() {
            return products;
        }

        public void setProducts(List<AltCartProduct> products) {
            this.products = products;
        }
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}
