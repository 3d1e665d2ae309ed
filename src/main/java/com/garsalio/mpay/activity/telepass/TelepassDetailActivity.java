/*
 * Drives a station booking screen. It reads a station and a list of services from the launching
 * intent, then fills in the user's details, the station's address and weekly hours, a date picker,
 * a timeslot grid, a service grid and a notes field. Each selection handler stores its choice in a
 * field and then calls updateContinueButton, so the confirm button always reflects the shared
 * selection state. Picking a new date clears the chosen timeslot and rebuilds the grid for that
 * day. Continue packs the selections into a TransactionDataCollector and hands it to the
 * confirmation screen.
 */
package com.garsalio.mpay.activity.telepass;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HorizontalLabelValueAdapter;
import app.adapters.TimeslotAdapter;
import app.databinding.CalendarBinding;
import app.session.SessionManager;
import app.stations.ServiceAdapter;
import app.widget.SpacingItemDecoration;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.garsalio.mpay.library.network.message.model.LabelValue;
import com.garsalio.mpay.library.network.message.model.Service;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.garsalio.mpay.library.network.message.model.WeeklyScheduling;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.ExternalAppLauncher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TelepassDetailActivity extends BaseEmporiumActivity implements View.OnClickListener, TimeslotAdapter.TimeslotClickListener, ServiceAdapter.ServiceClickListener {
    /**
     * Set in onCreate; every view access goes through it, so no setup method can run before the
     * layout is inflated.
     */
    CalendarBinding binding;

    private EmporiumStation station;
    private Service selectedService;
    private boolean hasNotes = false;
    /**
     * Null means no date was chosen yet; setupTimeslots then falls back to the station's first
     * day.
     */
    private Calendar selectedCalendar = null;
    /**
     * Cleared whenever the date changes, so a slot from another day is never kept.
     */
    Timeslot selectedTimeslot = null;
    private String notes = null;
    /**
     * Holds the date in dd/MM/yyyy form; this exact string is passed on in the transaction data.
     */
    private String selectedDateText = null;
    /**
     * Starts empty and is replaced only when the intent carries the services extra.
     */
    private ArrayList<Service> services = new ArrayList<>();

    // Continue is enabled only with a timeslot, a chosen service, a date and notes
    private void updateContinueButton(Timeslot selectedTimeslot, Service selectedService, String selectedDate, Boolean hasNotes) {
        boolean shouldEnable = selectedTimeslot != null && this.selectedService != null && selectedDate != null && hasNotes;

        binding.confirmButton.setEnabled(shouldEnable);
    }

    /**
     * Limits the picker to the span between the first and last timeslot dates, treating the list's
     * first entry as the earliest and its last as the latest.
     */
    private void setupCalendar() {
        CalendarView calendar = binding.calendar;
        Calendar minDateCal = Calendar.getInstance();
        Calendar maxDateCal = Calendar.getInstance();
        // Captured once at setup; toggleCalendar uses it as the default date when the picker opens
        // with nothing chosen.
        Calendar selectedDate = Calendar.getInstance();

        // With no timeslots, both bounds stay at the current moment, so only today can be picked.
        if (station != null && station.getTimeslots() != null && !station.getTimeslots().isEmpty()) {
            String minDate = station.getTimeslots().get(0).getDate();
            String maxDate = station.getTimeslots().get(station.getTimeslots().size() - 1).getDate();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN);
                Date min = sdf.parse(minDate);
                // A null parse result leaves that bound at the current moment rather than failing.
                if (min != null)
                    minDateCal.setTime(min);
                Date max = sdf.parse(maxDate);
                if (max != null)
                    maxDateCal.setTime(max);
            } catch (ParseException e) {
                // A date string not in yyyy-MM-dd form aborts setup with an unchecked exception.
                throw new RuntimeException(e);
            }
        }
        calendar.setMinDate(minDateCal.getTimeInMillis());
        calendar.setMaxDate(maxDateCal.getTimeInMillis());
        Locale locale = Locale.ITALIAN;
        Configuration config = new Configuration();
        config.setLocale(locale);
        calendar.getContext().createConfigurationContext(config);
        // The picker starts hidden and is shown or hidden by tapping rangeLabel.
        calendar.setVisibility(View.GONE);
        // One formatter is shared by both listeners, so the label and selectedDateText always use
        // the same dd/MM/yyyy form.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", locale);
        calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> onDateSelected(formatter, view, year, month, dayOfMonth));
        binding.rangeLabel.setOnClickListener(view -> toggleCalendar(calendar, selectedDate, formatter, view));
    }

    /**
     * Fills the address line, the weekly hours list and the company header, dereferencing station
     * without a null check, so a station extra is required.
     */
    private void populateStationDetails() {
        String address = station.getAddress();
        if (station.getCity() != null && !station.getCity().isEmpty()) {
            // For address A and city B the label reads "A, B"; a null or empty city leaves the
            // address alone.
            address += ", " + station.getCity();
        }
        binding.startLabel.setText(address);
        binding.startLabel.setPaintFlags(binding.startLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Tapping the underlined address tries to open the station's coordinates in a map app.
        binding.startLabel.setOnClickListener(this::openMap);

        List<LabelValue> list = new ArrayList<>();
        if (station.getWeeklyScheduling() != null) {
            WeeklyScheduling weeklyScheduling = station.getWeeklyScheduling();
            // A day is added only when its schedule is non-null, so the list holds zero to seven
            // rows, always in Monday to Sunday order.
            if (weeklyScheduling.getLunediSchedule() != null) {
                list.add(new LabelValue(getString(R.string.monday), weeklyScheduling.getLunediSchedule()));
            }
            if (weeklyScheduling.getMartediSchedule() != null) {
                list.add(new LabelValue(getString(R.string.tuesday), weeklyScheduling.getMartediSchedule()));
            }
            if (weeklyScheduling.getMercolediSchedule() != null) {
                list.add(new LabelValue(getString(R.string.wednesday), weeklyScheduling.getMercolediSchedule()));
            }
            if (weeklyScheduling.getGiovediSchedule() != null) {
                list.add(new LabelValue(getString(R.string.thursday), weeklyScheduling.getGiovediSchedule()));
            }
            if (weeklyScheduling.getVenerdiSchedule() != null) {
                list.add(new LabelValue(getString(R.string.friday), weeklyScheduling.getVenerdiSchedule()));
            }
            if (weeklyScheduling.getSabatoSchedule() != null) {
                list.add(new LabelValue(getString(R.string.saturday), weeklyScheduling.getSabatoSchedule()));
            }
            if (weeklyScheduling.getDomenicaSchedule() != null) {
                list.add(new LabelValue(getString(R.string.sunday), weeklyScheduling.getDomenicaSchedule()));
            }
        }
        HorizontalLabelValueAdapter adapter = new HorizontalLabelValueAdapter(list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.actionBar.list.setLayoutManager(layoutManager);
        binding.actionBar.list.setAdapter(adapter);
        binding.actionBar.title.setText(station.getBusinessName());
        binding.actionBar.subtitle.setText(station.getVatNumber());
        String address1 = station.getRegisteredOfficeAddress() + ", " + station.getRegisteredOfficeCity();
        binding.actionBar.amount.setText(address1);
    }

    private void setTextById(ViewGroup telepass_layout_user, int telepass_layout_user_name, String email) {
        // Looks the child up inside the given group; if it is missing, the text is skipped with no
        // error.
        TextView viewById = (TextView) telepass_layout_user.findViewById(telepass_layout_user_name);
        if (viewById != null) {
            viewById.setText(email);
        }
    }

    private void readIntentExtras() {
        // Station may end up null when the extra is absent; setupCalendar and setupTimeslots check
        // for that.
        station = (EmporiumStation) getIntent().getSerializableExtra("com.garsalio.mpay.station");
        if (getIntent().hasExtra("com.garsalio.mpay.SERVICES")) {
            services = getIntent().getParcelableArrayListExtra("com.garsalio.mpay.SERVICES");
        }
    }

    private void setupServicesList() {
        ServiceAdapter serviceAdapter = new ServiceAdapter(services, this, this);
        // Two-column grid; the activity is passed as the listener, so taps arrive in
        // onServiceClick.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.eventList.setLayoutManager(layoutManager);
        binding.eventList.setAdapter(serviceAdapter);
        binding.eventList.addItemDecoration(new SpacingItemDecoration(this, R.dimen.padding_16));
    }

    private void fillUserInfo() {
        ViewGroup userInfoCard = findViewById(R.id.activity_telepass_detail_card_user_info);
        // The session's user data and its security data are dereferenced directly, so both must be
        // loaded before this screen opens.
        SessionManager sessionManager = SessionManager.getInstance();
        String userName = sessionManager.getUserData().getFirstName();
        String userLastName = sessionManager.getUserData().getLastName();
        String userEmail = sessionManager.getUserData().getSecurityData().getEmail();
        setTextById(userInfoCard, R.id.telepass_layout_user, userName);
        setTextById(userInfoCard, R.id.telepass_layout_user_name, userLastName);
        setTextById(userInfoCard, R.id.telepass_layout_user_name_mail, userEmail);
    }

    private void setupViews(View view) {
        // Each of these views is dispatched by its id in onClick.
        binding.selectedDateLabel.setOnClickListener(this);
        binding.bottomPanel.setOnClickListener(this);
        binding.secondaryLabel.setOnClickListener(this);
        binding.rightPanel.setOnClickListener(this);
        binding.leftPanel.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);

        fillUserInfo();
        // Runs while selectedCalendar is still null, so the grid first shows the first available
        // day with auto-select on.
        setupTimeslots();
        populateStationDetails();
        setupCalendar();
        setupNotesListener();
        setupServicesList();
        // Sets the initial button state; with no service chosen and no notes yet, it starts
        // disabled.
        updateContinueButton(selectedTimeslot, selectedService, selectedDateText, hasNotes);
    }

    private void onDateSelected(SimpleDateFormat formatter, CalendarView view, int year, int month, int dayOfMonth) {
        // A fresh instance keeps the current time of day and replaces only year, month and day;
        // month is zero-based, as CalendarView delivers it.
        selectedCalendar = Calendar.getInstance();
        selectedCalendar.set(year, month, dayOfMonth);
        selectedDateText = formatter.format(selectedCalendar.getTime());
        binding.rangeLabel.setText(selectedDateText);
        binding.rangeLabel.setTextColor(getColor(R.color.ds_default_grey));
        // Dropping the old slot and clearing the station's selection flags keeps the new day's
        // grid from showing a stale highlight and disables Continue until a slot is picked again.
        selectedTimeslot = null;
        station.resetTimeslotSelectedStatus();
        // selectedCalendar is now set, so the grid is built for the chosen day without
        // auto-select.
        setupTimeslots();
        updateContinueButton(selectedTimeslot, selectedService, selectedDateText, hasNotes);
    }

    /**
     * Opening the picker with no date chosen adopts the setup-time date, shows it on the label and
     * loads its slots; closing keeps whatever was selected.
     */
    private void toggleCalendar(CalendarView calendar, Calendar selectedDate, SimpleDateFormat formatter, View view1) {
        if (calendar.getVisibility() == View.GONE) {
            calendar.setVisibility(View.VISIBLE);
            if (selectedDateText == null || selectedDateText.isEmpty()) {
                selectedCalendar = selectedDate;
                selectedDateText = formatter.format(selectedDate.getTime());
                binding.rangeLabel.setText(selectedDateText);
                setupTimeslots();
            }
        } else {
            calendar.setVisibility(View.GONE);
        }
        updateContinueButton(selectedTimeslot, selectedService, selectedDateText, hasNotes);
    }

    private void openMap(View view) {
        try {
            // Coordinates arrive as strings; a null or unparseable value ends up in the catch, and
            // nothing happens.
            double lat = Double.parseDouble(station.getLatitude());
            double lon = Double.parseDouble(station.getLongitude());

            // A zero latitude or longitude is treated as having no location, so no map is opened.
            if (lat != 0 && lon != 0) {
                Context context = view.getContext();
                ExternalAppLauncher.openMapLocation(context, station.getAddress(), lat, lon);
            }
        } catch (NumberFormatException | NullPointerException e) {
        }
    }

    private void setupNotesListener() {
        binding.noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                notes = s.toString();
                // Any text of one character or more counts as notes, including whitespace only.
                hasNotes = s.length() > 0;
                updateContinueButton(selectedTimeslot, selectedService, selectedDateText, hasNotes);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds a new adapter on every call, replacing the previous one in a three-column grid.
     */
    private void setupTimeslots() {
        List<Timeslot> timeslots = new ArrayList<>();
        boolean autoSelect = false;

        if (station != null) {
            if (selectedCalendar == null) {
                // No date picked yet: show the slots of the first available day
                if (station.getTimeslots() != null && station.getTimeslots().size() > 0) {
                    // The first entry's date string is used directly as the lookup key for that
                    // day's slots.
                    timeslots = station.getTimeslotListByStringDate(station.getTimeslots().get(0).getDate());
                    autoSelect = true;
                }
            } else {
                // Turns the chosen day back into yyyy-MM-dd so it matches the station's stored
                // date strings.
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN).format(selectedCalendar.getTime());
                if (station.getTimeslots() != null && station.getTimeslots().size() > 0) {
                    timeslots = station.getTimeslotListByStringDate(date);
                }
            }
        }

        // autoSelect is true only on the first-day fallback, never after a date has been chosen.
        TimeslotAdapter timeslotAdapter = new TimeslotAdapter(timeslots, autoSelect, this, this);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);

        binding.dayList.setLayoutManager(layoutManager);
        binding.dayList.setAdapter(timeslotAdapter);
        binding.dayList.setVisibility(View.VISIBLE);
    }

    private void proceedToTransaction() {
        // Takes the current field values as they stand; the date goes in dd/MM/yyyy form, not the
        // yyyy-MM-dd form used for lookups.
        TransactionDataCollector data = new TransactionDataCollector(station, selectedDateText, selectedTimeslot, notes, selectedService);

        Bundle args = new Bundle();
        args.putSerializable("com.garsalio.mpay.transaction_data_collector", data);
        openTelepassConfirmReservation(args);
    }

    @Override
    protected String getScreenTitle() {
        // Returns null; the toolbar title is set in onCreate through setToolbarTitle.
        return null;
    }

    @Override
    public void onServiceClick(Service service) {
        // A new tap replaces the earlier service; there is no way to deselect.
        selectedService = service;
        updateContinueButton(selectedTimeslot, selectedService, selectedDateText, hasNotes);
    }

    @Override
    public void onTimeslotPicked(Timeslot data) {
        selectedTimeslot = data;
        // Reads getFinalTime from the picked slot, so the adapter must never pass null here.
        Log.logDebugTagged("time slot end", data.getFinalTime());
        updateContinueButton(selectedTimeslot, selectedService, selectedDateText, hasNotes);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_telepass_detail_card_cta_btn_find_more: {
                openTelepassFaq(false);
                break;
            }
            case R.id.activity_telepass_detail_btn_telepass_detail_continue: {
                proceedToTransaction();
                break;
            }
            case R.id.activity_telepass_pv_detail_timetables_container:
            case R.id.activity_telepass_detail_cta_info: {
                // The hours panel toggles; the same arrow image is reused, and rotating it 180
                // degrees makes it point up while the panel is open.
                if (binding.actionBar.getRoot().getVisibility() == View.VISIBLE) {
                    binding.actionBar.getRoot().setVisibility(View.GONE);
                    binding.closeIcon.setImageResource(R.drawable.arrow_down_black);
                    binding.closeIcon.setRotation(0);
                } else {
                    binding.actionBar.getRoot().setVisibility(View.VISIBLE);
                    binding.closeIcon.setImageResource(R.drawable.arrow_down_black);
                    binding.closeIcon.setRotation(180);
                }
                break;
            }
            case R.id.telepass_container_cta_email: {
                // Falls back to an empty recipient array when the station has no email, so the
                // user fills in the address.
                if (station != null && station.getEmail() != null && !station.getEmail().isEmpty()) {
                    sendEmail(new String[]{station.getEmail()});
                } else {
                    sendEmail(new String[0]);
                }
                break;
            }
            case R.id.telepass_container_cta_phone: {
                if (station != null && station.getPhoneNumber() != null && !station.getPhoneNumber().isEmpty()) {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call; nothing happens when no number is known.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + station.getPhoneNumber()));
                    startActivity(intent);
                }
                break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflateWithBase returns a generic binding that is cast to this screen's type.
        binding = (CalendarBinding) inflateWithBase(R.layout.activity_telepass_detail);
        setToolbarIcon(R.drawable.ic_ab_up);
        setToolbarTitle(getString(R.string.Prenotazione_telepass));
        // Must run before setupViews, because every setup step reads station and services.
        readIntentExtras();
        setupViews(binding.getRoot());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                // The up arrow behaves like the back button and consumes the event.
                onBackPressed();
                return true;
            }
            case R.id.menu_close_close:
                // The close item opens the home screen, then falls through to the superclass
                // handler, because it uses break rather than return.
                openHomeMainActivity(null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
