/*
 * Asks the user to confirm a station choice through a message dialog. Each button logs a tap_cta
 * analytics event with its own key. Only the negative button then calls completeLoyaltyBooster on
 * the listener's activity.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;

import com.garsalio.mpay.fragment.MessageDialog;

class ConfirmCallback implements MessageDialog.ButtonCallback {
        final StationClickListener listener;

        ConfirmCallback(StationClickListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onPositiveClick(MessageDialog dialog) {
            Bundle bundle = new Bundle();
            bundle.putString("cta_key", "LYSF_004_B_CANCEL");
            listener.activity.logAnalyticsEvent("tap_cta",bundle);
            return true;
        }

        @Override
        public boolean onNegativeClick(MessageDialog dialog) {
            Bundle bundle = new Bundle();
            bundle.putString("cta_key", "LYSF_004_A_CONFIRM");
            listener.activity.logAnalyticsEvent("tap_cta",bundle);
            // Uses the activity and station data held by the StationClickListener given at
            // construction, so that listener must not be null.
            listener.activity.completeLoyaltyBooster(listener.data.getStationId());
            return true;
        }
    }
