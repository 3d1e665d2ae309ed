/*
 * Sends an OTP code for a multicard enrollment, together with the card dpan and operation id, and
 * returns the server's enrollment reply. execute requires non-empty credentials and dpan, builds
 * the request and sends it under Cmd.DO_MC_CARD_ENROLLMENT_OTP_VERIFY. The reply is read as
 * DtoDoMcCardEnrollmentResponse, the same type DoMcCardEnrollmentTask uses, so both tasks return a
 * McCardEnrollmentResponse.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoDoMcCardEnrollmentOtpVerifyRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoDoMcCardEnrollmentResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.task.model.McCardEnrollmentResponse;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

/**
 * Task for multicard enrollment otp verify network request
 */
public class DoMcCardEnrollmentOtpVerifyTask extends ExtendedTask<McCardEnrollmentResponse> {

    private String userId;
    private String sessionToken;

    private String mcCardDpan;
    /**
     * Not validated in execute, so an empty code is still sent.
     */
    private String otpCode;
    private String operationId;

    public DoMcCardEnrollmentOtpVerifyTask(OnCompleteListener<McCardEnrollmentResponse> listener, String userId, String sessionToken, String mcCardDpan, String otpCode, String operationId) {
        super(listener);

        this.userId = userId;
        this.sessionToken = sessionToken;
        this.mcCardDpan = mcCardDpan;
        this.otpCode = otpCode;
        this.operationId = operationId;
    }

    @Override
    protected void execute() {
        // The dpan is required here, unlike in the complete-enrollment task. Any failure throws
        // INVALID_PARAMETER, which start turns into a completion with no request made.
        if (TextUtils.isEmpty(userId) ||
                TextUtils.isEmpty(sessionToken) ||
                TextUtils.isEmpty(mcCardDpan)) {
            throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
        }

        final DtoDoMcCardEnrollmentOtpVerifyRequest request = new DtoDoMcCardEnrollmentOtpVerifyRequest();

        request.setMcCardDpan(mcCardDpan);
        request.setOtpCode(otpCode);
        request.setOperationId(operationId);

        // Passing DtoDoMcCardEnrollmentResponse.class is what makes the cast in the listener match
        // the deserialized reply.
        new HandleRequestInteractor<>(doMcCardEnrollmentOtpVerifyListener, DtoDoMcCardEnrollmentResponse.class).handleRequest(request, Cmd.DO_MC_CARD_ENROLLMENT_OTP_VERIFY, userId, sessionToken);
    }

    private OnNetworkCompleteListener<DtoDoMcCardEnrollmentResponse> doMcCardEnrollmentOtpVerifyListener = new GenericNetworkListener(this) {
        @Override
        public void onComplete(DtoAppResponse dtoAppResponse) {
            CustomLogger.d(GenericNetworkListener.TAG, dtoAppResponse.toString());

            Result<McCardEnrollmentResponse> result = new Result<>();
            result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
            result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

            // Mapped and set as the result whatever the status code, so the caller must check the
            // status first.
            McCardEnrollmentResponse mcCardEnrollmentResponse = Mapper.getMcCardEnrollmentResponse((DtoDoMcCardEnrollmentResponse) dtoAppResponse.getRes());
            result.setResult(mcCardEnrollmentResponse);
            DoMcCardEnrollmentOtpVerifyTask.this.sendCompletition(result);
        }
    };
}
