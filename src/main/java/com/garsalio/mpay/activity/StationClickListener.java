/*
 * Click listener tied to one station's LocationData. On click it asks the owning HomeMapActivity
 * for a detailed warning dialog, wired to a ConfirmCallback that reads this listener's activity
 * and data, and logs a page_enter event.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LocationData;

class StationClickListener implements View.OnClickListener {
    final HomeMapActivity activity;
    final LocationData data;

    StationClickListener(HomeMapActivity activity, LocationData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        activity.createDetailedAlertDialog(R.drawable.alert_warning,
                this.activity.getString(R.string.confermi_la_tua_scelta),
                this.activity.getString(R.string.choose_favourite_station_warning_message),
                this.activity.getString(R.string.confirm),
                this.activity.getString(R.string.cancel),
                new ConfirmCallback(this));
        // The page_enter event is logged on every click, whether or not the user later confirms.
        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "LYSF_004_ENTER");
        this.activity.logAnalyticsEvent("page_enter",bundle);
    }
}
