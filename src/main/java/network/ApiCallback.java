package network;

import com.garsalio.mpay.library.network.GenericResponse;

import app.network.ResponseListener;

/**
 * A ResponseListener for screens, told through four hooks: onRequestStarted when the request is
 * queued, onRequestFinished when the reply is in, then onRequestSuccess or onRequestError. Each
 * hook does nothing unless overridden.
 */
public abstract class ApiCallback<O extends GenericResponse> extends ResponseListener<O> {

    public void onRequestStarted() { }

    public void onRequestFinished() { }

    public void onRequestSuccess(O response) { }

    public void onRequestError(O response, String errorCode) { }

    @Override
    public void onRequestQueued() {
        onRequestStarted();
    }

    @Override
    public void hideProgress() {
        onRequestFinished();
    }

    @Override
    public void onSuccess(O response) {
        onRequestSuccess(response);
    }

    @Override
    public void deliverResult(O errorPayload, String errorCode) {
        onRequestError(errorPayload, errorCode);
    }
}
