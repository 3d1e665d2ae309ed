package com.google.android.gms.wallet;

import android.app.Activity;

/**
 * Stand-in for play-services-wallet's PaymentsClient (Google Pay is not served here): it keeps
 * the activity and options it was created with.
 */
public class PaymentsClient {
    final Activity activity;
    final Wallet.WalletOptions options;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        this.activity = activity;
        this.options = options;
    }
}
