/*
 * Base for Retrofit callbacks that turn one network call into a single listener outcome.
 * Subclasses store the Call they enqueue in call, with this object as its callback. onResponse
 * hands a successful non-null body to handleResponse and maps every other result to an Error.
 * Subclasses report back through sendSucces or sendFailure, which call the listener directly on
 * the main thread or post to it from other threads, and cancel stops the current call and drops
 * callbacks already queued.
 */
package it.reply.loyalty.card.sdk.manager.network.interactor;

import android.os.Handler;
import android.os.Looper;

import it.reply.loyalty.card.sdk.SdkApplication;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.Error;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

import java.io.IOException;

import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseInteractor<T, E> implements Callback<E> {
    private static String TAG = "BaseInteractor";
    /**
     * Bound to the main looper of the SDK app context, so runnables posted here run on the main
     * thread; cancel clears its whole queue.
     */
    private Handler mMainHandler = new Handler(SdkApplication.getAppContext().getMainLooper());

    protected final OnNetworkCompleteListener<T> mListener;
    /**
     * Holds only the most recently enqueued call, so cancel acts on that one alone.
     */
    protected Call call;

    protected BaseInteractor(OnNetworkCompleteListener<T> listener) {
        mListener = listener;
    }

    abstract protected void handleResponse(E body);

    /**
     * cancel: cancella tutti i task network in corso
     */
    public void cancel() {
        if (call != null && !call.isCanceled())
            call.cancel();
        // Passing null removes every pending runnable, so a success or failure already posted but
        // not yet run never reaches the listener.
        mMainHandler.removeCallbacksAndMessages(null);
    }

    protected Error getErrorFromThrowable(Throwable t) {
        if (t instanceof IOException) {
            // A cancelled call is recognised only by an IOException whose message is exactly
            // "Canceled"; other I/O errors become PINNING_ERROR when the peer is unverified and
            // NO_RETE otherwise, and non-I/O throwables become a generic server error.
            if ("Canceled".equals(t.getMessage()))
                return new Error(StatusCode.Http.CANCELLED, t, "");
            else if (t instanceof SSLPeerUnverifiedException)
                return new Error(StatusCode.Http.PINNING_ERROR, t, "");
            else
                return new Error(StatusCode.Http.NO_RETE, t, "");
        }

        return new Error(StatusCode.Server.GENERIC_ERROR, t, "");
    }

    protected Error getErrorFromStatusCode(int statusCode) {
        // Only 406 and 401 get their own codes; for example a 500, or a 200 that arrived with a
        // null body, ends as Server.GENERIC_ERROR.
        if (statusCode == 406) {
            return new Error(StatusCode.Mobile.NOT_INITIALIZED, null, "");
        } else if (statusCode == 401) {
            return new Error(StatusCode.Http.UNAUTHORISED, null, "");
        }

        return new Error(StatusCode.Server.GENERIC_ERROR, null, "");
    }

    @Override
    public void onFailure(Call<E> call, Throwable t) {
        sendFailure(getErrorFromThrowable(t));
    }

    @Override
    public void onResponse(Call<E> call, Response<E> response) {
        try {
            if (mListener != null) {
                if (response != null) {
                    if (response.isSuccessful() && response.body() != null) {
                        handleResponse(response.body());
                    } else
                        sendFailure(getErrorFromStatusCode(response.code()));
                } else
                    sendFailure(new Error(StatusCode.Http.GENERIC_ERROR, null, TAG + "response is null"));
            }
        } catch (Exception e) {
            // Exceptions thrown inside handleResponse also land here, so the listener gets this
            // generic error instead.
            sendFailure(new Error(StatusCode.Http.GENERIC_ERROR, null, TAG + "response is null"));
            CustomLogger.e(TAG, "onResponse Exception: ", e);
        }
    }

    protected void sendFailure(final Error error) {
        try {
            if (mListener != null) {
                // On the main thread the listener is invoked synchronously, and an exception it
                // throws is rethrown as ExtendedException; an exception thrown later from the
                // posted runnable is not caught here.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    mListener.onCompleteWithError(error);
                } else {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onCompleteWithError(error);
                        }
                    });
                }
            }
        } catch (Exception e) {
            throw new ExtendedException(StatusCode.Http.GENERIC_ERROR);
        }
    }

    protected void sendSucces(final DtoAppResponse<T> dtoResponse) {
        try {
            if (mListener != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    mListener.onComplete(dtoResponse);
                } else {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike sendFailure, the posted path turns an exception from
                            // onComplete into an onCompleteWithError call carrying
                            // Mobile.GENERIC_ERROR.
                            try {
                                mListener.onComplete(dtoResponse);
                            } catch (Exception e) {
                                mListener.onCompleteWithError(new Error(StatusCode.Mobile.GENERIC_ERROR, e, TAG));
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            throw new ExtendedException(StatusCode.Http.GENERIC_ERROR);
        }
    }

}
