/*
 * Shows one reservation's state and lets the user cancel it, open map navigation to its station or
 * dial the station. The reservation first comes from the intent's TransactionDataCollector in
 * onCreate; the inherited polling loop then replaces it through onReservationLoaded. Every redraw
 * goes through refreshUi, which passes the status string to six updaters that set visibility,
 * colours and texts for COMPLETE, CONFIRMED, APPROVING, DELETED and ABORTED. A COMPLETE status
 * from polling leaves via routeByState instead of redrawing. A confirmed cancel posts a delete
 * request whose success fetches at once, so the new status shows without waiting for the timer.
 */
package com.garsalio.mpay.activity.telepass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.widget.BarcodeRenderer;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.TelepassReservation;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingReservationByIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.PostTelepassBookingReservationDeleteRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.PostTelepassBookingReservationResponse;
import com.garsalio.mpay.utility.GeoUtils;
import com.garsalio.mpay.utility.ExternalAppLauncher;
import app.databinding.TelepassStatusBindingBase;
import format.Formatters;
import app.network.ResponseListener;
import app.session.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TelepassStatusActivity extends TelepassBaseActivity implements View.OnClickListener {
    private TelepassStatusBindingBase binding;
    /**
     * Read from the same intent extra as the inherited transactionCollector, but only used here to
     * obtain the first reservation.
     */
    private TransactionDataCollector dataCollector;
    /**
     * Replaced on each successful poll; the updaters assume it is non-null and has a station.
     */
    private TelepassReservation reservation;
    /**
     * Makes markTelepassNotificationRead run at most once per activity instance, even though
     * refreshCancelledOrder runs on every poll.
     */
    private boolean cancelSent = false;
    /**
     * Case-insensitive check: the dial button is hidden for DELETED and ABORTED and shown for
     * every other status.
     */
    private void updateHelpVisibility(String status) {
        if (status.equalsIgnoreCase("DELETED") || status.equalsIgnoreCase("ABORTED")) {
            binding.helperButton.setVisibility(View.GONE);
        } else {
            binding.helperButton.setVisibility(View.VISIBLE);
        }
    }


    private void updateStatusBadge(String status) {
        ImageView qrImage = binding.qrCodeImage;
        // Statuses not listed leave the QR container as it was. The QR image and code text are set
        // only for a non-empty code, yet the container is shown either way; the image is a 180 dip
        // square converted to pixels.
        switch (status.toUpperCase()) {
            case "COMPLETE":
            case "CONFIRMED":
                if (reservation.getReservationCode() != null &&
                        !reservation.getReservationCode().isEmpty()) {
                    BarcodeRenderer.showQrCode(reservation.getReservationCode(), qrImage,
                            GeoUtils.dipToPx(this, 180.0F),
                            GeoUtils.dipToPx(this, 180.0F)
                            , this);
                    binding.reservationCodeText.setText(reservation.getReservationCode());
                }
                binding.qrCodeContainer.setVisibility(View.VISIBLE);
                break;

            case "DELETED":
            case "ABORTED":
            case "APPROVING":
                binding.qrCodeContainer.setVisibility(View.GONE);
                break;
        }

    }

    private void updateProgressSteps(String status) {
        ConstraintLayout root = (ConstraintLayout) binding.getRoot();

        root.findViewById(R.id.activity_telepass_status_include_progress_view_progress_status);

        // The three progress steps are looked up in the root layout by id rather than through the
        // binding.
        View step1 = root.findViewById(R.id.progress_step_1);
        View step2 = root.findViewById(R.id.progress_step_2);
        View step3 = root.findViewById(R.id.progress_step_3);
        TextView progressTitle = binding.statusTitle;
        TextView progressSubtitle = binding.statusSubtitle;
        TextView qrTitle = binding.activityTelepassStatusTitle3;
        // Only the listed statuses change anything; APPROVING colours just the first two steps
        // orange and leaves the texts as they were.
        switch (status.toUpperCase()) {

            case "COMPLETE":
            case "CONFIRMED":
                step1.setBackgroundResource(R.drawable.green_bg_radius_8);
                step2.setBackgroundResource(R.drawable.green_bg_radius_8);
                step3.setBackgroundResource(R.drawable.green_bg_radius_8);
                progressTitle.setText(R.string.prenotazione_confermata);
                progressSubtitle.setText(R.string.telepass_status_green);
                progressSubtitle.setTextColor(getColor(R.color.green_available));

                qrTitle.setText(R.string.telepass_qr_green);
                break;

            case "DELETED":
            case "ABORTED":
                step1.setBackgroundResource(R.drawable.red_bg_radius_8);
                step2.setBackgroundResource(R.drawable.red_bg_radius_8);
                step3.setBackgroundResource(R.drawable.red_bg_radius_8);
                // DELETED and ABORTED share the title and red styling but get different subtitles.
                progressSubtitle.setText(status.toUpperCase().equals("DELETED")
                        ? R.string.telepass_appuntamento_annulato :
                        R.string.telepass_order_aborted_text);
                progressTitle.setText(R.string.telepass_status_prenotazione_annullata);
                progressSubtitle.setTextColor(getColor(R.color.red_cancelled));
                // The QR title is hidden here and nothing in this class shows it again.
                qrTitle.setVisibility(View.GONE);

                break;

            case "APPROVING":
                step1.setBackgroundResource(R.drawable.orange_bg_radius_16);
                step2.setBackgroundResource(R.drawable.orange_bg_radius_16);
                break;
            default:
                break;

        }

    }

    private void updateUserInfo(String status) {

        ConstraintLayout cardUserInfo =
                (ConstraintLayout) binding.getRoot().findViewById(R.id.activity_telepass_status_include_cardview_user_info);
        TextView nameTv = cardUserInfo.findViewById(R.id.tv_status_user_info_name);
        TextView mailTv = cardUserInfo.findViewById(R.id.tv_status_user_info_mail);
        TextView surnameTv = cardUserInfo.findViewById(R.id.tv_status_user_info_surname);
        TextView carTv = cardUserInfo.findViewById(R.id.tv_status_user_info_target);
        TextView serviceTv = cardUserInfo.findViewById(R.id.tv_status_user_info_services);
        // Name and email come from the session singleton, so user data and its security data must
        // be present.
        nameTv.setText(SessionManager.getInstance().getUserData().getFirstName());
        surnameTv.setText(SessionManager.getInstance().getUserData().getLastName());
        mailTv.setText((SessionManager.getInstance().getUserData().getSecurityData().getEmail()));
        serviceTv.setText(reservation.getServiceType());
        carTv.setText(reservation.getPlateNumber());

        // The card shows for the three active statuses and is hidden for every other one, unknown
        // values included.
        switch (status.toUpperCase()) {

            case "COMPLETE":
            case "CONFIRMED":
            case "APPROVING":
                cardUserInfo.setVisibility(View.VISIBLE);
                break;
            default:
                cardUserInfo.setVisibility(View.GONE);
                break;

        }


    }


    /**
     * Confirming sends the delete request; cancelling dismisses the dialog.
     */
    private void showCancelDialog() {
        String title = getString(R.string.cancel_order_diaalog);
        createDetailedAlertDialog(R.drawable.alert_question,
                title, null, getString(R.string.cancel), getString(R.string.confirm),
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog self) {
                        sendDeleteRequest();
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog self) {
                        self.dismiss();
                        return true;
                    }
                });

    }

    private void refreshCancelledOrder() {
        if (reservation.isCancelledOrder() && !cancelSent) {
            // Paired with cancelSent so a cancelled reservation's notification is marked only on
            // its first appearance.
            markTelepassNotificationRead(((reservation.getId())), false, 0);
            cancelSent = true;
        }
    }

    /**
     * With no extra, or an extra without a reservation, it calls routeByState(null) and leaves
     * reservation null, which makes onCreate return before setupView.
     */
    private void loadReservation(Intent intent) {
        if (intent.hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            dataCollector = (TransactionDataCollector) intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
            reservation = dataCollector.getTelepassReservation();
            if (reservation == null) {
                routeByState(null);
            }
        } else {
            routeByState(null);

        }
    }

    private void openNavigation() {

        try {
            // Going through String.valueOf lets the parse accept whatever type the getters return;
            // a NumberFormatException is printed and no map opens.
            double lat = Double.parseDouble(String.valueOf(reservation.getStation().getLatitude()));
            double lng = Double.parseDouble(String.valueOf(reservation.getStation().getLongitude()));
            // A zero in either coordinate counts as missing, so latitude 45.4 with longitude 0
            // opens nothing.
            if (lat != 0 && lng != 0) {
                ExternalAppLauncher.openMapLocation(this,
                        reservation.getStation().getAddress(), lat, lng);
            }

        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();

        }


    }

    private void sendDeleteRequest() {
        PostTelepassBookingReservationDeleteRequest request = new PostTelepassBookingReservationDeleteRequest();
        request.setTransactionId(reservation.getId());
        // The result goes to DeleteReservationCallback, which shows a progress indicator while the
        // request is pending.
        getHelper().postTelepassBookingReservationDelete(request, new DeleteReservationCallback());
    }

    private void setupView() {
        binding.closeButton.setOnClickListener(this);
        binding.helperButton.setOnClickListener(this);
        // Marks a reservation that arrived already cancelled before the first draw.
        refreshCancelledOrder();
        refreshUi();
    }

    /**
     * On success it calls fetchReservation directly instead of waiting for the timer; that fetch's
     * ReservationFetchCallback also reschedules polling while resumed.
     */
    private class DeleteReservationCallback extends ResponseListener<PostTelepassBookingReservationResponse> {

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            TelepassStatusActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(PostTelepassBookingReservationResponse response, String restError) {
            handleErrorResponse(response, restError);
        }

        @Override
        public void onSuccess(PostTelepassBookingReservationResponse response) {
            fetchReservation();
        }
    }

    private void updateReservationCard(String status) {
        LinearLayout reservationLayout =
                (LinearLayout) binding.getRoot().findViewById(R.id.activity_telepass_status_include_user_information_reservation);
        TextView serviceNameTv = reservationLayout.findViewById
                (R.id.telepass_cardview_confirm_services_point_tv_name);

        TextView serviceDataTv =
                reservationLayout.findViewById(R.id.lb_card_tv_telepass_status_data);

        TextView serviceTimeTv =
                reservationLayout.findViewById(R.id.lb_card_tv_telepass_status_time);

        String address = reservation.getStation().getAddress();
        String addressRemoveCityText;
        // The city is appended only when non-empty: address A with city C gives "A - C", and an
        // empty city gives just A.
        if (reservation.getStation().getCity() != null
                && !reservation.getStation().getCity().isEmpty()) {
            addressRemoveCityText = address + " - " + reservation.getStation().getCity();
        } else {
            addressRemoveCityText = address;
        }
        serviceNameTv.setText(addressRemoveCityText);
        // Without a timeslot the date and time texts keep whatever they showed before.
        if (reservation.getTimeslot() != null) {
            String date = reservation.getTimeslot().getDate();
            String formattedDate;
            // Converts a year-month-day string to day/month/year; a null parse result or a
            // ParseException shows the "--/--/--" placeholder.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ITALIAN);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy",
                    Locale.ITALIAN);
            try {
                Date parsedDate = inputFormat.parse(date);
                if (parsedDate != null) {
                    formattedDate = outputFormat.format(parsedDate);
                } else {
                    formattedDate = "--/--/--";
                }
            } catch (ParseException e) {
                e.printStackTrace();
                formattedDate = "--/--/--";
            }
            serviceDataTv.setText(formattedDate);
            String initial = Formatters.formatTimeFromIsoString(reservation.getTimeslot().
                    getInitialTime());
            String end = Formatters.formatTimeFromIsoString(reservation.getTimeslot().
                    getFinalTime());
            // The start and end times are each formatted from ISO strings and joined as "start -
            // end".
            serviceTimeTv.setText(initial + " - " + end);
        }
        CardView navigationButton = reservationLayout.findViewById(R.id.card_btn_cta_navigation);
        Button cancelButton = reservationLayout.findViewById(R.id.card_btn_telepass_status_cancel);

        // Listeners are set again on every refresh, replacing the previous ones.
        navigationButton.setOnClickListener(this::onNavigationClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        // Unlike the other updaters, this switch matches the raw status string, so only upper-case
        // values select the first branch.
        switch (status) {
            case "COMPLETE":
            case "CONFIRMED":
            case "APPROVING":
                reservationLayout.setVisibility(View.VISIBLE);
                navigationButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);

                break;
            default:
                cancelButton.setVisibility(View.GONE);
                navigationButton.setVisibility(View.GONE);
                // The card stays visible in every status; only its two buttons are hidden.
                reservationLayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void onCancelClick(View view) {
        showCancelDialog();
    }

    private void onNavigationClick(View view) {
        openNavigation();
    }

    /**
     * All six updaters receive the same status, which must be non-null because each calls string
     * methods on it.
     */
    private void refreshUi() {
        updateStatusBadge(reservation.getStatus());
        updateUserInfo(reservation.getStatus());
        updateProgressSteps(reservation.getStatus());
        updateReservationCard(reservation.getStatus());
        updateDialButton(reservation.getStatus());
        updateHelpVisibility(reservation.getStatus());
    }

    /**
     * The close button shows only for the two terminal statuses, the reverse of the help button.
     */
    private void updateDialButton(String status) {
        if (status.equalsIgnoreCase("DELETED") ||
                status.equalsIgnoreCase("ABORTED")) {
            binding.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.closeButton.setVisibility(View.GONE);
        }
    }



    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * Left empty, so a failed poll does not change the screen; the base class still schedules the
     * next attempt while resumed.
     */
    @Override
    public void onReservationError(GetTelepassBookingReservationByIdResponse response) {

    }

    @Override
    public void onReservationLoaded(GetTelepassBookingReservationByIdResponse response) {
        if (response.getBody() != null && response.getBody().getReservation() != null) {
            reservation = response.getBody().getReservation();
            if (reservation == null) {
                return;
            }
            // COMPLETE leaves this screen instead of redrawing; every other status updates the
            // cancelled-notification mark and redraws.
            if (reservation.getStatus().equalsIgnoreCase("COMPLETE")) {
                routeByState(null);
            } else {
                refreshCancelledOrder();
                refreshUi();
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_telepass_status_btn_close) {
            openHomeMainActivity(null);
        } else if (v.getId() == R.id.activity_telepass_status_fb_reservation_helper) {
            // A missing reservation or station phone number makes the help click do nothing.
            if (reservation == null || reservation.getStation().getPhoneNumber() == null ||
                    reservation.getStation().getPhoneNumber().isEmpty()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + reservation.getStation().getPhoneNumber()));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TelepassStatusBindingBase)
                inflateWithBase(R.layout.telepass_status_activity);
        initToolbar();
        setTitle(getString(R.string.reservation));
        loadReservation(getIntent());
        // When loadReservation found no reservation it has already routed away, so no listeners
        // are attached and nothing is drawn.
        if (reservation == null) {
            return;
        }
        setupView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow behaves like the back button.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        // After going home, the close item still falls through to the superclass and returns its
        // result.
        if (id == R.id.menu_close_close) {
            openHomeMainActivity(null);
        }

        return super.onOptionsItemSelected(item);
    }
}
