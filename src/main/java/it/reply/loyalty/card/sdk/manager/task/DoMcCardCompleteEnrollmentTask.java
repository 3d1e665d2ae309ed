/*
 * Sends the completing step of a multicard enrollment, identified by card dpan and operation id,
 * and returns the server's enrollment outcome. execute validates the credentials, fills the
 * request and passes it to HandleRequestInteractor under Cmd.DO_MC_CARD_COMPLETE_ENROLLMENT. The
 * listener copies the server status into a Result, attaches the McCardCompleteEnrollmentResponse
 * mapped from the reply and calls sendCompletition.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoDoMcCardCompleteEnrollmentRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoDoMcCardCompleteEnrollmentResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.task.model.McCardCompleteEnrollmentResponse;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

/**
 * Task for multicard complete enrollment network request
 */
public class DoMcCardCompleteEnrollmentTask extends ExtendedTask<McCardCompleteEnrollmentResponse> {

    private String userId;
    private String sessionToken;

    private String mcCardDpan;
    /**
     * Like mcCardDpan, sent exactly as given; neither value is validated.
     */
    private String operationId;

    public DoMcCardCompleteEnrollmentTask(OnCompleteListener<McCardCompleteEnrollmentResponse> listener, String userId, String sessionToken, String mcCardDpan, String operationId) {
        super(listener);

        this.userId = userId;
        this.sessionToken = sessionToken;
        this.mcCardDpan = mcCardDpan;
        this.operationId = operationId;
    }

    @Override
    protected void execute() {
        // Only the credentials are checked. Unlike DoMcCardEnrollmentOtpVerifyTask, an empty
        // mcCardDpan is sent to the server as it is.
        if (TextUtils.isEmpty(userId) ||
                TextUtils.isEmpty(sessionToken)) {
            throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
        }

        final DtoDoMcCardCompleteEnrollmentRequest request = new DtoDoMcCardCompleteEnrollmentRequest();

        request.setMcCardDpan(mcCardDpan);
        request.setOperationId(operationId);

        // The response class given here fixes the type that the listener later casts getRes() to.
        new HandleRequestInteractor<>(doMcCardCompleteEnrollmentListener, DtoDoMcCardCompleteEnrollmentResponse.class).handleRequest(request, Cmd.DO_MC_CARD_COMPLETE_ENROLLMENT, userId, sessionToken);
    }

    private OnNetworkCompleteListener<DtoDoMcCardCompleteEnrollmentResponse> doMcCardCompleteEnrollmentListener = new GenericNetworkListener(this) {
        @Override
        public void onComplete(DtoAppResponse dtoAppResponse) {
            CustomLogger.d(GenericNetworkListener.TAG, dtoAppResponse.toString());

            Result<McCardCompleteEnrollmentResponse> result = new Result<>();
            result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
            result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

            // Mapped without looking at the server status, so a failed call still carries whatever
            // Mapper builds from the response body; callers judge success from the status code.
            McCardCompleteEnrollmentResponse mcCardCompleteEnrollmentResponse = Mapper.getMcCardCompleteEnrollmentResponse((DtoDoMcCardCompleteEnrollmentResponse) dtoAppResponse.getRes());
            result.setResult(mcCardCompleteEnrollmentResponse);
            DoMcCardCompleteEnrollmentTask.this.sendCompletition(result);
        }
    };
}
