/*
 * Asks the backend to send the activation mail again for the card identified by its DPAN, on
 * behalf of a logged-in user. execute() checks the three inputs, builds a request that holds only
 * the DPAN, and hands it to HandleRequestInteractor under the RESEND_MC_ACTIVATION_MAIL command
 * together with the user id and session token. When the network call completes, the listener turns
 * the response status into a Result with no payload and passes it to sendCompletition.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoResendMcActivationMailRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoResendMcActivationMailResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

/**
 * REQUIRES: login
 */
public class ResendMcActivationMailTask extends ExtendedTask<Void> {
	private String userId;
	private String sessionToken;
	private String mcCardDpan;

	private OnNetworkCompleteListener<DtoResendMcActivationMailResponse> networkListener = new GenericNetworkListener(this) {
		@Override
		public void onComplete(DtoAppResponse dtoAppResponse) {
			CustomLogger.d(GenericNetworkListener.TAG, dtoAppResponse.toString());

			Result<Void> result = new Result<>();
			// Both the status code and its detail come from the same DtoStatus; the result type is
			// Void, so nothing else in the response is read.
			result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
			result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

			ResendMcActivationMailTask.this.sendCompletition(result);
		}
	};

	public ResendMcActivationMailTask(OnCompleteListener<Void> onCompleteListener,
	                                  String userId, String sessionToken, String mcCardDpan) {
		super(onCompleteListener);
		this.userId = userId;
		this.sessionToken = sessionToken;
		this.mcCardDpan = mcCardDpan;
	}

	@Override
	protected void execute() {
		// TextUtils.isEmpty treats null and "" alike, so a missing value in any of the three
		// fields fails here with INVALID_PARAMETER before any request is built.
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionToken) || TextUtils.isEmpty(mcCardDpan))
			throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);

		DtoResendMcActivationMailRequest request = new DtoResendMcActivationMailRequest();

		request.setMcCardDpan(mcCardDpan);

		// The credentials travel as arguments to handleRequest, not inside the request body, which
		// carries only the DPAN.
		new HandleRequestInteractor<>(networkListener, DtoResendMcActivationMailResponse.class).handleRequest(request, Cmd.RESEND_MC_ACTIVATION_MAIL, userId, sessionToken);
	}
}
