package it.reply.loyalty.card.sdk.manager.network;

import android.content.Context;

import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoAppRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoHandleRequest;

/**
 * Message enrichment used to add application information to server request content.
 * Server share information trough MobileInfo payload associated to each network request.
 */

public interface MessageEnrichment{

    /**
     * Used to append {@link it.reply.loyalty.card.sdk.manager.network.dto.DtoMobileInfo} to resolve the network request to server
     * @param data dto request
     * @param context activity/application context
     * @return dto with mobile info enrichment
     */
    DtoHandleRequest doEnrichment(DtoAppRequest data, Context context);

    /**
     * Factory to provide {@link MessageEnrichment} implementation
     */
    class Factory{
        /**
         * Returns a new MobileInfoEnrinchment on every call. Callers that need one shared instance
         * must keep it themselves.
         */
        public static MessageEnrichment create(){
            // Swap this line to change which enrichment every caller gets.
            return new MobileInfoEnrinchment();
        }
    }
}
