/*
 * Shows one electric charging session and lets the user act on it, redrawing the screen from the
 * transaction status held in dataCollector (CREATED, RESERVED, RECHARGE, PARKED, PENALITY_PARKED
 * or CLOSING). The first data comes from the launching intent. After that, each response handed to
 * onPendingTransaction replaces the data, is compared against lastStatus to detect a status
 * change, and ends in refreshScreen. Button taps send a start, cancel-reservation or close
 * request. On success each of these sets suspendUpdates, which freezes most sections until a poll
 * brings a different status. A Handler-posted runnable ticks about once a second to show the time
 * left on a reservation or on free parking; it is dropped in onPause and rebuilt in onResume.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.CloseElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.StartReservedElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.StopElectricReservationRequest;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.ElectricTransaction;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.PlugDetails;
import com.garsalio.mpay.library.network.message.model.Status;
import com.garsalio.mpay.utility.ExternalAppLauncher;
import app.databinding.ProgressStatusBinding;
import format.Formatters;
import app.network.ResponseListener;
import app.session2.AppSession;

import java.util.Locale;

/**
 * Extends TransactionPollingActivity, from which it inherits dataCollector, getHelper,
 * requestPendingTransaction and the dialog and navigation helpers used below, and whose
 * onPendingTransaction and onPendingStatus it overrides. It is its own click listener for the five
 * views wired in initScreen.
 */
public class SmartchargeRefuelActivity extends TransactionPollingActivity implements View.OnClickListener {
    /**
     * View binding of the layout inflated in onCreate. Every update method writes through it, so
     * none of them may run before onCreate has assigned it.
     */
    ProgressStatusBinding binding;
    /**
     * Success dialog shown after a recharge is closed. It is kept in a field so
     * onPendingTransaction can dismiss it once a poll reports a new status, because it has no
     * buttons and is not cancelable.
     */
    private MessageDialog rechargeDialog;
    /**
     * Success dialog shown after a reservation is cancelled. Like the other two dialogs, it stays
     * up until a status change dismisses it in onPendingTransaction.
     */
    private MessageDialog reservationDialog;
    /**
     * Success dialog shown after parking is closed, from either PARKED or PENALITY_PARKED. It is
     * dismissed the same way as the other two.
     */
    private MessageDialog parkingDialog;
    /**
     * Epoch milliseconds at which the running countdown began: the reservation start in RESERVED,
     * or the recharge end in PARKED. It stays 0 until updateTimerSection sets it, and onResume
     * restarts the ticker only when it is above 0.
     */
    private long startTime;
    /**
     * Epoch milliseconds at which the countdown reaches zero, that is startTime plus the
     * reservation or free-parking minutes. A value of 0 makes updateCountdown show dashes.
     */
    private long endTime;
    /**
     * When true, refreshScreen and initScreen skip the title, detail, timer and button sections
     * and redraw only the footer. This keeps a success dialog or the closing layout in place. It
     * is set after a successful request and in showClosingState, and cleared only when a poll
     * reports a status different from lastStatus.
     */
    private boolean suspendUpdates = false;
    /**
     * The pending countdown tick, or null when none is scheduled. updateTimerSection creates one
     * only while this is null, so refreshes with an unchanged status do not stack extra tickers.
     * onPause and a status change null it so the next refresh can build a fresh one.
     */
    private Runnable tickRunnable;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity, which
     * is the main thread. Ticks therefore run where they may touch views.
     */
    final Handler uiHandler = new Handler();
    /**
     * Gap between consecutive ticks. The very first tick after scheduling is posted with a literal
     * 1000 instead.
     */
    final int tickDelayMs = 1000;
    /**
     * Status of the previous polled response, at first the one the screen opens with, so a first
     * poll that reports another status (a booked charge started before it) is a change.
     */
    private String lastStatus;
    /**
     * True between onPause and onResume. onPendingTransaction checks it because onPause has
     * already removed and nulled the ticker.
     */
    private boolean paused = false;

    /**
     * Listener for the start-reserved-recharge request. Errors go to the shared
     * handleErrorResponse, and progress is shown and hidden through the activity.
     */
    private class StartReservationCallback extends ResponseListener<GenericResponse> {

        @Override
        public void deliverResult(GenericResponse response, String errorCode) {
            handleErrorResponse(response, errorCode);
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            SmartchargeRefuelActivity.this.hideProgress();
        }

        @Override
        public void onSuccess(GenericResponse response) {
            // Freezing updates and hiding the action area stops a second tap while the status is
            // still RESERVED. The immediate poll fetches the new status, and that change clears
            // suspendUpdates again.
            suspendUpdates = true;
            binding.leftContainer.setVisibility(View.GONE);
            requestPendingTransaction();
        }
    }

    /**
     * Listener for the cancel-reservation request. It uses the same error and progress handling as
     * the start listener.
     */
    private class StopReservationCallback extends ResponseListener<GenericResponse> {

        @Override
        public void deliverResult(GenericResponse response, String errorCode) {
            handleErrorResponse(response, errorCode);
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            SmartchargeRefuelActivity.this.hideProgress();
        }

        @Override
        public void onSuccess(GenericResponse response) {
            // Same freeze as for a start. The button-less, non-cancelable dialog stays up until
            // onPendingTransaction sees the status move away from RESERVED and dismisses it.
            suspendUpdates = true;
            binding.leftContainer.setVisibility(View.GONE);
            reservationDialog = new MessageDialog();
            reservationDialog
                    .withImageResource(R.drawable.alert_success)
                    .withMessage(getString(R.string.reservation_cancelled))
                    .withCancelable(false)
                    .withPositiveText(null)
                    .withNegativeText(null)
                    .withButtonCallback(null);
            showDialogFragment(reservationDialog);
            // Reports the cancellation-confirmed page tag before polling, so the tag is sent even
            // if the poll then redraws or routes away.
            onPageTracked("ECPRC_008_ENTER");
            requestPendingTransaction();
        }
    }

