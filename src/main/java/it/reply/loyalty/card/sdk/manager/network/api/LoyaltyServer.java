package it.reply.loyalty.card.sdk.manager.network.api;

import http.HttpBody;
import http.HttpGet;
import http.HttpPost;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoSvc;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoServerResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;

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
    @HttpPost("services/MobileAPI/handleRequest")
    Call<DtoServerResponse> handleRequest(@HttpBody DtoSvc params);


    /**
     * Used to sync device date time with server
     *
     * @return Server {@link ResponseBody} with time
     */
    @HttpGet("utc/now")
    Call<ResponseBody> getTime();
}
