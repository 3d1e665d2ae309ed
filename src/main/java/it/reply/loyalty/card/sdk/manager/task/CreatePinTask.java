/*
 * Asks the server to create a PIN from user, card and PIN cryptogram data plus a public key id,
 * and returns the mapped reply. execute checks only the credentials, converts the three model
 * objects to network DTOs through Mapper and sends the request with createPinListener as the
 * callback. The listener fills a Result with the server status and the CreatePinResponse built by
 * Mapper.getTransactionId, then hands it to sendCompletition.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinCard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinUser;
import it.reply.loyalty.card.sdk.manager.network.dto.PaymentCryptogram;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoMobileCreatePinRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoPinCryptogram;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoMobileCreatePinResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.task.model.CreatePinResponse;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

/**
 * Task for Create Pin network request
 */
public class CreatePinTask extends ExtendedTask<CreatePinResponse> {

    private String sessionToken;
    private String userId;

    private PinUser user;
    private PinCard card;
    private PaymentCryptogram pinCryptogram;
    /**
     * Copied into the request as given.
     */
    private String idPublicKey;

    public CreatePinTask(OnCompleteListener<CreatePinResponse> listener, String sessionToken, String userId, PinUser user, PinCard card, PaymentCryptogram pinCryptogram, String idPublicKey) {
        super(listener);

        this.user = user;
        this.card = card;
        this.pinCryptogram = pinCryptogram;
        this.idPublicKey = idPublicKey;
        this.sessionToken = sessionToken;
        this.userId = userId;
    }

    @Override
    protected void execute() {
        // Only userId and sessionToken are validated. user, card, pinCryptogram and idPublicKey
        // reach Mapper and the request without any check here.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionToken) ) {
            throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
        }

        DtoMobileCreatePinRequest request = new DtoMobileCreatePinRequest();
        // Each model object is converted to the DTO type its request setter expects before the
        // request is filled.
        DtoPinUser dtoUser = Mapper.setDtoPinUser(user);
        DtoPinCard dtoCard = Mapper.setDtoPinCard(card);
        DtoPinCryptogram dtoPinCryptogram = Mapper.setDtoPinCryptogram(pinCryptogram);

        request.setUser(dtoUser);
        request.setCard(dtoCard);
        request.setPinCryptogram(dtoPinCryptogram);
        request.setIdPublicKey(idPublicKey);

        // The credentials travel beside the request under Cmd.CREATE_PIN, not inside the DTO.
        new HandleRequestInteractor<>(createPinListener, DtoMobileCreatePinResponse.class).handleRequest(request, Cmd.CREATE_PIN, userId, sessionToken);
    }

    private OnNetworkCompleteListener<DtoMobileCreatePinResponse> createPinListener = new GenericNetworkListener(this) {
        @Override
        public void onComplete(DtoAppResponse dtoAppResponse) {
            CustomLogger.d(GenericNetworkListener.TAG, dtoAppResponse.toString());

            Result<CreatePinResponse> result = new Result<>();
            result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
            result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

            // Unlike CreateLoyaltyCardTask, there is no SCS_0000 check here. The response body is
            // mapped and set as the result whatever the status, so the caller must read the status
            // code to tell success from failure.
            CreatePinResponse createPinResponse = Mapper.getTransactionId((DtoMobileCreatePinResponse) dtoAppResponse.getRes());

            result.setResult(createPinResponse);
            CreatePinTask.this.sendCompletition(result);
        }
    };
}
