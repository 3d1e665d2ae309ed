/*
 * Shows one garage vehicle's details and deadlines, and lets the user edit or delete it, set or
 * remove stamp and inspection reminders, and start a stamp payment check. The vehicle arrives
 * either whole in the launch intent or as an ID that loadVehicle fetches; either way bindVehicle
 * fills the screen, fanning out to bindPaymentSection, bindStampSection, bindInspectionSection and
 * bindServices. Each network action builds a request, hands it to getHelper(), and receives its
 * outcome in one of the inner ResponseListener classes. Those classes update the shared vehicle
 * field, rebind the affected card, or navigate away. The vehicleEdited flag, set by the reminder
 * and update callbacks, decides whether the up button hands the edited vehicle back to the garage
 * section.
 */
package com.garsalio.mpay.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.AddEditVehicleDialog;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.model.Country;
import com.garsalio.mpay.library.network.message.model.PagopaPaymentInfoTemp;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.garsalio.mpay.library.network.message.newRestfulMessage.DeletePersonalVehicleRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetUserPersonalVehicleDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetUserPersonalVehicleDetailResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPagopaCancelRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPersonalVehicleByIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostReminderGarageDeadlineRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNewPersonalVehicleResponse;
import com.garsalio.mpay.model.ServiceAdapterModel;
import com.garsalio.mpay.utility.DateExpiryChecker;
import com.garsalio.mpay.utility.VehicleStyleUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapters.ServiceAdapter;
import app.databinding.AbstractVehicleDetailBinding;
import app.network.ResponseListener;
import app.session2.AppSession;
import app.widget.DpSpacingItemDecoration;
import format.Formatters;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener for the history card and the vehicle options icon, as the
 * ServiceAdapter click target, and as the AddEditVehicleDialog callback. All three routes
 * therefore land in methods of this activity.
 */
public class VehicleDetailActivity extends BaseActivity implements View.OnClickListener, ServiceAdapter.ServiceClickListener, AddEditVehicleDialog.AddEditVehicleDialogCallback {

    /**
     * Generated layout binding that every bind method writes through. It must be assigned before
     * readIntentExtras runs, because that call can bind at once.
     */
    private AbstractVehicleDetailBinding binding;

    /**
     * ID of the shown vehicle, taken from the intent's vehicle extra or its ID extra.
     */
    private String vehicleId;

    /**
     * Vehicle currently on screen. It stays null until the detail response arrives when only an ID
     * was passed. ReminderCallback changes its expiries in place, and the card binders read it.
     */
    private Vehicle vehicle;

    /**
     * Set true after a reminder change or a vehicle update succeeds. When fromGarageSection is
     * also true, the up button reopens the garage section with this vehicle instead of doing a
     * plain back.
     */
    private boolean vehicleEdited = false;

    /**
     * When true, both back and up go through routeByState(null) instead of the normal back stack.
     */
    private boolean backToHome = false;

    /**
     * Edit dialog that was last shown. It is kept so UpdateVehicleCallback can drive the dialog's
     * progress indicator and dismiss it on success.
     */
    private AddEditVehicleDialog addEditDialog;

