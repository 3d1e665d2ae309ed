package com.garsalio.mpay.activity;

import androidx.activity.result.d_2;
import androidx.lifecycle.Lifecycle;

import app.session.SessionManager;

import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.Log;

/**
 * Starts the card authorization once user data arrives, using the amount, reference and payment
 * method captured when this callback was built.
 */
class BaseActivity4$McCardAuthorizeCallback implements BaseActivity4.UserDataListener {
    final BaseActivity4 outer;
    final SessionManager session;
    final PaymentMethod method;
    final int amount;
    final String reference;
    final d_2 launcher;

    BaseActivity4$McCardAuthorizeCallback(BaseActivity4 outer, SessionManager session, PaymentMethod method, int amount, String reference, d_2 launcher) {
        this.outer = outer;
        this.session = session;
        this.method = method;
        this.amount = amount;
        this.reference = reference;
        this.launcher = launcher;
    }

    @Override
    public void onUserData(UserData userData) {
        // Nothing happens below STARTED. The authorization is dropped rather than started from a
        // stopped screen.
        if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            try {
                // The currency is always "EUR" and the DPAN is trimmed. The fiscal code comes from
                // the session, not from the userData argument. An IllegalStateException is only
                // logged.
                BaseActivity4.getLoyaltySdk(outer).doMcCardAuthorize(
                        outer,
                        session.getLoyaltyTicket(),
                        method.getDpan().trim(),
                        amount,
                        "EUR",
                        session.getUserData().getFiscalCode(),
                        reference,
                        launcher);
            } catch (IllegalStateException e) {
                Log.logDebugTagged("BaseCommon", "Launcher non disponibile");
            }
        }
    }
}
