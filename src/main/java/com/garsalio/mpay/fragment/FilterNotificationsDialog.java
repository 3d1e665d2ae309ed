/*
 * Shows a full-screen dialog of notification filters, with six checkboxes for message type and
 * read state plus a radio group for the date, and returns them as a list of Filter objects.
 * onCreate reads the earlier selection from the arguments. onCreateView inflates the layout and
 * calls bindListeners, which wires the buttons and checkboxes and then restores that selection.
 * Each checkbox listener copies its state into one boolean field, and on confirm collectFilters
 * builds the result from those fields and the checked radio button, passes it to the callback and
 * the dialog is dismissed.
 */
package com.garsalio.mpay.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Filter;

import app.databinding.CardOptionsBinding;

import java.util.ArrayList;
import java.util.List;

public class FilterNotificationsDialog extends BaseDialogFragment implements View.OnClickListener {
    public interface FilterDialogCallback {
        public void onFiltersApplied(List<Filter> filters);
    }


    private CardOptionsBinding binding;


    /**
     * These fields hold the checkbox states: third is info, fourth eni, fifth multicard, sixth
     * partner, second read and first unread. collectFilters reads these fields, not the views.
     */
    private boolean infoChecked = false;
    private boolean eniChecked = false;
    private boolean partnerChecked = false;
    private boolean multicardChecked = false;
    private boolean readChecked = false;
    private boolean unreadChecked = false;

    /**
     * Earlier selection from the arguments; collectFilters replaces it with the list it builds.
     */
    private List<Filter> selectedFilters;

    /**
     * The close, confirm and reset buttons all go to onClick.
     */
    private void bindListeners() {
        binding.iconImage.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);

