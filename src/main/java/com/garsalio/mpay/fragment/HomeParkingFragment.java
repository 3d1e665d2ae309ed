/*
 * Base class for the home parking screens, holding the tariff dialog their subclasses share.
 * showTariffDialog turns a ParkingZonePriceInfo into label/value rows (zone name, zone notice,
 * plate, start and end time to the minute, and price) and shows them in a non-cancelable child
 * dialog with a close button and a footer.
 */
package com.garsalio.mpay.fragment;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LabelValue;
import com.garsalio.mpay.library.network.message.model.ParkingZonePriceInfo;

import format.Formatters;

import java.util.ArrayList;

import app.adapters.LabelValueAdapter;

public class HomeParkingFragment extends BaseFragment {

    void showTariffDialog(ParkingZonePriceInfo info) {
        LabelValueAdapter adapter = new LabelValueAdapter();

        // The order rows are added here is the order they appear in the dialog.
        ArrayList<LabelValue> values = new ArrayList<>();
        values.add(new LabelValue(getString(R.string.parking_zone_dialog), info.getParkingZone().getName()));
        values.add(new LabelValue(getString(R.string.parking_info_dialog), info.getParkingZone().getNoticeString()));
        values.add(new LabelValue(getString(R.string.parking_plate_dialog), info.getPlateNumber().getPlateNumber()));
        values.add(new LabelValue(getString(R.string.parking_start_dialog), Formatters.formatDateTimeMinutes(info.getParkingStartTime().getCalendar().getTime())));
        values.add(new LabelValue(getString(R.string.parking_end_dialog), Formatters.formatDateTimeMinutes(info.getParkingEndTime().getCalendar().getTime())));
        // The price is passed in cents and formatted with the euro string as its unit.
        values.add(new LabelValue(getString(R.string.parking_amount_pre), Formatters.formatCentsWithUnit(info.getPrice(), getString(R.string.euro))));

        adapter.setItems(values);

        MessageDialog dialog = new MessageDialog()
                .withImageResource(R.drawable.alert_info)
                .withAdapter(adapter)
                .withCancelable(false)
                .withPositiveText(getString(R.string.close))
                .withButtonCallback(null)
                .withFooterText(getString(R.string.zone_selection_footer_info));

        showChildDialog(dialog);
    }
}
