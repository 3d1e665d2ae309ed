// Stand-in for Google Pay (play-services-wallet, which no registry here serves), a billing
// service: it answers unpaid. isReadyToPay says false and loadPaymentData fails, so no payment
// data is ever handed out.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
