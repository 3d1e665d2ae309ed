/*
 * Queries the backend for the PIN state of a card. execute() validates the session data, the
 * user's contact fields and the PAN, converts the PinUser and PinCard models to DTOs through
 * Mapper, and sends them as STATUS_CHECK_PIN. The listener maps the response status and converts
 * the response body into a StatusCheckPinResponse through Mapper.getStatusCheckPin, then calls
 * sendCompletition.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinCard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinUser;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoMobileStatusCheckPinRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoMobileStatusCheckPinResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.task.model.StatusCheckPinResponse;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

/**
 * Permette di controllare lo stato del pin della carta
 */
public class StatusCheckPinTask extends ExtendedTask<StatusCheckPinResponse> {
	private PinUser pinUser;
	private PinCard pinCard;
	private String sessionToken;
	private String userId;

	private OnNetworkCompleteListener<DtoMobileStatusCheckPinResponse> networkListener = new GenericNetworkListener(this) {
		@Override
		public void onComplete(DtoAppResponse dtoAppResponse) {
			CustomLogger.d(GenericNetworkListener.TAG, dtoAppResponse.toString());

			Result<StatusCheckPinResponse> result = new Result<>();
			result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
			result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

			// The cast and mapping run for every status, including failures, so
			// Mapper.getStatusCheckPin receives whatever body the backend returned.
			result.setResult(Mapper.getStatusCheckPin((DtoMobileStatusCheckPinResponse) dtoAppResponse.getRes()));

			StatusCheckPinTask.this.sendCompletition(result);
		}
	};

	/**
	 * The argument order is sessionToken then userId; both are Strings, so a swap compiles without
	 * error.
	 */
	public StatusCheckPinTask(OnCompleteListener<StatusCheckPinResponse> onCompleteListener,
	                          String sessionToken, String userId,
	                          PinUser pinUser, PinCard pinCard) {
		super(onCompleteListener);
		this.pinUser = pinUser;
		this.pinCard = pinCard;
		this.sessionToken = sessionToken;
		this.userId = userId;
	}

	/**
	 * The || chain short-circuits, so the PAN checks run in order. isEmpty rejects null or ""
	 * before isDigitsOnly sees it, and then the length must be exactly 18. For example, a 17-digit
	 * PAN, or an 18-character PAN containing a space, throws INVALID_PARAMETER. Once userId and
	 * sessionToken pass, a null pinUser or pinCard throws NullPointerException rather than
	 * ExtendedException, because their getters are called without a null check.
	 */
	@Override
	protected void execute() {
		// the PAN must be exactly 18 digits
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionToken) || TextUtils.isEmpty(pinUser.getUserId()) ||
				TextUtils.isEmpty(pinUser.getPhoneNumber()) || TextUtils.isEmpty(pinUser.getName()) ||
				TextUtils.isEmpty(pinUser.getSurname()) || TextUtils.isEmpty(pinUser.getEmail()) ||
				TextUtils.isEmpty(pinCard.getPan()) || !TextUtils.isDigitsOnly(pinCard.getPan()) ||
				pinCard.getPan().length() != 18)
			throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);

		DtoMobileStatusCheckPinRequest request = new DtoMobileStatusCheckPinRequest();

		//Transform into dto
		DtoPinUser dtoUser = Mapper.setDtoPinUser(pinUser);
		DtoPinCard dtoCard = Mapper.setDtoPinCard(pinCard);

		request.setUser(dtoUser);
		request.setCard(dtoCard);

		// The credentials are passed to handleRequest separately; the user id also travels inside
		// the PinUser DTO.
		new HandleRequestInteractor<>(networkListener, DtoMobileStatusCheckPinResponse.class).handleRequest(request, Cmd.STATUS_CHECK_PIN, userId, sessionToken);
	}
}
