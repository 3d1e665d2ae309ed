/*
 * Confirms the OTP a user entered for a PIN operation. execute() converts PinUser and PinCard to
 * DTOs through Mapper, adds the OTP and transaction id, and sends the request as VALIDATE_OTP with
 * the user id and session token. The response type is Void, so the listener reports only the
 * status code and its detail through sendCompletition.
 */
package it.reply.loyalty.card.sdk.manager.task;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinCard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinUser;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoMobileValidateOtpPinRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;

/**
 * Confermo l'OTP
 */
public class ValidateOtpPinTask extends ExtendedTask<Void> {
	private PinUser user;
	private PinCard card;
	private String otp;
	private String transactionId;
	private String sessionToken;
	private String userId;

	/**
	 * The listener is typed Void to match the Void.class response type given to
	 * HandleRequestInteractor in execute().
	 */
	private OnNetworkCompleteListener<Void> networkListener = new GenericNetworkListener(this) {
		@Override
		public void onComplete(DtoAppResponse dtoAppResponse) {
			CustomLogger.d(GenericNetworkListener.TAG, dtoAppResponse.toString());

			Result<Void> result = new Result<>();
			result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
			result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

			ValidateOtpPinTask.this.sendCompletition(result);
		}
	};

	/**
	 * sessionToken precedes userId; both are Strings, so swapping them at a call site still
	 * compiles.
	 */
	public ValidateOtpPinTask(OnCompleteListener<Void> onCompleteListener,
	                          String sessionToken, String userId,
	                          PinUser user, PinCard card, String otp, String transactionId) {
		super(onCompleteListener);
		this.user = user;
		this.card = card;
		this.otp = otp;
		this.transactionId = transactionId;
		this.sessionToken = sessionToken;
		this.userId = userId;
	}

	@Override
	protected void execute() {
		// No field is checked for null or emptiness before use; each constructor value goes into
		// the request as it is.
		DtoMobileValidateOtpPinRequest request = new DtoMobileValidateOtpPinRequest();

		//Transform into dto
		DtoPinUser dtoUser = Mapper.setDtoPinUser(user);
		DtoPinCard dtoCard = Mapper.setDtoPinCard(card);

		request.setUser(dtoUser);
		request.setCard(dtoCard);
		request.setOtp(otp);
		request.setTransactionId(transactionId);

		// Passing Void.class means no response body type is expected, which is why onComplete
		// reads only the status from DtoAppResponse.
		new HandleRequestInteractor<>(networkListener, Void.class).handleRequest(request, Cmd.VALIDATE_OTP, userId, sessionToken);
	}
}
