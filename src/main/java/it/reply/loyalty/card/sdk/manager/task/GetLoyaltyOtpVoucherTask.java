/*
 * Requests a loyalty code covering a list of vouchers at a shop. execute requires the user id and
 * session token, fills the request with the shop id and voucher serial numbers, and sends
 * GET_LOYALTY_VOUCHER. loyaltyOtpVoucherListener maps the status and the response DTO into a
 * LoyaltyCode and calls sendCompletition. Network errors follow GenericNetworkListener's shared
 * path, with no local TOTP fallback.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoGetLoyaltyVoucherRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetLoyaltyVoucherResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

import java.util.List;

/**
 * Retrieves the loyalty code for the given vouchers at a shop.
 *
 * <p>The result of operation can be retrieved from getStatusCode(). If this method will return
 * StatusCode.Mobile.OK then all went well and the loyalty code is retrievable (otherwise an error
 * occurred).
 */
public class GetLoyaltyOtpVoucherTask extends ExtendedTask<LoyaltyCode> {

    private String userId;
    private String sessionToken;
    private String shopId;
    /**
     * The caller's list reference is kept as is until execute hands it to the request.
     */
    private List<String> serialNumberVouchers;

    public GetLoyaltyOtpVoucherTask(
            OnCompleteListener<LoyaltyCode> listener,
            String userId,
            String sessionToken,
            String shopId,
            List<String> serialNumberVouchers) {
        super(listener);
        this.userId = userId;
        this.sessionToken = sessionToken;
        this.shopId = shopId;
        this.serialNumberVouchers = serialNumberVouchers;
    }

    /**
     * Built with this task as owner, so a failed request completes the task with the error's
     * status instead of falling back to a TOTP code as the code and lottery tasks do.
     */
    private OnNetworkCompleteListener<DtoGetLoyaltyVoucherResponse> loyaltyOtpVoucherListener =
            new GenericNetworkListener<DtoGetLoyaltyVoucherResponse>(this) {

                @Override
                public void onComplete(DtoAppResponse dtoAppResponse) {
                    CustomLogger.d(TAG, dtoAppResponse.toString());

                    Result<LoyaltyCode> result = new Result<>();
                    result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
                    result.setStatusCodeDetail(
                            Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));
                    Mapper.getStatusCodeServer(dtoAppResponse.getDtoStatus());
                    // The code is mapped whatever the status, so callers must check getStatusCode
                    // before using it.
                    LoyaltyCode loyaltyVoucher =
                            Mapper.getLoyaltyCode(
                                    (DtoGetLoyaltyVoucherResponse) dtoAppResponse.getRes());
                    result.setResult(loyaltyVoucher);
                    sendCompletition(result);
                }
            };

    @Override
    protected void execute() {
        // shopId and the voucher list are not checked; null or empty values are sent as given.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionToken)) {
            throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
        }

        DtoGetLoyaltyVoucherRequest getLoyaltyVoucherRequest = new DtoGetLoyaltyVoucherRequest();
        getLoyaltyVoucherRequest.setShopId(shopId);
        getLoyaltyVoucherRequest.setVoucherList(serialNumberVouchers);

        // The response class passed here matches the cast in onComplete, so changing one means
        // changing the other.
        new HandleRequestInteractor<DtoGetLoyaltyVoucherResponse>(
                        loyaltyOtpVoucherListener, DtoGetLoyaltyVoucherResponse.class)
                .handleRequest(
                        getLoyaltyVoucherRequest, Cmd.GET_LOYALTY_VOUCHER, userId, sessionToken);
    }
}
