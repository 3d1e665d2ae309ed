/*
 * Lets the user pick a parking from two spinners: cities are requested when the fragment is
 * created, choosing a city requests its parkings, and choosing a parking enables the primary
 * button. Pressing the button requests the station detail, and the first result opens either the
 * subscription selection or the parking screen, depending on the flow flags from the arguments.
 * The three response listeners share the same progress and error handling through the host
 * activity and handleResponse, and each onSuccess drives the next step. The shared state is
 * cities, parkings and selectedParking, and the spinner listeners are detached while the adapters
 * are replaced.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.GetEniParkingByCityRequest;
import com.garsalio.mpay.library.network.message.GetEniParkingByCityResponse;
import com.garsalio.mpay.library.network.message.GetParkingCityRequest;
import com.garsalio.mpay.library.network.message.GetParkingCityResponse;
import com.garsalio.mpay.library.network.message.GetStationDetailRequest;
import com.garsalio.mpay.library.network.message.GetStationDetailResponse;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.EniParkingCity;

import app.adapters.SimpleListAdapter;
import app.databinding.AbstractParkingSelectionBinding;
import app.network.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class EniParkingSelectionFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener
{
    //<editor-fold desc="ResponseListeners">
    public class GetParkingCityResponseListener extends ResponseListener<GetParkingCityResponse>
    {
        @Override
        public void hideProgress()
        {
            notifyHostActivity();
        }

        @Override
        public void onRequestQueued()
        {
            refreshHostActivity();
        }

        @Override
        public void deliverResult(GetParkingCityResponse response, String errorMessage)
        {
            EniParkingSelectionFragment.this.handleResponse(response, errorMessage);
        }

        @Override
        public void onSuccess(GetParkingCityResponse response)
        {
            showCities(response.getBody().getParkingCityList());

        }
    }
    public class GetEniParkingByCityResponseListener extends ResponseListener<GetEniParkingByCityResponse>
    {
        @Override
        public void hideProgress()
        {
            notifyHostActivity();
        }

        @Override
        public void onRequestQueued()
        {
            refreshHostActivity();
        }

        @Override
        public void deliverResult(GetEniParkingByCityResponse response, String errorMessage)
        {
            EniParkingSelectionFragment.this.handleResponse(response, errorMessage);
        }

        @Override
        public void onSuccess(GetEniParkingByCityResponse response)
        {
            // Fills the parking spinner for the city just chosen.
            showParkings(response.getBody().getEniParkingList());
        }
    }
    public class GetStationDetailResponseListener extends ResponseListener<GetStationDetailResponse>
    {
        @Override
        public void hideProgress()
        {
            notifyHostActivity();
        }

        @Override
        public void onRequestQueued()
        {
            refreshHostActivity();
        }

        @Override
        public void deliverResult(GetStationDetailResponse response, String errorMessage)
        {
            EniParkingSelectionFragment.this.handleResponse(response, errorMessage);
        }

        @Override
        public void onSuccess(GetStationDetailResponse response)
        {
            // Only the first station detail is used, cast to EniParking; an empty or null list
            // does nothing.
            if(response != null)
            {
                if(response.getBody().getStationDetailList() != null && response.getBody().getStationDetailList().size() > 0)
                {
                    // The subscription path always sends the subscription flag as true and leaves
                    // out the localization flag, while the other path forwards isLocalizationFlow.
                    if(isSubscriptionFlow)
                    {
                        selectedParking = (EniParking) response.getBody().getStationDetailList().get(0);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("com.garsalio.mpay.ENI_PARKING", selectedParking);
                        bundle.putBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", true);
                        getHostActivity().openSubscriptionSelection(bundle);
                    }
                    else
                    {
                        selectedParking = (EniParking) response.getBody().getStationDetailList().get(0);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("com.garsalio.mpay.ENI_PARKING", selectedParking);
                        bundle.putBoolean("com.garsalio.mpay.IS_LOCALIZATION_FLOW", isLocalizationFlow);
                        getHostActivity().openEniParking(bundle);
                    }
                }
            }
        }
    }
    //</editor-fold>
    private AbstractParkingSelectionBinding binding;
    private List<EniParkingCity> cities;
    private List<EniParking> parkings;
    private EniParking selectedParking;
    private SimpleListAdapter cityAdapter;
    private SimpleListAdapter parkingAdapter;
    private boolean isSubscriptionFlow = false;
    /**
     * Stays true when the arguments lack the localization key.
     */
    private boolean isLocalizationFlow = true;

    /**
     * Both the button styling and the gate in onClick depend on this.
     */
    private boolean hasSelectedParking()
    {
        return (selectedParking != null);
    }
    private void setupListeners()
    {
        binding.primaryButton.setOnClickListener(this);
        // Runs in onStart, so the button style is refreshed each time the fragment becomes
        // visible.
        styleYellowButton(binding.primaryButton, hasSelectedParking());
    }
    public static EniParkingSelectionFragment newInstance(boolean isSubscriptionFlow, boolean isLocalizationFlow)
    {
        EniParkingSelectionFragment fragment = new EniParkingSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", isSubscriptionFlow);
        bundle.putBoolean("com.garsalio.mpay.IS_LOCALIZATION_FLOW", isLocalizationFlow);
        fragment.setArguments(bundle);
        return fragment;
    }
    private void showCities(List<EniParkingCity> cities)
    {
        // Listeners are detached while the adapters change; only the city listener is attached
        // again here, and the parking spinner stays silent until showParkings.
        binding.stateSpinner.setOnItemSelectedListener(null);
        binding.countrySpinner.setOnItemSelectedListener(null);

        selectedParking = null;
        this.cities = cities;
        // Starting a new city list clears the parking list and the selection, so the parking
        // spinner begins empty.
        parkings = new ArrayList<>();
        cityAdapter = new SimpleListAdapter();
        parkingAdapter = new SimpleListAdapter();
        cityAdapter.setItems(cities);
        binding.countrySpinner.setAdapter(cityAdapter);
        binding.stateSpinner.setAdapter(parkingAdapter);
        // A Spinner reports its initial selection to the listener once it is laid out, so the
        // first city's parkings are usually requested without a tap.
        binding.countrySpinner.setOnItemSelectedListener(this);
    }
    private void showParkings(List<EniParking> parkings)
    {
        binding.stateSpinner.setOnItemSelectedListener(null);
        binding.countrySpinner.setOnItemSelectedListener(null);

        // The earlier list is emptied in place and then replaced by the response list, which
        // becomes the adapter's data.
        if (this.parkings == null)
        {
            this.parkings = new ArrayList<>();
        }
        else
        {
            this.parkings.clear();
        }
        this.parkings = parkings;
        // A new parking list drops the selection and shows the button as disabled until the
        // parking spinner reports a position.
        selectedParking = null;
        styleYellowButton(binding.primaryButton, hasSelectedParking());

        if (parkingAdapter == null)
        {
            parkingAdapter = new SimpleListAdapter();
        }
        parkingAdapter.setItems(this.parkings);
        binding.stateSpinner.setAdapter(parkingAdapter);
        parkingAdapter.notifyDataSetChanged();

        // Both listeners come back here, so a later city change triggers a fresh parking request.
        binding.stateSpinner.setOnItemSelectedListener(this);
        binding.countrySpinner.setOnItemSelectedListener(this);
    }

    //<editor-fold desc="LifeCycle Methods">
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // showCities writes to binding, so this request's result has to arrive after onCreateView
        // has inflated the layout.
        GetParkingCityRequest requestMessage = new GetParkingCityRequest();
        getService().getParkingCity(requestMessage, new GetParkingCityResponseListener());
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eni_parking_selection, container, false);
        if (getArguments() != null)
        {
            // getBoolean gives false when the key is missing.
            isSubscriptionFlow = getArguments().getBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW");
        }
        // containsKey keeps the default of true when the key is absent; newInstance always writes
        // both keys.
        if (getArguments() != null && getArguments().containsKey("com.garsalio.mpay.IS_LOCALIZATION_FLOW"))
        {
            isLocalizationFlow = getArguments().getBoolean("com.garsalio.mpay.IS_LOCALIZATION_FLOW");
        }
        return binding.getRoot();
    }
    @Override
    public void onStart()
    {
        super.onStart();
        setupListeners();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setupBackToolbar(R.drawable.ic_ab_up);
        // Only the non-subscription localization flow gets the selection title; for example, a
        // subscription flow shows select_eni_parking whatever the localization flag is.
        if(!isSubscriptionFlow && isLocalizationFlow)
        {
            //localizzazione
            setToolbarTitle(R.string.eni_parking_selection_title);
        }
        else
        {
            setToolbarTitle(R.string.select_eni_parking);
        }
    }

    //</editor-fold>

    //<editor-fold desc="View.OnClickListener">
    @Override
    public void onClick(View v)
    {
        // Taps are ignored until a parking is chosen; the request asks for full detail of the
        // chosen station by id, and GetStationDetailResponseListener handles the result.
        if (v.getId() == binding.primaryButton.getId() && hasSelectedParking())
        {
            if(selectedParking != null)
            {
                GetStationDetailRequest requestMessage = new GetStationDetailRequest();
                requestMessage.getBody().setStationId(selectedParking.getStationId());
                requestMessage.getBody().setCodeType("STATION_ID");
                requestMessage.getBody().setDetailReq(true);
                getService().getStationDetail(requestMessage, new GetStationDetailResponseListener());
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="OnItemSelectedListener">
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // The spinners are told apart by view id: the city spinner requests the parkings for the
        // city name at that position, and the parking spinner records the selection.
        if(parent.getId() == R.id.fragment_eni_parking_selection_city_spinner)
        {
            GetEniParkingByCityRequest requestMessage = new GetEniParkingByCityRequest();
            requestMessage.getBody().setCity(cities.get(position).getName());
            getService().getGpgParkingByCity(requestMessage, new GetEniParkingByCityResponseListener());
        }
        else if(parent.getId() == R.id.fragment_eni_parking_selection_parking_spinner)
        {
            // The position indexes this.parkings, the same list given to parkingAdapter, so the
            // entries line up.
            selectedParking = parkings.get(position);
            styleYellowButton(binding.primaryButton, hasSelectedParking());
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
    //</editor-fold>
}
