/*
 * Creates a loyalty card by sending a phone number and privacy flag to the server, then caches and
 * returns the card the server sends back. execute checks the inputs, builds the request DTO and
 * passes it to HandleRequestInteractor with createLoyaltyCardListener as the callback. The
 * listener turns the server status into a Result. Only when the server code is SCS_0000 does it
 * store the mapped Card through LoyaltyDataManager and attach a LoyaltyCard, and it then calls
 * sendCompletition.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoCreateLoyaltyCardRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoCreateLoyaltyCardResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.Card;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCard;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCodeServer;

/**
 * Task for Create Loyalty Card network request
 */
public class CreateLoyaltyCardTask extends ExtendedTask<LoyaltyCard> {

    /**
     * userId and sessionToken never go into the request body; they are passed to handleRequest as
     * separate arguments next to the command.
     */
    private String userId;
    private String sessionToken;

    private String phoneNumber;
    /**
     * Primitive, so unlike the string inputs it cannot be empty and is not checked in execute.
     */
    private boolean privacy;

    public CreateLoyaltyCardTask(OnCompleteListener<LoyaltyCard> listener, String userId, String sessionToken, String phoneNumber, boolean privacy) {
        super(listener);

        this.userId = userId;
        this.sessionToken = sessionToken;
        this.phoneNumber = phoneNumber;
        this.privacy = privacy;
    }

    @Override
    protected void execute() {
        // A null or empty credential or phone number throws INVALID_PARAMETER before any request
        // is built; ExtendedTask.start catches it and reports that code to the listener.
        if (TextUtils.isEmpty(userId) ||
                TextUtils.isEmpty(sessionToken) ||
                TextUtils.isEmpty(phoneNumber)) {
            throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
        }

        final DtoCreateLoyaltyCardRequest request = new DtoCreateLoyaltyCardRequest();

        request.setPhoneNumber(phoneNumber);
        request.setPrivacy(privacy);

        new HandleRequestInteractor<>(createLoyaltyCardListener, DtoCreateLoyaltyCardResponse.class).handleRequest(request, Cmd.CREATE_LOYALTY_CARD, userId, sessionToken);
    }

    private OnNetworkCompleteListener<DtoCreateLoyaltyCardResponse> createLoyaltyCardListener = new GenericNetworkListener(this) {
        @Override
        public void onComplete(DtoAppResponse dtoAppResponse) {
            CustomLogger.d(GenericNetworkListener.TAG, dtoAppResponse.toString());

            // Status code and detail are copied for every outcome, so a failed call still reaches
            // the caller with the server's reason and no result.
            Result<LoyaltyCard> result = new Result<>();
            result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
            result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

            if (Mapper.getStatusCodeServer(dtoAppResponse.getDtoStatus()) == StatusCodeServer.SCS_0000) {
                // The card is stored before sendCompletition runs, so code reacting to the
                // callback can already read it from LoyaltyDataManager. The stored Card is mapped
                // from the whole response, while the returned LoyaltyCard is mapped from its
                // nested card.
                Card card = Mapper.getCard((DtoCreateLoyaltyCardResponse) dtoAppResponse.getRes());
                LoyaltyDataManager.getInstance().storeCard(card);

                LoyaltyCard loyaltyCard = Mapper.getLoyaltyCard(((DtoCreateLoyaltyCardResponse) dtoAppResponse.getRes()).getCard());
                result.setResult(loyaltyCard);
            }
            CreateLoyaltyCardTask.this.sendCompletition(result);
        }
    };
}
