/*
 * Requests that the OTP of a PIN operation already in progress be sent again. The operation is
 * identified by transactionId. execute() converts the PinUser and PinCard models to DTOs through
 * Mapper, adds the transaction id, and sends the request as RESEND_OTP with the user id and
 * session token. The listener maps the response status and also extracts the remaining retry count
 * into a ResendOtpPinResponse before calling sendCompletition.
 */
package it.reply.loyalty.card.sdk.manager.task;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinCard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinUser;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoMobileResendOtpPinRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoMobileResendOtpPinResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.task.model.ResendOtpPinResponse;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;

/**
 * Richiede al backend il reinvio dell'otp
 */
public class ResendOtpTask extends ExtendedTask<ResendOtpPinResponse> {
	private PinUser user;
	private PinCard card;
	private String transactionId;
	private String sessionToken;
	private String userId;

	private OnNetworkCompleteListener<DtoMobileResendOtpPinResponse> networkListener = new GenericNetworkListener(this) {
		@Override
		public void onComplete(DtoAppResponse dtoAppResponse) {
			CustomLogger.d(GenericNetworkListener.TAG, dtoAppResponse.toString());

			Result<ResendOtpPinResponse> result = new Result<>();
			result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
			result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

			// The body is cast to DtoMobileResendOtpPinResponse and Mapper.getRemainingRetry
			// builds the payload. This runs whatever status came back, so error responses also go
			// through the mapper with whatever body they carry.
			result.setResult(Mapper.getRemainingRetry((DtoMobileResendOtpPinResponse) dtoAppResponse.getRes()));

			ResendOtpTask.this.sendCompletition(result);
		}
	};

	/**
	 * sessionToken comes before userId here, the reverse of ResendMcActivationMailTask. Both are
	 * Strings, so swapping them at a call site still compiles.
	 */
	public ResendOtpTask(OnCompleteListener<ResendOtpPinResponse> onCompleteListener,
	                     String sessionToken, String userId,
	                     PinUser user, PinCard card, String transactionId) {
		super(onCompleteListener);
		this.user = user;
		this.card = card;
		this.transactionId = transactionId;
		this.sessionToken = sessionToken;
		this.userId = userId;
	}

	@Override
	protected void execute() {
		// execute() runs no empty or null checks on its fields, so every value given to the
		// constructor reaches Mapper and the request unchanged.
		DtoMobileResendOtpPinRequest request = new DtoMobileResendOtpPinRequest();

		//Transform into dto
		DtoPinUser dtoUser = Mapper.setDtoPinUser(user);
		DtoPinCard dtoCard = Mapper.setDtoPinCard(card);

		request.setUser(dtoUser);
		request.setCard(dtoCard);
		request.setTransactionId(transactionId);

		new HandleRequestInteractor<>(networkListener, DtoMobileResendOtpPinResponse.class).handleRequest(request, Cmd.RESEND_OTP, userId, sessionToken);
	}
}
