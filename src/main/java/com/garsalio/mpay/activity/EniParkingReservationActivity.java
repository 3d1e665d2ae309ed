/*
 * Shows a parking reservation or break transaction and lets the user cancel the reservation, open
 * the parking, start a single-lot transaction or stop single-lot parking. onCreate reads the
 * transaction collector and reservation flag from the intent, and populateViews fills the screen
 * once. Later, onPendingTransactionsReceived redraws through refreshTransactionView, which calls
 * updateTitle, updateStatusViews, updateInfoMessage, updateButtons and updateTimer. Each of these
 * branches on the final status string: RESERVED, PARKING, CLOSING_RESERVATION, CLOSING_PARKING or
 * CREATED. Button taps open confirmation dialogs whose callbacks send requests. The three inner
 * callbacks toggle progress and set flags that updateButtons and the polling handler read on later
 * redraws.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.OpenSingleLotParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.StopEniParkingReservationRequest;
import com.garsalio.mpay.library.network.message.StopSingleLotParkingTransaction;
import com.garsalio.mpay.library.network.message.model.EniParkingTransactionDetail;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.ExternalAppLauncher;
import app.databinding.AbstractParkingReservationActivityBinding;
import format.Formatters;
import app.geo.GeoPoint;
import network.ApiCallback;
import app.session.SessionManager;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class EniParkingReservationActivity extends BasePollingActivity implements View.OnClickListener {
    private AbstractParkingReservationActivityBinding binding;
    /**
     * Starts from the intent extra and is then overridden by whether the status equals RESERVED
     * whenever a transaction detail exists. It picks the initial title and, in updateStatusViews,
     * the footer and note text for a reservation.
     */
    private boolean isReserved = false;
    /**
     * Set only by StopReservationCallback.onSuccess. While the status is still RESERVED,
     * updateButtons keeps the action and confirm buttons hidden, so a later redraw does not show
     * them again.
     */
    private boolean reservationStopped = false;
    /**
     * Set only by StopParkingCallback.onSuccess. For single-slot PARKING, updateButtons keeps the
     * cancel button hidden while this is true.
     */
    private boolean parkingStopped = false;
    private EniParkingTransactionDetail transactionDetail;
    /**
     * Becomes true after the single-lot open succeeds and the status is set to CREATED locally.
     * While the polled status is still RESERVED, onPendingTransactionsReceived skips the redraw so
     * that the local state stays on screen. Any other polled status clears it.
     */
    private boolean singleLotOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AbstractParkingReservationActivityBinding) inflateWithBase(R.layout.activity_eni_parking_reservation);
        // With no extras, nothing is read from the intent here, and transactionDetail stays null
        // unless it was set earlier.
        if (getIntent().getExtras() != null) {
            transactionDataCollector = (TransactionDataCollector) getIntent().getExtras().get("com.garsalio.mpay.transaction_data_collector");
            isReserved = getIntent().getBooleanExtra("com.garsalio.mpay.IS_ENIPARKING_RESERVATION", false);
            if (transactionDataCollector.getEniParkingTransaction() != null) {
                transactionDetail = transactionDataCollector.getEniParkingTransaction();
            }
        }
        if (transactionDetail != null) {
            // The server status takes precedence over the intent flag, so a detail with any status
            // other than RESERVED makes this false even if the extra said true.
            isReserved = transactionDetail.getTransactionFinalStatus().equals("RESERVED");
        }
        setToolbarIcon(R.drawable.ic_ab_up);
        if (isReserved) {
            setTitleRes(R.string.reserved_parking);
        } else {
            setTitleRes(R.string.break_started);
        }
        // populateViews reads the parking address unconditionally, so the collector and its
        // parking must be present by this point.
        populateViews();
    }

    @Override
    public void onPendingTransactionsReceived(RetrievePendingEniParkingTransactionResponse genericResponse) {
        // A missing body or missing detail means there is no pending transaction:
        // routeByState(null) runs first, then this screen finishes.
        if (genericResponse.getBody() == null || genericResponse.getBody().getParkingTransactionDetail() == null) {
            routeByState(null);
            finish();
            return;
        }
        // The detail is taken from the shared collector rather than from the response body.
        transactionDetail = transactionDataCollector.getEniParkingTransaction();
        if (!transactionDetail.getTransactionFinalStatus().equals("RESERVED")) {
            singleLotOpened = false;
        }
        // Skipped while a single-lot open is in progress and the server still reports RESERVED.
        // This keeps the locally set CREATED view from being overwritten.
        if (!singleLotOpened) {
            refreshTransactionView();
        }
        // A single-slot transaction in CREATED keeps the user on this screen. Every other
        // combination hands the response to routeEniParkingTransaction.
        if (!(transactionDetail.isEniParkingSingleSlot() && transactionDetail.getTransactionFinalStatus().equals("CREATED"))) {
            routeEniParkingTransaction(this, genericResponse);
        }
    }


    /**
     * Returns false when there is no session location, no parking in the collector, or distanceKm
     * gives null. Otherwise the distance is compared in whole meters with the transaction's
     * radius.
     */
    private boolean isNearSingleLot() {
        boolean isNear = false;
        if (SessionManager.getInstance().getLocation() != null) {
            GeoPoint userLocation = new GeoPoint(SessionManager.getInstance().getLocation().getLatitude(), SessionManager.getInstance().getLocation().getLongitude());
            if (transactionDataCollector.getEniParking() != null) {
                Double distanceKm = AppUtils.distanceKm(userLocation, new GeoPoint(transactionDataCollector.getEniParking().getLatitude(),
                        transactionDataCollector.getEniParking().getLongitude()));
                if (distanceKm != null) {
                    // The cast truncates toward zero. For example, 0.0427 km becomes 42.7 and then
                    // 42 m, which is near for a 50 m radius. The comparison is strict, so a
                    // distance equal to the radius is not near.
                    int distance = (int) (distanceKm * 1000);
                    if (distance < transactionDetail.getNearSingleLotMetersRadius()) {
                        isNear = true;
                    }
                }
            }
        }
        return isNear;
    }

    /**
     * Listeners are reattached on every call, which is harmless because setOnClickListener
     * replaces any previous listener. The cancel button starts hidden and is shown only for
     * single-slot PARKING that has not been stopped.
     */
    private void updateButtons() {
        binding.actionButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.dateText.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.cancelButton.setVisibility(View.GONE);
        // The confirm button's label depends on the slot type, but its visibility depends only on
        // reservationStopped.
        if (transactionDetail.getTransactionFinalStatus().equals("RESERVED")) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            if (transactionDetail.isEniParkingSingleSlot())
                binding.confirmButton.setText(getString(R.string.open_eni_parking_service));
            else binding.confirmButton.setText(getString(R.string.open_parking_with_qrcode));
            if (reservationStopped) {
                binding.actionButton.setVisibility(View.GONE);
                binding.confirmButton.setVisibility(View.GONE);
            } else {
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.confirmButton.setVisibility(View.VISIBLE);
            }
            binding.actionButton.setText(getString(R.string.cancel_reservation));
        } else if (transactionDetail.getTransactionFinalStatus().equals("PARKING")) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.GONE);
            // Single-slot parking hides the confirm button and may show the cancel button. Other
            // parking shows the confirm button and leaves the cancel button hidden.
            if (transactionDetail.isEniParkingSingleSlot()) {
                if (parkingStopped)
                    binding.cancelButton.setVisibility(View.GONE);
                else binding.cancelButton.setVisibility(View.VISIBLE);
                binding.confirmButton.setVisibility(View.GONE);
            } else
                binding.confirmButton.setVisibility(View.VISIBLE);
        } else if (transactionDetail.getTransactionFinalStatus().equals("CLOSING_RESERVATION") ||
                transactionDetail.getTransactionFinalStatus().equals("CLOSING_PARKING") ||
                transactionDetail.getTransactionFinalStatus().equals("CREATED")) {
            // Transitional states hide the whole content area. A status outside these five only
            // gets the listener setup and the hidden cancel button.
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    private void updateTimer() {
        if (transactionDetail.getTransactionFinalStatus().equals("RESERVED")) {
            binding.progressLayout.setVisibility(View.VISIBLE);
            binding.totalText.setText(getString(R.string.to_deadline));
            // Minutes left before the reservation expires, rounded up
            long diff = transactionDetail.getExpirationTimeStamp() - transactionDetail.getNowTimestamp();
            // Integer division drops partial minutes, and the next step adds one back when
            // expiration is still ahead. For example, 150000 ms left gives 2, then 3, shown as
            // "00:03". If now is past expiration by less than a minute, the division gives 0 with
            // no increment, so the else branch shows "00:00".
            diff = (diff / (60 * 1000));
            if (transactionDetail.getNowTimestamp() < transactionDetail.getExpirationTimeStamp()) {
                diff++;
            }
            if (diff > 0) {
                // Formats total minutes as hours and remaining minutes. For example, 95 gives 1
                // hour and 95 % 60 = 35, so "01:35".
                String hms = String.format(Locale.ITALY, "%02d:%02d", TimeUnit.MINUTES.toHours(diff),
                        TimeUnit.MINUTES.toMinutes(diff) % TimeUnit.HOURS.toMinutes(1));
                binding.amountText.setText(hms);
                // Percentage of the reservation time still remaining
                long diffTotal = transactionDetail.getExpirationTimeStamp() - transactionDetail.getStartReservationTimestamp();
                // Elapsed time as a share of the whole window, subtracted from 100. For example,
                // start 0, expiration 3600000 and now 900000 give 100 - 25 = 75.
                long percStep = 100 - ((transactionDetail.getNowTimestamp() - transactionDetail.getStartReservationTimestamp()) * 100) / diffTotal;
                binding.progressBar.setProgress((int) percStep);
            } else {
                binding.amountText.setText("00:00");
                binding.progressBar.setProgress(0);
            }
        } else if (transactionDetail.getTransactionFinalStatus().equals("PARKING")) {
            binding.progressLayout.setVisibility(View.VISIBLE);
            // The bar is zeroed because parking has no deadline. The elapsed time is truncated to
            // whole minutes with no increment, so 185 min 40 s shows "03:05".
            binding.progressBar.setProgress(0);
            binding.totalText.setText(getString(R.string.break_hours));
            long diff = transactionDetail.getNowTimestamp() - transactionDetail.getStartParkingTimestamp();
            diff = (diff / (60 * 1000));
            String hms = String.format(Locale.ITALY, "%02d:%02d", TimeUnit.MINUTES.toHours(diff),
                    TimeUnit.MINUTES.toMinutes(diff) % TimeUnit.HOURS.toMinutes(1));
            binding.amountText.setText(hms);
        } else if (transactionDetail.getTransactionFinalStatus().equals("CLOSING_RESERVATION") ||
                transactionDetail.getTransactionFinalStatus().equals("CLOSING_PARKING") ||
                transactionDetail.getTransactionFinalStatus().equals("CREATED")) {
            binding.progressLayout.setVisibility(View.GONE);
        }
    }

    private void updateInfoMessage() {
        if (transactionDetail.getTransactionFinalStatus().equals("RESERVED")) {
            String typology = getString(R.string.minutes);
            // Reservation length in milliseconds, converted below to whole minutes.
            long duration = (int) (transactionDetail.getExpirationTimeStamp() - transactionDetail.getStartReservationTimestamp());
            duration = duration / (60 * 1000);
            // Only exact multiples of an hour are shown in hours. For example, 120 gives 2 with
            // the plural hours label, 60 gives 1 hour, and 90 stays 90 minutes.
            if (duration >= 60 && (duration % 60 == 0)) {
                duration = duration / 60;
                if (duration > 1)
                    typology = getString(R.string.hours);
                else typology = getString(R.string.hour);
            } else {
                typology = getString(R.string.minutes);
            }
            binding.priceText.setText(Html.fromHtml(getString(R.string.eni_parking_reservation_info_message, (int) duration, typology)));
        } else if (transactionDetail.getTransactionFinalStatus().equals("PARKING")) {
            if (!transactionDetail.isEniParkingSingleSlot())
                binding.priceText.setText(Html.fromHtml(getString(R.string.eni_parking_break_meassage_info)));
            else
                binding.priceText.setText(Html.fromHtml(getString(R.string.eni_parking_single_lot_break_meassage_info)));
        } else if (transactionDetail.getTransactionFinalStatus().equals("CLOSING_PARKING")) {
            binding.priceText.setText(Html.fromHtml(getString(R.string.closing_parking)));
        } else if (transactionDetail.getTransactionFinalStatus().equals("CLOSING_RESERVATION")) {
            binding.priceText.setText(Html.fromHtml(getString(R.string.closing_reservation)));
        } else if (transactionDetail.getTransactionFinalStatus().equals("CREATED")) {
            // The CREATED message needs the single-lot close time. For other slot types the price
            // text is left as it was.
            if (transactionDetail.isEniParkingSingleSlot())
                binding.priceText.setText(Html.fromHtml(getString(R.string.eni_parking_single_lot_start_parking_meassage_info, transactionDetail.getCloseSingleLotTime())));
        }
    }

    private void updateStatusViews() {
        if (transactionDetail.getTransactionFinalStatus().equals("RESERVED")) {
            binding.subtitleView.setText(R.string.you_reserved_parking);
            binding.footerText.setVisibility(View.VISIBLE);
            binding.noteText.setVisibility(View.VISIBLE);
            // isReserved decides between the tariff footer and the started-reservation footer, and
            // below between the price description and a start-time note.
            if (isReserved) {
                binding.footerText.setText(getString(R.string.to_tariff));

            } else {
                binding.footerText.setText(getString(R.string.you_started_reservation));
            }
            // A zero timestamp leaves the note text unchanged.
            if (transactionDetail.getStartReservationTimestamp() != 0) {
                Date date = new Date(transactionDetail.getStartReservationTimestamp());
                Calendar rightNow = Calendar.getInstance();
                rightNow.setTime(date);
                if (isReserved) {
                    binding.noteText.setText(transactionDetail != null ? transactionDetail.getReservationPriceDescription() : "");

                } else if (DateUtils.isToday(rightNow.getTimeInMillis())) {
                    binding.noteText.setText(getString(R.string.break_started_text, getString(R.string.today), Formatters.formatTime(date)));
                } else {
                    binding.noteText.setText(getString(R.string.break_started_text, Formatters.formatDate(date), Formatters.formatTime(date)));
                }
            }
        } else if (transactionDetail.getTransactionFinalStatus().equals("PARKING")) {
            binding.subtitleView.setText(R.string.your_car_is_located_at_parking);
            binding.footerText.setVisibility(View.VISIBLE);
            binding.noteText.setVisibility(View.VISIBLE);
            binding.footerText.setText(getString(R.string.you_started_break));
            if (transactionDetail.getStartParkingTimestamp() != 0) {
                Date date = new Date(transactionDetail.getStartParkingTimestamp());
                Calendar rightNow = Calendar.getInstance();
                rightNow.setTime(date);
                if (DateUtils.isToday(rightNow.getTimeInMillis())) {
                    binding.noteText.setText(getString(R.string.break_started_text, getString(R.string.today), Formatters.formatTime(date)));
                } else {
                    binding.noteText.setText(getString(R.string.break_started_text, Formatters.formatDate(date), Formatters.formatTime(date)));
                }
            }
        } else if (transactionDetail.getTransactionFinalStatus().equals("CREATED")) {
            // Single-slot CREATED shows only the subtitle. Footer and note are hidden because no
            // start time applies yet.
            if (transactionDetail.isEniParkingSingleSlot()) {
                binding.subtitleView.setText(R.string.your_car_is_located_at_parking);
                binding.footerText.setVisibility(View.GONE);
                binding.noteText.setVisibility(View.GONE);
            }
        }
    }

    private void updateTitle() {
        // Only RESERVED and PARKING change the title; the other statuses keep whatever title was
        // last set.
        if (transactionDetail.getTransactionFinalStatus().equals("RESERVED")) {
            setTitleRes(R.string.reserved_parking);
        } else if (transactionDetail.getTransactionFinalStatus().equals("PARKING")) {
            setTitleRes(R.string.break_started);
        }
    }

    /**
     * Does nothing when no detail is loaded. Unlike populateViews it also updates the title,
     * because the status can change between polls.
     */
    private void refreshTransactionView() {
        if (transactionDetail != null) {
            String message = "";
            // The plate line needs both description and number. Label, text and icon are shown or
            // hidden together, and the message stays empty otherwise.
            if (transactionDetail.getPlateDescription() != null && transactionDetail.getPlateNumber() != null) {
                message = transactionDetail.getPlateDescription() + " " + transactionDetail.getPlateNumber();
                binding.labelText.setVisibility(View.VISIBLE);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                binding.labelText.setVisibility(View.GONE);
                binding.messageText.setVisibility(View.GONE);
                binding.iconImage.setVisibility(View.GONE);
            }

            // Only single-slot transactions show the button area and, when known, the lot number.
            if (transactionDetail.isEniParkingSingleSlot()) {
                binding.buttonLayout.setVisibility(View.VISIBLE);
                if (transactionDetail.getIdSingleLot() != null) {
                    binding.statusText.setText(getString(R.string.single_lot_number, transactionDetail.getIdSingleLot()));
                }
            } else {
                binding.buttonLayout.setVisibility(View.GONE);
            }
            binding.messageText.setText(message);
            updateTitle();
            updateStatusViews();
            updateInfoMessage();
            updateButtons();
            updateTimer();

        }
    }

    /**
     * Only the confirm button starts the single-lot transaction. Cancel closes the question.
     */
    private void confirmStartSingleLot() {
        createAlertDialog(R.drawable.alert_warning, getString(R.string.confirm_start_eni_parking_single_lot),
                getString(R.string.confirm), getString(R.string.cancel), new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        openSingleLotTransaction();
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The dialog's positive button ("back") only closes it. The negative button ("cancel
        // reservation") triggers stopReservation.
        if (v.getId() == R.id.activity_eni_parking_reservation_cancel_button) {
            createAlertDialog(R.drawable.alert_warning, getString(R.string.stop_reservation_message),
                    getString(R.string.back), getString(R.string.cancel_reservation), new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            return true;
                        }

                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            stopReservation();
                            return true;
                        }
                    });
        } else if (v.getId() == R.id.activity_eni_parking_reservation_open_button) {
            // A single-slot transaction within the radius asks for confirmation and then opens the
            // lot directly. A distant or non-single-slot transaction goes to launchOpenParking
            // instead.
            if (transactionDetail.isEniParkingSingleSlot()) {
                if (isNearSingleLot()) {
                    confirmStartSingleLot();
                } else {
                    launchOpenParking(transactionDataCollector, false, true);
                }
            } else {
                launchOpenParking(transactionDataCollector, false, true);
            }
        } else if (v.getId() == R.id.activity_eni_parking_reservation_navigator_text) {
            if (transactionDetail != null) {
                // Opens the map at the station's address and coordinates taken from the
                // transaction detail.
                ExternalAppLauncher.openMapLocation(this, transactionDetail.getStationDetail().getAddress(), transactionDetail.getStationDetail().getLatitude(), transactionDetail.getStationDetail().getLongitude());
            }
        } else if (v.getId() == R.id.activity_eni_parking_reservation_stop_parking_button) {
            // Same button layout as the cancel dialog: the negative button ("stop parking") calls
            // stopParking, and the positive button only dismisses.
            createAlertDialog(R.drawable.alert_warning, getString(R.string.stop_parking_message),
                    getString(R.string.back), getString(R.string.stop_parking), new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            return true;
                        }

                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            stopParking();
                            return true;
                        }
                    });

        }
    }

    private void openSingleLotTransaction() {
        OpenSingleLotParkingTransactionRequest request = new OpenSingleLotParkingTransactionRequest();
        request.getBody().setTransactionId(transactionDetail.getTransactionId());
        // The outcome is handled asynchronously by OpenSingleLotCallback.
        getHelper().openSingleLotParkingTransaction(request, new OpenSingleLotCallback());
    }

    public class OpenSingleLotCallback extends ApiCallback<GenericResponse> {
        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            EniParkingReservationActivity.this.hideProgress();
        }

        @Override
        public void onSuccess(GenericResponse genericResponse) {
            // The status is set locally without waiting for the next poll. The following redraw
            // hides the content and progress and shows the close-time message. singleLotOpened
            // prevents a poll that still reports RESERVED from undoing this.
            transactionDetail.setTransactionFinalStatus("CREATED");
            singleLotOpened = true;
            refreshTransactionView();
        }

        @Override
        public void onRequestError(GenericResponse genericResponse, String id) {
            handleErrorResponse(genericResponse, id);
        }
    }

    private void stopReservation() {
        StopEniParkingReservationRequest request = new StopEniParkingReservationRequest();
        request.getBody().setMpTransactionId(transactionDetail.getTransactionId());
        // StopReservationCallback handles progress, success and error.
        getHelper().stopGpgParkingReservation(request, new StopReservationCallback());
    }

    private void stopParking() {
        StopSingleLotParkingTransaction request = new StopSingleLotParkingTransaction();
        request.getBody().setTransactionId(transactionDetail.getTransactionId());
        // StopParkingCallback handles progress, success and error.
        getHelper().stopSingleLotParkingTransaction(request, new StopParkingCallback());
    }

    public class StopReservationCallback extends ApiCallback<GenericResponse> {
        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            EniParkingReservationActivity.this.hideProgress();
        }

        @Override
        public void onSuccess(GenericResponse genericResponse) {
            // The flag is set before the buttons are hidden so that any later RESERVED redraw in
            // updateButtons keeps them hidden.
            reservationStopped = true;
            binding.actionButton.setVisibility(View.GONE);
            binding.confirmButton.setVisibility(View.GONE);
            // The success dialog passes null as the second button text, leaving OK as the only
            // labelled button.
            createAlertDialog(R.drawable.alert_success, getString(R.string.stop_reservation_success_message),
                    getString(R.string.ok), null, new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            return true;
                        }

                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            return false;
                        }
                    });
        }

        @Override
        public void onRequestError(GenericResponse genericResponse, String id) {
            handleErrorResponse(genericResponse, id);
        }
    }

    public class StopParkingCallback extends ApiCallback<GenericResponse> {
        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            EniParkingReservationActivity.this.hideProgress();
        }

        @Override
        public void onSuccess(GenericResponse genericResponse) {
            // Keeps the single-slot cancel button hidden on later PARKING redraws.
            parkingStopped = true;
            binding.cancelButton.setVisibility(View.GONE);
            createAlertDialog(R.drawable.alert_success, getString(R.string.stop_parking_success_message),
                    getString(R.string.ok), null, new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            return true;
                        }

                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            return false;
                        }
                    });
        }

        @Override
        public void onRequestError(GenericResponse genericResponse, String id) {
            handleErrorResponse(genericResponse, id);
        }
    }


    /**
     * The first fill of the screen. It mirrors refreshTransactionView but skips updateTitle, since
     * onCreate already chose the title from isReserved. The address line is set even when no
     * transaction detail is present.
     */
    private void populateViews() {
        binding.titleView.setText(transactionDataCollector.getEniParking().getAddress());
        if (transactionDetail != null) {
            String message = "";
            if (transactionDetail.getPlateDescription() != null && transactionDetail.getPlateNumber() != null) {
                message = transactionDetail.getPlateDescription() + " " + transactionDetail.getPlateNumber();
                binding.labelText.setVisibility(View.VISIBLE);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                binding.labelText.setVisibility(View.GONE);
                binding.messageText.setVisibility(View.GONE);
                binding.iconImage.setVisibility(View.GONE);
            }

            if (transactionDetail.isEniParkingSingleSlot()) {
                binding.buttonLayout.setVisibility(View.VISIBLE);
                if (transactionDetail.getIdSingleLot() != null) {
                    binding.statusText.setText(getString(R.string.single_lot_number, transactionDetail.getIdSingleLot()));
                }
            } else {
                binding.buttonLayout.setVisibility(View.GONE);
            }
            binding.messageText.setText(message);
            updateStatusViews();
            updateInfoMessage();
            updateButtons();
            updateTimer();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Before super handles the item, the home button calls routeByState(null), the same
            // call used when no pending transaction remains.
            routeByState(null);
        }
        return super.onOptionsItemSelected(item);
    }
}
