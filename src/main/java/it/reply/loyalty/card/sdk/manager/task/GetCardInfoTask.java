/*
 * Fetches card information for a user, identified by card number and dpan. execute checks the user
 * id, builds the request and hands it to HandleRequestInteractor with GET_CARD_INFO.
 * cardInfoListener receives the response, maps the server status into a Result and passes the
 * response DTO straight through to the caller via sendCompletition. Network errors follow
 * GenericNetworkListener's shared path.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoGetCardInfoRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetCardInfoResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

public class GetCardInfoTask extends ExtendedTask<DtoGetCardInfoResponse> {

    /**
     * Created with this task as owner, so network errors reach sendCompletition through
     * GenericNetworkListener; only onComplete is specialised here.
     */
    private OnNetworkCompleteListener<DtoGetCardInfoResponse> cardInfoListener =
            new GenericNetworkListener<DtoGetCardInfoResponse>(this) {

                @Override
                public void onComplete(DtoAppResponse dtoAppResponse) {
                    CustomLogger.d(TAG, dtoAppResponse.toString());
                    Result<DtoGetCardInfoResponse> result = new Result<>();
                    result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
                    result.setStatusCodeDetail(
                            Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));
                    // The body is cast without mapping, so the caller receives the server DTO
                    // itself; the cast matches the DtoGetCardInfoResponse.class given to the
                    // interactor in execute.
                    result.setResult((DtoGetCardInfoResponse) dtoAppResponse.getRes());
                    sendCompletition(result);
                }
            };

    private String userId;
    private String sessionToken;
    private String cardNumber;
    private String dpan;

    /**
     * dpan comes before cardNumber in the parameter list, the reverse of the field order, so
     * callers must pass them in this order.
     */
    public GetCardInfoTask(
            OnCompleteListener<DtoGetCardInfoResponse> listener,
            String userId,
            String sessionToken,
            String dpan,
            String cardNumber) {
        super(listener);
        this.userId = userId;
        this.sessionToken = sessionToken;
        this.cardNumber = cardNumber;
        this.dpan = dpan;
    }

    @Override
    protected void execute() {
        // Only userId is checked; sessionToken, cardNumber and dpan are sent as given, even when
        // empty. The exception is thrown from execute itself, before any request is made.
        if (TextUtils.isEmpty(userId)) {
            throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
        }

        DtoGetCardInfoRequest getCardInfoRequest = new DtoGetCardInfoRequest();
        getCardInfoRequest.setCardNumber(cardNumber);
        getCardInfoRequest.setDpan(dpan);

        new HandleRequestInteractor<DtoGetCardInfoResponse>(
                        cardInfoListener, DtoGetCardInfoResponse.class)
                .handleRequest(getCardInfoRequest, Cmd.GET_CARD_INFO, userId, sessionToken);
    }
}
