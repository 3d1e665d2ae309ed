/*
 * Requests the user's wallet vouchers, with an optional filter, and returns them as a
 * LoyaltyWalletVoucher. execute requires both user id and session token, reads the HSM key version
 * from the stored init configuration and sends INFO_WALLET. infoWalletListener maps the server
 * status and the response DTO through Mapper and then calls sendCompletition. Network errors
 * follow GenericNetworkListener's shared path.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.BooleanStringTypeEnum;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoGetInfoWalletRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetInfoWalletResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWalletVoucher;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

public class GetInfoWalletTask extends ExtendedTask<LoyaltyWalletVoucher> {

    private OnNetworkCompleteListener<DtoGetInfoWalletResponse> infoWalletListener =
            new GenericNetworkListener<DtoGetInfoWalletResponse>(this) {

                @Override
                public void onComplete(DtoAppResponse dtoAppResponse) {
                    CustomLogger.d(TAG, dtoAppResponse.toString());

                    Result<LoyaltyWalletVoucher> result = new Result<>();
                    result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
                    result.setStatusCodeDetail(
                            Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));
                    Mapper.getStatusCodeServer(dtoAppResponse.getDtoStatus());
                    // The voucher is mapped whatever the status, so callers must check
                    // getStatusCode before using it.
                    LoyaltyWalletVoucher loyaltyWalletVoucher =
                            Mapper.getLoyaltyWalletVoucher(
                                    (DtoGetInfoWalletResponse) dtoAppResponse.getRes());
                    result.setResult(loyaltyWalletVoucher);
                    sendCompletition(result);
                }
            };

    private String userId;
    private String sessionToken;
    private String filter;

    public GetInfoWalletTask(
            OnCompleteListener<LoyaltyWalletVoucher> listener,
            String userId,
            String sessionToken,
            String filter) {
        super(listener);
        this.userId = userId;
        this.sessionToken = sessionToken;
        this.filter = filter;
    }

    @Override
    protected void execute() {
        // Unlike GetCardInfoTask, an empty session token is rejected too; filter is not checked
        // and is sent as given, null included.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionToken)) {
            throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
        }

        DtoGetInfoWalletRequest dtoInfoWalletRequest = new DtoGetInfoWalletRequest();
        dtoInfoWalletRequest.setFilter(filter);
        // IvRequired is always sent as T, whatever the caller passes.
        dtoInfoWalletRequest.setIvRequired(BooleanStringTypeEnum.T);
        // The key version comes from the stored init configuration, so that configuration and its
        // HsmVoucher entry must already be loaded; if either is missing, this chain throws before
        // any request is sent.
        dtoInfoWalletRequest.setHsmKeyVersion(
                LoyaltyDataManager.getInstance()
                        .getInitConfiguration()
                        .getHsmVoucher()
                        .getHsmKeyVersion());

        new HandleRequestInteractor<DtoGetInfoWalletResponse>(
                        infoWalletListener, DtoGetInfoWalletResponse.class)
                .handleRequest(dtoInfoWalletRequest, Cmd.INFO_WALLET, userId, sessionToken);
    }
}
