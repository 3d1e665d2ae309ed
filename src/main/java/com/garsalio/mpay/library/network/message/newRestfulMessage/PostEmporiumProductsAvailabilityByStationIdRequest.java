package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

import java.util.List;

/**
 * Asks which of the listed products a shop station has. POST {apiKey}emporium/stations/{id}/products;
 * the station id goes only into the path.
 */
public class PostEmporiumProductsAvailabilityByStationIdRequest extends GenericPostRequest<PostEmporiumProductsAvailabilityByStationIdRequest.RequestBody> {

    private transient String stationId;

    public PostEmporiumProductsAvailabilityByStationIdRequest() {
        super.setBody(new RequestBody());
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("product_list_id")
        private List<String> productListId;

        public void setProductListId(List<String> productListId) {
            this.productListId = productListId;
        }
    }

    @Override
    public String getRequestUrl() {
        return (SessionManager.getInstance().apiKey + "emporium/stations/{id}/products").replace("{id}", String.valueOf(stationId));
    }
}
