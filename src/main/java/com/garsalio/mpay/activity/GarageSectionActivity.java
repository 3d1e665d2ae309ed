/*
 * Shows the user's vehicles in a horizontally paged list, with stamp and inspection deadline cards
 * for whichever vehicle is snapped into view, and a vertical list of plates not yet tied to a
 * vehicle. Both lists arrive as intent extras and are then kept in memory. Each network callback
 * edits those lists and calls refreshUi, which rebuilds the adapters and reselects the first
 * entry. A non-empty vehicle list ends with a placeholder whose id is the fictitious marker;
 * landing on it swaps the deadline cards for the plate list. Add, edit, delete and reminder
 * actions go through bottom sheets, dialogs and a date picker that each send one request, and the
 * country list the add/edit dialog needs is cached in the app session and fetched first when
 * empty.
 */
package com.garsalio.mpay.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.adapters.PlateAdapter;
import app.adapters.GarageSectionVehicleAdapter;
import app.databinding.SectionListBinding;
import app.network.ResponseListener;
import app.session2.AppSession;
import app.widget.DpSpacingItemDecoration;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.AddEditVehicleDialog;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.RemoveCerPlateResponse;
import com.garsalio.mpay.library.network.message.model.Country;
import com.garsalio.mpay.library.network.message.model.PagopaPaymentInfoTemp;
import com.garsalio.mpay.library.network.message.model.Plate;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.garsalio.mpay.library.network.message.newRestfulMessage.DeletePersonalVehicleRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.DeletePlateNumberRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetUserPersonalVehicleDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetUserPersonalVehicleDetailResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPagopaCancelRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPersonalVehicleByIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostReminderGarageDeadlineRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNewPersonalVehicleRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNewPersonalVehicleResponse;
import com.garsalio.mpay.utility.DateExpiryChecker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import format.Formatters;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Listens for its own click targets, the vehicle adapter's actions, the add/edit dialog's save
 * result and the plate adapter's selection, so all four routes end in the lists this activity
 * holds.
 */
