/*
 * Shows a parking zone and lets the user start, extend or end a paid parking session in it. It is
 * built either for a bare zone or for an existing price info, and onCreate takes the zone from
 * whichever argument is present, the info's zone winning. onCreateView binds the views and picks
 * one of three states: new parking (plate spinner from the session, end time one hour ahead,
 * optional stall code), active parking (start and expiry text, fixed plate), or extend, entered
 * from the active state with the end time plus one hour. A date picker followed by a time picker
 * sets selectedDate, which the start and extend actions pass to the host's Callback.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.ProfileAddCarActivity;
import com.garsalio.mpay.library.network.message.model.CarPlate;
import com.garsalio.mpay.library.network.message.model.ParkingZone;
import com.garsalio.mpay.library.network.message.model.ParkingZonePriceInfo;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.GeoUtils;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import app.session.SessionManager;

import validation.InputValidator;
import validation.LengthValidator;

import app.databinding.AbstractFragmentHomeParkingZoneBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.adapters.CarPlateSpinnerAdapter;

import format.Formatters;

/**
 * OnClickListener serves the views wired with this in the state methods; OnTimeSetListener
 * receives the second step of showDatePicker.
 */
public class HomeParkingZoneFragment extends HomeParkingFragment implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
    private static final String ARGUMENT_ZONE = "com.garsalio.mpay.PARKING_ZONE";
    private static final String ARGUMENT_INFO = "com.garsalio.mpay.PARKING_INFO";

    private AbstractFragmentHomeParkingZoneBinding binding;
    /**
     * Header views looked up by id in bindViews; they stay null until then, and updateHeader needs
     * them.
     */
    TextView cityText;
    TextView nameText;
    ImageView infoButton;
    TextView wrongLocationText;

    /**
     * Set in onCreate; for a running session it is the zone taken from priceInfo.
     */
    private ParkingZone parkingZone;
    /**
     * Non-null means a session is running; bindViews, refreshState and onStart use it to choose
     * the active state over new parking.
     */
    private ParkingZonePriceInfo priceInfo;
    private CarPlateSpinnerAdapter plateAdapter;
    /**
     * Backs the plate spinner; the spinner's selected position indexes into this list, so it must
     * be the same list given to the adapter.
     */
    private List<CarPlate> carPlates;
    /**
     * End time to send with a start or extend request; set by showSelectedTime and onTimeSet.
     */
    private Calendar selectedDate;
    /**
     * Calendar edited by the date picker and copied in onTimeSet, so the time step keeps the
     * picked date.
     */
    private Calendar pickerCalendar;
    private Callback callback;
    /**
     * Updated by the spinner listener and stays null until the spinner reports a selection.
     */
    private CarPlate selectedPlate;

    /**
     * The header line joins the city name and the area level-2 code with a space, so a city X with
     * code Y shows as "X Y".
     */
    private void updateHeader() {
        cityText.setText((this.parkingZone.getCityName() + " " + this.parkingZone.getAdministrativeAreaLevel2Code()));
        nameText.setText(this.parkingZone.getName());
    }

    /**
     * Listeners are attached before a state method runs, and the state methods may replace the
     * submit listener; the header views must be found first because every state method calls
     * updateHeader.
     */
    private void bindViews() {
        binding.iconImage.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        cityText = binding.getRoot().findViewById(R.id.layout_parking_zone_where_title);
        nameText = binding.getRoot().findViewById(R.id.layout_parking_zone_where_content);
        infoButton = binding.getRoot().findViewById(R.id.layout_parking_zone_info_button);
        wrongLocationText = binding.getRoot().findViewById(R.id.layout_parking_zone_wrong_location);

        if (priceInfo != null)
            showActiveParkingState();
        else
            showNewParkingState();

        // refreshLayout is the pull-to-refresh layout of this screen.
        binding.refreshLayout.setOnRefreshListener(this::onPullRefresh);
    }

    /**
     * Stops the spinner immediately, then asks the host to retry without requesting GPS; the
     * callback is null after detach.
     */
    private void onPullRefresh() {
        binding.refreshLayout.setRefreshing(false);
        if (callback != null)
            callback.onRetryRequested(false);
    }

    /**
     * Opens the add-car screen marked as coming from parking, with request code 643; onStart
     * reloads the plates when this fragment starts again.
     */
    private void onAddCarClick(View view) {
        Intent setIntent = new Intent(getHostActivity(), ProfileAddCarActivity.class);

        Bundle extras = new Bundle(1);
        extras.putBoolean("com.garsalio.mpay.is_parking", true);
        setIntent.putExtras(extras);
        setIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivityForResult(setIntent, 643);
    }

    /**
     * Sends the running transaction's id with the newly chosen end time.
     */
    private void onExtendClick(View view) {
        if (callback != null)
            callback.onExtendParking(priceInfo.getTransactionId(), selectedDate);
    }

    private void onRefreshPositionClick(View view) {
        if (callback != null)
            callback.onRetryRequested(false);
    }

    /**
     * The start request is sent only when the stall code passes validation; the field's text is
     * sent even when the zone does not require a code.
     */
    private void onStartParkingClick(View view) {
        if (validateStallCode(true)) {
            if (callback != null)
                callback.onStartParking(selectedPlate, selectedDate, binding.inputField.getText().toString());
        }
    }

    /**
     * Must be implemented by the host activity, or onAttach throws.
     */
    public interface Callback {
        void onRetryRequested(boolean gpsEnabled);

        void onStartParking(CarPlate car, Calendar date, String stallCode);

        void onExtendParking(String txId, Calendar date);

        void onEndParking(String txId);
    }

    /**
     * Factory for the new-parking state; the zone goes into the arguments as a Serializable.
     */
    public static HomeParkingZoneFragment newInstanceForZone(ParkingZone zone) {
        HomeParkingZoneFragment fragment = new HomeParkingZoneFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGUMENT_ZONE, zone);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Factory for a running session; onCreate derives the zone from the info.
     */
    public static HomeParkingZoneFragment newInstanceForInfo(ParkingZonePriceInfo info) {
        HomeParkingZoneFragment fragment = new HomeParkingZoneFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGUMENT_INFO, info);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * With no plates, the submit button is disabled and the error text becomes a link to add a
     * car, while the adapter is still set with the empty list. Called from showNewParkingState and
     * again from onStart, so a car added elsewhere appears when the fragment restarts.
     */
    private void loadCarPlates() {
        carPlates = SessionManager.getInstance().getUserData().getCarPlateList();

        if (carPlates.size() == 0) {
            binding.errorText.setVisibility(View.VISIBLE);
            binding.submitButton.setEnabled(false);
            binding.errorText.setOnClickListener(this::onAddCarClick);

            binding.typeSpinner.setVisibility(View.GONE);
            binding.menuIcon.setVisibility(View.GONE);
        } else {
            binding.submitButton.setEnabled(true);
            binding.errorText.setVisibility(View.GONE);

            binding.menuIcon.setVisibility(View.VISIBLE);
            binding.typeSpinner.setVisibility(View.VISIBLE);
        }

        plateAdapter = new CarPlateSpinnerAdapter();
        plateAdapter.setCars(carPlates);

        binding.typeSpinner.setEnabled(true);
        binding.typeSpinner.setAdapter(plateAdapter);
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id
            ) {
                // position indexes carPlates, the same list handed to the adapter.
                selectedPlate = carPlates.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Turns the active screen into extend mode: the proposed end is the current end plus one hour,
     * so an end at 10:30 proposes 11:30. The plate is fixed to the session's plate, and the submit
     * button now sends onExtendParking.
     */
    private void showExtendState() {
        updateHeader();

        // A new Calendar is filled from the end time, so adding an hour changes only this copy and
        // not the calendar held by priceInfo.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(priceInfo.getParkingEndTime().getCalendar().getTime());
        calendar.add(Calendar.HOUR, 1);
        showSelectedTime(calendar);

        carPlates = new ArrayList<>();
        carPlates.add(priceInfo.getPlateNumber());
        plateAdapter = new CarPlateSpinnerAdapter();
        plateAdapter.setCars(carPlates);
        binding.typeSpinner.setVisibility(View.VISIBLE);
        binding.typeSpinner.setAdapter(plateAdapter);
        binding.typeSpinner.setEnabled(false);
        binding.menuIcon.setVisibility(View.GONE);
        binding.sectionLayout.setVisibility(View.VISIBLE);
        binding.rowLayout.setVisibility(View.GONE);
        infoButton.setVisibility(View.GONE);
        binding.hintText.setOnClickListener(this);
        binding.hintText.setVisibility(View.VISIBLE);
        binding.footerRow.setVisibility(View.GONE);
        wrongLocationText.setVisibility(View.VISIBLE);

        // Relative date/time text, with the separator turned into the Italian "at" phrasing
        String startDateDescription = DateUtils.getRelativeDateTimeString(getContext(), priceInfo.getParkingStartTime().getCalendar().getTime().getTime(), DateUtils.DAY_IN_MILLIS, DateUtils.DAY_IN_MILLIS, 0).toString().replace(", ", " alle ore ").toLowerCase();
        // Shows the same start text as the active state and removes any click listener a previous
        // state set on this view.
        wrongLocationText.setText(getString(R.string.start_parking_time, startDateDescription));
        wrongLocationText.setOnClickListener(null);

        binding.submitButton.setEnabled(true);
        binding.submitButton.setText(R.string.extend_parking_long);
        binding.submitButton.setOnClickListener(this::onExtendClick);
        binding.arrowIcon.setOnClickListener(this);
    }

    /**
     * The default end is now plus one hour, so opening at 14:05 shows 15:05. The stall-code row
     * appears only for zones that require a code, and plates load last so the submit button's
     * enabled state reflects whether any plate exists.
     */
    private void showNewParkingState() {
        updateHeader();

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, 1);
        showSelectedTime(calendar);


        binding.listContainer.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.arrowIcon.setOnClickListener(this);

        binding.sectionLayout.setVisibility(View.VISIBLE);
        binding.rowLayout.setVisibility(View.GONE);
        binding.hintText.setVisibility(View.GONE);

        infoButton.setVisibility(View.GONE);

        wrongLocationText.setVisibility(View.VISIBLE);
        wrongLocationText.setText(R.string.parking_refresh_position);
        wrongLocationText.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.green));
        wrongLocationText.setOnClickListener(this::onRefreshPositionClick);

        if (parkingZone.isStallCodeRequired())
            binding.footerRow.setVisibility(View.VISIBLE);
        else
            binding.footerRow.setVisibility(View.GONE);

        binding.submitButton.setText(R.string.start_parking);
        binding.submitButton.setOnClickListener(this::onStartParkingClick);

        loadCarPlates();
    }

    /**
     * Shows the start text and an expiry sentence, and sets the selected time to the session end.
     * sectionLayout is hidden and rowLayout shown, the reverse of the other two states.
     */
    private void showActiveParkingState() {
        updateHeader();
        String startDateDescription = DateUtils.getRelativeDateTimeString(
                getContext(),
                priceInfo.getParkingStartTime().getCalendar().getTime().getTime(),
                DateUtils.DAY_IN_MILLIS,
                DateUtils.DAY_IN_MILLIS,
                0
        ).toString().replace(", ", " alle ore ").toLowerCase();
        wrongLocationText.setVisibility(View.VISIBLE);
        wrongLocationText.setText(getString(R.string.start_parking_time, startDateDescription));
        wrongLocationText.setTextColor(ContextCompat.getColor(getContext(), R.color.ds_default_grey));

        String endDateDescription = DateUtils.getRelativeDateTimeString(getContext(), priceInfo.getParkingEndTime().getCalendar().getTime().getTime(), DateUtils.DAY_IN_MILLIS, DateUtils.DAY_IN_MILLIS, 0).toString().replace(", ", " alle ore ").toLowerCase();
        // Only the end-time phrase inside the full expiry sentence is highlighted in grey.
        Spannable wordToSpan = Formatters.highlightTerms(getString(R.string.parking_expire_time, endDateDescription), ContextCompat.getColor(getContext(), R.color.ds_default_grey), new String[]{endDateDescription});

        binding.labelText.setText(wordToSpan);
        showSelectedTime(priceInfo.getParkingEndTime().getCalendar());

        binding.listContainer.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        carPlates = new ArrayList<>();
        carPlates.add(priceInfo.getPlateNumber());
        plateAdapter = new CarPlateSpinnerAdapter();
        plateAdapter.setCars(carPlates);

        binding.typeSpinner.setVisibility(View.VISIBLE);
        binding.typeSpinner.setAdapter(plateAdapter);
        binding.typeSpinner.setEnabled(false);
        binding.menuIcon.setVisibility(View.GONE);

        binding.sectionLayout.setVisibility(View.GONE);
        binding.rowLayout.setVisibility(View.VISIBLE);

        infoButton.setVisibility(View.GONE);
        binding.footerRow.setVisibility(View.GONE);

        binding.hintText.setVisibility(View.GONE);

        binding.arrowIcon.setOnClickListener(this);
    }

    /**
     * Stores the calendar as selectedDate and shows its day as today, tomorrow or a formatted
     * date, with the time in the helper text. A null calendar shows today with a placeholder time.
     */
    private void showSelectedTime(Calendar selectedDate) {
        this.selectedDate = selectedDate;

        if (selectedDate == null) {
            binding.titleText.setText(R.string.today);
            binding.helperText.setText(R.string.parking_time_placeholder);
        } else {
            if (DateUtils.isToday(selectedDate.getTimeInMillis()))
                binding.titleText.setText(R.string.today);
            else
            if (GeoUtils.isTomorrow(selectedDate))
                binding.titleText.setText(R.string.tomorrow);
            else
                binding.titleText.setText(Formatters.formatDate(selectedDate.getTime()));

            binding.helperText.setText(Formatters.formatTime(selectedDate.getTime()));
        }
    }

    /**
     * The start point is now plus one hour, or the session end plus one hour when a session
     * exists. The year range allows that year and the next.
     */
    private void showDatePicker() {
        pickerCalendar = Calendar.getInstance();

        if (priceInfo != null)
            pickerCalendar = priceInfo.getParkingEndTime().getCalendar();

        pickerCalendar.add(Calendar.HOUR, 1);

        // After a date is picked, the time picker is shown for the same calendar
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                // Only day, month and year are set, so the hour and minute already on
                // pickerCalendar become the time picker's initial values.
                try {
                    pickerCalendar.set(Calendar.DATE, day);
                    pickerCalendar.set(Calendar.MONTH, month);
                    pickerCalendar.set(Calendar.YEAR, year);

                    // This fragment receives the chosen time in onTimeSet.
                    TimePickerDialog.newInstance(
                            HomeParkingZoneFragment.this,
                            pickerCalendar.get(Calendar.HOUR_OF_DAY),
                            pickerCalendar.get(Calendar.MINUTE),
                            true,
                            true
                    ).show(getChildFragmentManager(), "timePicker");

                } catch (Exception e) {
                    // If opening the time picker fails, the error is logged and the previous
                    // selection stays.
                    Log.logException(e);
                }
            }
        }, pickerCalendar.get(Calendar.YEAR), pickerCalendar.get(Calendar.MONTH), pickerCalendar.get(Calendar.DATE));

        datePickerDialog.setYearRange(pickerCalendar.get(Calendar.YEAR), pickerCalendar.get(Calendar.YEAR) + 1);
        datePickerDialog.show(getChildFragmentManager(), "datePicker");
    }

    /**
     * Zones that do not require a stall code always pass; otherwise the input field must satisfy
     * LengthValidator, and on failure an error is shown on the field.
     */
    public boolean validateStallCode(boolean showErrors) {
        boolean valid = true;

        if (parkingZone.isStallCodeRequired())
            valid = InputValidator.validate(binding.inputField, new LengthValidator());

        if (!valid) {
            InputValidator.showError(binding.inputField, null);
            return false;
        }

        return true;
    }

    /**
     * Copies the picked date into a new Calendar and sets the picked hour and minute, so seconds
     * and milliseconds carry over from pickerCalendar.
     */
    @Override
    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hours, int minutes) {
        selectedDate = Calendar.getInstance();
        selectedDate.setTime(pickerCalendar.getTime());
        selectedDate.set(Calendar.HOUR_OF_DAY, hours);
        selectedDate.set(Calendar.MINUTE, minutes);

        showSelectedTime(selectedDate);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement Callback");
        }
    }

    /**
     * Handles the views wired with this; ids not listed are ignored. The tariff arrow shows the
     * session tariff dialog when a session exists, or else a cancelable dialog with the zone name
     * and description.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_home_parking_zone_end_parking_button:
                if (callback != null)
                    callback.onEndParking(priceInfo.getTransactionId());
                break;

            case R.id.fragment_home_parking_zone_extend_parking_button:
                showExtendState();
                break;

            case R.id.fragment_home_parking_zone_end_date:
                showDatePicker();
                break;

            case R.id.fragment_home_parking_zone_new_parking_cancel:
                if (callback != null)
                    callback.onRetryRequested(false);
                break;

            case R.id.fragment_home_parking_zone_show_tariff_arrow:
                if (parkingZone != null) {
                    if (priceInfo != null) {
                        showTariffDialog(priceInfo);
                    } else {
                        // A null name or description falls back to empty text.
                        String title = "";
                        String description = "";

                        if (parkingZone.getName() != null)
                            title = parkingZone.getName();

                        if (parkingZone.getDescription() != null)
                            description = parkingZone.getDescription();

                        MessageDialog dialog = new MessageDialog()
                                .withImageResource(R.drawable.alert_info)
                                .withTitle(title)
                                .withMessage(description)
                                .withCancelable(true)
                                .withPositiveText(getString(R.string.close));

                        showChildDialog(dialog);
                    }
                }
                break;
        }
    }

    /**
     * When both arguments exist, the info's zone replaces the one read from ARGUMENT_ZONE.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey(ARGUMENT_ZONE))
            parkingZone = (ParkingZone) getArguments().getSerializable(ARGUMENT_ZONE);

        if (getArguments() != null && getArguments().containsKey(ARGUMENT_INFO)) {
            this.priceInfo = (ParkingZonePriceInfo) getArguments().getSerializable(ARGUMENT_INFO);
            this.parkingZone = priceInfo.getParkingZone();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_parking_zone, container, false);

        bindViews();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * Stops any running refresh animation so the spinner is not left showing when the fragment
     * comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout.destroyDrawingCache();
        binding.refreshLayout.clearAnimation();
    }

    /**
     * Reloads the plates for new parking each time the fragment starts, for example after
     * returning from the add-car screen.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (priceInfo == null)
            loadCarPlates();
    }

    /**
     * Redraws the state chosen by whether a session exists; a screen in extend mode goes back to
     * the active state.
     */
    public void refreshState() {
        if (priceInfo != null)
            showActiveParkingState();
        else
            showNewParkingState();
    }
}
