/*
 * Callback with one success method carrying a typed response and one failure method. The failure
 * type is written fully qualified so it is not taken for java.lang.Error.
 */
package it.reply.loyalty.card.sdk.manager.network;

import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;

public interface OnNetworkCompleteListener<T> {
    void onComplete(DtoAppResponse<T> response);

    void onCompleteWithError(it.reply.loyalty.card.sdk.manager.utility.Error error);
}
