/*
 * Turns typed text into place suggestions, and a chosen suggestion into place details. Each text
 * change stores the query; once it is longer than three characters, a PlaceAutocompleteFetcher is
 * asked for predictions in searchCountry, and the results fill both the predictions list and the
 * adapter. Clicking a row looks up that prediction's reference with a PlaceDetailsFetcher. The
 * registered listener then receives either the details or, on failure, the prediction's first
 * term.
 */
package com.garsalio.mpay.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.adapters.PredictionAdapter;
import app.geo.lookup.PlaceAutocompleteFetcher;
import app.geo.lookup.PlaceDetailsFetcher;

import com.garsalio.mpay.api.model.AddressPrediction;
import com.garsalio.mpay.api.model.Prediction;
import com.garsalio.mpay.api.model.ReferenceDetail;
import com.garsalio.mpay.api.model.Terms;
import com.garsalio.mpay.library.util.Log;

import java.util.List;

public class CustomAutocompleteTextView extends AppCompatAutoCompleteTextView implements PlaceAutocompleteFetcher.PredictionListener,
        PlaceDetailsFetcher.PlaceDetailsListener, AdapterView.OnItemClickListener,
        TextWatcher {


    private String queryString;

    private PredictionAdapter adapter;

    private GooglePlaceAutocompleteListener listener;

    /**
     * The same list that is handed to the adapter, so a row position in onItemClick indexes it
     * directly.
     */
    private List<Prediction> predictions;

    private Prediction selectedPrediction;

    /**
     * Country sent with every autocomplete request; it stays "it" until setSearchCountry changes
     * it.
     */
    private String searchCountry = "it";

    public CustomAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setGooglePlaceAutocompleteListener(GooglePlaceAutocompleteListener listener) {
        this.listener = listener;
    }

    private void fetchPredictions() {
        // The query must be more than three characters long: "Rom" sends nothing, while "Roma"
        // sends a request. Each request uses a new fetcher with this view as its listener.
        if (this.queryString != null && this.queryString.length() > 3) {
            PlaceAutocompleteFetcher fetcher = new PlaceAutocompleteFetcher();
            fetcher.setListener(this);
            fetcher.requestPredictions(queryString, searchCountry);
        }
    }

    private void init() {
        adapter = new PredictionAdapter();
        // The drop-down spans the full screen width in pixels.
        this.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        this.setAdapter(adapter);
        this.addTextChangedListener(this);
        this.setOnItemClickListener(this);
    }

    @Override
    public void onDetailsLoaded(ReferenceDetail detail) {
        if (listener != null) {
            listener.onReferenceSelected(detail);
        }
    }

    @Override
    public void onDetailsFailed() {
        // Fallback when details can't be loaded: passes on the value of the selected prediction's
        // first term. It does nothing when there is no selection or the prediction has no terms.
        if (listener != null && selectedPrediction != null && selectedPrediction.getTerms() != null && !selectedPrediction.getTerms().isEmpty())
            listener.onTermSelected(((Terms) selectedPrediction.getTerms().get(0)).getValue());
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
        fetchPredictions();
    }

    @Override
    public void onPredictionsLoaded(AddressPrediction prediction) {
        // A null result or a null list leaves the earlier predictions and the adapter contents as
        // they were.
        if (prediction != null && prediction.getPredictions() != null) {
            Log.logDebug("COMPLETED " + prediction.getPredictions().size());
            predictions = prediction.getPredictions();
            adapter.setPredictions(predictions);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPredictionsFailed() {
        Log.logDebug("ERROR");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        selectedPrediction = predictions.get(i);
        PlaceDetailsFetcher fetcher = new PlaceDetailsFetcher();
        fetcher.setListener(this);
        fetcher.requestDetails(selectedPrediction.getReference());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        setQueryString(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface GooglePlaceAutocompleteListener {
        void onTermSelected(String term);

        void onReferenceSelected(ReferenceDetail reference);
    }

    public void setSearchCountry(String searchCountry) {
        this.searchCountry = searchCountry;
    }
}
