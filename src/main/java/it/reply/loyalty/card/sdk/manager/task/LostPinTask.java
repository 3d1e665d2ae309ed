/*
 * Starts lost-PIN recovery on the server. execute rejects an empty userId or sessionToken with
 * INVALID_PARAMETER, maps PinUser, PinCard and PaymentCryptogram into their DTO forms through
 * Mapper, adds idPublicKey to a DtoMobileLostPinRequest and sends it under Cmd.LOST_PIN.
 * networkListener.onComplete copies status code and detail into a Result, maps the reply into a
 * LostPinResponse through Mapper.getTransactionId, and hands the Result to sendCompletition.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinCard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinUser;
import it.reply.loyalty.card.sdk.manager.network.dto.PaymentCryptogram;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoMobileLostPinRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoPinCryptogram;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoMobileLostPinResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.task.model.LostPinResponse;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

public class LostPinTask extends ExtendedTask<LostPinResponse> {

    /**
     * user, card, pinCryptogram and idPublicKey are not validated anywhere in this task; they
     * reach Mapper and the request as given.
     */
    private PinUser user;
    private PinCard card;
    private PaymentCryptogram pinCryptogram;
    private String idPublicKey;
    private String sessionToken;
    private String userId;
    private OnNetworkCompleteListener<DtoMobileLostPinResponse> networkListener = new GenericNetworkListener(this) {

	@Override
	public void onComplete(DtoAppResponse dtoAppResponse) {

	    CustomLogger.d(TAG, dtoAppResponse.toString());

	    Result<LostPinResponse> result = new Result<LostPinResponse>();

	    // Setting statusCode
	    result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
	    result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

	    // Mapped for every reply, without checking the server status code first.
	    LostPinResponse lostPinResponse = Mapper.getTransactionId((DtoMobileLostPinResponse) dtoAppResponse.getRes());

	    // Setting result
	    result.setResult(lostPinResponse);
	    sendCompletition(result);
	}
    };

    /**
     * Takes sessionToken before userId, the reverse of the other tasks' constructors, so callers
     * must keep this order.
     */
    public LostPinTask(OnCompleteListener<LostPinResponse> listener, String sessionToken, String userId, PinUser user, PinCard card,
	    PaymentCryptogram pinCryptogram, String idPublicKey) {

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

	// Check parameters
	if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionToken)) {
	    throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
	}

	// Preparing dtoRequest
	DtoMobileLostPinRequest lostPinRequest = new DtoMobileLostPinRequest();

	DtoPinUser dtoPinUser = Mapper.setDtoPinUser(user);
	DtoPinCard dtoPinCard = Mapper.setDtoPinCard(card);
	// The cryptogram is converted into a DtoPinCryptogram, and the request carries this DTO rather
	// than the PaymentCryptogram object.
	DtoPinCryptogram dtoPinCryptogram = Mapper.setDtoPinCryptogram(pinCryptogram);

	lostPinRequest.setUser(dtoPinUser);
	lostPinRequest.setCard(dtoPinCard);

	lostPinRequest.setPinCryptogram(dtoPinCryptogram);
	lostPinRequest.setIdPublicKey(idPublicKey);

	// Performing the request
	new HandleRequestInteractor<DtoMobileLostPinResponse>(networkListener, DtoMobileLostPinResponse.class).handleRequest(lostPinRequest,
		Cmd.LOST_PIN, userId, sessionToken);
    }

}
