/*
 * Logs the user out. execute rejects only an empty sessionToken, then sends Cmd.LOGOUT with no
 * body and an empty userId. Whether the server replies, the network reports an error, or sending
 * throws, doLogout runs: it clears local data through LoyaltyDataManager.logout and reports status
 * OK, with the server's extra message when a reply arrived.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.task.model.Init;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.Error;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

public class LogoutTask extends ExtendedTask<Init> {

    private String sessionToken;
    /**
     * A plain OnNetworkCompleteListener rather than GenericNetworkListener, so both callbacks are
     * handled here and both end in doLogout.
     */
    private OnNetworkCompleteListener<Void> networkListener = new OnNetworkCompleteListener() {

	@Override
	public void onComplete(DtoAppResponse dtoAppResponse) {

	    CustomLogger.d(TAG, dtoAppResponse.toString());

	    doLogout(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

	}

	@Override
	public void onCompleteWithError(Error error) {
	    CustomLogger.d(TAG, error.getExtraMessage());
	    doLogout(null);
	}

    };

    public LogoutTask(OnCompleteListener<Init> listener, String sessionToken) {

	super(listener);

	this.sessionToken = sessionToken;
    }

    private void doLogout(String extraMessage) {
	Result<Init> result = new Result<Init>();

	// Setting statusCode
	result.setStatusCode(StatusCode.Mobile.OK.getStatusCode());
	result.setStatusCodeDetail(extraMessage);

	LoyaltyDataManager.getInstance().logout();
	sendCompletition(result);
    }

    @Override
    protected void execute() {

	// Check parameters
	if (TextUtils.isEmpty(sessionToken)) {
	    throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
	}

	// Performing the request
	try {
	    new HandleRequestInteractor<Void>(networkListener, Void.class).handleRequest(null, Cmd.LOGOUT, "", sessionToken);
	} catch (Exception e) {

	    CustomLogger.d(TAG, e.getMessage());
	    doLogout(null);
	}
    }
}
