/*
 * Starts a multicard enrollment by sending the card PAN, an operation id, a security cryptogram, a
 * public key id and an optional driver code, and returns the server's enrollment reply. The two
 * constructors differ only in whether driverCode is supplied. execute validates the credentials,
 * copies every field into the request and sends it under Cmd.DO_MC_CARD_ENROLLMENT. The listener
 * then maps the reply to McCardEnrollmentResponse and completes the task.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.SecurityCryptogram;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoDoMcCardEnrollmentRequest;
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
 * Task for multicard enrollment network request
 */
public class DoMcCardEnrollmentTask extends ExtendedTask<McCardEnrollmentResponse> {

    private String userId;
    private String sessionToken;

    /**
     * A full PAN, where the other multicard tasks send a dpan.
     */
    private String mcCardPan;
    private String operationId;
    private SecurityCryptogram securityCryptogram;
    private String mcIdPublicKey;
    /**
     * Stays null when the shorter constructor is used.
     */
    private String driverCode;

    /**
     * operationId comes before mcCardPan in the parameter list, which is the reverse of the field
     * order; callers passing two Strings must follow this order.
     */
    public DoMcCardEnrollmentTask(OnCompleteListener<McCardEnrollmentResponse> listener, String userId, String sessionToken, String operationId, String mcCardPan, SecurityCryptogram securityCryptogram, String mcIdPublicKey, String driverCode) {
        super(listener);

        this.userId = userId;
        this.sessionToken = sessionToken;
        this.operationId = operationId;
        this.mcCardPan = mcCardPan;
        this.securityCryptogram = securityCryptogram;
        this.mcIdPublicKey = mcIdPublicKey;
        this.driverCode = driverCode;
    }

    /**
     * Identical to the full constructor except that driverCode is not taken.
     */
    public DoMcCardEnrollmentTask(OnCompleteListener<McCardEnrollmentResponse> listener, String userId, String sessionToken, String operationId, String mcCardPan, SecurityCryptogram securityCryptogram, String mcIdPublicKey) {
        super(listener);

        this.userId = userId;
        this.sessionToken = sessionToken;
        this.operationId = operationId;
        this.mcCardPan = mcCardPan;
        this.securityCryptogram = securityCryptogram;
        this.mcIdPublicKey = mcIdPublicKey;
    }

    @Override
    protected void execute() {
        // PAN, operation id, cryptogram and key id are not checked here; only the credentials are.
        if (TextUtils.isEmpty(userId) ||
                TextUtils.isEmpty(sessionToken)) {
            throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
        }

        final DtoDoMcCardEnrollmentRequest request = new DtoDoMcCardEnrollmentRequest();
        request.setMcCardPan(mcCardPan);
        request.setOperationId(operationId);
        request.setSecurityCryptogram(securityCryptogram);
        request.setMcIdPublicKey(mcIdPublicKey);
        // Always called, so with the shorter constructor the request's driver code is set to null.
        request.setDriverCode(driverCode);

        new HandleRequestInteractor<>(doMcCardEnrollmentListener, DtoDoMcCardEnrollmentResponse.class).handleRequest(request, Cmd.DO_MC_CARD_ENROLLMENT, userId, sessionToken);
    }

    private OnNetworkCompleteListener<DtoDoMcCardEnrollmentResponse> doMcCardEnrollmentListener = new GenericNetworkListener(this) {
        @Override
        public void onComplete(DtoAppResponse dtoAppResponse) {
            CustomLogger.d(GenericNetworkListener.TAG, dtoAppResponse.toString());

            Result<McCardEnrollmentResponse> result = new Result<>();
            result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
            result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

            // The reply is mapped regardless of status, as in the OTP verify task.
            McCardEnrollmentResponse mcCardEnrollmentResponse = Mapper.getMcCardEnrollmentResponse((DtoDoMcCardEnrollmentResponse) dtoAppResponse.getRes());
            result.setResult(mcCardEnrollmentResponse);
            DoMcCardEnrollmentTask.this.sendCompletition(result);
        }
    };
}
