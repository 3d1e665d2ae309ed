/*
 * Receives lifecycle events from whatever owner it is registered with: each ON_STOP sets the
 * session singleton's logged-in flag to true and logs, while ON_START only logs.
 */
package com.garsalio.mpay.utility;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.session.SessionManager;

public class AppLifecycleObserver implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onMoveToBackground() {
        SessionManager.getInstance().setLoggedIn(true);
        Log.d("SampleLifecycle", "Moving to background…");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForeground() {
        Log.d("SampleLifecycle", "Returning to foreground…");
    }
}
