/*
 * Requests the user's transactions for a number of months in a given order. execute rejects an
 * empty userId, sessionToken or order with INVALID_PARAMETER, puts mesi and order into a
 * DtoGetUserTransactionRequest and sends it under Cmd.GET_USER_TRANSACTIONS.
 * networkListener.onComplete copies the status code, detail and mapped response body into a Result
 * and hands it to sendCompletition.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoGetUserTransactionRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetUserTransactionResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.task.model.UserTransactions;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

public class GetUserTransactionsTask extends ExtendedTask<UserTransactions> {

    private String userId;
    private String sessionToken;
    /**
     * Month count sent as the request's month; it is not validated, so zero or a negative value
     * passes to the server as given.
     */
    private int mesi;
    private String order;
    private OnNetworkCompleteListener<DtoGetUserTransactionResponse> networkListener = new GenericNetworkListener(this) {

	@Override
	public void onComplete(DtoAppResponse dtoAppResponse) {

	    CustomLogger.d(TAG, dtoAppResponse.toString());

	    Result<UserTransactions> result = new Result<UserTransactions>();

	    // Setting statusCode and result

	    result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
	    result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));
	    // Mapped without checking the server status code first, so Mapper.getUserTransaction
	    // receives the response body whatever status came back.
	    result.setResult(Mapper.getUserTransaction((DtoGetUserTransactionResponse) dtoAppResponse.getRes()));

	    sendCompletition(result);

	}

    };

    public GetUserTransactionsTask(OnCompleteListener<UserTransactions> listener, String userId, String sessionToken, int mesi, String order) {

	super(listener);
	this.userId = userId;
	this.sessionToken = sessionToken;
	this.mesi = mesi;
	this.order = order;
    }

    @Override
    protected void execute() {

	// Check parameters

	if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionToken) || TextUtils.isEmpty(order)) {
	    throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
	}

	// Preparing dtoRequest

	DtoGetUserTransactionRequest request = new DtoGetUserTransactionRequest();

	request.setMonth(mesi);
	request.setOrder(order);

	// Performing the request

	new HandleRequestInteractor<DtoGetUserTransactionResponse>(networkListener, DtoGetUserTransactionResponse.class).handleRequest(request,
		Cmd.GET_USER_TRANSACTIONS, userId, sessionToken);

    }

}
