/*
 * Obtains a loyalty code for a user, either as an OTP from the server or as a TOTP computed on the
 * device. execute checks the user id. With a null session token it starts a background thread that
 * builds a TOTP from the stored card seed and the init configuration; otherwise it sends
 * GET_OTP_TRANSACTION. A failed request clears the token and falls back to the same thread. The
 * thread posts its code to a Handler, which builds the Result and calls sendCompletition.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetOtpTransactionResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.Card;
import it.reply.loyalty.card.sdk.manager.storage.model.InitConfiguration;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.datamanipulator.DataManipulatorManager;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

/**
 * Retrieve the loyalty code for secure transaction.
 * The callback returns a Result<LoyaltyCode> object. The loyalty code
 * can be retrieved from getResult() method. The result of operation can
 * be retrieved from getStatusCode(). If this method will return StatusCode.Mobile.OK
 * then all went well and the loyalty code is retrievable (otherwise an error occurred).
 * Without a session token, or when the request fails, a TOTP code is generated locally.
 */
public class GetLoyaltyCodeTask extends ExtendedTask<LoyaltyCode> {

    private String userId;
    private String sessionToken;

    public GetLoyaltyCodeTask(OnCompleteListener<LoyaltyCode> listener, String userId,
                              String sessionToken) {
        super(listener);
        this.userId = userId;
        this.sessionToken = sessionToken;
    }

    /**
     * Implements onCompleteWithError itself instead of extending GenericNetworkListener, so a
     * network error is not reported as a failure but switches to the local TOTP path.
     */
    private OnNetworkCompleteListener<DtoGetOtpTransactionResponse> loyaltyCodeListener = new OnNetworkCompleteListener<DtoGetOtpTransactionResponse>() {

        @Override
        public void onComplete(DtoAppResponse dtoAppResponse) {
            CustomLogger.d(TAG, dtoAppResponse.toString());
            Result<LoyaltyCode> result = new Result<>();
            result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
            result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

            // The OTP code is mapped whatever the status, so callers should rely on getStatusCode
            // to know whether it is usable.
            result.setResult(Mapper.getLoyaltyCode((DtoGetOtpTransactionResponse) dtoAppResponse.getRes()));
            sendCompletition(result);
        }

        @Override
        public void onCompleteWithError(it.reply.loyalty.card.sdk.manager.utility.Error error) {

            // The token is cleared before the thread starts, so a second error cannot start it
            // again; calling Thread.start on a thread that has already started throws
            // IllegalThreadStateException.
            if (sessionToken != null) {
                sessionToken = null;
                threadTOTPLoyaltyCode.start();
            }
        }
    };


    /**
     * Delivers the locally generated TOTP code. The generating thread is started
     * when there is no session token or the OTP request fails.
     */
    private final Handler handlerTOTPLoyaltyCode = new Handler() {
        // Handler() with no Looper binds to the Looper of the thread that constructs the task, so
        // this method and sendCompletition run there, not on the generating thread; that thread
        // must have a Looper.
        @Override
        public void handleMessage(Message msg) {
            Result<LoyaltyCode> result = new Result<>();

            Bundle bundle = msg.getData();
            String totp = bundle.getString("totp");

            // An empty code is how the generator thread signals that generation threw, so it maps
            // to GENERIC_ERROR with no result.
            if(!TextUtils.isEmpty(totp)) {
                // Validity is the configured TOTP range truncated to int; for example, a range of
                // 30.9 gives 30.
                int range = (int) LoyaltyDataManager.getInstance().getInitConfiguration().getRangeTotp();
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
     * A single Thread instance, so it can start at most once per task; execute and the error
     * fallback both rely on it not having started yet.
     */
    private final Thread threadTOTPLoyaltyCode = new Thread(new Runnable() {

        @Override
        public void run() {
            // empty String in case of exception
            String totp = "";

            // The card and init configuration must already be stored: these reads sit outside the
            // try block, so a failure here ends the thread without posting a message, and the
            // caller gets no completion.
            Card card = LoyaltyDataManager.getInstance().getCard();
            InitConfiguration initConfiguration = LoyaltyDataManager.getInstance().getInitConfiguration();
            String secretCode = card.getSeed();
            double range = initConfiguration.getRangeTotp();
            int nbDigit = initConfiguration.getCodeDigitsTotp();
            // This local userId shadows the task field, so the code is bound to the
            // configuration's account id, not to the id passed to the task.
            String userId = initConfiguration.getUserAccountId();
            try {
                // Any exception leaves totp empty, which handleMessage reports as GENERIC_ERROR.
                totp = DataManipulatorManager.generateCode( secretCode,  range, nbDigit, userId);
            } catch (Exception e){
            }
            // The code travels under the key totp, the same key handleMessage reads.
            Message msg = handlerTOTPLoyaltyCode.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("totp", totp);
            msg.setData(bundle);
            handlerTOTPLoyaltyCode.sendMessage(msg);
        }
    });

    /**
     * Starts the task to retrieve the loyalty code.
     */
    @Override
    protected void execute() {
        if (TextUtils.isEmpty(userId)) {
            throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
        }

        // Only null selects the local TOTP path; an empty but non-null token is still sent to the
        // server.
        if (sessionToken == null) {
            // user not logged in
            threadTOTPLoyaltyCode.start();
            return;
        }

        // GET_OTP_TRANSACTION is sent without a request body, hence the null.
        new HandleRequestInteractor<DtoGetOtpTransactionResponse>(loyaltyCodeListener,
                                                                  DtoGetOtpTransactionResponse.class)
                .handleRequest(null, Cmd.GET_OTP_TRANSACTION, userId, sessionToken);
    }
}
