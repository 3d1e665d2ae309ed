/*
 * Fetches the user's parking subscriptions and shows them in a list fragment, fetching again from
 * init both on creation and on each resume. SubscriptionsCallback drives the progress indicator.
 * On success or failure it replaces the fragment in the container with a fresh one, and a
 * subscription the user picks is forwarded to the detail screen.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import app.databinding.FrameContentBinding;
import app.network.ResponseListener;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.EniParkingSubscriptionsListFragment;
import com.garsalio.mpay.library.network.message.GetSubscriptionsByUserRequest;
import com.garsalio.mpay.library.network.message.GetSubscriptionsByUserResponse;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscription;

import java.util.ArrayList;
import java.util.List;

public class EniParkingSubscriptionsListActivity extends BaseEmporiumActivity
        implements EniParkingSubscriptionsListFragment.EniParkingSubscriptionsCallback {

    private FrameContentBinding binding;

    private EniParkingSubscriptionsListFragment listFragment;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    private void init() {
        loadSubscriptions();
    }

    public class SubscriptionsCallback extends ResponseListener<GetSubscriptionsByUserResponse> {

        @Override
        public void hideProgress() {
            EniParkingSubscriptionsListActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            EniParkingSubscriptionsListActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(GetSubscriptionsByUserResponse result, String message) {
            // On failure an empty list fragment is still installed, so the error handling runs
            // over an empty list rather than an earlier one.
            List<EniParkingSubscription> subscriptions = new ArrayList<>();
            listFragment = EniParkingSubscriptionsListFragment.newInstance(subscriptions);
            replaceFragment(listFragment, R.id.activity_eni_parking_subscriptions_list_fragment);
            handleErrorResponse(result, message);
        }

        @Override
        public void onSuccess(GetSubscriptionsByUserResponse response) {

            List<EniParkingSubscription> subscriptions = new ArrayList<>();
            // A missing response or body keeps the empty list; the body must be cast to the
            // response's own body type to read the subscriptions.
            if (response != null && response.getBody() != null) {
                subscriptions = ((GetSubscriptionsByUserResponse.ResonseBody) response.getBody()).getSubscriptions();
            }

            listFragment = EniParkingSubscriptionsListFragment.newInstance(subscriptions);
            replaceFragment(listFragment, R.id.activity_eni_parking_subscriptions_list_fragment);
        }
    }

    private void loadSubscriptions() {
        GetSubscriptionsByUserRequest userRequest = new GetSubscriptionsByUserRequest();
        // Each call sends a fresh request with a new callback instance.
        getHelper().getSubscriptionsByUser(userRequest, new SubscriptionsCallback());
    }

    @Override
    public void onSubscriptionSelected(EniParkingSubscription subscription) {
        Bundle bundle = new Bundle();
        // The subscription is passed serialized under the subscription key for the detail screen
        // to read.
        bundle.putSerializable("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTION", subscription);
        launchParkingSubscriptionDetail(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FrameContentBinding) inflateWithBase(R.layout.activity_eni_parking_subscriptions_list);

        setToolbarIcon(com.garsalio.enilive.R.drawable.ic_ab_up);
        setTitleRes(R.string.parking_subscription);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Reloading here as well as in onCreate fetches the list again whenever the screen returns
        // to the foreground.
        super.onResume();
        init();
    }
}