    /**
     * Closes the electric transaction (ends recharge or parking).
     */
    private void closeTransaction(String transactionID) {
        // Sends the close request for the given transaction. The success message depends on the
        // status dataCollector held when the request finished. After any success it polls again so
        // the next status replaces the frozen screen.
        CloseElectricTransactionRequest request = new CloseElectricTransactionRequest();
        request.getBody().setTransactionID(transactionID);
        getHelper().closeElectricTransaction(request, new ResponseListener<GenericResponse>() {

            @Override
            public void deliverResult(GenericResponse response, String errorCode) {
                // A missing error code or either of the two server-error codes shows the timeout
                // message with a single close button. Any other code goes to the shared
                // handleErrorResponse.
                if (errorCode == null || errorCode.equals("SER_ERR_500") || errorCode.equals("INT_ERR_500")) {
                    showAlertDialog(R.drawable.alert_error,
                            getString(R.string.stop_recharge_error_message_timeout),
                            getString(R.string.close), null,
                            new MessageDialog.ButtonCallback() {

                                @Override
                                public boolean onPositiveClick(MessageDialog dialog) {
                                    return true;
                                }

                                @Override
                                public boolean onNegativeClick(MessageDialog dialog) {
                                    return false;
                                }
                            });
                } else {
                    handleErrorResponse(response, errorCode);
                }
            }

            @Override
            public void onRequestQueued() {
                showProgressIndicator();
            }

            @Override
            public void hideProgress() {
                SmartchargeRefuelActivity.this.hideProgress();
            }

            @Override
            public void onSuccess(GenericResponse response) {
                // Freezes updates so the poll that follows cannot redraw over the dialog until the
                // status really changes. The primary button is hidden so the close cannot be sent
                // twice.
                suspendUpdates = true;
                // The status is re-read from dataCollector when the response arrives. In RECHARGE
                // the recharge-stopped dialog appears, in either parked status the parking-stopped
                // dialog appears, and any other status gets no dialog but still triggers the poll
                // below.
                if (dataCollector.getElectricTransactionStatus() != null && dataCollector.getElectricTransactionStatus().equalsIgnoreCase("RECHARGE")) {
                    binding.primaryButton.setVisibility(View.GONE);
                    rechargeDialog = new MessageDialog();
                    rechargeDialog
                            .withImageResource(R.drawable.alert_success)
                            .withMessage(getString(R.string.stop_recharge_message_success))
                            .withCancelable(false)
                            .withPositiveText(null)
                            .withNegativeText(null)
                            .withButtonCallback(null);
                    showDialogFragment(rechargeDialog);
                } else if (dataCollector.getElectricTransactionStatus() != null && (dataCollector.getElectricTransactionStatus().equalsIgnoreCase("PENALITY_PARKED") || dataCollector.getElectricTransactionStatus().equalsIgnoreCase("PARKED"))) {
                    binding.primaryButton.setVisibility(View.GONE);
                    parkingDialog = new MessageDialog();
                    parkingDialog
                            .withImageResource(R.drawable.alert_success)
                            .withMessage(getString(R.string.stop_parking_message_success))
                            .withCancelable(false)
                            .withPositiveText(null)
                            .withNegativeText(null)
                            .withButtonCallback(null);
                    showDialogFragment(parkingDialog);
                }
                requestPendingTransaction();
            }
        });
    }

    /**
     * Starts the recharge of the reserved transaction.
     */
    private void startReservedTransaction(String transactionID) {
        // The request carries the ID of the transaction currently held in dataCollector. Success
        // and failure are handled by StartReservationCallback.
        StartReservedElectricTransactionRequest request = new StartReservedElectricTransactionRequest();
        request.getBody().setTransactionId(dataCollector.getElectricTransaction().getTransactionID());
        getHelper().startReservedElectricTransaction(request, new StartReservationCallback());
    }

    /**
     * Cancels the reservation of the current transaction.
     */
    private void stopReservation(String transactionID) {
        // The request is built from the transaction in dataCollector, the same way as for
        // starting. StopReservationCallback handles the response.
        StopElectricReservationRequest request = new StopElectricReservationRequest();
        request.getBody().setTransactionId(dataCollector.getElectricTransaction().getTransactionID());
        getHelper().stopElectricReservation(request, new StopReservationCallback());
    }

    @Override
    protected String getScreenTitle() {
        // No title is returned here; the title is set through setTitleRes in onCreate and in
        // updateTitle.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inflateWithBase returns a generic binding that is cast to the progress-status binding
        // type, so the layout must match that binding.
        this.binding = (ProgressStatusBinding) inflateWithBase(R.layout.activity_smartcharge_refueling);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.eni_charge);

        // Only when the intent carries extras is dataCollector filled from the serialized
        // collector under the transaction-data key, lastStatus seeded with its status, and the
        // screen drawn.
        if (getIntent().getExtras() != null) {
            dataCollector = (TransactionDataCollector) getIntent().getExtras().get("com.garsalio.mpay.transaction_data_collector");
            // Seeding lastStatus here means the first poll counts as a change whenever the server
            // status differs from the one the screen opened with.
            lastStatus = dataCollector.getElectricTransactionStatus();
            initScreen();
        }

