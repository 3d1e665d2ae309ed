/*
 * Shows a summary of a Telepass service booking and, once the user confirms, submits it and opens
 * the status screen for the booking the server created. The collected booking choices arrive as a
 * serialized TransactionDataCollector in the launching intent, and every view binding method reads
 * from that object. Confirming runs a two-step network chain: the reservation is posted, then the
 * new reservation is fetched by id. Only after that fetch succeeds is the status screen opened.
 * Both callbacks show and hide the shared progress indicator, and failures go through the base
 * activity's error dialogs.
 */
package com.garsalio.mpay.activity.telepass;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.databinding.ActivityTelepassConfirmReservationBinding;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;
import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingReservationByIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingReservationByIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.PostTelepassBookingReservationRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.PostTelepassBookingReservationResponse;
import com.garsalio.mpay.utility.ExternalAppLauncher;
import format.Formatters;

/**
 * Receives click events for the confirm button and the navigate button through the single onClick
 * method below.
 */
public class TelepassConfirmReservationActivity extends BaseEmporiumActivity implements View.OnClickListener  {

    /**
     * Holds the station, time slot, car plate and selected service read from the launching intent;
     * later methods dereference it without null checks.
     */
    private TransactionDataCollector transactionDataCollector;

    /**
     * Set in onCreate by inflateWithBase and used by every view setup method, so none of them may
     * run before onCreate has inflated it.
     */
    private ActivityTelepassConfirmReservationBinding binding;