        binding.thirdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                infoChecked = b;
            }
        });
        binding.fourthCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                eniChecked = b;
            }
        });
        binding.sixthCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                partnerChecked = b;
            }
        });
        binding.fifthCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                multicardChecked = b;
            }
        });
        binding.secondCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                readChecked = b;
            }
        });
        binding.firstCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                unreadChecked = b;
            }
        });

        // Runs after the listeners are bound, so the setChecked calls it makes also reach them.
        applySavedFilters();

    }

    /**
     * Each saved filter sets the control matching its name; a name with no case, such as
     * NOTIFICATION_FILTER_ANY_DATE, is skipped and leaves its control as the layout set it. Type
     * and read filters also set their field directly, because a checkbox listener fires only when
     * the state really changes.
     */
    private void applySavedFilters() {
        if(selectedFilters != null && selectedFilters.size() != 0){
            for(Filter item:selectedFilters){
                switch(item.getName()){

                    case "NOTIFICATION_FILTER_TYPE_READ":
                        binding.secondCheckBox.setChecked(item.isValue());
                        readChecked = item.isValue();
                        break;
                    case "NOTIFICATION_FILTER_TYPE_NOT_READ":
                        binding.firstCheckBox.setChecked(item.isValue());
                        unreadChecked = item.isValue();
                        break;
                    case "ENI":
                        binding.fourthCheckBox.setChecked(item.isValue());
                        eniChecked = item.isValue();
                        break;
                    case "INFO":
                        binding.thirdCheckBox.setChecked(item.isValue());
                        infoChecked = item.isValue();
                        break;
                    case "MULTICARD":
                        binding.fifthCheckBox.setChecked(item.isValue());
                        multicardChecked = item.isValue();
                        break;
                    case "PARTNER":
                        binding.sixthCheckBox.setChecked(item.isValue());
                        partnerChecked = item.isValue();
                        break;
                    // Date filters only set a radio button; collectFilters reads the group
                    // directly, so no field is kept for the date.
                    case "NOTIFICATION_FILTER_24_HOURS":
                        binding.radioSecond.setChecked(item.isValue());
                        break;
                    case "NOTIFICATION_FILTER_6_MONTHS":
                        binding.radioThird.setChecked(item.isValue());
                        break;
                    case "NOTIFICATION_FILTER_LAST_YEAR":
                        binding.radioFourth.setChecked(item.isValue());
                        break;
                    case "NOTIFICATION_FILTER_THIS_MONTH":
                        binding.radioFifth.setChecked(item.isValue());
                        break;
                }
            }

        }else{
            // With no earlier selection, both read-state boxes start ticked.
            binding.firstCheckBox.setChecked(true);
            binding.secondCheckBox.setChecked(true);
        }

    }

    /**
     * filterList is cast to ArrayList, so it must be an ArrayList or null.
     */
    public static FilterNotificationsDialog newInstance(List<Filter> filterList) {
        FilterNotificationsDialog fragment = new FilterNotificationsDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", (ArrayList<? extends Parcelable>) filterList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the controls to the no-selection state: type boxes off, both read-state boxes on and
     * the first radio button checked. Nothing is sent until confirm.
     */
    private void resetFilters() {
        binding.thirdCheckBox.setChecked(false);
        infoChecked = false;
        binding.fourthCheckBox.setChecked(false);
        eniChecked = false;
        binding.sixthCheckBox.setChecked(false);
        partnerChecked = false;
        binding.fifthCheckBox.setChecked(false);
        multicardChecked = false;
        binding.radioFirst.setChecked(true);
        // firstCheckBox's listener drives unreadChecked and secondCheckBox's drives readChecked;
        // both fields end true either way.
        binding.firstCheckBox.setChecked(true);
        readChecked = true;
        binding.secondCheckBox.setChecked(true);
        unreadChecked = true;
    }

    /**
     * Builds seven filters whatever is ticked: four type filters and two read-state filters
     * carrying their checkbox values, then one date filter whose value is true. Each filter's name
     * and label are the same key.
     */
    private void collectFilters() {
        this.selectedFilters = new ArrayList<>();
        Filter filterInfoNotifications = new Filter("INFO", "INFO", "NOTIFICATION_FILTER_TYPE_CATEGORY", infoChecked);
        Filter filterEniNotifications = new Filter("ENI", "ENI", "NOTIFICATION_FILTER_TYPE_CATEGORY", eniChecked);
        Filter filterPartnerNotifications = new Filter("PARTNER", "PARTNER", "NOTIFICATION_FILTER_TYPE_CATEGORY", partnerChecked);
        Filter filterMulticardNotifications = new Filter("MULTICARD", "MULTICARD", "NOTIFICATION_FILTER_TYPE_CATEGORY", multicardChecked);

        Filter filterRead = new Filter("NOTIFICATION_FILTER_TYPE_READ", "NOTIFICATION_FILTER_TYPE_READ", "NOTIFICATION_FILTER_READ_CATEGORY", readChecked);
        Filter filterUnread = new Filter("NOTIFICATION_FILTER_TYPE_NOT_READ", "NOTIFICATION_FILTER_TYPE_NOT_READ", "NOTIFICATION_FILTER_READ_CATEGORY", unreadChecked);


        Filter filterDate;
        int checkedDate = binding.optionsGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId gives -1 when nothing is checked; that value, like any id not
        // listed, falls to NOTIFICATION_FILTER_ANY_DATE.
        switch (checkedDate) {
            case R.id.dialog_filter_notifications_date_radio_last_24_hours:
                filterDate = new Filter("NOTIFICATION_FILTER_24_HOURS", "NOTIFICATION_FILTER_24_HOURS", "NOTIFICATION_FILTER_DATE_CATEGORY", true);
                break;
            case R.id.dialog_filter_notifications_date_radio_last_6_months:
                filterDate = new Filter("NOTIFICATION_FILTER_6_MONTHS", "NOTIFICATION_FILTER_6_MONTHS", "NOTIFICATION_FILTER_DATE_CATEGORY", true);
                break;
            case R.id.dialog_filter_notifications_date_radio_past_year:
                filterDate = new Filter("NOTIFICATION_FILTER_LAST_YEAR", "NOTIFICATION_FILTER_LAST_YEAR", "NOTIFICATION_FILTER_DATE_CATEGORY", true);
                break;
            case R.id.dialog_filter_notifications_date_radio_this_month:
                filterDate = new Filter("NOTIFICATION_FILTER_THIS_MONTH", "NOTIFICATION_FILTER_THIS_MONTH", "NOTIFICATION_FILTER_DATE_CATEGORY", true);
                break;
            default:
                filterDate = new Filter("NOTIFICATION_FILTER_ANY_DATE", "NOTIFICATION_FILTER_ANY_DATE", "NOTIFICATION_FILTER_DATE_CATEGORY", true);
        }


        selectedFilters.add(filterInfoNotifications);
        selectedFilters.add(filterEniNotifications);
        selectedFilters.add(filterPartnerNotifications);
        selectedFilters.add(filterMulticardNotifications);

        selectedFilters.add(filterRead);
        selectedFilters.add(filterUnread);

        selectedFilters.add(filterDate);

        // Runs before onClick dismisses the dialog; without a callback, the list is only kept in
        // selectedFilters.
        if (callback != null) {
            callback.onFiltersApplied(selectedFilters);
        }

    }

    //region << Callback >>

    private FilterDialogCallback callback;

    public void setCallback(FilterDialogCallback callback) {
        this.callback = callback;
    }

    //endregion

    //region << View.OnClickListener >>

    @Override
    public void onClick(View v) {

        // Close dismisses without calling the callback, reset changes the controls but keeps the
        // dialog open, and confirm collects the filters and then dismisses.
        switch (v.getId()) {
            case R.id.dialog_filter_notifications_close_icon:
                dismiss();
                break;
            case R.id.dialog_filter_notifications_reset_button:
                resetFilters();
                break;

            case R.id.dialog_filter_notifications_confirm_button:
                collectFilters();
                dismiss();
                break;
        }
    }
    //endregion

    //region << BaseDialogFragment >>

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments selectedFilters stays null, and applySavedFilters falls back to its
        // defaults.
        if (getArguments() != null) {
            this.selectedFilters = getArguments().getParcelableArrayList("com.garsalio.mpay.FILTER_LIST");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A placeholder view and a -1 (MATCH_PARENT) size make the window fill the screen; the
        // content comes from onCreateView.
        RelativeLayout dialogView = new RelativeLayout(getActivity());
        dialogView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.getWindow().setLayout(-1, -1);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Full-size window with dimming behind and a transparent background, so only the inflated
        // layout is drawn.
        final WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(wlp);

        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // bindListeners needs binding, and through applySavedFilters it also needs the selection
        // read in onCreate.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_filter_notifications, container, false);
        setCancelable(true);
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    //endregion
}
