/*
 * Card data for the init request, checked in the constructor so no Card exists with bad values.
 * Pan, expiry and cvv are checked in that order, and the first failure throws
 * Validation3DSException.
 */
package it.evroza.xpay.threeDS2.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.WebApi.Annotations.MacParameter;
import it.evroza.xpay.threeDS2.exceptions.Validation3DSException;

public class Card {

    @SerializedName("pan")
    @MacParameter(priority = 5)
    private final String pan;

    @SerializedName("scadenza")
    private final String expiry;

    @SerializedName("cvv")
    private final String cvv;


    public Card(String pan, String expiry, String cvv) throws Validation3DSException {
        // TextUtils.isEmpty is true for both null and "", so each gets the same "must not be null"
        // message.
        if (TextUtils.isEmpty(pan) ) {
            throw new Validation3DSException("Card - Pan must not be null");
        }else if( !pan.matches("^\\d+$")){
            throw new Validation3DSException("Card - Pan must contains only digits");
        }
        this.pan = pan;

        if (TextUtils.isEmpty(expiry) ) {
            throw new Validation3DSException("Card - Expiry must not be null");
        }else if( !expiry.matches("^\\d{6}$")){
            throw new Validation3DSException("Card - Expiry must contains only 6 digits");
        }
        this.expiry = expiry;

        if (TextUtils.isEmpty(cvv) ) {
            throw new Validation3DSException("Card - Cvv must not be null");
        }else if( !cvv.matches("^\\d{3,4}$")){
            throw new Validation3DSException("Card - Cvv must contains 3 or 4 digits");
        }
        this.cvv = cvv;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getPan() {
        return pan;
    }
}
