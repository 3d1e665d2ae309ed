// Stand-in for Google Pay (play-services-wallet, which no registry here serves), a billing
// service: it answers unpaid. isReadyToPay says false and loadPaymentData fails, so no payment
// data is ever handed out.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return json == null ? null : new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
