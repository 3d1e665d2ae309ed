/*
 * Fetches the server time through LoyaltyServerApi with this object as the Retrofit callback,
 * relying on the base class for error mapping; a successful body goes to handleResponse, which
 * returns without using it.
 */
package it.reply.loyalty.card.sdk.manager.network.interactor;

import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.api.LoyaltyServerApi;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.Error;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

import okhttp3.ResponseBody;

public class GetTimeInteractor extends BaseInteractor<String, ResponseBody> {
    private static String TAG = "GetTimeInteractor";

    public GetTimeInteractor(OnNetworkCompleteListener<String> listener) {
        super(listener);
    }

    @Override
    protected void handleResponse(ResponseBody body) {
        return;
    }

    public void doGetTime() {
        try {
            //verifico se ho già una chiamata in corso e in caso la cancello
            if (call != null)
                cancel();
            call = LoyaltyServerApi.getLoyaltyServer().getTime();
            call.enqueue(this);
        } catch (Exception e) {
            CustomLogger.e(TAG, "GetTimeInteractor Exception: ", e);
            // A failure while building or enqueuing the call is reported as Mobile.GENERIC_ERROR.
            sendFailure(new Error(StatusCode.Mobile.GENERIC_ERROR, e, TAG));
        }
    }
}