    private boolean fromGarageSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must happen before readIntentExtras, because a vehicle passed in the intent is
        // bound to these views immediately.
        this.binding = (AbstractVehicleDetailBinding) inflateWithBase(R.layout.activity_vehicle_detail);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.garage);
        readIntentExtras(getIntent());

        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "GRG_003_ENTER");
        // Page-enter analytics is logged once per creation, whether the vehicle arrived whole or
        // only by ID.
        logAnalyticsEvent("page_enter", bundle);

    }

    /**
     * A full vehicle extra takes precedence over an ID extra. The first is bound at once with no
     * network call; the second starts a detail load whose callback binds later. With neither
     * extra, vehicle stays null and bindVehicle never runs, so even the history card gets no
     * listener.
     */
    private void readIntentExtras(Intent intent) {
        if (intent.hasExtra("com.garsalio.mpay.GARAGE_VEHICLE")) {
            // The extra is read as a Serializable and cast, so the sender must put a Vehicle under
            // this key.
            this.vehicle = (Vehicle) intent.getSerializableExtra("com.garsalio.mpay.GARAGE_VEHICLE");
            this.vehicleId = vehicle.getId();
            bindVehicle();
        } else if (intent.hasExtra("com.garsalio.mpay.GARAGE_VEHICLE_ID")) {
            this.vehicleId = intent.getStringExtra("com.garsalio.mpay.GARAGE_VEHICLE_ID");
            loadVehicle(vehicleId);
        }

        // Both navigation flags default to false when absent. They are read after binding because
        // binding does not use them.
        this.fromGarageSection = intent.getBooleanExtra("com.garsalio.mpay.IS_FROM_GARAGE_SECTION", false);
        this.backToHome = intent.getBooleanExtra("com.garsalio.mpay.IS_BACK_TO_HOME", false);
    }

    /**
     * Copies the verification response body into a payment info object and pairs it with the
     * current vehicle. A vehicle that already has a stamp expiry goes straight to the
     * confirm-payment screen. One without an expiry first gets a dialog: its negative button opens
     * the same confirm screen, and its positive button calls cancelPagopa with the same
     * transaction ID.
     */
    private void showPagopaPayment(GetVerifyPagoPaResponse response) {
        final PagopaPaymentInfoTemp paymentInfo = new PagopaPaymentInfoTemp();
        paymentInfo.setReason(response.getBody().getReason());
        paymentInfo.setCode(response.getBody().getContextCode());
        paymentInfo.setCommissionAmount(response.getBody().getCommission());
        paymentInfo.setDutyAmount(response.getBody().getAmount());
        paymentInfo.setTotalAmount(response.getBody().getAmountTot());
        paymentInfo.setPlate(response.getBody().getPlateNumber());
        paymentInfo.setNotifyNumber(response.getBody().getNotifyNumber());
        paymentInfo.setYear(response.getBody().getYear());
        paymentInfo.setTransactionId(response.getBody().getTransactionId());

        final TransactionDataCollector collector = new TransactionDataCollector(vehicle, paymentInfo);
        // A null expiry string and an empty one both count as missing here.
        if (vehicle.getStampExpiry() != null && !vehicle.getStampExpiry().isEmpty()) {
            openTransactionConfirmPayment(collector, false);
        } else {
            createActionDialog(R.drawable.alert_info, getString(R.string.can_pay_it_in_app), getString(R.string.pay), getString(R.string.close),
                    new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onPositiveClick(MessageDialog messageDialog) {
                            cancelPagopa(paymentInfo);
                            return true;
                        }

                        @Override
                        public boolean onNegativeClick(MessageDialog messageDialog) {

                            Bundle bundle = new Bundle();
                            bundle.putString("cta_key", "GRG_016_A_PAY_STAMP");
                            logAnalyticsEvent("tap_cta", bundle);
                            openTransactionConfirmPayment(collector, false);
                            return true;
                        }
                    });

            Bundle bundle = new Bundle();
            bundle.putString("cta_enter", "GRG_016_ENTER");
            logAnalyticsEvent("page_enter", bundle);
        }
    }

    /**
     * Posts a reminder for the given service, "STAMP" or "INSPECTION", on the current vehicle. The
     * service and expiry travel inside ReminderCallback because the generic response carries no
     * data, so the callback applies them locally. A null expiry is how deleteReminder clears a
     * reminder.
     */
    private void submitReminder(String expiry, String service) {
        PostReminderGarageDeadlineRequest request = new PostReminderGarageDeadlineRequest();
        request.getBody().setExpiry(expiry);
        request.getBody().setVehicleId(vehicle.getId());
        request.getBody().setService(service);
        getHelper().postReminderGarageDeadline(request, new ReminderCallback(service, expiry));
    }

    /**
     * The vehicle handed to the callback is the one chosen from the options sheet. On success the
     * callback leaves for the garage.
     */
    private void deleteVehicle(Vehicle vehicle) {
        DeletePersonalVehicleRequest request = new DeletePersonalVehicleRequest();
        request.setId(vehicle.getId());
        getHelper().deletePersonalVehicle(request, new DeleteVehicleCallback(vehicle));
    }

    /**
     * Clearing works by re-posting the reminder with a null expiry, not by calling a separate
     * endpoint.
     */
    private void deleteReminder(String type) {
        submitReminder(null, type);
    }

    /**
     * Used at start-up when only an ID was passed, and again from the edit success dialog to
     * refresh after an update. VehicleDetailCallback replaces the vehicle field and rebinds the
     * whole screen.
     */
    private void loadVehicle(String vehicleId) {

        GetUserPersonalVehicleDetailRequest request = new GetUserPersonalVehicleDetailRequest();
        request.setId(vehicleId);
        getHelper().getUserPersonalVehicleDetail(request, new VehicleDetailCallback());
    }

    /**
     * Only the transaction ID from the payment info is sent; the outcome goes to
     * PagopaCancelCallback.
     */
    private void cancelPagopa(final PagopaPaymentInfoTemp paymentInfo) {
        PostPagopaCancelRequest request = new PostPagopaCancelRequest();
        request.getBody().setTransactionId(paymentInfo.getTransactionId());
        getHelper().postPagopaCancel(request, new PagopaCancelCallback());
    }

    /**
     * Sends only description, nationality, plate, style and type from the edited vehicle. Other
     * fields, such as the expiries, are not part of this request body.
     */
    private void updateVehicle(Vehicle vehicle) {
        PostPersonalVehicleByIdRequest request = new PostPersonalVehicleByIdRequest();
        request.setVehicleId(vehicle.getId());
        request.getBody().setDescription(vehicle.getDescription());
        request.getBody().setNationality(vehicle.getNationality());
        request.getBody().setPlateNumber(vehicle.getPlateNumber());
        request.getBody().setStyle(vehicle.getStyle());
        request.getBody().setType(vehicle.getType());
        getHelper().postPersonalVehicleById(request, new UpdateVehicleCallback(vehicle));
    }

    /**
     * The verify result flows to PagopaVerifyCallback and, when it has a body, on into
     * showPagopaPayment.
     */
    private void verifyPagopa(Vehicle vehicle) {

        GetVerifyPagoPaRequest request = new GetVerifyPagoPaRequest();
        request.setVehicleId(vehicle.getId());
        getHelper().getVerifyPagoPa(request, new PagopaVerifyCallback());
    }

    /**
     * Can run more than once, for example after a reload, so it only sets listeners and texts,
     * which repeat harmlessly. The history card listener is set before the null check, so the card
     * responds even if the detail response carried no vehicle.
     */
    private void bindVehicle() {
        binding.historyCardContainer.setOnClickListener(this);

        if (vehicle != null) {
            binding.optionsVehicleIcon.setOnClickListener(this);
            binding.placeholderView.setVisibility(View.GONE);

            binding.vehicleIcon.setImageResource(VehicleStyleUtils.getLargeStyleIcon(vehicle.getStyle()));
            binding.descriptionText.setText(vehicle.getDescription());
            binding.plateNumberText.setText(vehicle.getPlateNumber());

            // Optional technical fields fall back to "--" when null or empty, so a blank string
            // never leaves an empty label.
            binding.capacityText.setText(vehicle.getCapacity() != null && !vehicle.getCapacity().isEmpty() ? vehicle.getCapacity() : "--");
            binding.powerText.setText(vehicle.getPower() != null && !vehicle.getPower().isEmpty() ? vehicle.getPower() : "--");
            binding.supplyText.setText(vehicle.getSupply() != null && !vehicle.getSupply().isEmpty() ? vehicle.getSupply() : "--");
            binding.euroCategoryText.setText(vehicle.getEuroCategory() != null && !vehicle.getEuroCategory().isEmpty() ? vehicle.getEuroCategory() : "--");

            // isNeopatentati maps to the yes or no string resource rather than showing a raw
            // boolean.
            binding.neopatentatiText.setText(vehicle.isNeopatentati() ? R.string.yes : R.string.no);

            bindPaymentSection();
            bindServices();
        }
    }

    /**
     * Opens the picker with checkForDate false, so it starts on the currently stored expiry for
     * this type.
     */
    private void onEditReminderClicked(BottomSheetDialog dialog, String type, View view) {
        dialog.cancel();
        showDatePicker(type, false);
    }

    private void onDeleteReminderClicked(BottomSheetDialog dialog, final String type, View view) {
        dialog.cancel();
        deleteReminder(type);
    }

    private void onEditDataClicked(BottomSheetDialog dialog, final Vehicle vehicle, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_key", "GRG_006_A_MODIFY_DATA");
        logAnalyticsEvent("tap_cta", bundle);
        dialog.cancel();
        showAddEditVehicle(vehicle);
    }

    private void onDeleteVehicleClicked(BottomSheetDialog dialog, final Vehicle vehicle, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_key", "GRG_006_B_DELETE_VEHICLE");
        logAnalyticsEvent("tap_cta", bundle);
        dialog.cancel();
        confirmDeleteVehicle(vehicle);
    }

    /**
     * With checkForDate true the picker opens on today, which is used for adding a new deadline.
     * With false, used when editing, it opens on the vehicle's stored expiry for that type if the
     * date parses, and otherwise on today. Calendar months are zero-based, as DatePickerDialog
     * expects, so month index 0 is January on both sides.
     */
    private void showDatePicker(final String type, boolean checkForDate) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        if (!checkForDate) {
            Date expDate = null;
            // Types other than STAMP and INSPECTION leave expDate null and keep today as the start
            // date.
            if (type.equalsIgnoreCase("STAMP")) {
                expDate = Formatters.parseIsoDate(vehicle.getStampExpiry());
            } else if (type.equalsIgnoreCase("INSPECTION")) {
                expDate = Formatters.parseIsoDate(vehicle.getInspectionExpiry());
            }
            if (expDate != null) {
                calendar.setTime(expDate);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                date = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                R.style.MyDatePickerStyle,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // Hours, minutes and seconds are zeroed so the expiry carries only the
                        // chosen day. For example, picking day 15 of month index 2 yields that day
                        // at midnight in the default time zone, which is then ISO-formatted and
                        // posted.
                        newDate.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                        String expiry = Formatters.formatIsoDateTime(newDate.getTime());
                        submitReminder(expiry, type);
                    }
                }, year, month, date);


        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Earlier days cannot be picked; the minimum is the current moment.
        datePicker.setMinDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();
    }


    /**
     * Goes straight to deleteVehicle; no confirmation dialog is shown here.
     */
    private void confirmDeleteVehicle(final Vehicle vehicle) {
        deleteVehicle(vehicle);
    }

    /**
     * The edit dialog needs the country list. If the session cache is null or empty, the list is
     * fetched first and CountriesCallback opens the dialog; otherwise the dialog opens at once.
     * Both paths register this activity as the save callback and log the same page-enter event.
     */
    private void showAddEditVehicle(final Vehicle vehicle) {

        if (AppSession.getInstance().getCountries() == null || AppSession.getInstance().getCountries().isEmpty()) {
            loadCountriesThenAdd(vehicle);
        } else {
            addEditDialog = AddEditVehicleDialog.newEditInstance(vehicle, AppSession.getInstance().getCountries());
            addEditDialog.setCallback(this);
            addEditDialog.show(getSupportFragmentManager(), AddEditVehicleDialog.class.getSimpleName());

            Bundle bundle = new Bundle();
            bundle.putString("cta_enter", "GRG_007_ENTER");
            logAnalyticsEvent("page_enter", bundle);
        }
    }

    /**
     * Returns null; the toolbar title is set with setTitleRes in onCreate instead.
     */
    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * Builds one adapter item per service string. A null or empty list hides the whole services
     * container.
     */
    private void bindServices() {

        List<ServiceAdapterModel> list = new ArrayList<>();
        if (vehicle.getEniliveServices() != null && !vehicle.getEniliveServices().isEmpty()) {
            for (String service : vehicle.getEniliveServices()) {
                list.add(new ServiceAdapterModel(service));
            }
            binding.servicesContainer.setVisibility(View.VISIBLE);
            ServiceAdapter adapter = new ServiceAdapter(list, this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.servicesList.setLayoutManager(layoutManager);
            binding.servicesList.setAdapter(adapter);
            // bindServices runs on every rebind, so the spacing decoration is added only the first
            // time. Adding it on each reload would stack the spacing again.
            if (binding.servicesList.getItemDecorationCount() == 0) {
                binding.servicesList.addItemDecoration(new DpSpacingItemDecoration(this, 16));
            }
        } else {
            binding.servicesContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Resets every optional view to hidden and restores the default backgrounds first, because
     * this runs again after reminder changes and must not keep views from the previous state. It
     * then picks one of six layouts. With an expiry, foreign vehicles get an options menu, paid
     * ones get a paid badge, and others get an edit-reminder link plus a verify button. Without an
     * expiry, foreign vehicles get an add button, while domestic ones show a notice plus either
     * the paid badge or an insert-reminder link with a verify button.
     */
    private void bindStampSection() {

        binding.stampCard.expiryText.setVisibility(View.GONE);
        binding.stampCard.actionButton.setVisibility(View.GONE);
        // Yellow is the default button look. The verify branches replace it, while the foreign add
        // button keeps it.
        binding.stampCard.actionButton.setBackground(ContextCompat.getDrawable(this, R.drawable.yellow_button_shape));
        binding.stampCard.optionsButton.setVisibility(View.GONE);
        binding.stampCard.statusBadge.setVisibility(View.GONE);
        binding.stampCard.reminderLink.setVisibility(View.GONE);
        binding.stampCard.cardContainer.setBackgroundResource(R.drawable.light_grey_stroke_r8);
        binding.stampCard.iconImage.setImageResource(R.drawable.ic_bollo);
        binding.stampCard.titleText.setText(R.string.bollo);
        binding.stampCard.reminderLink.setPaintFlags(binding.stampCard.reminderLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (vehicle.getStampExpiry() != null && !vehicle.getStampExpiry().isEmpty()) {
            binding.stampCard.expiryText.setVisibility(View.VISIBLE);
            // An expiry that DateExpiryChecker reports as past is shown in red with the expired
            // label; otherwise it is grey with the expires label.
            if (DateExpiryChecker.isExpired(vehicle.getStampExpiry())) {
                binding.stampCard.expiryText.setTextColor(ContextCompat.getColor(this, R.color.red));
                binding.stampCard.expiryText.setText(getString(R.string.expired_at, vehicle.getStampExpiryLabel()));
            } else {
                binding.stampCard.expiryText.setTextColor(ContextCompat.getColor(this, R.color.ds_default_grey));
                binding.stampCard.expiryText.setText(getString(R.string.expires_at, vehicle.getStampExpiryLabel()));
            }

            // The foreign check comes before the paid check, so a foreign vehicle never shows the
            // paid badge or the verify button on this card.
            if (vehicle.isForeignVehicle()) {
                binding.stampCard.optionsButton.setVisibility(View.VISIBLE);
                binding.stampCard.optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReminderOptionsSheet("STAMP");
                    }
                });
            } else if (vehicle.isStampPaid()) {
                binding.stampCard.statusBadge.setVisibility(View.VISIBLE);
                binding.stampCard.statusBadge.setBackgroundResource(R.drawable.green_bg_radius_4);
                binding.stampCard.statusText.setText(R.string.paid);
                binding.stampCard.cardContainer.setBackgroundResource(R.drawable.eni_grey_bg_rounded_8);
            } else {
                binding.stampCard.reminderLink.setVisibility(View.VISIBLE);
                binding.stampCard.reminderLink.setText(R.string.edit_reminder);
                binding.stampCard.reminderLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReminderOptionsSheet("STAMP");
                    }
                });

                binding.stampCard.actionButton.setVisibility(View.VISIBLE);
                binding.stampCard.actionButton.setText(R.string.verify);
                binding.stampCard.actionButton.setBackgroundResource(R.drawable.white_black_stroke_1_r4);
                binding.stampCard.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cta_key", "GRG_014_A_VERIFY");
                        logAnalyticsEvent("tap_cta", bundle);
                        verifyPagopa(vehicle);
                    }
                });
            }
        } else {
            // With no stored expiry, a foreign vehicle can only add one through the date picker,
            // which starts from today.
            if (vehicle.isForeignVehicle()) {
                binding.stampCard.actionButton.setVisibility(View.VISIBLE);
                binding.stampCard.actionButton.setText(R.string.add);
                binding.stampCard.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cta_key", "GRG_017_A_ADD_STAMP");
                        logAnalyticsEvent("tap_cta", bundle);
                        showDatePicker("STAMP", true);

                    }
                });
            } else {
                // Domestic vehicles without an expiry show the stamp notice whether or not the
                // stamp is paid.
                binding.stampNotice.setVisibility(View.VISIBLE);
                if (vehicle.isStampPaid()) {
                    binding.stampCard.statusBadge.setVisibility(View.VISIBLE);
                    binding.stampCard.statusBadge.setBackgroundResource(R.drawable.green_bg_radius_4);
                    binding.stampCard.statusText.setText(R.string.paid);
                    binding.stampCard.cardContainer.setBackgroundResource(R.drawable.eni_grey_bg_rounded_8);
                } else {
                    // Already hidden by the reset at the top; repeated here for this branch.
                    binding.stampCard.expiryText.setVisibility(View.GONE);

                    binding.stampCard.reminderLink.setVisibility(View.VISIBLE);
                    binding.stampCard.reminderLink.setText(R.string.insert_reminder);
                    binding.stampCard.reminderLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDatePicker("STAMP", true);
                        }
                    });

                    binding.stampCard.actionButton.setVisibility(View.VISIBLE);
                    binding.stampCard.actionButton.setText(R.string.verify);
                    binding.stampCard.actionButton.setBackgroundResource(R.drawable.white_black_stroke_1_r4);
                    binding.stampCard.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cta_key", "GRG_014_A_VERIFY");
                            logAnalyticsEvent("tap_cta", bundle);
                            verifyPagopa(vehicle);
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows the payments area with a label chosen by whether the vehicle is foreign, hides the
     * last-payment block, and binds both deadline cards.
     */
    private void bindPaymentSection() {
        binding.paymentsInfoContainer.setVisibility(View.VISIBLE);

        // The null check here covers only the label choice. The card binders that follow read
        // vehicle without a check and rely on bindVehicle's own check.
        if (vehicle != null && vehicle.isForeignVehicle()) {
            binding.paymentsInfoLabel.setText(R.string.foreign_vehicle_details_payments_info_label);
        } else {
            binding.paymentsInfoLabel.setText(R.string.vehicle_details_payments_info_label);
        }

        binding.paymentsInfoContainer.setVisibility(View.VISIBLE);
        binding.lastPaymentContainer.setVisibility(View.GONE);
        binding.deadlinesContainer.setVisibility(View.VISIBLE);
        bindStampSection();
        bindInspectionSection();
    }


    /**
     * Uses the same reset-then-branch scheme as the stamp card. The inspection card never shows a
     * verify button, and it uses the carried-out badge when isInspectionDone is true.
     */
    private void bindInspectionSection() {
        binding.inspectionCard.expiryText.setVisibility(View.GONE);
        binding.inspectionCard.actionButton.setVisibility(View.GONE);
        binding.inspectionCard.optionsButton.setVisibility(View.GONE);
        binding.inspectionCard.statusBadge.setVisibility(View.GONE);
        binding.inspectionCard.reminderLink.setVisibility(View.GONE);
        binding.inspectionCard.cardContainer.setBackgroundResource(R.drawable.light_grey_stroke_r8);
        binding.inspectionCard.iconImage.setImageResource(R.drawable.ic_revisione);
        binding.inspectionCard.titleText.setText(R.string.revisione);
        binding.inspectionCard.reminderLink.setPaintFlags(binding.inspectionCard.reminderLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (vehicle.getInspectionExpiry() != null && !vehicle.getInspectionExpiry().isEmpty()) {
            binding.inspectionCard.expiryText.setVisibility(View.VISIBLE);
            if (DateExpiryChecker.isExpired(vehicle.getInspectionExpiry())) {
                binding.inspectionCard.expiryText.setTextColor(ContextCompat.getColor(this, R.color.red));
                binding.inspectionCard.expiryText.setText(getString(R.string.expired_at, vehicle.getInspectionExpiryLabel()));
            } else {
                binding.inspectionCard.expiryText.setTextColor(ContextCompat.getColor(this, R.color.ds_default_grey));
                binding.inspectionCard.expiryText.setText(getString(R.string.expires_at, vehicle.getInspectionExpiryLabel()));
            }

            if (vehicle.isForeignVehicle()) {
                binding.inspectionCard.optionsButton.setVisibility(View.VISIBLE);
                binding.inspectionCard.optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReminderOptionsSheet("INSPECTION");
                    }
                });
            } else if (vehicle.isInspectionDone()) {
                binding.inspectionCard.statusBadge.setVisibility(View.VISIBLE);
                binding.inspectionCard.statusBadge.setBackgroundResource(R.drawable.green_bg_radius_4);
                binding.inspectionCard.statusText.setText(R.string.carried_out);
                binding.inspectionCard.cardContainer.setBackgroundResource(R.drawable.eni_grey_bg_rounded_8);
            } else {
                binding.inspectionCard.reminderLink.setVisibility(View.VISIBLE);
                binding.inspectionCard.reminderLink.setText(R.string.edit_reminder);
                binding.inspectionCard.reminderLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReminderOptionsSheet("INSPECTION");
                    }
                });
            }
        } else {
            if (vehicle.isForeignVehicle()) {
                binding.inspectionCard.actionButton.setVisibility(View.VISIBLE);
                binding.inspectionCard.actionButton.setText(R.string.add);
                binding.inspectionCard.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cta_key", "GRG_017_B_ADD_REVIEW");
                        logAnalyticsEvent("tap_cta", bundle);
                        showDatePicker("INSPECTION", true);
                    }
                });
            } else {
                binding.inspectionNotice.setVisibility(View.VISIBLE);
                if (vehicle.isInspectionDone()) {
                    binding.inspectionCard.statusBadge.setVisibility(View.VISIBLE);
                    binding.inspectionCard.statusBadge.setBackgroundResource(R.drawable.green_bg_radius_4);
                    binding.inspectionCard.statusText.setText(R.string.carried_out);
                    binding.inspectionCard.cardContainer.setBackgroundResource(R.drawable.eni_grey_bg_rounded_8);
                } else {
                    binding.inspectionCard.expiryText.setVisibility(View.GONE);

                    binding.inspectionCard.reminderLink.setVisibility(View.VISIBLE);
                    binding.inspectionCard.reminderLink.setText(R.string.insert_reminder);
                    binding.inspectionCard.reminderLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDatePicker("INSPECTION", true);
                        }
                    });
                }
            }
        }
    }

    /**
     * Shown when the update call fails. It has a single button because the negative label is null,
     * and both callbacks just return true.
     */
    private void showAddVehicleErrorDialog() {
        createActionDialog(R.drawable.alert_error, getString(R.string.add_vehicle_error_message),
                getString(R.string.verify_data), null, new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog messageDialog) {
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog messageDialog) {
                        return true;
                    }
                });
    }

    /**
     * Bottom sheet for an existing reminder. Option one reopens the date picker on the stored
     * expiry, option two clears the reminder, and option three closes the sheet. Any type other
     * than STAMP gets the inspection label. Each view lookup is null-checked, so a layout missing
     * a row leaves that row inert.
     */
    private void showReminderOptionsSheet(final String type) {
        // create bottom sheet dialog
        BottomSheetDialog dialog = new BottomSheetDialog(this);

        dialog.setContentView(R.layout.bottom_sheet_dialog_3_options);

        LinearLayout optionOneView = dialog.findViewById(R.id.bottom_sheet_dialog_3_options_first_option_container);
        TextView optionOneLabel = (AppCompatTextView) dialog.findViewById(R.id.bottom_sheet_dialog_3_options_first_option_text);

        LinearLayout optionTwoView = dialog.findViewById(R.id.bottom_sheet_dialog_3_options_second_option_container);
        TextView optionTwoLabel = (AppCompatTextView) dialog.findViewById(R.id.bottom_sheet_dialog_3_options_second_option_text);

        LinearLayout optionThreeView = dialog.findViewById(R.id.bottom_sheet_dialog_3_options_third_option_container);
        TextView optionThreeLabel = (AppCompatTextView) dialog.findViewById(R.id.bottom_sheet_dialog_3_options_third_option_text);

        if (optionOneLabel != null) {
            optionOneLabel.setText(type.equalsIgnoreCase("STAMP") ? R.string.edit_reminder_stamp : R.string.edit_reminder_inspection);
        }
        if (optionOneView != null) {
            // Each handler cancels the sheet before acting, so the sheet is gone when the picker
            // or the request progress appears.
            optionOneView.setOnClickListener(v -> onEditReminderClicked(dialog, type, v));
        }


        if (optionTwoLabel != null) {
            optionTwoLabel.setText(R.string.delete_reminder);
        }
        if (optionTwoView != null) {
            optionTwoView.setOnClickListener(v -> onDeleteReminderClicked(dialog, type, v));
        }


        if (optionThreeLabel != null) {
            optionThreeLabel.setText(R.string.cancel);
        }
        if (optionThreeView != null) {
            optionThreeView.setOnClickListener(v -> dialog.cancel());
        }

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_vehicle_detail_history_card_container) {
            Bundle bundle = new Bundle();
            bundle.putString("cta_key", "GRG_003_B_PAYMENT_ARCHIVE");
            logAnalyticsEvent("tap_cta", bundle);
            openGarageHistory();
        } else if (id == R.id.activity_vehicle_detail_options_vehicle_icon) {
            showVehicleOptions(vehicle);
        }
    }

    @Override
    public void onBackPressed() {
        if (backToHome) {
            routeByState(null);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles the detail load started by loadVehicle. On failure, both dialog buttons call
     * onBackPressed, so a vehicle that cannot be loaded leaves the screen. On success with a body,
     * the response vehicle replaces the field and the whole screen is rebound.
     */
    public class VehicleDetailCallback extends ResponseListener<GetUserPersonalVehicleDetailResponse> {

        @Override
        public void hideProgress() {
            VehicleDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetUserPersonalVehicleDetailResponse response, String errMessage) {
            MessageDialog.ButtonCallback dismissCallback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onPositiveClick(MessageDialog messageDialog) {
                    onBackPressed();
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog messageDialog) {
                    onBackPressed();
                    return true;
                }
            };
            handleStatusResponse(response, errMessage, dismissCallback, false);
        }

        @Override
        public void onSuccess(GetUserPersonalVehicleDetailResponse response) {
            if (response != null && response.getBody() != null) {
                // The body's vehicle may be null; bindVehicle then sets only the history card
                // listener.
                vehicle = response.getBody().getVehicle();
                bindVehicle();
            }
        }
    }


    /**
     * Success dialog shown after an update. Its negative button reloads the vehicle by ID from the
     * server, so the screen shows the saved data.
     */
    private void showEditVehicleSuccessDialog(final Vehicle vehicle) {
        createActionDialog(R.drawable.alert_success, getString(R.string.edit_vehicle_success_message),
                getString(R.string.close), null, new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog messageDialog) {
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog messageDialog) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cta_key", "GRG_008_A_SEE_DETAILS");
                        logAnalyticsEvent("tap_cta", bundle);
                        loadVehicle(vehicle.getId());
                        return true;
                    }
                });

        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "GRG_008_ENTER");
        logAnalyticsEvent("page_enter", bundle);
    }

    /**
     * Same three-row sheet as the reminder options, here for editing or deleting the whole
     * vehicle. The vehicle passed in is captured by the row handlers.
     */
    private void showVehicleOptions(final Vehicle vehicle) {
        // create bottom sheet dialog
        BottomSheetDialog dialog = new BottomSheetDialog(this);

        dialog.setContentView(R.layout.bottom_sheet_dialog_3_options);

        LinearLayout optionOneView = dialog.findViewById(R.id.bottom_sheet_dialog_3_options_first_option_container);
        TextView optionOneLabel = (AppCompatTextView) dialog.findViewById(R.id.bottom_sheet_dialog_3_options_first_option_text);

        LinearLayout optionTwoView = dialog.findViewById(R.id.bottom_sheet_dialog_3_options_second_option_container);
        TextView optionTwoLabel = (AppCompatTextView) dialog.findViewById(R.id.bottom_sheet_dialog_3_options_second_option_text);

        LinearLayout optionThreeView = dialog.findViewById(R.id.bottom_sheet_dialog_3_options_third_option_container);
        TextView optionThreeLabel = (AppCompatTextView) dialog.findViewById(R.id.bottom_sheet_dialog_3_options_third_option_text);

        if (optionOneLabel != null) {
            optionOneLabel.setText(R.string.edit_data);
        }
        if (optionOneView != null) {
            optionOneView.setOnClickListener(v -> onEditDataClicked(dialog, vehicle, v));
        }


        if (optionTwoLabel != null) {
            optionTwoLabel.setText(R.string.delete_vehicle);
        }
        if (optionTwoView != null) {
            optionTwoView.setOnClickListener(v -> onDeleteVehicleClicked(dialog, vehicle, v));
        }


        if (optionThreeLabel != null) {
            optionThreeLabel.setText(R.string.cancel);
        }
        if (optionThreeView != null) {
            optionThreeView.setOnClickListener(v -> dialog.cancel());
        }

        dialog.show();

        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "GRG_006_ENTER");
        logAnalyticsEvent("page_enter", bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (backToHome) {
                routeByState(null);
            } else if (fromGarageSection && vehicleEdited) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.GARAGE_VEHICLE_EDITED", vehicle);
                openGarageSection(bundle);
                finish();
            } else {
                onBackPressed();
            }
            return true;
        } else if (item.getItemId() == R.id.menu_close_close) {
            routeByState(null);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Public entry point for fetching countries. CountriesCallback caches them and then opens the
     * edit dialog for the given vehicle.
     */
    public void loadCountriesThenAdd(final Vehicle vehicle) {
        GetVehiclesCountryRequest request = new GetVehiclesCountryRequest();
        getHelper().getVehiclesCountry(request, new CountriesCallback(vehicle));
    }

    @Override
    public void onVehicleSaved(Vehicle vehicle, int index) {

        Bundle bundle = new Bundle();
        bundle.putString("cta_key", "GRG_007_A_INSERT");
        logAnalyticsEvent("tap_cta", bundle);
        updateVehicle(vehicle);
    }


    @Override
    public void onServiceClick(ServiceAdapterModel model) {

        Bundle bundle = new Bundle();
        bundle.putString("cta_key", "GRG_003_C_SERVICES");
        logAnalyticsEvent("tap_cta", bundle);

        if (model.getFilterStringFromServiceId().equalsIgnoreCase("RECHARGE")) {
            openSmartchargeActivity(null);
        } else {
            handleDeepLink(model.getFilterStringFromServiceId());
        }
    }

    /**
     * Result of the payment verification. Only a response with a body proceeds to
     * showPagopaPayment; failures go through handleErrorResponse.
     */
    public class PagopaVerifyCallback extends ResponseListener<GetVerifyPagoPaResponse> {

        @Override
        public void hideProgress() {
            VehicleDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetVerifyPagoPaResponse response, String errMessage) {
            handleErrorResponse(response, errMessage);
        }

        @Override
        public void onSuccess(GetVerifyPagoPaResponse response) {
            if (response != null && response.getBody() != null) {
                showPagopaPayment(response);
            }

        }
    }

    /**
     * Applies a reminder change locally once the server accepts it. The stored expiry, which is
     * null for a deletion, is written to the vehicle and only the matching card is rebound. For
     * example, deleting the stamp reminder sets stampExpiry to null, so bindStampSection falls
     * into its no-expiry branch.
     */
    public class ReminderCallback extends ResponseListener<GenericResponse> {

        private String reminderService;
        private String reminderExpiry;

        public ReminderCallback(String reminderService, String reminderExpiry) {
            this.reminderService = reminderService;
            this.reminderExpiry = reminderExpiry;
        }

        @Override
        public void hideProgress() {
            VehicleDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GenericResponse response, String errMessage) {
            handleErrorResponse(response, errMessage);
        }

        @Override
        public void onSuccess(GenericResponse response) {

            if (reminderService.equalsIgnoreCase("STAMP")) {
                vehicle.setStampExpiry(reminderExpiry);
                bindStampSection();
            } else if (reminderService.equalsIgnoreCase("INSPECTION")) {
                vehicle.setInspectionExpiry(reminderExpiry);
                bindInspectionSection();
            }

            // Recorded so the up button can pass the changed vehicle back to the garage section.
            vehicleEdited = true;
        }
    }

    /**
     * On success the user is sent to the garage with openGarage(null). Failures go through
     * handleErrorResponse and the screen stays as it is.
     */
    public class DeleteVehicleCallback extends ResponseListener<GenericResponse> {

        private Vehicle vehicle;

        public DeleteVehicleCallback(Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        @Override
        public void hideProgress() {
            VehicleDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GenericResponse response, String message) {
            handleErrorResponse(response, message);
        }

        @Override
        public void onSuccess(GenericResponse response) {

            openGarage(null);
        }
    }

    /**
     * Caches the fetched countries in AppSession and then opens the edit dialog. A missing body or
     * list stores an empty list, which showAddEditVehicle treats as not cached, so the next edit
     * fetches the countries again.
     */
    public class CountriesCallback extends ResponseListener<GetVehiclesCountryResponse> {

        private Vehicle vehicle;

        public CountriesCallback(Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        @Override
        public void hideProgress() {
            VehicleDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetVehiclesCountryResponse response, String message) {
            handleErrorResponse(response, message);
        }

        @Override
        public void onSuccess(GetVehiclesCountryResponse response) {
            List<Country> countries = new ArrayList<>();
            if (response.getBody() != null && ((GetVehiclesCountryResponse.ResonseBody)response.getBody()).getCountries() != null) {
                countries.addAll(((GetVehiclesCountryResponse.ResonseBody)response.getBody()).getCountries());
            }

            AppSession.getInstance().setCountries(countries);

            addEditDialog = AddEditVehicleDialog.newEditInstance(vehicle, AppSession.getInstance().getCountries());
            addEditDialog.setCallback(VehicleDetailActivity.this);
            addEditDialog.show(getSupportFragmentManager(), AddEditVehicleDialog.class.getSimpleName());

            Bundle bundle = new Bundle();
            bundle.putString("cta_enter", "GRG_007_ENTER");
            logAnalyticsEvent("page_enter", bundle);


        }
    }

    /**
     * Progress is shown inside the edit dialog, not the activity, because the dialog is on top
     * during the save. Any failure logs an error event and shows the add-vehicle error dialog,
     * leaving the edit dialog open.
     */
    public class UpdateVehicleCallback extends ResponseListener<PutNewPersonalVehicleResponse> {

        private Vehicle vehicle;

        public UpdateVehicleCallback(Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        @Override
        public void hideProgress() {
            if (VehicleDetailActivity.this.addEditDialog != null)
                VehicleDetailActivity.this.addEditDialog.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            if (VehicleDetailActivity.this.addEditDialog != null)
                VehicleDetailActivity.this.addEditDialog.showProgress();
        }

        @Override
        public void deliverResult(PutNewPersonalVehicleResponse response, String message) {

            Bundle bundle = new Bundle();
            bundle.putString("cta_error", "GRG_007_A_INSERT_ERROR");
            logAnalyticsEvent("tap_cta", bundle);
            showAddVehicleErrorDialog();
        }

        @Override
        public void onSuccess(PutNewPersonalVehicleResponse response) {
            if (response != null && response.getBody() != null) {
                if (addEditDialog != null) {
                    addEditDialog.dismiss();
                }
                // Takes the first vehicle in the response list. The success dialog is then built
                // from the locally edited vehicle, whose ID drives the later reload.
                Vehicle savedVehicle = (Vehicle) ((PutNewPersonalVehicleResponse.ResonseBody) response.getBody()).getVehicles().get(0);
                if (savedVehicle != null) {
                    showEditVehicleSuccessDialog(vehicle);
                } else {
                    handleErrorResponse(response, null);
                }

            }

            // Set after any success callback, including one whose body was null.
            vehicleEdited = true;
        }
    }

    /**
     * Outcome of cancelPagopa. Only the progress hooks act, through updateProgress and
     * dismissProgress; the result and success handlers do nothing, so the screen does not change.
     */
    public class PagopaCancelCallback extends ResponseListener<GenericResponse> {

        @Override
        public void hideProgress() {
            VehicleDetailActivity.this.dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            VehicleDetailActivity.this.updateProgress(100);
        }

        @Override
        public void deliverResult(GenericResponse response, String message) {

        }

        @Override
        public void onSuccess(GenericResponse response) {

        }
    }

}