        // Back navigation is disabled on this screen
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        };
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, so no manual removal is needed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Reports the page tag for the opening status, wires the click listeners and draws every
     * section once. Statuses missing from the switch send no tag.
     */
    private void initScreen() {
        if (dataCollector != null && dataCollector.getElectricTransactionStatus() != null) {

            switch (dataCollector.getElectricTransactionStatus()) {
                case "CREATED":
                    onPageTracked("ECIZRC_005_ENTER");
                    break;
                case "RECHARGE":
                    onPageTracked("ECIZRC_006_ENTER");
                    break;
                case "RESERVED":
                    onPageTracked("ECPRC_006_ENTER");
                    break;
                case "CLOSING":
                    onPageTracked("ECIZRC_008_ENTER");
                    break;
                case "PENALITY_PARKED":
                    onPageTracked("ECFS_003_ENTER");
                    break;
                case "PARKED":
                    onPageTracked("ECFS_002_ENTER");
                    break;
            }
        }

        // The listeners are set on container views and buttons, and onClick tells them apart by
        // view ID.
        binding.rightContainer.setOnClickListener(this);
        binding.centerContainer.setOnClickListener(this);
        binding.primaryButton.setOnClickListener(this);
        binding.secondaryButton.setOnClickListener(this);
        binding.row1Container.setOnClickListener(this);

        // On first draw suspendUpdates is still false, so all sections are drawn. The footer is
        // drawn regardless of the flag.
        if (!suspendUpdates) {
            updateTitle();
            updateDetails();
            updateTimerSection();
            updateActionButtons();
            updateSecondaryButton();
        }
        updateFooterInfo();
    }

    /**
     * Picks the title string for the status. CLOSING and unknown statuses keep the default. For
     * CLOSING, updateDetails runs after this and showClosingState overrides the title, so the call
     * order in refreshScreen matters.
     */
    public void updateTitle() {
        int titleRes = R.string.eni_charge;

        if (dataCollector != null && dataCollector.getElectricTransactionStatus() != null) {

            switch (dataCollector.getElectricTransactionStatus()) {
                case "RESERVED":
                    titleRes = R.string.reserved_eni_charge;
                    break;
                case "CREATED":
                    titleRes = R.string.connect_plug;
                    break;
                case "RECHARGE":
                    titleRes = R.string.recharge_started;
                    break;
                case "PENALITY_PARKED":
                    titleRes = R.string.start_penalty_parked_post_recharge_title;
                    break;
                case "PARKED":
                    titleRes = R.string.recharge_completed;
                    break;
            }
        }
        setTitleRes(titleRes);
    }

    /**
     * Fills the station, EVSE and timestamp rows for the current status. Each case sets its own
     * mix of row visibilities, so a status change hides the rows the previous status used.
     */
    public void updateDetails() {
        if (dataCollector != null && dataCollector.getElectricTransactionStatus() != null) {

            ElectricStation station = dataCollector.getElectricStation();
            EvseDetails activeEvse = dataCollector.getSelectedEvse();
            PlugDetails activePlug = dataCollector.getSelectedPlug();
            ElectricTransaction transaction = dataCollector.getElectricTransaction();

            // The floor caption appears only for a selected EVSE with a non-empty floor level;
            // null and empty strings both hide it.
            if (activeEvse != null && activeEvse.getFloorLevel() != null && !activeEvse.getFloorLevel().isEmpty()) {

                binding.captionD.setVisibility(View.VISIBLE);
                binding.captionD.setText(getString(R.string.floor_info_label, activeEvse.getFloorLevel()));
            } else {
                binding.captionD.setVisibility(View.GONE);
            }

            switch (dataCollector.getElectricTransactionStatus()) {
                case "CREATED":
                    binding.row5Container.setVisibility(View.VISIBLE);
                    binding.row10Container.setVisibility(View.GONE);
                    binding.row6Container.setVisibility(View.VISIBLE);
                    binding.row8Container.setVisibility(View.VISIBLE);
                    binding.row9Container.setVisibility(View.GONE);
                    // With no station, or a service station, the location line uses the generic
                    // charge label; otherwise it names the EVSE owner, or is blank if no EVSE is
                    // selected.
                    if (station == null || station.isServiceStation()) {
                        binding.captionJ.setText(getString(R.string.evse_located_at, getString(R.string.charge)));
                    } else {
                        binding.captionJ.setText(getString(R.string.evse_located_at, activeEvse != null ? activeEvse.getOwner() : ""));
                    }
                    binding.captionC.setText(station != null && station.getLocationData() != null ? station.getLocationData().getAddress() : "");
                    binding.captionI.setText(activeEvse != null ? activeEvse.getEvseId() : "");
                    binding.captionE.setText(activePlug != null ? activePlug.getPlugType() : "");
                    break;
                case "RECHARGE":
                    binding.row5Container.setVisibility(View.VISIBLE);
                    binding.row10Container.setVisibility(View.VISIBLE);
                    binding.row6Container.setVisibility(View.GONE);
                    binding.row8Container.setVisibility(View.GONE);
                    binding.row9Container.setVisibility(View.GONE);
                    if (station == null || station.isServiceStation()) {
                        binding.captionJ.setText(getString(R.string.evse_located_at, getString(R.string.charge)));
                    } else {
                        binding.captionJ.setText(getString(R.string.evse_located_at, activeEvse != null ? activeEvse.getOwner() : ""));
                    }
                    binding.captionC.setText(station != null && station.getLocationData() != null ? station.getLocationData().getAddress() : "");
                    binding.captionH.setText(R.string.you_started_recharge);
                    // A start time on today's date shows only the hour, any other date shows the
                    // date. With no start timestamp the caption is blanked.
                    if (transaction != null && transaction.getStartRechargeTimestamp() != null) {
                        if (DateUtils.isToday(transaction.getStartRechargeTimestamp().getCalendar().getTimeInMillis()))
                            binding.captionG.setText(getString(R.string.today_hour_info, Formatters.formatTime(transaction.getStartRechargeTimestamp().getDate())));
                        else
                            binding.captionG.setText(getString(R.string.day_date_info, Formatters.formatDate(transaction.getStartRechargeTimestamp().getDate())));
                    } else
                        binding.captionG.setText("");

                    break;
                case "PARKED":
                    binding.row5Container.setVisibility(View.VISIBLE);
                    binding.row10Container.setVisibility(View.GONE);
                    binding.row6Container.setVisibility(View.GONE);
                    binding.row8Container.setVisibility(View.GONE);
                    binding.row9Container.setVisibility(View.VISIBLE);
                    if (station == null || station.isServiceStation()) {
                        binding.captionJ.setText(getString(R.string.evse_located_at, getString(R.string.charge)));
                    } else {
                        binding.captionJ.setText(getString(R.string.evse_located_at, activeEvse != null ? activeEvse.getOwner() : ""));
                    }
                    // Free-parking minutes fall back to 0 when there is no transaction, so the
                    // sentence still formats.
                    binding.captionF.setText(getString(R.string.minutes_free_park, transaction != null ? transaction.getFreeParkingDuration() : 0));
                    binding.captionC.setText(station != null && station.getLocationData() != null ? station.getLocationData().getAddress() : "");
                    binding.captionH.setText(R.string.you_started_break);
                    break;
                case "PENALITY_PARKED":
                    binding.row5Container.setVisibility(View.VISIBLE);
                    binding.row10Container.setVisibility(View.VISIBLE);
                    binding.row6Container.setVisibility(View.GONE);
                    binding.row8Container.setVisibility(View.GONE);
                    binding.row9Container.setVisibility(View.GONE);
                    if (station == null || station.isServiceStation()) {
                        binding.captionJ.setText(getString(R.string.evse_located_at, getString(R.string.charge)));
                    } else {
                        binding.captionJ.setText(getString(R.string.evse_located_at, activeEvse != null ? activeEvse.getOwner() : ""));
                    }

                    binding.captionC.setText(station != null && station.getLocationData() != null ? station.getLocationData().getAddress() : "");
                    binding.captionH.setText(R.string.start_penalty_parked_post_recharge);
                    // Unlike the other cases, a missing recharge end time here also hides the
                    // whole time row, not just its text.
                    if (transaction != null && transaction.getEndRechargeTimestamp() != null) {
                        if (DateUtils.isToday(transaction.getEndRechargeTimestamp().getCalendar().getTimeInMillis()))
                            binding.captionG.setText(getString(R.string.today_hour_info, Formatters.formatTime(transaction.getEndRechargeTimestamp().getDate())));
                        else
                            binding.captionG.setText(getString(R.string.day_date_info, Formatters.formatDate(transaction.getEndRechargeTimestamp().getDate())));
                    } else {
                        binding.row10Container.setVisibility(View.GONE);
                        binding.captionG.setText("");
                    }
                    break;
                case "RESERVED":
                    binding.row5Container.setVisibility(View.VISIBLE);
                    binding.row10Container.setVisibility(View.VISIBLE);
                    binding.row6Container.setVisibility(View.VISIBLE);
                    binding.row8Container.setVisibility(View.VISIBLE);
                    if (station == null || station.isServiceStation()) {
                        binding.captionJ.setText(getString(R.string.evse_located_at, getString(R.string.charge)));
                    } else {
                        binding.captionJ.setText(getString(R.string.evse_located_at, activeEvse != null ? activeEvse.getOwner() : ""));
                    }
                    binding.captionC.setText(station != null && station.getLocationData() != null ? station.getLocationData().getAddress() : "");
                    binding.captionI.setText(activeEvse != null ? activeEvse.getEvseId() : "");
                    binding.captionE.setText(activePlug != null ? activePlug.getPlugType() : "");
                    binding.captionH.setText(R.string.your_reserved_started_text);
                    if (transaction != null && transaction.getStartReservationTimestamp() != null) {
                        if (DateUtils.isToday(transaction.getStartReservationTimestamp().getCalendar().getTimeInMillis()))
                            binding.captionG.setText(getString(R.string.today_hour_info, Formatters.formatTime(transaction.getStartReservationTimestamp().getDate())));
                        else
                            binding.captionG.setText(getString(R.string.day_date_info, Formatters.formatDate(transaction.getStartReservationTimestamp().getDate())));
                    } else
                        binding.captionG.setText("");
                    break;
                case "CLOSING":
                    // CLOSING is drawn entirely by showClosingState, which also sets
                    // suspendUpdates.
                    showClosingState();
                    break;
            }

        }
    }

    /**
     * Sets the two action buttons by status. RESERVED offers start and cancel, RECHARGE offers
     * stop, and both parked statuses offer unplug. CLOSING and unknown statuses leave the buttons
     * as they were; showClosingState hides them for CLOSING.
     */
    public void updateActionButtons() {
        if (dataCollector != null && dataCollector.getElectricTransactionStatus() != null) {
            switch (dataCollector.getElectricTransactionStatus()) {
                case "CREATED":
                    binding.leftContainer.setVisibility(View.GONE);
                    break;
                case "RESERVED":
                    binding.leftContainer.setVisibility(View.VISIBLE);
                    binding.primaryButton.setVisibility(View.VISIBLE);
                    binding.primaryButton.setText(R.string.start_recharge);
                    binding.secondaryButton.setVisibility(View.VISIBLE);
                    binding.secondaryButton.setText(R.string.cancel_reservation);
                    break;
                case "RECHARGE":
                    binding.leftContainer.setVisibility(View.VISIBLE);
                    binding.primaryButton.setVisibility(View.VISIBLE);
                    binding.primaryButton.setText(R.string.stop_recharge);
                    binding.secondaryButton.setVisibility(View.GONE);
                    break;
                case "PARKED":
                case "PENALITY_PARKED":
                    binding.leftContainer.setVisibility(View.VISIBLE);
                    binding.primaryButton.setVisibility(View.VISIBLE);
                    binding.primaryButton.setText(R.string.disconnect_plug);
                    binding.secondaryButton.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The row wired as row1Container is shown only while charging or parked, and hidden for
     * CREATED and RESERVED.
     */
    public void updateSecondaryButton() {
        if (dataCollector != null && dataCollector.getElectricTransactionStatus() != null) {

            switch (dataCollector.getElectricTransactionStatus()) {
                case "CREATED":
                    binding.row1Container.setVisibility(View.GONE);
                    break;
                case "RESERVED":
                    binding.row1Container.setVisibility(View.GONE);
                    break;
                case "RECHARGE":
                case "PARKED":
                case "PENALITY_PARKED":
                    binding.row1Container.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Draws the cost and duration footer. It runs even while suspendUpdates is set, so the amount
     * and minutes keep following the latest poll behind a success dialog.
     */
    public void updateFooterInfo() {
        if (dataCollector != null && dataCollector.getElectricTransactionStatus() != null) {

            ElectricTransaction transaction = dataCollector.getElectricTransaction();

            switch (dataCollector.getElectricTransactionStatus()) {
                case "CREATED":
                    binding.row2Container.setVisibility(View.GONE);
                    break;
                case "RESERVED":
                    binding.row2Container.setVisibility(View.GONE);
                    break;
                case "RECHARGE":
                    binding.row2Container.setVisibility(View.VISIBLE);
                    binding.caption1Text.setVisibility(View.VISIBLE);
                    binding.caption1Text.setText(getString(R.string.recharge_ending_cost_info_text, transaction != null ? transaction.getFreeParkingDuration() : 0));

                    binding.secondText.setText(R.string.recharge_time);
                    if (transaction != null) {
                        // The value is cast to int before dividing by 60, and the result is
                        // truncated; for example 3725 gives 62. A zero value short-circuits to 0.
                        int minutes = transaction.getElapsedTime() != 0 ? (int) transaction.getElapsedTime() / 60 : 0;
                        binding.thirdText.setText(String.valueOf(minutes));

                        // The recharge amount is passed to formatCentsWithComma for display.
                        binding.firstText.setText(Formatters.formatCentsWithComma(transaction.getRechargeAmount()));
                    }
                    break;
                case "PARKED":
                    binding.row2Container.setVisibility(View.GONE);
                    break;
                case "PENALITY_PARKED":
                    binding.row2Container.setVisibility(View.VISIBLE);
                    binding.caption1Text.setVisibility(View.GONE);

                    binding.secondText.setText(R.string.lasted);

                    if (transaction != null) {
                        // Same truncating division applied to the no-transfer time; for example
                        // 150 gives 2. The amount shown is the parking amount instead of the
                        // recharge amount.
                        int minutes = transaction.getElapsedNoTransferTime() != 0 ? (int) transaction.getElapsedNoTransferTime() / 60 : 0;
                        binding.thirdText.setText(String.valueOf(minutes));

                        binding.firstText.setText(Formatters.formatCentsWithComma(transaction.getParkingAmount()));
                    }
                    break;
            }
        }
    }

    /**
     * Draws the instruction captions, the plug animation and the countdown row. In RESERVED and
     * PARKED it also sets startTime and endTime and schedules the once-a-second ticker if none
     * exists.
     */
    public void updateTimerSection() {

        if (dataCollector != null && dataCollector.getElectricTransactionStatus() != null) {

            PlugDetails activePlug = dataCollector.getSelectedPlug();
            ElectricTransaction transaction = dataCollector.getElectricTransaction();

            switch (dataCollector.getElectricTransactionStatus()) {
                case "CREATED":
                    binding.row3Container.setVisibility(View.VISIBLE);
                    binding.captionB.setVisibility(View.VISIBLE);
                    binding.captionB.setText(R.string.connect_plug_to_start_recharge);

                    binding.captionA.setVisibility(View.VISIBLE);
                    binding.captionA.setText(getString(R.string.plug_type_info_text, (activePlug != null && activePlug.getPlugType() != null) ? activePlug.getPlugType() : ""));

                    binding.animationView.setVisibility(View.VISIBLE);

                    binding.row4Container.setVisibility(View.GONE);

                    // Starting the animation only when it is not already running keeps repeated
                    // refreshes from restarting it.
                    if (!binding.animationView.isAnimating())
                        binding.animationView.playAnimation();

                    binding.caption2Text.setVisibility(View.GONE);
                    binding.centerContainer.setVisibility(View.VISIBLE);

                    break;
                case "RECHARGE":
                    binding.row3Container.setVisibility(View.GONE);
                    binding.animationView.setVisibility(View.GONE);

                    binding.row4Container.setVisibility(View.GONE);

                    binding.animationView.cancelAnimation();
                    break;
                case "RESERVED":
                    binding.row3Container.setVisibility(View.VISIBLE);
                    binding.captionB.setVisibility(View.GONE);

                    binding.captionA.setVisibility(View.GONE);

                    binding.animationView.setVisibility(View.GONE);
                    binding.animationView.cancelAnimation();
                    binding.caption2Text.setVisibility(View.VISIBLE);
                    if (transaction != null) {
                        // A positive reservation price shows an HTML-formatted sentence with the
                        // formatted amount and the duration in minutes; a price of 0 or less shows
                        // a fixed text instead.
                        if (transaction.getReservationPrice() > 0)
                            binding.caption2Text.setText(Html.fromHtml(getString(R.string.recharge_reservation_cost_and_time_info_text, Formatters.formatItalianAmount(transaction.getReservationPrice(), getString(R.string.euro)), String.valueOf(transaction.getReservationDuration()))));
                        else
                            binding.caption2Text.setText(R.string.recharge_reservation_multicard_cost_info_text);
                    }
                    binding.centerContainer.setVisibility(View.GONE);

                    if (transaction != null && transaction.getStartReservationTimestamp() != null) {
                        // For example, a reservation started at T with a 15-minute duration gives
                        // durationMs = 15 × 60 × 1000 = 900000, so endTime is T + 900000. The 60L
                        // and 1000L literals keep the multiplication in long arithmetic.
                        startTime = transaction.getStartReservationTimestamp().getDate().getTime();
                        final long durationMs = transaction.getReservationDuration() * 60L * 1000L;
                        endTime = startTime + durationMs;

                        // When a ticker already exists it is left alone. Because it reads
                        // startTime and endTime on every tick, new values written above are picked
                        // up on the next tick without rebuilding it.
                        if (tickRunnable == null) {
                            tickRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    long now = System.currentTimeMillis();
                                    // progressMax is the total span in whole seconds, recomputed
                                    // on each tick from the fields; 900000 ms gives 900. The
                                    // runnable then reposts itself, so it keeps firing until its
                                    // callbacks are removed.
                                    int progressMax = (int) ((endTime - startTime) / 1000L);
                                    updateCountdown(now, endTime, progressMax);
                                    uiHandler.postDelayed(tickRunnable, tickDelayMs);
                                }
                            };
                            uiHandler.postDelayed(tickRunnable, 1000);
                        }

                    } else {
                        // Without a reservation start time there is no countdown, so the row is
                        // hidden and the fields keep their earlier values.
                        binding.row4Container.setVisibility(View.GONE);
                    }

                    break;
                case "PARKED":
                    binding.row3Container.setVisibility(View.VISIBLE);
                    binding.captionB.setVisibility(View.VISIBLE);
                    binding.captionB.setText(getString(R.string.diconnect_plug_within_60_min, transaction != null ? transaction.getFreeParkingDuration() : 0));

                    binding.captionA.setVisibility(View.VISIBLE);
                    binding.captionA.setText(getString(R.string.penalty_park_over_60_min_info, transaction != null ? transaction.getFreeParkingDuration() : 0));
                    binding.animationView.setVisibility(View.GONE);
                    binding.animationView.cancelAnimation();
                    binding.caption2Text.setVisibility(View.GONE);
                    binding.centerContainer.setVisibility(View.GONE);
                    if (transaction != null && transaction.getEndRechargeTimestamp() != null) {
                        // Free parking counts down from the moment charging ended, for the
                        // transaction's free-parking minutes. For example, 60 minutes gives
                        // endTime = end + 3600000.
                        startTime = transaction.getEndRechargeTimestamp().getDate().getTime();
                        final long durationMs = transaction.getFreeParkingDuration() * 60L * 1000L;
                        endTime = startTime + durationMs;

                        if (tickRunnable == null) {
                            tickRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    long now = System.currentTimeMillis();
                                    int progressMax = (int) ((endTime - startTime) / 1000L);
                                    updateCountdown(now, endTime, progressMax);
                                    uiHandler.postDelayed(tickRunnable, tickDelayMs);
                                }
                            };
                            uiHandler.postDelayed(tickRunnable, 1000);
                        }

                    } else {
                        // Without a recharge end time the countdown row is hidden.
                        binding.row4Container.setVisibility(View.GONE);
                    }
                    break;
                case "PENALITY_PARKED":
                    binding.row3Container.setVisibility(View.GONE);
                    binding.animationView.setVisibility(View.GONE);

                    binding.row4Container.setVisibility(View.GONE);

                    binding.animationView.cancelAnimation();

                    break;
                case "CLOSING":
                    binding.row4Container.setVisibility(View.GONE);

                    break;
            }

        }
    }

    /**
     * Shows the remaining minutes and seconds until {@code end} and the matching progress.
     */
    private void updateCountdown(long now, long end, int maxProgress) {

        // Converts the gap between now and end into MM and SS text and a progress value. Either
        // time being 0 or less means there is no countdown yet, and dashes are shown.
        if (now > 0 && end > 0) {
            long remainingMs = end - now;
            // For example, 125500 ms left gives remainingSec 125, mins 2 and rest 5500, so secs is
            // 5 and the text reads 02:05. Division truncates, so partial seconds are dropped.
            int remainingSec = (int) (remainingMs / 1000);
            long mins = remainingMs / 60000;
            long rest = remainingMs % 60000;
            long secs = rest / 1000;

            if (remainingMs > 0) {
                String minsMin = String.format(Locale.ITALY, "%02d", mins);
                String secsMin = String.format(Locale.ITALY, "%02d", secs);
                binding.autoTextB.setText(minsMin);
                binding.autoTextC.setText(secsMin);
                // remainingSec × 1000 / maxProgress; for example 450 s left of a 900 s span gives
                // 450000 / 900 = 500.
                int displayProgress = (remainingSec * 1000) / maxProgress;
                binding.progressBar.setProgress(0);
                // The bar drawable follows the status, green while RESERVED and red while PARKED.
                if (dataCollector.getElectricTransactionStatus().equalsIgnoreCase("RESERVED")) {
                    binding.progressBar.setProgressDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.circular_green_progress_bar));
                } else if (dataCollector.getElectricTransactionStatus().equalsIgnoreCase("PARKED")) {
                    binding.progressBar.setProgressDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.circular_red_progress_bar));
                }
                binding.progressBar.setProgress(displayProgress);
                binding.row4Container.setVisibility(View.VISIBLE);
            } else {
                // Once end has passed, the display reads 00:00 and the bar returns to zero on the
                // green drawable.
                binding.autoTextB.setText("00");
                binding.autoTextC.setText("00");
                binding.progressBar.setProgress(0);
                binding.progressBar.setProgressDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.circular_green_progress_bar));
                binding.progressBar.setProgress(0);
                // Removes any queued tick for tickRunnable from the handler.
                if (uiHandler != null)
                    uiHandler.removeCallbacks(tickRunnable);
            }
        } else {
            binding.autoTextB.setText("--");
            binding.autoTextC.setText("--");
        }
    }

    public void showClosingState() {

        // Draws the unplug-to-finish layout used for CLOSING. Setting suspendUpdates keeps later
        // polls from redrawing these sections until the status changes. The timer and button
        // methods that follow in the same refresh still run, because the flag was already checked.
        PlugDetails activePlug = dataCollector.getSelectedPlug();
        suspendUpdates = true;
        setTitleRes(R.string.disconnect_plug);
        binding.row5Container.setVisibility(View.GONE);
        binding.row2Container.setVisibility(View.GONE);
        binding.leftContainer.setVisibility(View.GONE);
        binding.row1Container.setVisibility(View.GONE);
        binding.row3Container.setVisibility(View.VISIBLE);
        binding.captionB.setVisibility(View.VISIBLE);
        binding.captionB.setText(R.string.disconnect_plug_to_end_parking);

        binding.captionA.setVisibility(View.VISIBLE);
        binding.captionA.setText(getString(R.string.plug_type_info_text, (activePlug != null && activePlug.getPlugType() != null) ? activePlug.getPlugType() : ""));

        binding.animationView.setVisibility(View.VISIBLE);

        if (!binding.animationView.isAnimating())
            binding.animationView.playAnimation();

        binding.caption2Text.setVisibility(View.GONE);
        binding.centerContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Redraws the screen from dataCollector, which the caller has already replaced. The order
     * matters: updateTitle before updateDetails lets showClosingState override the title. The
     * footer is drawn whatever suspendUpdates holds.
     */
    private void refreshScreen(RetrievePendingElectricTransactionResponse transactionResponse) {
        if (!suspendUpdates) {
            updateTitle();
            updateDetails();
            updateTimerSection();
            updateActionButtons();
            updateSecondaryButton();
        }
        updateFooterInfo();
    }

    /**
     * Status callback without a transaction. Any status whose code is not one of the two server
     * errors is passed to routeByState with no data; server errors, and a null status, leave the
     * screen as it is.
     */
    @Override
    public void onPendingStatus(Status status) {
        if (status != null && !status.getStatusCode().equals("SER_ERR_500") && !status.getStatusCode().equals("INT_ERR_500")) {
            routeByState(null);
        }
    }

    /**
     * Handles each transaction response. A response with a transaction replaces dataCollector,
     * handles a status change and redraws. A response without one, carrying a non-server-error
     * status, leaves this screen.
     */
    @Override
    public void onPendingTransaction(RetrievePendingElectricTransactionResponse transactionResponse) {
        if (transactionResponse.getBody() != null && transactionResponse.getBody().getTransaction() != null) {
            // The new collector is built from the response body, so from here on every update
            // method reads the polled data and not the intent's.
            dataCollector = new TransactionDataCollector(transactionResponse.getBody());

            // The comparison ignores case. A null lastStatus never counts as a change, and equal
            // statuses skip the reset and keep the ticker and dialogs as they are.
            if ((lastStatus != null && !lastStatus.equalsIgnoreCase(transactionResponse.getBody().getStatus()))) {
                // Clearing the flag lets refreshScreen redraw every section for the new status.
                suspendUpdates = false;
                // While paused the timer was already stopped in onPause
                if (!paused) {
                    // Dropping the old ticker and nulling the field lets updateTimerSection build
                    // a new one from the new status's times during the redraw below.
                    if (uiHandler != null) uiHandler.removeCallbacks(tickRunnable);
                    tickRunnable = null;
                }
                // The success dialogs have no buttons and cannot be cancelled, so a status change
                // is what dismisses whichever one is showing.
                if (rechargeDialog != null && rechargeDialog.isVisible()) {
                    rechargeDialog.dismiss();
                }
                if (reservationDialog != null && reservationDialog.isVisible()) {
                    reservationDialog.dismiss();
                }
                if (parkingDialog != null && parkingDialog.isVisible()) {
                    parkingDialog.dismiss();
                }

                // Reports the page tag for the new status, with the same mapping initScreen uses
                // for the opening status.
                switch (transactionResponse.getBody().getStatus()) {
                    case "CREATED":
                        onPageTracked("ECIZRC_005_ENTER");
                        break;
                    case "RECHARGE":
                        onPageTracked("ECIZRC_006_ENTER");
                        break;
                    case "RESERVED":
                        onPageTracked("ECPRC_006_ENTER");
                        break;
                    case "CLOSING":
                        onPageTracked("ECIZRC_008_ENTER");
                        break;
                    case "PENALITY_PARKED":
                        onPageTracked("ECFS_003_ENTER");
                        break;
                    case "PARKED":
                        onPageTracked("ECFS_002_ENTER");
                        break;
                }

            }

            // lastStatus is updated only after the redraw, so the next poll compares against this
            // response's status. routeElectricTransaction gets the response after the screen has
            // been redrawn.
            refreshScreen(transactionResponse);
            lastStatus = transactionResponse.getBody().getStatus();
            routeElectricTransaction(this, transactionResponse);
        } else if (transactionResponse.getStatus() != null && !transactionResponse.getStatus().getStatusCode().equals("SER_ERR_500") && !transactionResponse.getStatus().getStatusCode().equals("INT_ERR_500")) {
            openSmartchargeActivity(null);
            finish();
        }
    }

    /**
     * Dispatches taps by view ID. The primary button's action depends on the current status, and
     * the other IDs open navigation, support, or the tariff view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_smartcharge_refuel_main_button) {
            // Stopping a recharge asks for confirmation first. Only the confirm button sends
            // closeTransaction; cancel just reports its tag and closes the dialog.
            if (dataCollector.getElectricTransactionStatus() != null && dataCollector.getElectricTransactionStatus().equalsIgnoreCase("RECHARGE")) {
                onPageTracked("ECIZRC_006_A_END_CHARGE");
                showAlertDialog(R.drawable.alert_question, getString(R.string.end_electric_recharge),
                        getString(R.string.confirm), getString(R.string.cancel), new MessageDialog.ButtonCallback() {
                            @Override
                            public boolean onPositiveClick(MessageDialog dialog) {
                                onPageTracked("ECIZRC_007_A_CONFIRM");
                                closeTransaction(dataCollector.getElectricTransaction().getTransactionID());
                                return true;
                            }

                            @Override
                            public boolean onNegativeClick(MessageDialog dialog) {
                                onPageTracked("ECIZRC_007_B_CANCEL");
                                dialog.dismiss();
                                return true;
                            }
                        });
                onPageTracked("ECIZRC_007_ENTER");
            } else if (dataCollector.getElectricTransactionStatus() != null && dataCollector.getElectricTransactionStatus().equalsIgnoreCase("PENALITY_PARKED")) {
                onPageTracked("ECFS_003_A_UNPLUG_CABLE");
                showAlertDialog(R.drawable.alert_question, getString(R.string.end_electric_parking),
                        getString(R.string.confirm), getString(R.string.cancel), new MessageDialog.ButtonCallback() {
                            @Override
                            public boolean onPositiveClick(MessageDialog dialog) {
                                onPageTracked("ECFS_004_A_CONFIRM");
                                closeTransaction(dataCollector.getElectricTransaction().getTransactionID());
                                return true;
                            }

                            @Override
                            public boolean onNegativeClick(MessageDialog dialog) {
                                onPageTracked("ECFS_004_B_CANCEL");
                                dialog.dismiss();
                                return true;
                            }
                        });
                onPageTracked("ECFS_004_ENTER");
            } else if (dataCollector.getElectricTransactionStatus() != null && dataCollector.getElectricTransactionStatus().equalsIgnoreCase("PARKED")) {
                onPageTracked("ECFS_002_A_UNPLUG_CABLE");
                closeTransaction(dataCollector.getElectricTransaction().getTransactionID());
            } else if (dataCollector.getElectricTransactionStatus() != null && dataCollector.getElectricTransactionStatus().equalsIgnoreCase("RESERVED")) {
                onPageTracked("ECPRC_006_A_START_CHARGE");
                createDetailedAlertDialog(R.drawable.ic_alert_recharge, getString(R.string.confirm_start_recharge_question), null,
                        getString(R.string.confirm), getString(R.string.cancel), new MessageDialog.ButtonCallback() {
                            @Override
                            public boolean onPositiveClick(MessageDialog dialog) {
                                dialog.dismiss();
                                return true;
                            }

                            @Override
                            public boolean onNegativeClick(MessageDialog dialog) {
                                startReservedTransaction(dataCollector.getElectricTransaction().getTransactionID());
                                return true;
                            }
                        });

            }
        } else if (v.getId() == R.id.activity_smartcharge_refuel_secondary_button) {
            // Cancelling a reservation uses a different question text when the reservation has a
            // positive price.
            if (dataCollector.getElectricTransactionStatus() != null && dataCollector.getElectricTransactionStatus().equalsIgnoreCase("RESERVED")) {
                onPageTracked("ECPRC_006_B_CANCEL_BOOKING");
                createDetailedAlertDialog(R.drawable.alert_question, getString((dataCollector.getElectricTransaction() != null && dataCollector.getElectricTransaction().getReservationPrice() > 0 ? R.string.cancel_enicharge_reservation_info_text : R.string.cancel_reservation_question)), null,
                        getString(R.string.confirm), getString(R.string.cancel),
                        new MessageDialog.ButtonCallback() {
                            @Override
                            public boolean onPositiveClick(MessageDialog dialog) {
                                onPageTracked("ECPRC_007_B_CANCEL");
                                dialog.dismiss();
                                return true;
                            }

                            @Override
                            public boolean onNegativeClick(MessageDialog dialog) {
                                onPageTracked("ECPRC_007_A_CONFIRM");
                                stopReservation(dataCollector.getElectricTransaction().getTransactionID());
                                return true;
                            }
                        });
                onPageTracked("ECPRC_007_ENTER");
            }
        } else if (v.getId() == R.id.activity_smartcharge_refuel_navigator_button) {
            // Opens an external map at the station address and coordinates, only when the station
            // has location data.
            if (dataCollector.getElectricStation() != null && dataCollector.getElectricStation().getLocationData() != null) {
                ExternalAppLauncher.openMapLocation(this, dataCollector.getElectricStation().getLocationData().getAddress(), dataCollector.getElectricStation().getLocationData().getLatitude(), dataCollector.getElectricStation().getLocationData().getLongitude());
            }
        } else if (v.getId() == R.id.activity_smartcharge_refuel_help_container) {
            // Reports a help tag only for CREATED and CLOSING. The call-center dialog below opens
            // for every status.
            if (dataCollector.getElectricTransactionStatus() != null) {
                if (dataCollector.getElectricTransactionStatus().equalsIgnoreCase("CREATED")) {
                    onPageTracked("ECIZRC_005_A_ASSISTANCE");
                } else if (dataCollector.getElectricTransactionStatus().equalsIgnoreCase("CLOSING")) {
                    onPageTracked("ECIZRC_008_A_ASSISTANCE");
                }
            }
            showAlertDialog(R.drawable.alert_call_center, getString(R.string.smartcharge_callcenter),
                    getString(R.string.call), getString(R.string.close), new MessageDialog.ButtonCallback() {

                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself.
                            Intent callIntent = new Intent(android.content.Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + "5550100"));
                            startActivity(callIntent);
                            return false;
                        }

                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            dialog.dismiss();
                            return false;
                        }
                    });
        } else if (v.getId() == R.id.activity_smartcharge_refuel_show_tariff_container) {
            // Uses the selected EVSE, or null when there is no collector or no EVSE.
            EvseDetails evse = dataCollector != null && dataCollector.getSelectedEvse() != null ? dataCollector.getSelectedEvse() : null;
            // The price chart opens only when the EVSE has a non-empty base64 chart and the app
            // settings provide a recharge price chart URL. Otherwise the station is passed in a
            // bundle to the tariff detail screen.
            if (evse != null && evse.getPriceChartBase64() != null && !evse.getPriceChartBase64().isEmpty() && AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getDynamicPage() != null && AppSession.getInstance().getApplicationSettings().getDynamicPage().getRechargePriceChartUrl() != null)
                openRechargePriceChart(evse.getPriceChartBase64());
            else {
                Bundle extra = new Bundle();
                extra.putSerializable("ENI_CHARGE_STATION", dataCollector.getElectricStation());
                openChargeTariffDetail(extra);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the call-center menu item next to whatever the superclass adds.
        getMenuInflater().inflate(R.menu.menu_call_center, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up icon goes to the home screen and returns true, so the superclass does not handle
        // it.
        if (item.getItemId() == android.R.id.home) {
            openHomeMainActivity(null);
            return true;
        } else if (item.getItemId() == R.id.menu_call_center_call) {
            showAlertDialog(R.drawable.alert_call_center_yellow, getString(R.string.smartcharge_callcenter),
                    getString(R.string.call), getString(R.string.close), new MessageDialog.ButtonCallback() {

                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            Intent callIntent = new Intent(android.content.Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + AppSession.getInstance().getApplicationSettings().getSupport().getCallCenter()));
                            startActivity(callIntent);
                            return false;
                        }

                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            dialog.dismiss();
                            return false;
                        }
                    });
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        // Stops the ticker while the screen is not visible and nulls it, so onResume and later
        // refreshes build a fresh one. Setting paused tells onPendingTransaction the ticker is
        // already gone.
        super.onPause();
        if (uiHandler != null)
            uiHandler.removeCallbacks(tickRunnable);
        tickRunnable = null;
        paused = true;
    }

    @Override
    public void onResume() {
        // Restarts the countdown only for RESERVED or PARKED and only once startTime and endTime
        // have been set, so a screen with no timer stays without one.
        super.onResume();
        paused = false;
        // The new runnable is assigned to tickRunnable inside the postDelayed call, so it reposts
        // itself through the field. updateTimerSection will then see a non-null ticker and not add
        // a second one.
        if (dataCollector != null && dataCollector.getElectricTransactionStatus() != null && startTime > 0 && endTime > 0 && uiHandler != null && (dataCollector.getElectricTransactionStatus().equalsIgnoreCase("RESERVED") || dataCollector.getElectricTransactionStatus().equalsIgnoreCase("PARKED")))
            uiHandler.postDelayed(tickRunnable = new Runnable() {
                @Override
                public void run() {
                    long now = System.currentTimeMillis();
                    int progressMax = (int) ((endTime - startTime) / 1000L);
                    updateCountdown(now, endTime, progressMax);
                    uiHandler.postDelayed(tickRunnable, tickDelayMs);
                }
            }, 1000);
    }
}