    /**
     * Returning null leaves the title to the explicit setTitle call in onCreate.
     */
    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The confirm button does not post directly; it first asks the user through a dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_telepass_confirm_btn_confirm_reservation)
            showConfirmDialog();
        else if (v.getId() == R.id.activity_telepass_confirm_card_services_point_card_cta_naviga) {
            openNavigation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated inside the base activity's frame, and the returned binding is
        // cast to this screen's binding type.
        binding = (ActivityTelepassConfirmReservationBinding) inflateWithBase(R.layout.activity_telepass_confirm_reservation);

        //simply configure ab
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitle(getString(R.string.telepass_conferma_prenotazione));
        // The transaction data must be read before setupViews, because every binding step reads
        // from transactionDataCollector.
        readTransactionData(getIntent());
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Both handled items still fall through to the superclass handler, and the method returns
     * whatever that handler returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_close_close) {
            openHomeMainActivity(null);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the same extra key that GetReservationCallback writes when it forwards a reservation to
     * the status screen.
     */
    private void readTransactionData(Intent intent) {
        if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector"))
            this.transactionDataCollector = (TransactionDataCollector) intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        else finish();

    }

    /**
     * Handles the first step of the booking chain; a successful post hands the new reservation id
     * to the fetch step rather than navigating straight away.
     */
    private class PostReservationCallback extends ResponseListener<PostTelepassBookingReservationResponse> {

        @Override
        public void hideProgress() {
            TelepassConfirmReservationActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            TelepassConfirmReservationActivity.this.showProgressIndicator();
        }

        /**
         * Reports the failure through the base activity's generic error handling, with no extra
         * button actions.
         */
        @Override
        public void deliverResult(PostTelepassBookingReservationResponse response, String message) {
            handleErrorResponse(response, message);
        }

        /**
         * When the response or its body is null, nothing further is requested and the user stays
         * on this screen.
         */
        @Override
        public void onSuccess(PostTelepassBookingReservationResponse response) {
            if (response != null && response.getBody() != null)
                fetchTelepassReservation(response.getBody().getReservation().getId());
        }
    }


    /**
     * Handles the second step, loading the reservation that was just created so the status screen
     * receives the server's data instead of the locally collected choices.
     */
    private class GetReservationCallback extends ResponseListener<GetTelepassBookingReservationByIdResponse> {
        @Override
        public void hideProgress() {
            TelepassConfirmReservationActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            TelepassConfirmReservationActivity.this.showProgressIndicator();
        }

        /**
         * On failure, the positive button routes by state with a null argument, while the negative
         * button only closes the dialog.
         */
        @Override
        public void deliverResult(GetTelepassBookingReservationByIdResponse response, String message) {
            MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onPositiveClick(MessageDialog fragment) {
                    routeByState(null);
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog fragment) {
                    return true;
                }
            };
            handleStatusResponse(response, message, callback,false);
        }

        @Override
        public void onSuccess(GetTelepassBookingReservationByIdResponse response) {
            if (response != null && response.getBody() != null && response.getBody().getReservation() != null) {
                // Builds a fresh collector from the server reservation, replacing the one this
                // activity received, and passes it on under the shared extra key.
                TransactionDataCollector transactionDataCollector = new TransactionDataCollector(response.getBody().getReservation());
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
                openTelepassStatus(bundle);
            } else {
                MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog fragment) {
                        routeByState(null);
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog fragment) {
                        return true;
                    }
                };
                handleStatusResponse(response, "-1", callback,false);
            }
        }
    }

    /**
     * Overrides a base activity hook; here it is driven by PostReservationCallback with the id
     * taken from the post response.
     */
    @Override
    public void fetchTelepassReservation(int transactionId) {
        GetTelepassBookingReservationByIdRequest request = new GetTelepassBookingReservationByIdRequest();
        request.setTransactionId(transactionId);
        getHelper().getTelepassBookingReservationById(request, new GetReservationCallback());
    }

    /**
     * Turns two phrases inside the terms sentence into grey, bold, clickable links that download
     * the terms document and the privacy document.
     */
    private void setupTermsSpannable(){
        TextView txtTerms = binding.txtTerms;
        String fullText = (String) getResources().getString(R.string.telepass_spooter_confirm);
        SpannableString spannable = new SpannableString(fullText);
        String spannableString1 = getString(R.string.telepass_spooter_spannable_txt_1);
        String spannableString2 = getString(R.string.telepass_spooter_spannable_txt_2);
        // The first phrase is found by its first occurrence and the second by its last. Both must
        // be present in the full text, because a missing phrase gives -1 and setSpan rejects a
        // negative start.
        int spannableStart1 = fullText.indexOf(spannableString1);
        int spannableStart2 = fullText.lastIndexOf(spannableString2);
        // Despite the names, these are exclusive end indices. For example, a phrase of length 5
        // found at index 10 spans characters 10 to 14, with end 15.
        int spannableLenght1 = spannableStart1 + spannableString1.length();
        int spannableLenght2 = spannableStart2 + spannableString2.length();
        // The document key is looked up when the link is tapped, not when the text is built, so it
        // reflects the application settings at that moment.
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                downloadDocument(AppSession.getInstance()
                        .getApplicationSettings()
                        .getParkingGpgInfo()
                        .getTermsOfConditions()
                        .getDocumentKey());
            }
        };
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                downloadDocument(AppSession.getInstance()
                        .getApplicationSettings()
                        .getPrivacyDocumentInfo()
                        .getPrivacy()
                        .getDocumentKey());
            }
        };
        // Each range receives three spans: click handling, grey colour and bold style, all
        // exclusive so that text typed at the edges would not inherit them.
        spannable.setSpan(clickableSpanTerms, spannableStart1, spannableLenght1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickableSpanPrivacy, spannableStart2, spannableLenght2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, null)), spannableStart1, spannableLenght1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, null)), spannableStart2, spannableLenght2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), spannableStart1, spannableLenght1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), spannableStart2, spannableLenght2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTerms.setText(spannable);
        // LinkMovementMethod is needed for ClickableSpan taps to reach their onClick methods.
        txtTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sends the station id, time slot id, plate number and service key from the collected data.
     * The reply goes to PostReservationCallback, which starts the fetch step.
     */
    private void postReservation() {
        PostTelepassBookingReservationRequest request = new PostTelepassBookingReservationRequest();
        request.getBody().setStationId(transactionDataCollector.getEmporiumStation().getId());
        request.getBody().setTimeSlot(transactionDataCollector.getEmporiumTimeslotSelected().getId());
        request.getBody().setPlateNumber(transactionDataCollector.getCarPlate());
        request.getBody().setService(transactionDataCollector.getTelepassServiceSelected().getKey());
        getHelper().postTelepassBookingReservation(request, new PostReservationCallback());
    }

    /**
     * Combines the car plate and service from the booking data with the name and email of the user
     * in the current session.
     */
    private void populateCarData() {
        binding.txtCarPlate.setText(transactionDataCollector.getCarPlate());
        binding.txtFirstName.setText(SessionManager.getInstance().getUserData().getFirstName());
        binding.txtLastName.setText(SessionManager.getInstance().getUserData().getLastName());
        binding.txtService.setText(transactionDataCollector.getTelepassServiceSelected().getValue());
        binding.txtEmail.setText(SessionManager.getInstance().getUserData().getSecurityData().getEmail());
    }

    /**
     * Listeners are attached before the views are filled. Every step here reads
     * transactionDataCollector, which must already be set.
     */
    private void setupViews() {
        binding.btnConfirmReservation.setOnClickListener(this);
        binding.btnNavigate.setOnClickListener(this);
        populateCarData();
        bindReservationCard();
        setupTermsSpannable();
    }

    /**
     * Coordinates are parsed from their string form. If parsing fails, the caught exception leaves
     * the value at 0, and the zero check below then skips opening the map.
     */
    private void openNavigation() {
        double latitude = 0.00;
        double longitude = 0.00;

        try {
            latitude = Double.parseDouble(String.valueOf(transactionDataCollector.getEmporiumStation().getLatitude()));
            longitude = Double.parseDouble(String.valueOf(transactionDataCollector.getEmporiumStation().getLongitude()));
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }

        // A zero in either coordinate counts as missing. For example, latitude 45.46 with
        // longitude 0.0 opens nothing.
        if (latitude == 0.0 || longitude == 0.0)
            return;

        ExternalAppLauncher.openMapLocation(this, transactionDataCollector.getEmporiumStation().getAddress(), latitude, longitude);
    }

    /**
     * The service point card is found by id inside the root view, and its labels are filled with
     * the selected day, the time range and the station address.
     */
    private void bindReservationCard() {
        CardView servicePointCard = (CardView) binding.getRoot().findViewById(R.id.activity_telepass_confirm_card_services_point);
        TextView txtServiceAddress = (TextView) servicePointCard.findViewById(R.id.activity_telepass_confirm_card_services_point_lb_address);
        TextView txtServiceDay = (TextView) servicePointCard.findViewById(R.id.activity_telepass_confirm_card_services_point_lb_data_day);
        TextView txtServiceTime = (TextView) servicePointCard.findViewById(R.id.activity_telepass_confirm_card_services_point_lb_data_time);
        txtServiceDay.setText(transactionDataCollector.getTelepassFormattedSelectedData());
        String time = Formatters.formatTimeFromIsoString(transactionDataCollector.getEmporiumTimeslotSelected().getInitialTime()) + " - " + Formatters.formatTimeFromIsoString(transactionDataCollector.getEmporiumTimeslotSelected().getFinalTime());
        txtServiceTime.setText(time);
        String address = transactionDataCollector.getEmporiumStation().getAddress();
        // The city is appended only when it is non-null and non-empty. For example, "Via Roma 1"
        // with city "Milano" becomes "Via Roma 1 - Milano", while an empty city leaves the address
        // unchanged.
        if(transactionDataCollector.getEmporiumStation().getCity() != null && !transactionDataCollector.getEmporiumStation().getCity().isEmpty()) {
            address += " - " + transactionDataCollector.getEmporiumStation().getCity();
        }
        txtServiceAddress.setText(address);
    }

    /**
     * Shows the confirmation question. The positive callback only dismisses the dialog, and the
     * reservation is posted from the negative callback.
     */
    private void showConfirmDialog() {
        createDetailedAlertDialog(R.drawable.alert_question,
                getString(R.string.conferma_prenotazione_confimr_telepass_Acitivy_title),
                getString(R.string.conferma_prenotazione_confimr_telepass_Acitivy),
                getString(R.string.confirm),
                getString(R.string.cancel),
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog messageDialog) {
                        messageDialog.dismiss();
                        return true;
                    }

                    // This is the only path that starts the post, then fetch, then status screen
                    // chain.
                    @Override
                    public boolean onNegativeClick(MessageDialog messageDialog) {
                        postReservation();
                        return true;
                    }
                });
    }

}