public class GarageSectionActivity extends BaseEmporiumActivity
        implements View.OnClickListener, GarageSectionVehicleAdapter.VehicleActionListener,
        AddEditVehicleDialog.AddEditVehicleDialogCallback, PlateAdapter.OnPlateSelectedListener {

    /**
     * Views of the inflated layout; assigned in onCreate before refreshUi, and every later redraw
     * goes through it.
     */
    private SectionListBinding binding;
    private GarageSectionVehicleAdapter vehicleAdapter;
    /**
     * Vehicles in display order. When built by readIntentExtras or applyVehicleChange, a non-empty
     * list ends with the placeholder carrying fictitiousId, and new vehicles are inserted before
     * it. The scroll listener treats the last index as that placeholder.
     */
    private List<Vehicle> vehicles;
    /**
     * Plates shown when the placeholder is selected or no vehicle exists; applyVehicleChange drops
     * any whose number matches a vehicle's plate number.
     */
    private List<Plate> plates;
    /**
     * Vehicle whose cards are shown. Set by setupVehicleList, the scroll listener and
     * VehicleDetailCallback; read by the section redraws, the date picker, reminder requests and
     * the payment info step.
     */
    private Vehicle selectedVehicle;

    /**
     * Last add/edit dialog opened. The add and edit callbacks drive its progress and dismiss it on
     * success, checking for null first.
     */
    private AddEditVehicleDialog addEditDialog;

    /**
     * Id given to the placeholder vehicle; refreshVehicleDetailSection compares ids to it ignoring
     * case.
     */
    private final String fictitiousId = "FICTITIOUS";
    /**
     * RecyclerView keeps every decoration added to it, and the list setup methods run on each
     * refresh, so these flags make sure each list receives its spacing decoration once instead of
     * stacking it.
     */
    private boolean plateDecorationAdded = false;
    private boolean vehicleDecorationAdded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inflateWithBase returns the binding for this layout, cast to the screen's binding type.
        binding = (SectionListBinding) inflateWithBase(R.layout.activity_garage_section);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.garage);

        // Extras are read before refreshUi because it chooses the empty or list layout from the
        // vehicles and plates they fill in.
        readIntentExtras(getIntent());
        refreshUi();

        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "GRG_002_ENTER");
        logAnalyticsEvent("page_enter", bundle);
    }

    @Override
    protected String getScreenTitle() {
        // No title comes from here; the toolbar title is set through setTitleRes in onCreate.
        return null;
    }

    private void readIntentExtras(Intent intent) {
        // Either extra may be absent, leaving its list null; the code that reads the lists checks
        // for null first.
        if (intent.hasExtra("com.garsalio.mpay.GARAGE_VEHICLE_LIST")) {
            vehicles = intent.getParcelableArrayListExtra("com.garsalio.mpay.GARAGE_VEHICLE_LIST");

            // The placeholder goes only onto a non-empty list, so a received empty list stays
            // empty and refreshUi shows the empty state. Example: [A, B] becomes [A, B,
            // placeholder], size 3.
            if (vehicles != null && vehicles.size() > 0) {
                Vehicle fictitious = new Vehicle();
                fictitious.setId(fictitiousId);
                vehicles.add(fictitious);
            }
        }

        if (intent.hasExtra("com.garsalio.mpay.PLATE_LIST")) {
            plates = intent.getParcelableArrayListExtra("com.garsalio.mpay.PLATE_LIST");
        }
    }

    @Override
    public void onAddVehicleClick() {
        // Opens the add dialog straight away when the session already holds a non-empty country
        // list; otherwise countries are fetched and CountriesCallback opens the dialog, where the
        // null vehicle selects the blank form.
        if (AppSession.getInstance().getCountries() == null || AppSession.getInstance().getCountries().isEmpty()) {
            loadCountriesAndOpenDialog(null, false);
        } else {
            addEditDialog = AddEditVehicleDialog.newInstance(AppSession.getInstance().getCountries());
            addEditDialog.setCallback(this);
            addEditDialog.show(getSupportFragmentManager(), "AddEditVehicleDialog");
        }
    }

    @Override
    public void onVehicleDetailClick(Vehicle vehicle) {
        showVehicleOptions(vehicle);
    }

    public void loadCountriesAndOpenDialog(Vehicle vehicle, boolean modify) {
        // The vehicle and modify flag ride on the callback: a null vehicle yields the blank add
        // dialog, a non-null one the dialog prefilled from that vehicle with modify passed
        // through.
        GetVehiclesCountryRequest request = new GetVehiclesCountryRequest();
        getHelper().getVehiclesCountry(request, new CountriesCallback(vehicle, modify));
    }

    @Override
    public void onVehicleSaved(Vehicle vehicle, int type) {
        Bundle bundle;

        // Type 0 comes from the add path and sends a create request; any other value is treated as
        // an edit and sends an update keyed by the vehicle's id.
        switch (type) {
            case 0:
                bundle = new Bundle();
                bundle.putString("cta_key", "GRG_009_A_INSERT");
                logAnalyticsEvent("tap_cta", bundle);

                createPersonalVehicle(vehicle);
                break;
            default:
                bundle = new Bundle();
                bundle.putString("cta_key", "GRG_007_A_INSERT");
                logAnalyticsEvent("tap_cta", bundle);

                updatePersonalVehicle(vehicle);
                break;
        }

    }

    @Override
    public void onPlateSelected(Plate plate) {
        showPlateOptions(plate);
    }

    @Override
    public void onVehicleSelected(Vehicle vehicle) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_key", "GRG_002_B_GO_TO_DETAILS");
        logAnalyticsEvent("tap_cta", bundle);

        // Passes the tapped vehicle as a serializable extra, plus a flag naming the garage screen
        // as the caller, which the saved-vehicle dialog path does not set.
        Bundle extras = new Bundle();
        extras.putSerializable("com.garsalio.mpay.GARAGE_VEHICLE", vehicle);
        extras.putBoolean("com.garsalio.mpay.IS_FROM_GARAGE_SECTION", true);
        launchVehicleDetail(extras);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        int id = v.getId();

        // Dispatches by view id. The add branch repeats onAddVehicleClick's country check; when
        // countries must be fetched first, the dialog's page-enter event is logged by
        // CountriesCallback instead of here.
        if (id == R.id.activity_garage_section_add_vehicle_icon
                || id == R.id.activity_garage_section_empty_vehicles_container) {
            bundle.putString("cta_key", "GRG_002_A_ADD_VEHICLE");
            logAnalyticsEvent("tap_cta", bundle);

            if (AppSession.getInstance().getCountries() == null || AppSession.getInstance().getCountries().isEmpty()) {
                loadCountriesAndOpenDialog(null, false);
            } else {
                addEditDialog = AddEditVehicleDialog.newInstance(AppSession.getInstance().getCountries());
                addEditDialog.setCallback(this);
                addEditDialog.show(getSupportFragmentManager(), "AddEditVehicleDialog");

                bundle = new Bundle();
                bundle.putString("cta_enter", "GRG_009_ENTER");
                logAnalyticsEvent("page_enter", bundle);
            }
        } else if (id == R.id.activity_garage_section_history_card_container) {
            bundle.putString("cta_key", "GRG_002_D_PAYMENT_ARCHIVE");
            logAnalyticsEvent("tap_cta", bundle);
            openGarageHistory();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the close item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Merges a vehicle edited elsewhere: the entry with the same id, ignoring case, is
        // replaced and marked as holding full details, so selecting it does not fetch again. The
        // vehicles list and its adapter must already exist when this runs.
        if (intent.hasExtra("com.garsalio.mpay.GARAGE_VEHICLE_EDITED")) {
            Vehicle vehicle = (Vehicle) intent.getSerializableExtra("com.garsalio.mpay.GARAGE_VEHICLE_EDITED");

            // Stops at the first match; with no match the list is unchanged and only the plate
            // pruning and redraw below take effect.
            for (int i = 0; i < vehicles.size(); i++) {
                if (vehicles.get(i).getId().equalsIgnoreCase(vehicle.getId())) {
                    vehicles.set(i, vehicle);
                    vehicles.get(i).setHasRetrievedDetails(true);

                    break;
                }
            }

            vehicleAdapter.notifyDataSetChanged();

            // Type 1 is the edit path of applyVehicleChange: nothing is inserted, plates now
            // matching a vehicle are dropped, and the screen is redrawn.
            applyVehicleChange(vehicle, 1);

            Bundle bundle = new Bundle();
            bundle.putString("cta_enter", "GRG_002_ENTER");
            logAnalyticsEvent("page_enter", bundle);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is consumed here. The close item calls routeByState(null) and still falls through
        // to the superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.menu_close_close) {
            routeByState(null);
        }

        return super.onOptionsItemSelected(item);
    }

    //region DIALOGS METHOD

    private void showAddVehicleError() {
        // Both button callbacks return true and do nothing else, so this only reports the failure;
        // the add/edit dialog, which the callbacks dismiss only on success, is left as it is.
        createActionDialog(R.drawable.alert_error,
                getString(R.string.add_vehicle_error_message),
                getString(R.string.verify_data),
                null, new MessageDialog.ButtonCallback() {

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        return true;
                    }
                });

        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "GRG_012_ENTER");
        logAnalyticsEvent("page_enter", bundle);
    }

    private void showVehicleSavedMessage(Vehicle vehicle, int type) {
        // Message text follows type: 0 for an added vehicle, 1 for an edited one, and an empty
        // string for any other value. Both buttons merge the vehicle into the local list through
        // applyVehicleChange.
        createActionDialog(R.drawable.alert_success,
                type == 0 ? getString(R.string.add_vehicle_success_message) : type == 1 ? getString(R.string.edit_vehicle_success_message) : "",
                getString(R.string.show_details),
                getString(R.string.close),
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog messageDialog) {
                        // Merges and redraws only; no navigation happens on this button.
                        applyVehicleChange(vehicle, type);
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        Bundle bundle = new Bundle();

                        // The see-details key depends on type; values other than 0 and 1 log
                        // nothing.
                        if (type == 1) {
                            bundle.putString("cta_key", "GRG_008_A_SEE_DETAILS");
                            logAnalyticsEvent("tap_cta", bundle);

                        } else if (type == 0) {
                            bundle.putString("cta_key", "GRG_011_A_SEE_DETAILS");
                            logAnalyticsEvent("tap_cta", bundle);

                        }

                        // Merges before navigating, so the local list holds the saved vehicle
                        // whichever button is pressed.
                        applyVehicleChange(vehicle, type);

                        // Only the vehicle is passed, without the garage-section flag that
                        // onVehicleSelected adds.
                        Bundle extras = new Bundle();
                        extras.putSerializable("com.garsalio.mpay.GARAGE_VEHICLE", vehicle);

                        launchVehicleDetail(extras);
                        return true;
                    }

                });

        // The page-enter key also depends on type; other values log nothing.
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("cta_enter", "GRG_008_ENTER");
            logAnalyticsEvent("page_enter", bundle);

        } else if (type == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("cta_enter", "GRG_011_ENTER");
            logAnalyticsEvent("page_enter", bundle);
        }
    }

    //region BOTTOM DIALOG MENU METHODS

    private void showPlateOptions(Plate plate) {
        // Uses the three-option sheet for insert data, delete and cancel. Each view lookup may
        // return null, so labels and listeners are set only on views that were found, and a
        // missing container leaves that option inert.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_3_options);

        LinearLayout firstOptionContainer = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_first_option_container);
        AppCompatTextView firstOptionText = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_first_option_text);
        LinearLayout secondOptionContainer = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_second_option_container);
        AppCompatTextView secondOptionText = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_second_option_text);
        LinearLayout thirdOptionContainer = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_third_option_container);
        AppCompatTextView thirdOptionText = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_third_option_text);

        if (firstOptionText != null) {
            firstOptionText.setText(R.string.insert_data);
        }

        if (firstOptionContainer != null) {
            // The sheet goes to the handler so it can close it before acting.
            firstOptionContainer.setOnClickListener(v -> {
                onInsertDataClicked(bottomSheetDialog, plate, v);

            });
        }

        if (secondOptionText != null) {
            secondOptionText.setText(R.string.delete_vehicle);
        }

        if (secondOptionContainer != null) {
            secondOptionContainer.setOnClickListener(v -> {
                onDeletePlateClicked(bottomSheetDialog, plate, v);

            });
        }

        if (thirdOptionText != null) {
            thirdOptionText.setText(R.string.cancel);
        }

        if (thirdOptionContainer != null) {
            thirdOptionContainer.setOnClickListener(v -> {
                bottomSheetDialog.cancel();

            });
        }

        bottomSheetDialog.show();
    }

    private void onInsertDataClicked(BottomSheetDialog dialog, Plate plate, View v) {
        // The sheet is cancelled first so the add/edit dialog opens on its own.
        dialog.cancel();

        // Builds a draft vehicle from the plate's description and number with fixed CAR type and
        // CITYCAR style, then opens the prefilled dialog with modify set to true. The draft
        // carries no id.
        Vehicle vehicle = new Vehicle();
        vehicle.setDescription(plate.getDescription());
        vehicle.setPlateNumber(plate.getPlateNumber());
        vehicle.setType("CAR");
        vehicle.setStyle("CITYCAR");
        openVehicleDialog(vehicle, true);
    }

    private void onDeletePlateClicked(BottomSheetDialog dialog, Plate plate, View v) {
        dialog.cancel();

        // Sent without a confirmation step; RemovePlateCallback updates the local list once the
        // server replies.
        requestDeletePlate(plate);
    }

    private void showVehicleOptions(Vehicle vehicle) {
        // Same sheet layout as the plate menu, here with edit, delete and cancel. Edit opens the
        // prefilled dialog with modify false, unlike the plate path.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_3_options);

        LinearLayout firstOptionContainer = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_first_option_container);
        AppCompatTextView firstOptionText = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_first_option_text);
        LinearLayout secondOptionContainer = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_second_option_container);
        AppCompatTextView secondOptionText = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_second_option_text);
        LinearLayout thirdOptionContainer = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_third_option_container);
        AppCompatTextView thirdOptionText = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_third_option_text);

        if (firstOptionText != null) {
            firstOptionText.setText(R.string.edit_data);
        }

        if (firstOptionContainer != null) {
            firstOptionContainer.setOnClickListener(v -> {
                onEditVehicleClicked(bottomSheetDialog, vehicle, v);

            });
        }

        if (secondOptionText != null) {
            secondOptionText.setText(R.string.delete_vehicle);
        }

        if (secondOptionContainer != null) {
            secondOptionContainer.setOnClickListener(v -> {
                onDeleteVehicleClicked(bottomSheetDialog, vehicle, v);

            });
        }

        if (thirdOptionText != null) {
            thirdOptionText.setText(R.string.cancel);
        }

        if (thirdOptionContainer != null) {
            thirdOptionContainer.setOnClickListener(v -> {
                bottomSheetDialog.cancel();

            });
        }

        bottomSheetDialog.show();

        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "GRG_006_ENTER");
        logAnalyticsEvent("page_enter", bundle);
    }

    private void onEditVehicleClicked(BottomSheetDialog dialog, Vehicle vehicle, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_key", "GRG_006_A_MODIFY_DATA");
        logAnalyticsEvent("tap_cta", bundle);

        dialog.cancel();

        // modify false here, whereas the plate path passes true for the same dialog.
        openVehicleDialog(vehicle, false);
    }

    private void onDeleteVehicleClicked(BottomSheetDialog dialog, Vehicle vehicle, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_key", "GRG_006_B_DELETE_VEHICLE");
        logAnalyticsEvent("tap_cta", bundle);

        dialog.cancel();

        // Delete follows at once; confirmDeleteVehicle sends the request directly.
        confirmDeleteVehicle(vehicle);
    }

    private void showReminderOptions(String type) {
        // type is the service name later sent to the server. Both actions work on selectedVehicle
        // as it is when they run, not when the sheet opened.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_3_options);

        LinearLayout firstOptionContainer = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_first_option_container);
        AppCompatTextView firstOptionText = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_first_option_text);
        LinearLayout secondOptionContainer = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_second_option_container);
        AppCompatTextView secondOptionText = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_second_option_text);
        LinearLayout thirdOptionContainer = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_third_option_container);
        AppCompatTextView thirdOptionText = bottomSheetDialog.findViewById(R.id.bottom_sheet_dialog_3_options_third_option_text);

        if (firstOptionText != null) {
            // Only STAMP, in any case, picks the stamp label; every other value shows the
            // inspection label.
            firstOptionText.setText(type.equalsIgnoreCase("STAMP") ? R.string.edit_reminder_stamp : R.string.edit_reminder_inspection);
        }

        if (firstOptionContainer != null) {
            firstOptionContainer.setOnClickListener(v -> {
                onEditReminderClicked(bottomSheetDialog, type, v);

            });
        }

        if (secondOptionText != null) {
            secondOptionText.setText(R.string.delete_reminder);
        }

        if (secondOptionContainer != null) {
            secondOptionContainer.setOnClickListener(v -> {
                onDeleteReminderClicked(bottomSheetDialog, type, v);

            });
        }

        if (thirdOptionText != null) {
            thirdOptionText.setText(R.string.cancel);
        }

        if (thirdOptionContainer != null) {
            thirdOptionContainer.setOnClickListener(v -> {
                bottomSheetDialog.cancel();

            });
        }

        bottomSheetDialog.show();
    }

    private void onEditReminderClicked(BottomSheetDialog dialog, String type, View v) {
        dialog.cancel();

        // Edit mode, so the picker starts from the date already stored for that service.
        showDatePicker(type, false);
    }

    private void onDeleteReminderClicked(BottomSheetDialog dialog, String type, View v) {
        dialog.cancel();

        // Clearing is the reminder request with a null expiry.
        clearReminder(type);
    }

    //endregion

    private void showDatePicker(String type, boolean isAdd) {
        // Starts from today. In edit mode the stored expiry of selectedVehicle for the given type
        // replaces that start when parseIsoDate returns a date; otherwise today stays. Add mode
        // always starts at today.
        final Calendar c = Calendar.getInstance();

        int mYear = c.get(Calendar.YEAR);
        // Calendar months are zero-based, as DatePickerDialog also expects and returns; March is
        // 2.
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog;

        if (!isAdd) {
            Date date = null;
            // A type other than STAMP or INSPECTION leaves date null, so the picker opens on
            // today.
            if (type.equalsIgnoreCase("STAMP")) {
                date = Formatters.parseIsoDate(selectedVehicle.getStampExpiry());

            } else if (type.equalsIgnoreCase("INSPECTION")) {
                date = Formatters.parseIsoDate(selectedVehicle.getInspectionExpiry());
            }

            if (date != null) {
                c.setTime(date);

                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
            }
        }

        datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerStyle,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int day) {
                        // Rebuilds the chosen day at 00:00:00 local time. The month is passed
                        // through unchanged because both sides count from zero. Example: picking 5
                        // March calls set(year, 2, 5, 0, 0, 0) before formatting.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month, day, 0, 0, 0);

                        // This string is both sent to the server and, on success, stored on the
                        // vehicle by UpdateExpiryCallback.
                        String expirationDate = Formatters.formatIsoDateTime(calendar.getTime());

                        requestReminderUpdate(expirationDate, type);

                    }
                }, mYear, mMonth, mDay);

        Calendar calendar = Calendar.getInstance();
        long currentTimeInMillis = calendar.getTimeInMillis();

        // The earliest selectable moment is now, so only today or later days can be picked.
        datePickerDialog.getDatePicker().setMinDate(currentTimeInMillis);

        datePickerDialog.show();
    }

    //endregion

    //region VEHICLE/PLATES LIST METHODS

    private void showPlateList() {
        // A null or empty list rebuilds nothing, so any adapter already on the item list keeps
        // what it showed.
        if (plates == null || plates.isEmpty()) {
            return;
        }

        // A new adapter over the plates list replaces the previous one on every call.
        PlateAdapter plateAdapter = new PlateAdapter(plates, this, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.itemList.setLayoutManager(linearLayoutManager);
        binding.itemList.setAdapter(plateAdapter);

        if (!plateDecorationAdded) {
            plateDecorationAdded = true;
            // The spacing decoration is added on the first call only; see plateDecorationAdded.
            binding.itemList.addItemDecoration(new DpSpacingItemDecoration(this, 8, 2));
        }
    }

    private void applyVehicleChange(Vehicle vehicle, int type) {
        // Missing lists are created empty first so both the insert and the plate pruning below can
        // run.
        if (vehicles == null) {
            vehicles = new ArrayList<>();
        }

        if (plates == null) {
            plates = new ArrayList<>();
        }

        // Type 0 inserts the new vehicle; any other type assumes the list entry was already
        // replaced by its caller and only prunes plates and redraws.
        if (type == 0) {
            // First vehicle ever: the placeholder is appended after it so it stays last. refreshUi
            // runs here and again at the end of the method.
            if (vehicles.size() == 0) {
                vehicles.add(vehicle);

                Vehicle fictitious = new Vehicle();
                fictitious.setId(fictitiousId);

                vehicles.add(fictitious);

                refreshUi();

            } else {
                // Inserts before the placeholder. Example: [A, B, placeholder] has lastIndex 2, so
                // the new vehicle lands at index 2, giving [A, B, new, placeholder].
                int lastIndex = vehicles.size() - 1;
                vehicles.add(lastIndex, vehicle);
            }

        }

        // Drops each plate whose number equals, ignoring case, the plate number of any vehicle, so
        // a plate that became a vehicle leaves the plate list. Vehicles with a null plate number
        // match nothing. Removing through the iterator keeps the loop valid while deleting.
        Iterator<Plate> iterator = plates.iterator();

        while (iterator.hasNext()) {
            Plate currentPlate = iterator.next();

            for (Vehicle v : vehicles) {
                if (v.getPlateNumber() != null && v.getPlateNumber().equalsIgnoreCase(currentPlate.getPlateNumber())) {
                    iterator.remove();

                    break;
                }
            }
        }

        refreshUi();
    }

    private void refreshUi() {
        // Listeners are set again on each call; setting one replaces the previous, so they do not
        // pile up.
        binding.icon.setOnClickListener(this);

        binding.summaryCard.setOnClickListener(this);
        binding.detailCard.setOnClickListener(this);

        // With the placeholder included, a single real vehicle gives a size of 2 here.
        if (vehicles != null && !vehicles.isEmpty()) {
            //hide empty case
            binding.rightColumn.setVisibility(View.VISIBLE);
            binding.summaryCard.setVisibility(View.GONE);
            binding.filterPanel.setVisibility(View.GONE);

            setupVehicleList();
        } else {
            //show empty case
            binding.rightColumn.setVisibility(View.GONE);
            binding.summaryCard.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);

            // In the empty state, plates are still listed when any exist.
            if (plates != null && !plates.isEmpty()) {
                binding.filterPanel.setVisibility(View.VISIBLE);
                showPlateList();
            }
        }
    }

    private void refreshStampSection() {
        //reset view
        binding.topSection.setVisibility(View.GONE);

        // The header views are shared by every vehicle, so all optional parts are hidden and
        // default backgrounds restored first; without this a badge, link or button from the
        // previously selected vehicle would stay visible.
        binding.sectionHeader.expiryText.setVisibility(View.GONE);
        binding.sectionHeader.actionButton.setVisibility(View.GONE);
        // Restored because the unpaid branches swap this background; the foreign add button keeps
        // this default.
        binding.sectionHeader.actionButton.setBackground(ContextCompat.getDrawable(this, R.drawable.yellow_button_shape));
        binding.sectionHeader.optionsButton.setVisibility(View.GONE);
        binding.sectionHeader.statusBadge.setVisibility(View.GONE);
        binding.sectionHeader.reminderLink.setVisibility(View.GONE);

        binding.sectionHeader.cardContainer.setBackgroundResource(R.drawable.light_grey_stroke_r8);
        binding.sectionHeader.iconImage.setImageResource(R.drawable.ic_bollo);
        binding.sectionHeader.titleText.setText(R.string.bollo);
        // ORs in the underline flag, keeping the other paint flags, so repeating it on each redraw
        // changes nothing further.
        binding.sectionHeader.reminderLink.setPaintFlags(binding.sectionHeader.reminderLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Four cases follow. With a stored expiry, foreign vehicles get an options menu for that
        // date, others a paid badge or, if unpaid, an edit-reminder link and a verify button.
        // Without one, foreign vehicles get an add button, others a paid badge or an
        // insert-reminder link with the verify button. topSection ends up visible in every case.
        if (selectedVehicle.getStampExpiry() != null && !selectedVehicle.getStampExpiry().isEmpty()) {
            binding.topSection.setVisibility(View.VISIBLE);

            binding.sectionHeader.expiryText.setVisibility(View.VISIBLE);

            // The expiry check reads the raw stored value, while the text shows the vehicle's
            // label form of the same date.
            if (DateExpiryChecker.isExpired(selectedVehicle.getStampExpiry())) {
                binding.sectionHeader.expiryText.setTextColor(ContextCompat.getColor(this, R.color.red));
                binding.sectionHeader.expiryText.setText(getString(R.string.expired_at, selectedVehicle.getStampExpiryLabel()));

            } else {
                binding.sectionHeader.expiryText.setTextColor(ContextCompat.getColor(this, R.color.ds_default_grey));
                binding.sectionHeader.expiryText.setText(getString(R.string.expires_at, selectedVehicle.getStampExpiryLabel()));

            }

            // Foreign vehicles never show the paid badge or the verify button; their dates are
            // handled through the options menu only.
            if (selectedVehicle.isForeignVehicle()) {
                binding.sectionHeader.optionsButton.setVisibility(View.VISIBLE);
                binding.sectionHeader.optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showReminderOptions("STAMP");
                    }
                });
            } else {
                if (selectedVehicle.isStampPaid()) {
                    binding.sectionHeader.statusBadge.setVisibility(View.VISIBLE);

                    binding.sectionHeader.statusBadge.setBackgroundResource(R.drawable.green_bg_radius_4);
                    binding.sectionHeader.statusText.setText(R.string.paid);

                    binding.sectionHeader.cardContainer.setBackgroundResource(R.drawable.eni_grey_bg_rounded_8);

                } else {
                    binding.sectionHeader.reminderLink.setVisibility(View.VISIBLE);
                    binding.sectionHeader.reminderLink.setText(R.string.edit_reminder);
                    binding.sectionHeader.reminderLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showReminderOptions("STAMP");
                        }
                    });

                    binding.sectionHeader.actionButton.setVisibility(View.VISIBLE);
                    binding.sectionHeader.actionButton.setText(R.string.verify);
                    binding.sectionHeader.actionButton.setBackgroundResource(R.drawable.white_black_stroke_1_r4);
                    binding.sectionHeader.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cta_key", "GRG_013_A_VERIFY");
                            logAnalyticsEvent("tap_cta", bundle);

                            // selectedVehicle is read when the button is tapped, so the verify
                            // request goes out for the vehicle shown at that moment.
                            verifyPagopa(selectedVehicle);
                        }
                    });
                }
            }
        } else {
            // No stored stamp date for this vehicle.
            if (selectedVehicle.isForeignVehicle()) {
                binding.topSection.setVisibility(View.VISIBLE);

                binding.sectionHeader.actionButton.setVisibility(View.VISIBLE);
                binding.sectionHeader.actionButton.setText(R.string.add);
                binding.sectionHeader.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cta_key", "GRG_017_A_ADD_STAMP");
                        logAnalyticsEvent("tap_cta", bundle);

                        // Add mode: the picker starts on today.
                        showDatePicker("STAMP", true);
                    }
                });
            } else {
                binding.topSection.setVisibility(View.VISIBLE);

                if (selectedVehicle.isStampPaid()) {

                    binding.sectionHeader.statusBadge.setVisibility(View.VISIBLE);

                    binding.sectionHeader.statusBadge.setBackgroundResource(R.drawable.green_bg_radius_4);
                    binding.sectionHeader.statusText.setText(R.string.paid);

                    binding.sectionHeader.cardContainer.setBackgroundResource(R.drawable.eni_grey_bg_rounded_8);
                } else {

                    binding.sectionHeader.expiryText.setVisibility(View.GONE);

                    binding.sectionHeader.reminderLink.setVisibility(View.VISIBLE);
                    binding.sectionHeader.reminderLink.setText(R.string.insert_reminder);
                    binding.sectionHeader.reminderLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDatePicker("STAMP", true);
                        }
                    });

                    binding.sectionHeader.actionButton.setVisibility(View.VISIBLE);
                    binding.sectionHeader.actionButton.setText(R.string.verify);
                    binding.sectionHeader.actionButton.setBackgroundResource(R.drawable.white_black_stroke_1_r4);
                    binding.sectionHeader.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cta_key", "GRG_013_A_VERIFY");
                            logAnalyticsEvent("tap_cta", bundle);

                            verifyPagopa(selectedVehicle);
                        }
                    });

                }

            }
        }
    }

    private void refreshInspectionSection() {
        //reset view
        binding.secondSectionHeader.expiryText.setVisibility(View.GONE);
        // Same reset-then-branch pattern as the stamp card, on the second header. The action
        // button background is not reset here because no inspection branch changes it.
        binding.secondSectionHeader.actionButton.setVisibility(View.GONE);
        binding.secondSectionHeader.optionsButton.setVisibility(View.GONE);
        binding.secondSectionHeader.statusBadge.setVisibility(View.GONE);
        binding.secondSectionHeader.reminderLink.setVisibility(View.GONE);

        binding.secondSectionHeader.cardContainer.setBackgroundResource(R.drawable.light_grey_stroke_r8);
        binding.secondSectionHeader.iconImage.setImageResource(R.drawable.ic_revisione);
        binding.secondSectionHeader.titleText.setText(R.string.revisione);
        // Same flag OR as in the stamp card; harmless when repeated.
        binding.secondSectionHeader.reminderLink.setPaintFlags(binding.secondSectionHeader.reminderLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Differences from the stamp card: the done state shows the carried-out badge, there is no
        // verify button, and rowLayout is made visible in all four branches.
        if (selectedVehicle.getInspectionExpiry() != null && !selectedVehicle.getInspectionExpiry().isEmpty()) {
            binding.rowLayout.setVisibility(View.VISIBLE);

            binding.secondSectionHeader.expiryText.setVisibility(View.VISIBLE);

            if (DateExpiryChecker.isExpired(selectedVehicle.getInspectionExpiry())) {
                binding.secondSectionHeader.expiryText.setTextColor(ContextCompat.getColor(this, R.color.red));
                binding.secondSectionHeader.expiryText.setText(getString(R.string.expired_at, selectedVehicle.getInspectionExpiryLabel()));

            } else {
                binding.secondSectionHeader.expiryText.setTextColor(ContextCompat.getColor(this, R.color.ds_default_grey));
                binding.secondSectionHeader.expiryText.setText(getString(R.string.expires_at, selectedVehicle.getInspectionExpiryLabel()));

            }
            // Foreign vehicles manage the inspection date only through the options menu.
            if (selectedVehicle.isForeignVehicle()) {
                binding.secondSectionHeader.optionsButton.setVisibility(View.VISIBLE);
                binding.secondSectionHeader.optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showReminderOptions("INSPECTION");
                    }
                });
            } else {
                if (selectedVehicle.isInspectionDone()) {
                    binding.secondSectionHeader.statusBadge.setVisibility(View.VISIBLE);

                    binding.secondSectionHeader.statusBadge.setBackgroundResource(R.drawable.green_bg_radius_4);
                    binding.secondSectionHeader.statusText.setText(R.string.carried_out);

                    binding.secondSectionHeader.cardContainer.setBackgroundResource(R.drawable.eni_grey_bg_rounded_8);

                } else {
                    binding.secondSectionHeader.reminderLink.setVisibility(View.VISIBLE);
                    binding.secondSectionHeader.reminderLink.setText(R.string.edit_reminder);
                    binding.secondSectionHeader.reminderLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showReminderOptions("INSPECTION");
                        }
                    });
                }
            }
        } else {
            // No stored inspection date for this vehicle.
            if (selectedVehicle.isForeignVehicle()) {
                binding.rowLayout.setVisibility(View.VISIBLE);

                binding.secondSectionHeader.actionButton.setVisibility(View.VISIBLE);
                binding.secondSectionHeader.actionButton.setText(R.string.add);
                binding.secondSectionHeader.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cta_key", "GRG_017_B_ADD_REVIEW");
                        logAnalyticsEvent("tap_cta", bundle);

                        showDatePicker("INSPECTION", true);
                    }
                });
            } else {
                binding.rowLayout.setVisibility(View.VISIBLE);

                // A done inspection shows only the badge, with no reminder link.
                if (selectedVehicle.isInspectionDone()) {
                    binding.secondSectionHeader.statusBadge.setVisibility(View.VISIBLE);

                    binding.secondSectionHeader.statusBadge.setBackgroundResource(R.drawable.green_bg_radius_4);
                    binding.secondSectionHeader.statusText.setText(R.string.carried_out);

                    binding.secondSectionHeader.cardContainer.setBackgroundResource(R.drawable.eni_grey_bg_rounded_8);

                } else {
                    binding.secondSectionHeader.expiryText.setVisibility(View.GONE);
                    binding.secondSectionHeader.reminderLink.setVisibility(View.VISIBLE);
                    binding.secondSectionHeader.reminderLink.setText(R.string.insert_reminder);
                    binding.secondSectionHeader.reminderLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDatePicker("INSPECTION", true);
                        }
                    });
                }

            }
        }
    }

    private void setupVehicleList() {
        // Runs on every refreshUi: a new adapter and horizontal layout over the vehicles list,
        // then the first entry is selected and a listener waits for the pager to settle.
        vehicleAdapter = new GarageSectionVehicleAdapter(vehicles, this, this);

        SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.secondList.setLayoutManager(linearLayoutManager);
        binding.secondList.setAdapter(vehicleAdapter);
        // Old scroll listeners are cleared so they do not stack, and the fling listener is cleared
        // because attaching a SnapHelper to a RecyclerView that already has an OnFlingListener
        // throws IllegalStateException; the previous PagerSnapHelper left its own listener behind.
        binding.secondList.clearOnScrollListeners();
        binding.secondList.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.secondList);

        if (!vehicleDecorationAdded) {
            vehicleDecorationAdded = true;
            // The vehicle decoration is added on the first setup only; see vehicleDecorationAdded.
            binding.secondList.addItemDecoration(new DpSpacingItemDecoration(this, 16));
        }

        // Index 0 is selected and shown; a vehicle without full details is fetched first, and
        // VehicleDetailCallback redraws the cards when they arrive.
        if (vehicles.size() > 0) {
            //select first vehicle
            binding.secondList.smoothScrollToPosition(0);

            selectedVehicle = vehicles.get(0);

            if (selectedVehicle.hasRetrievedDetails()) {
                refreshVehicleDetailSection();

            } else fetchVehicleDetails(selectedVehicle);

        } else {
            refreshVehicleDetailSection();
        }

        binding.secondList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Acts only once scrolling stops, after the snap has settled, and picks the most
                // visible card rather than the first position the layout reports.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = findMostVisibleItemPosition();

                    // The last index is the placeholder: it is selected without a detail fetch,
                    // and refreshVehicleDetailSection then shows the plate list instead of cards.
                    // Example: with [A, B, placeholder], settling on 2 shows plates and settling
                    // on 1 selects B.
                    if (position != vehicles.size() - 1) {
                        selectedVehicle = vehicles.get(position);

                        if (selectedVehicle.hasRetrievedDetails()) {
                            refreshVehicleDetailSection();

                        } else fetchVehicleDetails(selectedVehicle);

                    } else {
                        selectedVehicle = vehicles.get(position);
                        refreshVehicleDetailSection();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
    }

    private void refreshVehicleDetailSection() {
        // The null check guards the case-insensitive compare. The placeholder hides the footer
        // either way and shows the plate panel only when plates exist.
        if (selectedVehicle.getId() != null && selectedVehicle.getId().equalsIgnoreCase(fictitiousId)) {
            //show plate list
            if (plates != null && !plates.isEmpty()) {
                binding.footerLayout.setVisibility(View.GONE);

                binding.filterPanel.setVisibility(View.VISIBLE);
                showPlateList();
            } else {
                binding.footerLayout.setVisibility(View.GONE);

                binding.filterPanel.setVisibility(View.GONE);
            }
        } else {
            // A real vehicle: footer and content shown, empty state and plate panel hidden, then
            // both deadline cards redrawn from selectedVehicle.
            binding.footerLayout.setVisibility(View.VISIBLE);

            //show details
            binding.emptyState.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);

            binding.filterPanel.setVisibility(View.GONE);

            refreshStampSection();
            refreshInspectionSection();
        }

    }

    private int findMostVisibleItemPosition() {
        // Returns the visible position whose view shows the largest on-screen area; the strict
        // comparison keeps the earlier position on ties. Returns NO_POSITION when no holder is
        // found or every area is 0.
        int maxVisibleArea = 0;
        int mostVisiblePosition = RecyclerView.NO_POSITION;

        if (binding.secondList.getLayoutManager() != null) {
            // The cast relies on the LinearLayoutManager that setupVehicleList installs.
            int firstVisible = ((LinearLayoutManager) binding.secondList.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisible = ((LinearLayoutManager) binding.secondList.getLayoutManager()).findLastVisibleItemPosition();

            // Example: two 300x200 cards shown 180 and 120 pixels wide give areas 36000 and 24000,
            // so the first position wins.
            for (int i = firstVisible; i <= lastVisible; i++) {
                RecyclerView.ViewHolder viewHolder = binding.secondList.findViewHolderForAdapterPosition(i);

                if (viewHolder != null) {
                    View view = viewHolder.itemView;

                    int visibleArea = visibleArea(view);

                    if (visibleArea > maxVisibleArea) {
                        maxVisibleArea = visibleArea;
                        mostVisiblePosition = i;
                    }
                }
            }

            return mostVisiblePosition;

        } else {
            // Without a layout manager the first position is reported.
            return 0;
        }
    }

    private int visibleArea(View view) {
        // getLocalVisibleRect fills in the part of the view not clipped by its parents and returns
        // false when none of it shows; the area is that part's width times height.
        Rect childRect = new Rect();

        if (view.getLocalVisibleRect(childRect)) {
            return childRect.height() * childRect.width();
        } else {
            return 0;
        }
    }

    //endregion

    //region SERVICE METHODS

    private void requestDeleteVehicle(Vehicle vehicle) {
        // Deletes by id on the server; the local list changes only once the callback reports
        // success.
        DeletePersonalVehicleRequest request = new DeletePersonalVehicleRequest();
        request.setId(vehicle.getId());

        getHelper().deletePersonalVehicle(request, new DeleteVehicleCallback(vehicle));
    }

    /**
     * Holds the vehicle to drop from the local list after the server confirms; progress and error
     * handling go to the activity.
     */
    public class DeleteVehicleCallback extends ResponseListener<GenericResponse> {
        private Vehicle vehicle;

        public DeleteVehicleCallback(Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        @Override
        public void hideProgress() {
            GarageSectionActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GenericResponse response, String message) {
            GarageSectionActivity.this.handleErrorResponse(response, message);
        }

        @Override
        public void onSuccess(GenericResponse response) {
            // Removes the first entry whose id is the identical String object, since == compares
            // references; this holds when the vehicle passed in came from this list.
            Iterator<Vehicle> iterator = vehicles.iterator();

            while (iterator.hasNext()) {
                Vehicle currentVehicle = iterator.next();
                if (currentVehicle.getId() == vehicle.getId()) {
                    iterator.remove();

                    break;
                }
            }

            // More than one entry left means at least one vehicle plus the placeholder. Otherwise
            // the list is emptied so refreshUi shows the empty state. Example: [A, placeholder]
            // minus A leaves size 1, so vehicles becomes a new empty list.
            if (vehicles.size() > 1) {
                refreshUi();
            } else {
                vehicles = new ArrayList<>();
                refreshUi();
            }
        }
    }

    private void clearReminder(String reminderType) {
        // A null expiry in the same request clears the reminder for that service.
        requestReminderUpdate(null, reminderType);
    }

    private void requestReminderUpdate(String expiryDate, String reminderType) {
        // Sends one service's date for selectedVehicle, with the service named by reminderType.
        // The callback reads selectedVehicle when it is built, before the reply arrives.
        PostReminderGarageDeadlineRequest request = new PostReminderGarageDeadlineRequest();
        request.getBody().setExpiry(expiryDate);
        request.getBody().setVehicleId(selectedVehicle.getId());
        request.getBody().setService(reminderType);

        getHelper().postReminderGarageDeadline(request, new UpdateExpiryCallback(reminderType, expiryDate));
    }

    public class UpdateExpiryCallback extends ResponseListener<GenericResponse> {

        /**
         * The service and value sent, applied to the local vehicle on success.
         */
        private String reminderType, expiryDate;
        private Vehicle vehicle;

        public UpdateExpiryCallback(String type, String expiryDate) {
            this.reminderType = type;
            this.expiryDate = expiryDate;
            this.vehicle = selectedVehicle;
        }

        @Override
        public void hideProgress() {
            GarageSectionActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GenericResponse response, String message) {
            GarageSectionActivity.this.handleErrorResponse(response, message);
        }

        /**
         * Only the local copy of the vehicle the request was made for is updated, and only the
         * section for the changed service is redrawn. That vehicle is captured when the request
         * is made, so a scroll in between does not move the date to another vehicle.
         */
        @Override
        public void onSuccess(GenericResponse response) {
            if (reminderType.equalsIgnoreCase("STAMP")) {
                // Stores the new date, or null when clearing, on the vehicle the request was for.
                vehicle.setStampExpiry(expiryDate);

                refreshStampSection();

            } else if (reminderType.equalsIgnoreCase("INSPECTION")) {
                // Stores the new date, or null when clearing, on the vehicle the request was for.
                vehicle.setInspectionExpiry(expiryDate);

                refreshInspectionSection();

            }
        }
    }

    private void fetchVehicleDetails(Vehicle vehicle) {
        // Fetches the full record for one vehicle by id; VehicleDetailCallback swaps it into the
        // list.
        GetUserPersonalVehicleDetailRequest request = new GetUserPersonalVehicleDetailRequest();
        request.setId(vehicle.getId());

        getHelper().getUserPersonalVehicleDetail(request, new VehicleDetailCallback(vehicle));
    }

    /**
     * Replaces a vehicle's summary entry with the full record from the server and marks it
     * complete.
     */
    public class VehicleDetailCallback extends ResponseListener<GetUserPersonalVehicleDetailResponse> {

        private Vehicle vehicle;

        public VehicleDetailCallback(Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        @Override
        public void hideProgress() {
            GarageSectionActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetUserPersonalVehicleDetailResponse response, String message) {
            // On error nothing is shown; the flag stays false, so the next selection of this
            // vehicle asks again.
            vehicle.setHasRetrievedDetails(false);

        }

        @Override
        public void onSuccess(GetUserPersonalVehicleDetailResponse response) {
            // Matches by id ignoring case, swaps in the response's vehicle, marks it complete and
            // makes it the selected one, then redraws the pager and the cards. A reply without a
            // body changes nothing.
            if (response != null && response.getBody() != null) {
                for (int i = 0; i < vehicles.size(); i++) {
                    if (vehicles.get(i).getId().equalsIgnoreCase(vehicle.getId())) {
                        vehicles.set(i, response.getBody().getVehicle());
                        vehicles.get(i).setHasRetrievedDetails(true);

                        selectedVehicle = vehicles.get(i);

                        break;
                    }
                }

                vehicleAdapter.notifyDataSetChanged();

                refreshVehicleDetailSection();
            }

        }
    }

    private void cancelPagopaPayment(PagopaPaymentInfoTemp pagopaPaymentInfo) {
        // Asks the server to cancel the verified payment by its transaction id; the reply is not
        // used.
        PostPagopaCancelRequest request = new PostPagopaCancelRequest();
        request.getBody().setTransactionId(pagopaPaymentInfo.getTransactionId());

        getHelper().postPagopaCancel(request, new CancelPagopaCallback());
    }

    /**
     * Drives progress through updateProgress and dismissProgress instead of the indicator the
     * other callbacks use; both the result and any error are ignored.
     */
    public class CancelPagopaCallback extends ResponseListener<GenericResponse> {

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void deliverResult(GenericResponse response, String errorMessage) {

        }

        @Override
        public void onSuccess(GenericResponse response) {

        }

    }

    private void updatePersonalVehicle(Vehicle vehicle) {
        // The id goes on the request itself and the editable fields in its body;
        // EditVehicleCallback gets the same vehicle.
        PostPersonalVehicleByIdRequest request = new PostPersonalVehicleByIdRequest();
        request.setVehicleId(vehicle.getId());
        request.getBody().setDescription(vehicle.getDescription());
        request.getBody().setNationality(vehicle.getNationality());
        request.getBody().setPlateNumber(vehicle.getPlateNumber());
        request.getBody().setStyle(vehicle.getStyle());
        request.getBody().setType(vehicle.getType());

        getHelper().postPersonalVehicleById(request, new EditVehicleCallback(vehicle));
    }

    /**
     * Progress is shown inside the add/edit dialog, not on the activity.
     */
    public class EditVehicleCallback extends ResponseListener<PutNewPersonalVehicleResponse> {

        private Vehicle vehicle;

        public EditVehicleCallback(Vehicle v) {
            this.vehicle = v;
        }

        @Override
        public void hideProgress() {
            if (addEditDialog != null) {
                addEditDialog.hideProgress();
            }
        }

        @Override
        public void onRequestQueued() {
            if (addEditDialog != null) {
                addEditDialog.showProgress();
            }
        }

        @Override
        public void deliverResult(PutNewPersonalVehicleResponse response, String message) {
            // Failure logs the edit error key and shows the error dialog, leaving the add/edit
            // dialog open.
            Bundle bundle = new Bundle();
            bundle.putString("cta_error", "GRG_007_A_INSERT_ERROR");
            logAnalyticsEvent("tap_cta", bundle);

            showAddVehicleError();
        }

        @Override
        public void onSuccess(PutNewPersonalVehicleResponse response) {
            if (response != null && response.getBody() != null) {
                if (addEditDialog != null) {
                    addEditDialog.dismiss();
                }

                // Takes the first vehicle in the response body.
                Vehicle responseVehicle = response.getBody().getVehicles().get(0);

                if (responseVehicle != null) {
                    vehicle = responseVehicle;

                    // Both the returned vehicle and the list entry with its id are marked as
                    // lacking details, so the next selection of that vehicle fetches its full
                    // record again. The success dialog then merges it with type 1.
                    vehicle.setHasRetrievedDetails(false);

                    for (Vehicle v : vehicles) {
                        if (v.getId().equalsIgnoreCase(vehicle.getId())) {
                            v.setHasRetrievedDetails(false);
                        }
                    }

                    showVehicleSavedMessage(vehicle, 1);
                } else {
                    handleErrorResponse(response, null);
                }
            }
        }
    }

    private void createPersonalVehicle(Vehicle vehicle) {
        // Sends the same fields as an update but without an id; the server's reply supplies the
        // saved vehicle with its id.
        PutNewPersonalVehicleRequest request = new PutNewPersonalVehicleRequest();
        request.getBody().setDescription(vehicle.getDescription());
        request.getBody().setNationality(vehicle.getNationality());
        request.getBody().setPlateNumber(vehicle.getPlateNumber());
        request.getBody().setStyle(vehicle.getStyle());
        request.getBody().setType(vehicle.getType());

        getHelper().putNewPersonalVehicle(request, new AddVehicleCallback());
    }

    /**
     * Progress runs inside the add/edit dialog, as for edits.
     */
    public class AddVehicleCallback extends ResponseListener<PutNewPersonalVehicleResponse> {

        @Override
        public void hideProgress() {
            if (addEditDialog != null) {
                addEditDialog.hideProgress();
            }
        }

        @Override
        public void onRequestQueued() {
            if (addEditDialog != null) {
                addEditDialog.showProgress();
            }
        }

        @Override
        public void deliverResult(PutNewPersonalVehicleResponse response, String message) {
            Bundle bundle = new Bundle();
            // Failure logs the add error key and shows the error dialog, leaving the add/edit
            // dialog open.
            bundle.putString("cta_error", "GRG_009_A_INSERT_ERROR");
            logAnalyticsEvent("tap_cta", bundle);

            showAddVehicleError();
        }

        @Override
        public void onSuccess(PutNewPersonalVehicleResponse response) {
            if (response != null && response.getBody() != null) {
                if (addEditDialog != null) {
                    addEditDialog.dismiss();
                }

                // The first returned vehicle goes to the success dialog, whose buttons insert it
                // before the placeholder through applyVehicleChange with type 0.
                Vehicle responseVehicle = response.getBody().getVehicles().get(0);

                if (responseVehicle != null) {
                    Vehicle vehicle = responseVehicle;

                    showVehicleSavedMessage(vehicle, 0);

                } else {
                    handleErrorResponse(response, null);
                }
            }
        }

    }

    private void verifyPagopa(Vehicle vehicle) {
        // Checks the stamp payment for the vehicle's id; a reply with a body continues to
        // showPagopaPaymentInfo.
        GetVerifyPagoPaRequest request = new GetVerifyPagoPaRequest();
        request.setVehicleId(vehicle.getId());

        getHelper().getVerifyPagoPa(request, new VerifyPagopaCallback());
    }

    public class VerifyPagopaCallback extends ResponseListener<GetVerifyPagoPaResponse> {

        @Override
        public void hideProgress() {
            GarageSectionActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetVerifyPagoPaResponse response, String message) {
            GarageSectionActivity.this.handleErrorResponse(response, message);
        }

        @Override
        public void onSuccess(GetVerifyPagoPaResponse result) {
            if (result != null && result.getBody() != null) {
                showPagopaPaymentInfo(result);
            }

        }

    }

    private void showPagopaPaymentInfo(GetVerifyPagoPaResponse result) {
        // Copies the verify reply field by field into the payment info model used by the payment
        // flow and by a later cancel.
        PagopaPaymentInfoTemp pagopaPaymentInfo = new PagopaPaymentInfoTemp();
        pagopaPaymentInfo.setReason(result.getBody().getReason());
        pagopaPaymentInfo.setCode(result.getBody().getContextCode());
        pagopaPaymentInfo.setCommissionAmount(result.getBody().getCommission());
        pagopaPaymentInfo.setDutyAmount(result.getBody().getAmount());
        pagopaPaymentInfo.setTotalAmount(result.getBody().getAmountTot());
        pagopaPaymentInfo.setPlate(result.getBody().getPlateNumber());
        pagopaPaymentInfo.setNotifyNumber(result.getBody().getNotifyNumber());
        pagopaPaymentInfo.setYear(result.getBody().getYear());
        pagopaPaymentInfo.setTransactionId(result.getBody().getTransactionId());

        // Pairs the payment with selectedVehicle as it is when the reply arrives.
        TransactionDataCollector transactionDataCollector = new TransactionDataCollector(selectedVehicle, pagopaPaymentInfo);

        // With no stored stamp expiry a dialog comes first: its positive callback cancels the
        // verified transaction, its negative callback logs the pay tap and opens payment
        // confirmation. With an expiry, confirmation opens directly.
        if (selectedVehicle.getStampExpiry() == null || selectedVehicle.getStampExpiry().isEmpty()) {
            createActionDialog(R.drawable.alert_info,
                    getString(R.string.can_pay_it_in_app),
                    getString(R.string.pay),
                    getString(R.string.close), new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            cancelPagopaPayment(pagopaPaymentInfo);
                            return true;
                        }

                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cta_key", "GRG_016_A_PAY_STAMP");
                            logAnalyticsEvent("tap_cta", bundle);

                            openTransactionConfirmPayment(transactionDataCollector, false);
                            return true;
                        }
                    });

            Bundle bundle = new Bundle();
            bundle.putString("cta_enter", "GRG_016_ENTER");
            logAnalyticsEvent("page_enter", bundle);
        } else {
            openTransactionConfirmPayment(transactionDataCollector, false);
        }
    }

    /**
     * Fetches countries and then opens the add dialog or the dialog prefilled from the given
     * vehicle, passing modify through.
     */
    public class CountriesCallback extends ResponseListener<GetVehiclesCountryResponse> {
        private Vehicle vehicle;
        private boolean modify;

        public CountriesCallback(Vehicle vehicle, boolean modify) {
            this.vehicle = vehicle;
            this.modify = modify;
        }

        @Override
        public void hideProgress() {
            GarageSectionActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetVehiclesCountryResponse response, String message) {
            GarageSectionActivity.this.handleErrorResponse(response, message);
        }

        @Override
        public void onSuccess(GetVehiclesCountryResponse response) {
            // Whatever comes back is cached, including an empty list when the body or its list is
            // missing; an empty cache makes the next dialog request fetch again.
            List<Country> countries = new ArrayList<>();
            if (response.getBody() != null && response.getBody().getCountries() != null) {
                countries.addAll(response.getBody().getCountries());
            }
            AppSession.getInstance().setCountries(countries);

            if (vehicle != null) {
                addEditDialog = AddEditVehicleDialog.newExistingPlateInstance(vehicle, AppSession.getInstance().getCountries(), modify);

                Bundle bundle = new Bundle();
                bundle.putString("cta_enter", "GRG_007_ENTER");
                logAnalyticsEvent("page_enter", bundle);

            } else {
                addEditDialog = AddEditVehicleDialog.newInstance(AppSession.getInstance().getCountries());

                Bundle bundle = new Bundle();
                bundle.putString("cta_enter", "GRG_009_ENTER");
                logAnalyticsEvent("page_enter", bundle);
            }

            // Routes the dialog's save to onVehicleSaved in this activity.
            addEditDialog.setCallback(GarageSectionActivity.this);
            addEditDialog.show(getSupportFragmentManager(), "AddEditVehicleDialog");
        }
    }

    private void requestDeletePlate(Plate plate) {
        // Deletes the plate by id on the server; RemovePlateCallback drops it locally.
        DeletePlateNumberRequest request = new DeletePlateNumberRequest();
        request.setId(plate.getId());

        getHelper().deletePlateNumber(request, new RemovePlateCallback(plate));
    }

    public class RemovePlateCallback extends ResponseListener<RemoveCerPlateResponse> {
        private Plate plate;

        public RemovePlateCallback(Plate plate) {
            this.plate = plate;
        }

        @Override
        public void hideProgress() {
            GarageSectionActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(RemoveCerPlateResponse response, String message) {
            GarageSectionActivity.this.handleErrorResponse(response, message);
        }

        @Override
        public void onSuccess(RemoveCerPlateResponse response) {
            // Removes the first plate whose id equals the deleted one, notifies the adapter the
            // item list holds, and rebuilds the plate list; when no plates remain, showPlateList
            // returns early and the existing adapter stays.
            Iterator<Plate> iterator = plates.iterator();

            while (iterator.hasNext()) {
                Plate currentPlate = iterator.next();
                if (currentPlate.getId().equals(plate.getId())) {
                    iterator.remove();

                    break;
                }
            }

            if (binding.itemList.getAdapter() != null) {
                binding.itemList.getAdapter().notifyDataSetChanged();
            }

            showPlateList();
        }
    }

    private void confirmDeleteVehicle(Vehicle vehicle) {
        // Sends the delete right away; no confirmation dialog is shown on this path.
        requestDeleteVehicle(vehicle);
    }

    private void openVehicleDialog(Vehicle vehicle, boolean modify) {
        // Opens the dialog prefilled from the given vehicle, fetching countries first when the
        // session has none. modify goes through unchanged: true from the plate path, false from
        // the vehicle edit path.
        if (AppSession.getInstance().getCountries() == null || AppSession.getInstance().getCountries().isEmpty()) {
            loadCountriesAndOpenDialog(vehicle, modify);
        } else {
            addEditDialog = AddEditVehicleDialog.newExistingPlateInstance(vehicle, AppSession.getInstance().getCountries(), modify);
            addEditDialog.setCallback(GarageSectionActivity.this);
            addEditDialog.show(getSupportFragmentManager(), "AddEditVehicleDialog");

            Bundle bundle = new Bundle();
            bundle.putString("cta_enter", "GRG_007_ENTER");
            logAnalyticsEvent("page_enter", bundle);
        }

    }

    //endregion

}
