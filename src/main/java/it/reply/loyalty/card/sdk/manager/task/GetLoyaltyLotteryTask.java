/*
 * Obtains a lottery loyalty code for a shop: from the server when a session token is held,
 * otherwise as a TOTP computed on the device. execute requires the user id and shop id. With a
 * null token it starts the generator thread; otherwise it sends GET_LOYALTY_LOTTERY with the shop
 * id. A network error clears the token and falls back to the same thread. Unlike
 * GetLoyaltyCodeTask, all TOTP inputs come from the TotpData in the init configuration rather than
 * from the stored card. The thread posts the code to a Handler, which builds the Result and calls
 * sendCompletition.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoGetLoyaltyLotteryRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetLoyaltyLotteryResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.TotpData;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.datamanipulator.DataManipulatorManager;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

/**
 * Retrieve the loyalty lottery code for a shop.
 *
 * <p>The callback returns a Result<LoyaltyCode> object. The loyalty code can be retrieved from
 * getResult() method. The result of operation can be retrieved from getStatusCode(). If this method
 * will return StatusCode.Mobile.OK then all went well and the loyalty code is retrievable (otherwise
 * an error occurred). Without a session token, or when the request fails, a TOTP code is generated
 * locally.
 */
public class GetLoyaltyLotteryTask extends ExtendedTask<LoyaltyCode> {

    private String userId;
    private String sessionToken;
    private String shopId;

    public GetLoyaltyLotteryTask(
            OnCompleteListener<LoyaltyCode> listener,
            String userId,
            String sessionToken,
            String shopId) {
        super(listener);
        this.userId = userId;
        this.sessionToken = sessionToken;
        this.shopId = shopId;
    }

    /**
     * A plain OnNetworkCompleteListener rather than GenericNetworkListener, so an error does not
     * complete the task directly but triggers the TOTP fallback.
     */
    private OnNetworkCompleteListener<DtoGetLoyaltyLotteryResponse> loyaltyLotteryListener =
            new OnNetworkCompleteListener<DtoGetLoyaltyLotteryResponse>() {

                @Override
                public void onComplete(DtoAppResponse dtoAppResponse) {
                    CustomLogger.d(TAG, dtoAppResponse.toString());
                    Result<LoyaltyCode> result = new Result<>();
                    result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
                    result.setStatusCodeDetail(
                            Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

                    // The code is mapped even when the status is not OK; the status code set above
                    // is what tells callers whether it is usable.
                    result.setResult(
                            Mapper.getLoyaltyCode(
                                    (DtoGetLoyaltyLotteryResponse) dtoAppResponse.getRes()));
                    sendCompletition(result);
                }

                @Override
                public void onCompleteWithError(
                        it.reply.loyalty.card.sdk.manager.utility.Error error) {

                    // The token is cleared first so a repeated error cannot start the same Thread
                    // twice, which would throw IllegalThreadStateException.
                    if (sessionToken != null) {
                        sessionToken = null;
                        threadTOTPLoyaltyCode.start();
                    }
                }
            };

    /**
     * Delivers the locally generated TOTP code. The generating thread is started when there is no
     * session token or the lottery request fails.
     */
    private final Handler handlerTOTPLoyaltyCode =
            new Handler() {
                // Runs on the Looper of the thread that created the task, because Handler() takes
                // the current thread's Looper; that thread must have one.
                @Override
                public void handleMessage(Message msg) {
                    Result<LoyaltyCode> result = new Result<>();

                    Bundle bundle = msg.getData();
                    String totp = bundle.getString("totp");

                    // An empty totp means generation threw in the worker thread, so it is reported
                    // as GENERIC_ERROR without a result.
                    if (!TextUtils.isEmpty(totp)) {
                        // Validity is the TotpData range truncated to int; for example, 60.0 gives
                        // 60 and 45.7 gives 45.
                        int range =
                                (int)
                                        LoyaltyDataManager.getInstance()
                                                .getInitConfiguration()
                                                .getTotpData()
                                                .getRangeTotp();
                        LoyaltyCode loyaltyCode = new LoyaltyCode();
                        loyaltyCode.setType(LoyaltyCode.Type.TOTP);
                        loyaltyCode.setCode(totp);
                        loyaltyCode.setValidity(range);
                        result.setResult(loyaltyCode);
                        result.setStatusCode(StatusCode.Mobile.OK.getStatusCode());
                    } else {
                        result.setStatusCode(StatusCode.Mobile.GENERIC_ERROR.getStatusCode());
                    }
                    sendCompletition(result);
                }
            };

    /**
     * One Thread object per task, which can be started only once; both execute and the error
     * fallback depend on it not having started yet.
     */
    private final Thread threadTOTPLoyaltyCode =
            new Thread(
                    new Runnable() {

                        @Override
                        public void run() {
                            // empty String in case of exception
                            String totp = "";

                            // TotpData must already be present in the init configuration: these
                            // reads sit outside the try block, so a missing value ends the thread
                            // without posting a message, and the caller gets no completion.
                            TotpData totpData =
                                    LoyaltyDataManager.getInstance()
                                            .getInitConfiguration()
                                            .getTotpData();
                            String secretCode = totpData.getSeed();
                            double range = totpData.getRangeTotp();
                            int nbDigit = totpData.getCodeDigits();
                            // This local userId shadows the task field, so the code is bound to
                            // the fiscal code id in TotpData, not to the id given to the task.
                            String userId = totpData.getUserFiscalCodeId();
                            // Any exception from generation is swallowed, which leaves the empty
                            // string as the error signal for the handler.
                            try {
                                totp =
                                        DataManipulatorManager.generateCode(
                                                secretCode, range, nbDigit, userId);
                            } catch (Exception e) {
                            }
                            // obtainMessage takes a pooled Message already targeted at the
                            // handler; the code goes in a Bundle under the key totp, which
                            // handleMessage reads.
                            Message msg = handlerTOTPLoyaltyCode.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("totp", totp);
                            msg.setData(bundle);
                            handlerTOTPLoyaltyCode.sendMessage(msg);
                        }
                    });

    /** Starts the task to retrieve the loyalty lottery code. */
    @Override
    protected void execute() {
        // shopId is checked even on the TOTP path, where it is not used, so a missing shop id
        // fails even when offline.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(shopId)) {
            throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
        }
        // Only a null token selects the local path; an empty token is still sent to the server.
        if (sessionToken == null) {
            // user not logged in
            threadTOTPLoyaltyCode.start();
            return;
        }

        // shopId is the only field set on the request.
        DtoGetLoyaltyLotteryRequest getLoyaltyLotteryRequest = new DtoGetLoyaltyLotteryRequest();
        getLoyaltyLotteryRequest.setShopId(shopId);
        new HandleRequestInteractor<DtoGetLoyaltyLotteryResponse>(
                        loyaltyLotteryListener, DtoGetLoyaltyLotteryResponse.class)
                .handleRequest(
                        getLoyaltyLotteryRequest, Cmd.GET_LOYALTY_LOTTERY, userId, sessionToken);
    }
}
