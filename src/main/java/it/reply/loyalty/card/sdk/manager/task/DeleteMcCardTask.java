/*
 * Deletes a multicard on the server by its dpan. When the server reports success, it also removes
 * the matching entry from the multicard list cached in LoyaltyDataManager. execute validates the
 * credentials and the dpan, then sends the request with deleteMcCardListener as the callback. The
 * listener builds a payload-less Result, updates the cache only on SCS_0000, and then calls
 * sendCompletition, so the cached list is already updated when the caller is notified.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoDeleteMcCardRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoDeleteMcCardResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.Multicard;
import it.reply.loyalty.card.sdk.manager.storage.model.MulticardList;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCodeServer;

import java.util.List;

/**
 * Task for Delete Multicard network request
 */
public class DeleteMcCardTask extends ExtendedTask<Void> {

    private String userId;
    private String sessionToken;

    /**
     * Used twice: as the request field, and after success as the key for finding the cached
     * multicard to drop.
     */
    private String mcCardDpan;

    public DeleteMcCardTask(OnCompleteListener<Void> listener, String userId, String sessionToken, String mcCardDpan) {
        super(listener);

        this.userId = userId;
        this.sessionToken = sessionToken;
        this.mcCardDpan = mcCardDpan;
    }

    @Override
    protected void execute() {
        if (TextUtils.isEmpty(userId) ||
                TextUtils.isEmpty(sessionToken) ||
                TextUtils.isEmpty(mcCardDpan)) {
            // Thrown before any network call; start converts it into a completion carrying
            // INVALID_PARAMETER.
            throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
        }

        final DtoDeleteMcCardRequest request = new DtoDeleteMcCardRequest();
        request.setMcCardDpan(mcCardDpan);

        new HandleRequestInteractor<>(deleteMcCardListener, DtoDeleteMcCardResponse.class).handleRequest(request, Cmd.DELETE_MC_CARD, userId, sessionToken);

    }

    private OnNetworkCompleteListener<DtoDeleteMcCardResponse> deleteMcCardListener = new GenericNetworkListener(this) {
        @Override
        public void onComplete(DtoAppResponse dtoAppResponse) {
            CustomLogger.d(GenericNetworkListener.TAG, dtoAppResponse.toString());


            // Typed Void, so only the status code and detail carry information to the caller.
            Result<Void> result = new Result<>();
            result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
            result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

            if (Mapper.getStatusCodeServer(dtoAppResponse.getDtoStatus()) == StatusCodeServer.SCS_0000) {
                MulticardList multicardSdkList = LoyaltyDataManager.getInstance().getMCCardList();
                List<Multicard> multicardList = multicardSdkList.getMulticardList();
                // Only the first cached entry whose dpan contains mcCardDpan as a substring is
                // removed; an exact match is not required, so a stored "A123" matches "123". After
                // removal the list is written back with storeMCCardList, and break ends the loop
                // before any shifted index is read. If nothing matches, nothing is stored.
                if (!(multicardList.isEmpty())) {
                    for (int i = 0; i < multicardList.size(); i++) {
                        if (multicardList.get(i).getMcCardDpan().contains(mcCardDpan)) {
                            multicardList.remove(i);
                            multicardSdkList.setMulticardList(multicardList);
                            LoyaltyDataManager.getInstance().storeMCCardList(multicardSdkList);
                            break;
                        }
                    }
                }
            }
            DeleteMcCardTask.this.sendCompletition(result);
        }
    };

}
