/*
 * Enables or disables a loyalty card for a logged-in user. execute() validates the user id,
 * session token and card id, then sends ENABLE_LOYALTY_CARD with the card id and the flag. The
 * listener builds a status-only Result. On server status SCS_0000 it first maps the response body
 * to a Card and stores it through LoyaltyDataManager. Because that store happens before
 * sendCompletition, the caller's listener finds the updated card already in storage.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoEnableLoyaltyCardRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoEnableLoyaltyCardResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.Card;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCodeServer;

/**
 * REQUIRES: login
 */
public class SetStatusLoyaltyCardTask extends ExtendedTask<Void> {
	private String userId;
	/**
	 * The flag is sent as given: true requests enabling and false requests disabling, and neither
	 * value is checked.
	 */
	private boolean enable;
	private String sessionToken;
	private String cardId;

	private OnNetworkCompleteListener<DtoEnableLoyaltyCardResponse> networkListener = new GenericNetworkListener(this) {
		@Override
		public void onComplete(DtoAppResponse dtoAppResponse) {
			CustomLogger.d(GenericNetworkListener.TAG, dtoAppResponse.toString());

			Result<Void> result = new Result<>();
			result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
			result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

			// Only a SCS_0000 status touches storage. Any other status leaves the stored card as
			// it was and only reports the code and detail.
			if (Mapper.getStatusCodeServer(dtoAppResponse.getDtoStatus()) == StatusCodeServer.SCS_0000) {
				Card card = Mapper.getCard((DtoEnableLoyaltyCardResponse) dtoAppResponse.getRes());
				// The response body is read only on this path, so a failed response is never
				// passed to Mapper.getCard.
				LoyaltyDataManager.getInstance().storeCard(card);
			}

			SetStatusLoyaltyCardTask.this.sendCompletition(result);
		}
	};

	public SetStatusLoyaltyCardTask(OnCompleteListener<Void> onCompleteListener,
	                                String userId, String sessionToken,
	                                String cardId, boolean enable) {
		super(onCompleteListener);
		this.userId = userId;
		this.sessionToken = sessionToken;
		this.cardId = cardId;
		this.enable = enable;
	}

	@Override
	protected void execute() {
		// A null or empty user id, session token or card id stops the call with INVALID_PARAMETER
		// before any request or network work.
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionToken) || TextUtils.isEmpty(cardId))
			throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);

		DtoEnableLoyaltyCardRequest request = new DtoEnableLoyaltyCardRequest();

		request.setCardId(cardId);
		request.setEnabled(enable);

		new HandleRequestInteractor<>(networkListener, DtoEnableLoyaltyCardResponse.class).handleRequest(request, Cmd.ENABLE_LOYALTY_CARD, userId, sessionToken);
	}
}
