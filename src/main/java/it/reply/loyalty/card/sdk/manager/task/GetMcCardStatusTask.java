/*
 * Fetches the user's multicard statuses from the server and caches them locally. execute rejects
 * an empty userId or sessionToken with INVALID_PARAMETER, then sends an empty
 * DtoGetMcCardStatusRequest under Cmd.GET_MC_CARD_STATUS through HandleRequestInteractor. The
 * reply reaches networkListener.onComplete, which copies status code and detail into a Result.
 * Only when the server code is SCS_0000 does it also fill the card status list and store the
 * mapped multicard list in LoyaltyDataManager, before passing the Result to sendCompletition.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoGetMcCardStatusRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetMcCardStatusResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.MulticardList;
import it.reply.loyalty.card.sdk.manager.task.model.CardStatusResponse;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCodeServer;

import java.util.List;

public class GetMcCardStatusTask extends ExtendedTask<List<CardStatusResponse>> {

    private String userId;
    private String sessionToken;
    /**
     * Built with this task so the GenericNetworkListener base can refer to it; only onComplete is
     * overridden, so the listener's other callbacks, such as onCompleteWithError, come from that
     * base.
     */
    private OnNetworkCompleteListener<DtoGetMcCardStatusResponse> networkListener = new GenericNetworkListener(this) {

	@Override
	public void onComplete(DtoAppResponse dtoAppResponse) {

	    CustomLogger.d(TAG, dtoAppResponse.toString());

	    Result<List<CardStatusResponse>> result = new Result<List<CardStatusResponse>>();

	    // Setting statusCode

	    result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
	    result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

	    // Status code and detail are set for every reply, but the body is read only on SCS_0000;
	    // on any other code the result stays unset and nothing is stored.
	    if (Mapper.getStatusCodeServer(dtoAppResponse.getDtoStatus()) == StatusCodeServer.SCS_0000) {

		// Setting result
		result.setResult(Mapper.getCardStatusResponses(((DtoGetMcCardStatusResponse) dtoAppResponse.getRes()).getMulticardList()));

		// The reply's multicard list is mapped twice: once into CardStatusResponse items for the
		// caller and once into the storage model handed to LoyaltyDataManager.
		MulticardList multicardList = new MulticardList();

		multicardList.setMulticardList(Mapper.getMCCardList(((DtoGetMcCardStatusResponse) dtoAppResponse.getRes()).getMulticardList()));

		LoyaltyDataManager.getInstance().storeMCCardList(multicardList);
	    }

	    // Reached on every reply, success or not, so the caller gets a Result either way.
	    sendCompletition(result);

	}

    };

    public GetMcCardStatusTask(OnCompleteListener<List<CardStatusResponse>> listener, String userId, String sessionToken) {

	super(listener);

	this.userId = userId;
	this.sessionToken = sessionToken;
    }

    @Override
    protected void execute() {

	// Check parameters

	if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionToken)) {
	    // Thrown before any network work; TextUtils.isEmpty treats null and "" alike, so no
	    // request is sent for either.
	    throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
	}

	// Preparing dtoRequest

	DtoGetMcCardStatusRequest request = new DtoGetMcCardStatusRequest();

	// Performing the request

	new HandleRequestInteractor<DtoGetMcCardStatusResponse>(networkListener, DtoGetMcCardStatusResponse.class).handleRequest(request,
		Cmd.GET_MC_CARD_STATUS, userId, sessionToken);

    }

}
