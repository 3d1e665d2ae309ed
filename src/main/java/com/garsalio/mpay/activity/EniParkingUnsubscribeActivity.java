/*
 * Lets the user cancel a parking subscription passed in the intent by ticking one or more reasons.
 * The reasons, header text and second text come from app settings and fill a checkbox list. The
 * adapter reports each change to onSelectionChanged, which styles the action button active only
 * while at least one reason is checked. Tapping the button sends a cancel request with the
 * subscription id and the checked reasons, and success opens the cancellation confirmation screen.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CheckBoxListAdapter;
import app.databinding.ButtonRecyclerBinding;
import app.network.ResponseListener;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.CancelEniParkingSubscriptionRequest;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscription;
import com.garsalio.mpay.library.network.message.model.SettingsGpgUnsubscription;
import com.garsalio.mpay.model.CheckBoxData;

import java.util.ArrayList;
import java.util.List;

public class EniParkingUnsubscribeActivity extends BaseEmporiumActivity implements CheckBoxListAdapter.CheckBoxChangeListener {

    private ButtonRecyclerBinding binding;

    private EniParkingSubscription subscription;

    private CheckBoxListAdapter reasonsAdapter;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    private void init() {

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCancelRequest();
            }
        });

        populateReasons();
    }

    private void populateReasons() {

        // Styled inactive at the start, since no reason is checked yet.
        styleButton(binding.actionButton, false);

        SettingsGpgUnsubscription settings = AppSession.getInstance().getApplicationSettings().getParkingGPGUnsubscription();

        List<CheckBoxData> reasons = new ArrayList<>();
        // Each configured reason string becomes one CheckBoxData row, in the order of the
        // settings.
        for(String reason : settings.getReasons()) {
            reasons.add(new CheckBoxData(reason));
        }

        binding.headerText.setText(settings.getFirstText());
        binding.emptyText.setText(settings.getSecondText());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.itemsList.setLayoutManager(layoutManager);

        reasonsAdapter = new CheckBoxListAdapter(reasons, this);
        binding.itemsList.setAdapter(reasonsAdapter);
    }

    private void sendCancelRequest() {

        CancelEniParkingSubscriptionRequest request = new CancelEniParkingSubscriptionRequest();
        // The id is set through the generic body, but the reason list needs a cast to the
        // request's own body type, whose setter takes the adapter's checked strings.
        request.getBody().setSubscriptionId(subscription.getSubscriptionId());
        ((CancelEniParkingSubscriptionRequest.RequestBody) request.getBody()).setCancellationReason(reasonsAdapter.getCheckedValues());

        getHelper().cancelGpgParkingSubscription(request, new CancelRequestCallback());
    }

    public class CancelRequestCallback extends ResponseListener<GenericResponse> {

        @Override
        public void hideProgress() {
            EniParkingUnsubscribeActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            EniParkingUnsubscribeActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(GenericResponse result, String message) {
            // Failures go to the shared error handler together with the server message.
            handleErrorResponse(result, message);
        }

        @Override
        public void onSuccess(GenericResponse response) {
            Intent intent = new Intent(EniParkingUnsubscribeActivity.this, EniParkingCancelSubscribeSuccessActivity.class);
            // CLEAR_TOP removes any activities above an existing instance of the success screen
            // before it is shown.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onSelectionChanged() {

        List<String> checked = reasonsAdapter.getCheckedValues();

        // Null and empty are both treated as no reason chosen.
        if(checked == null || checked.size() == 0) {
            styleButton(binding.actionButton, false);
        } else {
            styleButton(binding.actionButton, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ButtonRecyclerBinding) inflateWithBase(R.layout.activity_eni_parking_unsubscribe);

        if (getIntent().hasExtra("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTION")) {
            // Read only when the extra is present; sendCancelRequest takes its id from here.
            subscription = (EniParkingSubscription) getIntent().getSerializableExtra("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTION");
        }

        setToolbarIcon(com.garsalio.enilive.R.drawable.ic_ab_up);
        setTitleRes(R.string.subscription_cancellation);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
