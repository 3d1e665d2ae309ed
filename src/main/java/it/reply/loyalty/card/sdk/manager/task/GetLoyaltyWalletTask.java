/*
 * Loads the user's loyalty cards from the server and returns them as a LoyaltyWallet, and stores
 * the card locally when the server answers SCS_0000. execute checks the user id and session token
 * and sends GET_LOYALTY_CARDS with no body. loyaltyWalletListener maps the status, stores the card
 * through LoyaltyDataManager on success, then maps the wallet and calls sendCompletition. The
 * stored card is where GetLoyaltyCodeTask later reads its TOTP seed. Errors follow
 * GenericNetworkListener's shared path.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetLoyaltyCardsResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.Card;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWallet;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCodeServer;

/**
 * Task to retrieve the loyalty wallet.
 *
 * <p>The callback returns a Result<LoyaltyWallet> object. The wallet can be retrieved from
 * getResult() method. The result of operation can be retrieved from getStatusCode(). When the
 * server answers SCS_0000 the card is stored locally.
 */
public class GetLoyaltyWalletTask extends ExtendedTask<LoyaltyWallet> {

    private String userId;
    private String sessionToken;

    public GetLoyaltyWalletTask(
            OnCompleteListener<LoyaltyWallet> listener, String userId, String sessionToken) {
        super(listener);
        this.userId = userId;
        this.sessionToken = sessionToken;
    }

    private OnNetworkCompleteListener<DtoGetLoyaltyCardsResponse> loyaltyWalletListener =
            new GenericNetworkListener<DtoGetLoyaltyCardsResponse>(this) {

                @Override
                public void onComplete(DtoAppResponse dtoAppResponse) {
                    CustomLogger.d(TAG, dtoAppResponse.toString());
                    Result<LoyaltyWallet> result = new Result<LoyaltyWallet>();
                    result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
                    result.setStatusCodeDetail(
                            Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

                    // Only the server status SCS_0000 updates storage; any other status leaves the
                    // previously stored card in place, but the wallet is still mapped and returned
                    // below.
                    if (Mapper.getStatusCodeServer(dtoAppResponse.getDtoStatus())
                            == StatusCodeServer.SCS_0000) {
                        // The same response body is mapped twice: once into the stored Card and
                        // once into the LoyaltyWallet returned to the caller.
                        Card card = Mapper.getCard((DtoGetLoyaltyCardsResponse) dtoAppResponse.getRes());
                        LoyaltyDataManager.getInstance().storeCard(card);
                    }

                    result.setResult(Mapper.getLoyaltyWallet((DtoGetLoyaltyCardsResponse) dtoAppResponse.getRes()));
                    sendCompletition(result);
                }
            };

    /**
     * Starts the task to retrieve the LoyaltyWallet.
     */
    @Override
    protected void execute() {
        // Both user id and token are required, because this task has no offline path.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionToken)) {
            throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
        }

        // GET_LOYALTY_CARDS is sent without a request body, hence the null.
        new HandleRequestInteractor<DtoGetLoyaltyCardsResponse>(
                        loyaltyWalletListener, DtoGetLoyaltyCardsResponse.class)
                .handleRequest(null, Cmd.GET_LOYALTY_CARDS, userId, sessionToken);
    }
}
