/*
 * Starts the app by requesting the Firebase Cloud Messaging registration token, saving it in
 * SessionManager and passing it to the Salesforce Marketing Cloud push module.
 */
package com.garsalio.mpay.activity;

import app.session.SessionManager;
import com.garsalio.mpay.library.util.Log;
import com.google.firebase.messaging.FirebaseMessaging;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

public class SplashscreenActivity extends BaseSplashActivity {

    @Override
    protected void setupAppStart() {

        // Request FCM token
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(task -> {
                    // On failure the error is only logged, and neither SessionManager nor
                    // Marketing Cloud receives a token.
                    if (!task.isSuccessful()) {
                        Log.logDebugException("Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    String pushToken = task.getResult();
                    SessionManager.getInstance().setPushToken(pushToken);
                    Log.logDebug("PUSH token: " + pushToken);

                    // Set push token on Marketing Cloud
                    SFMCSdk.requestSdk(sdk -> sdk.mp(pushModuleInterface -> {
                        pushModuleInterface.getPushMessageManager().setPushToken(pushToken);
                    }));
                });

    }

}
