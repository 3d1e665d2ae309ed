package com.garsalio.mpay.utility;

import java.util.Arrays;
import java.util.List;

/**
 * What the Google Pay card payment method accepts, in Google Pay's own names.
 */
public class GooglePayConstants {
    public static final List<String> allowedAuthMethods = Arrays.asList(
            "PAN_ONLY",
            "CRYPTOGRAM_3DS");

    public static final List<String> allowedCardNetworks = Arrays.asList(
            "AMEX",
            "DISCOVER",
            "JCB",
            "MASTERCARD",
            "VISA");
}
