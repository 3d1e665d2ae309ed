/*
 * Shows the user's parking subscriptions as a list, or an empty state with buttons when there are
 * none. The list comes in through the fragment arguments and is read back in onCreate. setupViews,
 * run from onCreateView, then chooses between the list and the buttons. A tap on a row comes back
 * through the adapter to onSubscriptionSelected and is passed to the host activity, which onAttach
 * requires to implement EniParkingSubscriptionsCallback. The empty-state buttons either open the
 * station chooser with the parking map filter forced on, or open the configured subscription link.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.ChooseStationFromListActivity;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscription;
import com.garsalio.mpay.library.network.message.model.Filter;

import app.adapters.ParkingSubscriptionAdapter;
import app.databinding.ButtonListBinding;
import app.session2.AppSession;

import java.util.ArrayList;
import java.util.List;

public class EniParkingSubscriptionsListFragment extends BaseFragment implements
        View.OnClickListener, ParkingSubscriptionAdapter.SubscriptionClickListener {

    /**
     * Host activity set in onAttach and cleared in onDetach, so it is null while the fragment is
     * detached.
     */
    private EniParkingSubscriptionsCallback callback;
    /**
     * May be null after onCreate if the arguments hold no list under the key, and setupViews
     * treats that the same as an empty list.
     */
    private List<EniParkingSubscription> subscriptions;
    private ButtonListBinding binding;
    private ParkingSubscriptionAdapter adapter;

    public interface EniParkingSubscriptionsCallback {
        void onSubscriptionSelected(EniParkingSubscription subscription);
    }

    /**
     * Must run after binding is inflated, because it reads the binding's views.
     */
    private void setupViews() {
        binding.secondButton.setOnClickListener(this);
        binding.firstButton.setOnClickListener(this);

        // Empty state. The first button is made visible only when a subscription URL is
        // configured; otherwise its visibility is left as the layout sets it.
        if (subscriptions == null || subscriptions.isEmpty()) {
            if (AppSession.getInstance().getApplicationSettings().getDynamicPage().getEniParkingSubscriptionUrl() != null) {
                binding.firstButton.setVisibility(View.VISIBLE);
            }
            binding.buttonContainer.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.GONE);
        } else {
            binding.firstButton.setVisibility(View.GONE);
            binding.buttonContainer.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);
            // The adapter gets this fragment as its click listener, which is how row taps reach
            // onSubscriptionSelected.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
            binding.list.setLayoutManager(layoutManager);
            adapter = new ParkingSubscriptionAdapter(subscriptions, this.getAppContext(), this);
            binding.list.setAdapter(adapter);
        }
    }

    /**
     * The list must be an ArrayList, because it is cast to one to go into the bundle as
     * parcelables.
     */
    public static EniParkingSubscriptionsListFragment newInstance(List<EniParkingSubscription> subscriptions) {
        EniParkingSubscriptionsListFragment fragment = new EniParkingSubscriptionsListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTIONS", (ArrayList) subscriptions);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_eni_parking_subscriptions_list_second_button) {
            // All filters are reset first, so the PARKING filter set below is the one the chooser
            // opens with.
            AppSession.getInstance().getApplicationSettings().getCentricMapFilters().resetFiltersValue();

            //cerco il filtro PARKING
            Filter filter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("PARKING");
            filter.setValue(true);
            // Made uncheckable so the user cannot turn the parking filter off inside the chooser.
            filter.setUncheckable(true);
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", true);
            bundle.putBoolean("com.garsalio.mpay.IS_ENIPARKING_RESERVATION", false);
            bundle.putString("SERVICE_MAP_MANDATORY", "PARKING");
            bundle.putSerializable("INITIAL_FILTER", filter);
            // CLEAR_TOP reuses an existing chooser in the task and closes the activities above it,
            // instead of stacking a second one.
            Intent intent = new Intent(getHostActivity(), ChooseStationFromListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (view.getId() == R.id.fragment_eni_parking_subscriptions_list_first_button) {
            // titolo app link
            final String title = getString(R.string.parking_service);
            // link all'abbonamento
            final com.garsalio.mpay.library.network.message.model.AppLink link = AppSession.getInstance().getApplicationSettings().getDynamicPage().getEniParkingSubscriptionUrl();

            // apro il link
            getHostActivity().openAppLink(title,link);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default to an empty list when the fragment has no arguments.
        subscriptions = new ArrayList<>();
        if (getArguments() != null) {
            subscriptions = getArguments().getParcelableArrayList("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTIONS");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eni_parking_subscriptions_list, container, false);
        setupViews();
        return binding.getRoot();
    }
    /**
     * Passes a row tap on to the host, and drops it if the fragment is detached.
     */
    @Override
    public void onSubscriptionSelected(EniParkingSubscription subscription) {
        if (callback != null) {
            callback.onSubscriptionSelected(subscription);
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive selections, rather than later on a tap.
        if (context instanceof EniParkingSubscriptionsCallback) {
            callback = (EniParkingSubscriptionsCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }
}
