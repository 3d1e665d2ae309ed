package com.google.android.gms.tagmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Tag Manager (play-services-tagmanager, not served here). No Tag Manager
 * server is reached: a container is loaded from the default container resource the caller names,
 * and its holder reports success when that resource could be read.
 */
public final class TagManager {
    private static TagManager instance;
    private final Context context;

    private TagManager(Context context) {
        this.context = context;
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Unlike Tag Manager, which prefers a saved or freshly downloaded container and falls back to
     * this resource only when none is usable, the stub reads the resource on every call.
     */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        String json = null;
        Status status;
        try (InputStream in = context.getResources().openRawResource(defaultContainerResourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            json = out.toString(StandardCharsets.UTF_8.name());
            status = new Status(CommonStatusCodes.SUCCESS);
        } catch (IOException | RuntimeException e) {
            status = new Status(CommonStatusCodes.ERROR, e.getMessage());
        }
        return new LoadedContainer(new ContainerHolder(containerId, json, status));
    }

    /** A load that has already finished: callbacks get the holder on the main thread. */
    private static final class LoadedContainer extends PendingResult<ContainerHolder> {
        private final ContainerHolder holder;
        private boolean canceled;

        LoadedContainer(ContainerHolder holder) {
            this.holder = holder;
        }

        @Override
        public ContainerHolder await() {
            return holder;
        }

        @Override
        public ContainerHolder await(long time, TimeUnit unit) {
            return holder;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super ContainerHolder> callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!canceled) {
                    callback.onResult(holder);
                }
            });
        }

        /**
         * The time limit is ignored here, whereas Play services ends a wait that has not finished
         * in time with a timeout status; in this stub the result is already there.
         */
        @Override
        public void setResultCallback(ResultCallback<? super ContainerHolder> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }
}
