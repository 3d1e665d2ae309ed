/*
 * Whenever Firebase issues a new push token, lets the base service handle it first, then logs the
 * token and stores it in the SessionManager singleton.
 */
package com.garsalio.mpay.services;

import android.util.Log;

import androidx.annotation.NonNull;

import app.session.SessionManager;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Stores refreshed Firebase push tokens.
 */

public class PushFirebaseInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.d("PUSH", "Refreshed token: " + s);
        SessionManager.getInstance().setPushToken(s);
    }
}
