/*
 * Drives a charging home screen. It lists the EVSE entries of the stations passed in the
 * arguments, lets the user search an address with live suggestions, and opens the map around the
 * geocoded result. onAttach requires the host to implement Callback, and onCreate reads the
 * arguments. onCreateView binds the layout and wires every listener through initViews and
 * setupViews. Typing in searchInput keeps addressText current and starts PlacePredictionTask
 * lookups that fill predictionAdapter. The search button sends addressText to a GeocodeTask, whose
 * first result, together with searchRadius and the checkbox state, becomes the map request; other
 * buttons open the map, the QR flow or the charge history.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.api.model.AddressPrediction;
import com.garsalio.mpay.api.model.Prediction;
import com.garsalio.mpay.library.network.message.GoogleFormattedAddressResponse;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.network.message.model.Result;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.CategoryFilterFactory;

import app.databinding.SearchFilterBinding;

import java.util.ArrayList;
import java.util.List;

import app.widget.DotIndicatorDecoration;

import app.adapters.HighlightingPredictionAdapter;
import app.adapters.EvseAdapter;

import app.geo.lookup.GeocodeTask;
import app.geo.lookup.PlacePredictionTask;

import app.session2.AppSession;
import app.session.SessionManager;

public class EniChargeHomeFragment extends HomePaymentFragment implements HighlightingPredictionAdapter.PredictionSelectListener, PlacePredictionTask.PredictionListener, View.OnClickListener, GeocodeTask.GeocodeListener, EvseAdapter.EvseClickListener {

    /**
     * Implemented by the host activity. onAttach casts the context to it and throws otherwise, so
     * callback is non-null once the fragment is attached.
     */
    public interface Callback {
        void onStationSelected(ElectricStation station);

        void onQrCodeRequested();
    }

    /**
     * Read from the arguments in onCreate. It stays null when newInstance got null, and then
     * setupStationList hides the results list.
     */
    private List<ElectricStation> stations;
    /**
     * Read from the arguments in onCreate; it is false when the key is absent.
     */
    private boolean outOfRange;
    /**
     * Last suggestion list received; clearPredictions replaces it with a fresh empty list.
     */
    private List<Prediction> predictions;
    private Callback callback;
    private HighlightingPredictionAdapter predictionAdapter;
    private SearchFilterBinding binding;
    /**
     * Current search text, updated on every keystroke in searchInput and by onPredictionSelected.
     * It gates the search button, filters stale suggestion replies, and is the text that the
     * search button geocodes.
     */
    private String addressText;
    /**
     * Last slider value, 0 until the slider moves; it is passed unchanged to the map request.
     */
    private int searchRadius;

    /**
     * The length test alone decides for non-null text: the button is enabled only above three
     * characters, so "Roma" (4) enables it while "Rom" (3) does not.
     */
    private void updateSearchButtonState() {
        binding.applyButton.setEnabled(addressText != null && !addressText.isEmpty() && addressText.length() > 3);
    }

    /**
     * Starts the address suggestions lookup, or clears the suggestions for short queries
     *
     * @param query string text to search
     */
    private void searchAddressPredictions(String query) {

        // Each call starts its own task on the shared thread pool, so several lookups can be in
        // flight and finish in any order. For that reason a reply is passed on only while its
        // query still matches addressText.
        if (query != null && query.length() > 3) {

            PlacePredictionTask placePredictionTask = new PlacePredictionTask();
            placePredictionTask.setListener(new PlacePredictionTask.PredictionListener() {
                @Override
                public void onPredictionsLoaded(AddressPrediction prediction) {
                    // addressText is read when the reply arrives, not when the task starts. If the
                    // user types "Milan" then "Milano" and the "Milan" reply comes last, that
                    // reply is dropped.
                    if (query.equals(addressText)) {
                        EniChargeHomeFragment.this.onPredictionsLoaded(prediction);
                    }
                }

                @Override
                public void onPredictionsFailed() {
                    if (query.equals(addressText)) {
                        EniChargeHomeFragment.this.onPredictionsFailed();
                    }
                }
            });
            placePredictionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);

        } else {
            // Null text, or text of three characters or fewer, empties the list instead of
            // querying.
            clearPredictions();
        }
    }

    /**
     * Task to get all formatted address and coordinates on the selected address
     *
     * @param address string text of the real address to complete
     */
    private void searchStations(String address) {
        // A null or empty address starts nothing, so neither a dialog nor the map appears.
        if (address != null && !address.isEmpty()) {
            GeocodeTask geocodeTask = new GeocodeTask();
            geocodeTask.setListener(this);
            // The reply comes back to onAddressFound or onAddressNotFound on this fragment.
            geocodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, address);
        }
    }

    /**
     * stations is cast to ArrayList, so a non-null list of another List type throws
     * ClassCastException here. Null skips the key, and onCreate then leaves stations null.
     */
    public static EniChargeHomeFragment newInstance(List<ElectricStation> stations, boolean outOfRange) {
        EniChargeHomeFragment fragment = new EniChargeHomeFragment();
        Bundle args = new Bundle();
        if (stations != null) {
            args.putParcelableArrayList("com.garsalio.mpay.station_list", (ArrayList<? extends Parcelable>) stations);
        }
        args.putBoolean("com.garsalio.mpay.station.out_of_range", outOfRange);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns to the collapsed state: the compact bar shows again holding addressText, the results
     * card hides, and the filter container moves back under the address bar.
     */
    private void showSearchField() {
        // Hide keyboard
        BaseFragment.hideKeyboard(getHostActivity());
        binding.searchBinding.collapsedBar.setVisibility(View.VISIBLE);
        binding.resultsCard.setVisibility(View.GONE);
        binding.searchBinding.addressInput.setText(addressText);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 30 px top margin below the address bar; this undoes the -95 px placement set when the
        // field expands.
        params.setMargins(0, 30, 0, 0);
        params.addRule(RelativeLayout.BELOW, R.id.fragment_enicharge_home_address_search_layout);
        binding.filterContainer.setLayoutParams(params);
    }

    /**
     * Flattens the EVSE list of every station into one list, in station order, and tags each EVSE
     * with its station so that onEvseClicked can reach it. For example, two stations with 2 and 3
     * EVSEs give 5 items.
     */
    private void setupStationList() {
        if (stations == null || stations.isEmpty()) {

            binding.resultsList.setVisibility(View.GONE);

        } else {

            List<EvseDetails> evseList = new ArrayList<>();
            for (ElectricStation station : stations) {
                for (final EvseDetails evse : station.getEvseList()) {
                    evse.setElectricStation(station);
                    evseList.add(evse);
                }
            }
            // Horizontal, not reversed, so items scroll sideways in station order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false);
            binding.resultsList.setLayoutManager(layoutManager);

            final EvseAdapter adapter = new EvseAdapter(evseList, getHostActivity());
            adapter.setListener(this);
            binding.resultsList.setAdapter(adapter);

            // The dot indicator is added only when there is more than one item to swipe through.
            if (evseList.size() > 1) binding.resultsList.addItemDecoration(new DotIndicatorDecoration());
            binding.resultsList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setup input views on charging home screen
     */
    private void setupViews() {
        binding.applyButton.setOnClickListener(this);

        binding.titleText.setText(Html.fromHtml(getString(R.string.multicard_payment_available)));

        AppCompatEditText searchInput = binding.searchBinding.addressInput;
        // The compact bar field accepts no typing and no focus. A tap is turned into the expanded
        // search by the click listener below, and real input happens in searchInput.
        searchInput.setInputType(InputType.TYPE_NULL);
        searchInput.setFocusable(false);
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHostActivity() != null) {
                    getHostActivity().trackEvent("EC_001_A_SEARCH");
                }
                // Expands the search: the compact bar hides but keeps its space, the results card
                // shows, and focus plus the soft keyboard go to searchInput.
                binding.searchBinding.collapsedBar.setVisibility(View.INVISIBLE);
                binding.resultsCard.setVisibility(View.VISIBLE);
                if (getHostActivity() != null) {
                    getHostActivity().trackEvent("EC_002_ENTER");
                }
                binding.searchInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Pulls the filter container up by 95 px under the expanded search container;
                // showSearchField restores the normal placement.
                params.setMargins(0, -95, 0, 0);
                params.addRule(RelativeLayout.BELOW, R.id.fragment_enicharge_home_search_detailed_container);
                binding.filterContainer.setLayoutParams(params);

            }
        });
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.searchBinding.collapsedBar.setVisibility(View.INVISIBLE);
                    binding.resultsCard.setVisibility(View.VISIBLE);
                    if (getHostActivity() != null) {
                        getHostActivity().trackEvent("EC_002_ENTER");
                    }
                    binding.searchInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        // Slider to select search range
        if (AppSession.getInstance().getApplicationSettings() != null) {
            // Without application settings the slider keeps its existing maximum.
            binding.seekBar.setMax(AppSession.getInstance().getApplicationSettings().getMaxRadSlider());
        }
        // The label starts at distance 0, matching the initial searchRadius.
        binding.valueText.setText(AppUtils.formatDistance(0));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, whether from the user or from code, updates both the
                // label and searchRadius.
                binding.valueText.setText(AppUtils.formatDistance(progress));
                searchRadius = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            //no operation
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //no operation
            }
        });

        predictionAdapter = new HighlightingPredictionAdapter();
        predictionAdapter.setListener(this);
        // rowE shows the suggestions; selecting one calls onPredictionSelected.
        binding.rowE.setAdapter(predictionAdapter);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // no operation
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text clears the suggestions. No lookup starts for text equal to
                // addressText ignoring case.
                // This is what stops onPredictionSelected's setText from launching a new lookup.
                if (charSequence.length() == 0 || !charSequence.toString().equalsIgnoreCase(addressText)) {
                    searchAddressPredictions(charSequence.toString());
                }

                // addressText is updated after the check, so the comparison above always sees the
                // previous text.
                addressText = charSequence.toString();
                updateSearchButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // no operation
            }
        });

        UserData user = SessionManager.getInstance().getUserData();
        // rowB is shown only when the user has at least one multicard payment method; a null user,
        // payment data or method list hides it.
        if (user != null && user.getPaymentData() != null && user.getPaymentData().getMulticardPaymentMethods() != null && !user.getPaymentData().getMulticardPaymentMethods().isEmpty()) {
            binding.rowB.setVisibility(View.VISIBLE);
        } else {
            binding.rowB.setVisibility(View.GONE);
        }

        binding.resultsCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch on the results card, so taps do not reach
                // the views beneath it.
                return true;
            }
        });

    }

    /**
     * Initialize component and bind on click
     */
    private void initViews() {

        // Pad the footer's top by the window inset
        ViewCompat.setOnApplyWindowInsetsListener(binding.footerBinding.getRoot(), (v, insets) -> {
            // Only the top system-bar inset is applied, as top padding of the footer.
            v.setPadding(
                    0,
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                    0,
                    0
            );
            return insets;
        });

        // All six views route to onClick, which tells them apart by view id.
        binding.rowD.setOnClickListener(this);
        binding.rowF.setOnClickListener(this);
        binding.filterCard.setOnClickListener(this);
        binding.rowA.setOnClickListener(this);
        binding.rowG.setOnClickListener(this);
        binding.rowC.setOnClickListener(this);
        // setupViews needs binding to be set already; setupStationList then fills the EVSE list.
        setupViews();

        // show the list of stations
        setupStationList();
    }

    /**
     * Open filter screen with CHARGE history selected
     */
    private void openChargeHistory() {
        // history filters
        final Filter rechargeFilter = CategoryFilterFactory.createFilter("HISTORY_FILTER_RECHARGE", true, getHostActivity());
        // A single recharge filter, created selected, is passed under the filter list key.
        ArrayList<Filter> filterList = new ArrayList<>();
        filterList.add(rechargeFilter);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", filterList);

        getHostActivity().openHistoryList(bundle);
    }

    /**
     * Open map screen with CHARGE service filter selected
     */
    private void openMapSearch() {
        //map filters
        ArrayList<Filter> filterList = new ArrayList<>();

        // All map filters are reset first, so RECHARGE is the only value set for this request. It
        // is then marked with setValue(true) and setUncheckable(true).
        AppSession.getInstance().getApplicationSettings().getCentricMapFilters().resetFiltersValue();

        Filter filterSelected = new Filter();
        filterSelected = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("RECHARGE");
        filterSelected.setValue(true);
        filterSelected.setUncheckable(true);

        filterList.add(filterSelected);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", filterList);
        bundle.putString("SERVICE_MAP_MANDATORY", "RECHARGE");
        bundle.putSerializable("INITIAL_FILTER", filterSelected);
        // true asks the map for the nearest points; openStationResults sends false together with
        // explicit coordinates instead.
        bundle.putBoolean("IS_FILTER_NEAREST_POI", true);
        getHostActivity().openMap(bundle);
    }

    /**
     * Open map screen search with a selected address coordinates and search radius.
     *
     * @param longitude               of the selected address
     * @param latitude                of the selected address
     * @param searchRadius            selected on the slider
     * @param isMulticardPaymentCheck whether only multicard payment stations are searched
     */
    private void openStationResults(double longitude, double latitude, int searchRadius, boolean isMulticardPaymentCheck) {
        // Builds the same RECHARGE filter request as openMapSearch, but centred on the given point
        // and carrying addressText, the radius and the multicard flag.
        ArrayList<Filter> filterList = new ArrayList<>();
        AppSession.getInstance().getApplicationSettings().getCentricMapFilters().resetFiltersValue();

        Filter filterSelected = new Filter();
        filterSelected = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("RECHARGE");
        filterSelected.setValue(true);
        filterSelected.setUncheckable(true);

        filterList.add(filterSelected);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", filterList);
        bundle.putString("SERVICE_MAP_MANDATORY", "RECHARGE");
        bundle.putSerializable("INITIAL_FILTER", filterSelected);
        bundle.putBoolean("IS_FILTER_NEAREST_POI", false);
        bundle.putDouble("LONGITUDE_EXTRA", longitude);
        bundle.putDouble("LATITUDE_EXTRA", latitude);
        bundle.putString("com.garsalio.mpay.ADDRESS_SEARCH_TEXT", addressText);
        bundle.putInt("com.garsalio.mpay.SEARCH_RADIUS", searchRadius);
        bundle.putBoolean("com.garsalio.mpay.IS_MULTICARD_AVAILABLE_SEARCH", isMulticardPaymentCheck);
        getHostActivity().openMap(bundle);
    }

    /**
     * Remove all the suggestions
     */
    private void clearPredictions() {
        predictions = new ArrayList<>();
        // Hands the empty list to the adapter together with the current addressText as its query.
        predictionAdapter.setPredictionsWithQuery(predictions, addressText);
    }

    /**
     * Alert dialog message to show no search result
     */
    private void showNoStationsDialog() {
        // The dialog is not cancelable; only its close button dismisses it.
        showChildDialog(new MessageDialog()
                .withImageResource(R.drawable.alert_warning)
                .withMessage(getString(R.string.no_enistation_founded))
                .withCancelable(false)
                .withPositiveText(getString(R.string.close)));
    }

    /**
     * Opens the station results for the first found address
     *
     * @param body Google formatted address
     */
    @Override
    public void onAddressFound(GoogleFormattedAddressResponse.ResponseBody body) {
        // Only the first geocode result is used. Null or empty results, or a first result without
        // a location, show the no-stations dialog instead of the map.
        if (body.getResults() != null && !body.getResults().isEmpty() && ((Result) body.getResults().get(0)).getGeometry().getLocation() != null) {

            double latitude = ((Result) body.getResults().get(0)).getGeometry().getLocation().getLat();
            double longitude = ((Result) body.getResults().get(0)).getGeometry().getLocation().getLng();
            // The radius and the multicard checkbox are read when the reply arrives, so slider
            // moves made during geocoding still count.
            openStationResults(longitude, latitude, searchRadius, binding.checkBox.isChecked());
        } else {
            showNoStationsDialog();
        }
    }

    /**
     * Fills the search fields with the selected prediction
     *
     * @param prediction the selected suggestion
     */
    @Override
    public void onPredictionSelected(Prediction prediction) {
        addressText = prediction.getDescription();
        binding.searchInput.setText(prediction.getDescription());
        // Both the expanded field and the compact bar get the description; clearPredictions then
        // empties the suggestion list.
        binding.searchBinding.addressInput.setText(prediction.getDescription());
        clearPredictions();
        // close the keyboard
        BaseFragment.hideKeyboard(getHostActivity());

    }

    /**
     * Address not found
     */
    @Override
    public void onAddressNotFound() {
        showNoStationsDialog();
    }

    /**
     * Address prediction found.
     *
     * @param prediction the received suggestions
     */
    @Override
    public void onPredictionsLoaded(AddressPrediction prediction) {
        predictions = prediction.getPredictions();
        try {
            // A reply is dropped when the text is now three characters or fewer, for example when
            // the user deleted back to "Ro" before it arrived.
            if (predictions == null || predictions.isEmpty() || addressText == null || addressText.isEmpty() || addressText.length() <= 3) {
                clearPredictions();
            } else {
                predictionAdapter.setPredictionsWithQuery(predictions, addressText);
            }
        } catch (Exception e) {
            // Any exception from the adapter is only logged, so the screen keeps running.
            Log.logException(e);
        }
    }

    @Override
    public void onEvseClicked(EvseDetails evse) {
        ElectricStation station = evse.getElectricStation().copyElectricStation();
        List<EvseDetails> evseList = new ArrayList<>();
        evseList.add(evse);
        // Only the copy holds just the clicked EVSE; the station in stations keeps all of its
        // EVSEs.
        station.setEvseList(evseList);
        if (callback != null) {
            callback.onStationSelected(station);
        }
    }

    @Override
    public void onPredictionsFailed() {
        // A failed lookup empties the list rather than leaving the previous suggestions on screen.
        clearPredictions();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Callback) {
            callback = (Callback)context;
        }
        else {
            // A host that does not implement Callback fails right at attach.
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_enicharge_home_search_button) {
            // Starts geocoding and collapses the search UI at once; the map opens later, from
            // onAddressFound.
            searchStations(addressText);
            showSearchField();
            BaseFragment.hideKeyboard(getHostActivity());
        } else if (v.getId() == R.id.fragment_enicharge_home_search_on_map_cta) {
            if (getHostActivity() != null) {
                getHostActivity().trackEvent("EC_001_B_SEARCH_ON_MAP");
            }
            openMapSearch();
        } else if (v.getId() == R.id.fragment_enicharge_home_search_qrcode_cta) {
            if (getHostActivity() != null) {
                getHostActivity().trackEvent("EC_001_C_QR_CODE");
            }
            if (callback != null) {
                callback.onQrCodeRequested();
            }
        } else if (v.getId() == R.id.fragment_enicharge_home_history_card_container) {
            if (getHostActivity() != null) {
                getHostActivity().trackEvent("EC_001_D_CHARGE_HISTORY");
            }
            openChargeHistory();
        } else if (v.getId() == R.id.fragment_enicharge_home_search_container ||
                v.getId() == R.id.fragment_enicharge_home_title_container ||
                v.getId() == R.id.fragment_enicharge_home_landing_image_container) {
            showSearchField();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("com.garsalio.mpay.station_list")) {
            // The keys match newInstance; missing keys leave stations null and outOfRange false.
            stations = (List<ElectricStation>) getArguments().get("com.garsalio.mpay.station_list");
        }
        if (getArguments() != null && getArguments().containsKey("com.garsalio.mpay.station.out_of_range")) {
            outOfRange = getArguments().getBoolean("com.garsalio.mpay.station.out_of_range");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_enicharge_home,
                container,
                false
        );
        // initViews needs binding, so it runs only after inflation.
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows a back icon and clears the title.
        setupBackToolbar(R.drawable.ic_back_black);
        setToolbarTitle("");
    }
}
