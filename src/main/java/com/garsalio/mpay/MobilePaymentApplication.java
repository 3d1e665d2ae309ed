package com.garsalio.mpay;

import com.garsalio.enilive.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.network.VolleyQueue;
import app.gigya.GigyaAccount;
import app.session.SessionManager;
import com.gigya.android.sdk.Gigya;
import app.session2.AppSession;
import com.android.sdk.agiprima.sdk.SDKConfig;
import io.paperdb.Paper;
import it.reply.loyalty.card.sdk.SdkApplication;

import java.security.Security;

import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * The application: the loyalty card SDK gets its context (SdkApplication), then the app session,
 * the app's Paper store, the user session with the backend addresses, the shared request queue and Firebase are set up
 * before the first screen.
 */
public class MobilePaymentApplication extends SdkApplication {

    private FirebaseAnalytics analyticsTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        AppSession.getInstance().init(this);
        // Passwords are encrypted for the backend with the SpongyCastle provider ("SC", CryptoUtil.rsaEncrypt).
        Security.addProvider(new BouncyCastleProvider());
        // The app's own key-value store (PaperListStore), cleared when the session is reset.
        Paper.init(this);
        // The REST requests are built on apiKey (the googleServicesId argument) and the JSON
        // services on baseUrl: both point at the backend. The user signs in through the sign-in
        // service set up below (gigyaEnabled).
        String backend = getString(R.string.backend_base_url);
        SessionManager.getInstance().init(this, 0, backend, null, true, getString(R.string.google_server_client_id), null, backend,
                getResources().getBoolean(R.bool.backend_sandbox), true);
        SessionManager.getInstance().setGigya(new Gigya<>(GigyaAccount.class));
        VolleyQueue.getInstance(this);
        // The news SDK validates its key before the account screen can open it.
        SDKConfig.configureWith(getString(R.string.news_sdk_key));
        // Firebase starts from its resource configuration; without one it stays off.
        FirebaseApp.initializeApp(this);
    }

    public FirebaseAnalytics getAnalyticsTracker() {
        if (analyticsTracker == null) {
            analyticsTracker = FirebaseAnalytics.getInstance(this);
        }
        return analyticsTracker;
    }
}
