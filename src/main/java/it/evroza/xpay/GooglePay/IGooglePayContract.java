/*
 * Model-view-presenter contract for Google Pay: the presenter checks availability, starts a
 * payment and receives the activity result, while the view declares no methods.
 */
package it.evroza.xpay.GooglePay;

import android.content.Context;
import android.content.Intent;

import it.evroza.xpay.CallBacks.GooglePayCallback;
import it.evroza.xpay.Utils.EnvironmentUtils;

import org.json.JSONObject;

/**
 * Google Pay MVP contract: the view is the Activity that shows the payment sheet.
 */
public interface IGooglePayContract {

    interface View {
    }

    interface Presenter {

        /**
         * The answer comes through googlePayListener, not as a return value.
         */
        void checkGooglePayAvailability(EnvironmentUtils.Environment environment, JSONObject billingParameters,
                                        IGooglePayListener googlePayListener);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void payWithGoogle(Context context, GooglePayRequest googlePayRequest, GooglePayCallback callback);
    }
}
