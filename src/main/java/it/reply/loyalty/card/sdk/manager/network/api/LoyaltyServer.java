package it.reply.loyalty.card.sdk.manager.network.api;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoSvc;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoServerResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit interface for LoyaltyMobileServer
 */

public interface LoyaltyServer {
    /**
     * Generic handle request to server.
     *
     * @param params {@link DtoSvc}
     * @return {@link DtoServerResponse}
     */
    @POST("services/MobileAPI/handleRequest")
    Call<DtoServerResponse> handleRequest(@Body DtoSvc params);


    /**
     * Used to sync device date time with server
     *
     * @return Server {@link ResponseBody} with time
     */
    @GET("utc/now")
    Call<ResponseBody> getTime();
}
