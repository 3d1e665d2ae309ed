/*
 * Provides the shared error path for network listeners: a failed request becomes a Result with the
 * error's status code and extra message, is logged, and is handed to the owning task's
 * sendCompletition, so subclasses only implement onComplete.
 */
package it.reply.loyalty.card.sdk.manager.task;

import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;

/** Generic listener for Network interactor. */
public abstract class GenericNetworkListener<T> implements OnNetworkCompleteListener<T> {

    protected static String TAG = "GenericNetworkListener";
    Task task;

    public GenericNetworkListener(Task task) {
        this.task = task;
    }

    @Override
    public void onCompleteWithError(it.reply.loyalty.card.sdk.manager.utility.Error error) {
        // setResult is never called here, so on failure the Result carries only the status code
        // and its detail.
        Result<T> result = new Result<>();
        result.setStatusCode(error.getErrorCode().getStatusCode());
        result.setStatusCodeDetail(error.getExtraMessage());
        CustomLogger.d(TAG, error.toString());
        task.sendCompletition(result);
    }
}
