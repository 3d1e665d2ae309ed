/*
 * Shows the past versions of one terms-of-service group in a vertical list and lets the user
 * narrow them by a validity-date period. onCreate reads the group and page title from the intent
 * and requests that group's terms. The success callback keeps the full list in allTerms, copies it
 * into filteredTerms and calls showTitle, which sets the title and rebuilds the list. Picking a
 * period in the filter dialog stores the period state, and applyDateFilter rebuilds filteredTerms
 * from allTerms. Tapping a row downloads that entry's document by its key.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.FilterPeriodDialog;
import com.garsalio.mpay.library.network.message.RetrieveTermsOfServiceByGroupRequest;
import com.garsalio.mpay.library.network.message.RetrieveTermsOfServiceByGroupResponse;
import com.garsalio.mpay.library.network.message.model.TermsOfService;

import app.adapters.TermsAdapter;
import app.databinding.RecyclerTwoTextBinding;
import network.ApiCallback;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TermsHistoryActivity extends BaseEmporiumActivity implements TermsAdapter.TermsClickListener, FilterPeriodDialog.FilterPeriodDialogCallback {
    private String termsGroup;
    private String pageTitle;
    /**
     * allTerms holds the server list as received, while filteredTerms is what the adapter shows
     * and is rebuilt on every filter change.
     */
    private List<TermsOfService> allTerms = new ArrayList<TermsOfService>();
    private List<TermsOfService> filteredTerms = new ArrayList<TermsOfService>();
    private RecyclerTwoTextBinding binding;

    /**
     * All three stay null until a period is chosen and are handed back to the filter dialog so it
     * reopens with the last choice.
     */
    private String periodType;
    private Date startDate;
    private Date endDate;

    private void readIntentExtras() {
        if (getIntent().hasExtra("TERMS_GROUP")) {
            termsGroup = getIntent().getStringExtra("TERMS_GROUP");
        }

        if (getIntent().hasExtra("com.garsalio.mpay.PAGE_TITLE")) {
            pageTitle = getIntent().getStringExtra("com.garsalio.mpay.PAGE_TITLE");
        }
    }

    /**
     * Needs periodType to be set, which onPeriodSelected does before calling this; for
     * FILTER_ANY_DATE, filteredTerms becomes the very same list object as allTerms.
     */
    private void applyDateFilter() {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        filteredTerms = new ArrayList<TermsOfService>();

        if (periodType.equals("FILTER_ANY_DATE"))
        {
            filteredTerms = allTerms;
        }
        else
        {
            // Widen the period by one day on each side so both bounds are inclusive
            Calendar cal = Calendar.getInstance();

            // Example: with startDate on 10/03 at midnight, period_from is 09/03, so a term whose
            // date parses to 10/03 at midnight still passes the strict after() check.
            cal.setTime(startDate);
            cal.add(Calendar.DATE, -1);

            Date period_from = cal.getTime();

            cal = Calendar.getInstance();
            cal.setTime(endDate);
            cal.add(Calendar.DATE, +1);

            Date period_to = cal.getTime();

            for (TermsOfService terms : allTerms)
            {
                try {
                    // Entries with a null or empty validity date are never shown once a dated
                    // period is chosen.
                    if (terms.getValidityDate() != null && !terms.getValidityDate().isEmpty()) {
                        Date date_terms = sdf.parse(terms.getValidityDate());

                        if (date_terms != null && date_terms.after(period_from)) {
                            if (date_terms.before(period_to)) {
                                filteredTerms.add(terms);
                            }
                        }
                    }
                }
                catch (ParseException ex)
                {
                    // An entry whose date does not parse as dd/MM/yyyy is left out, and the loop
                    // carries on with the rest.
                    ex.printStackTrace();
                }
            }
        }

        updateList();
    }

    private void showTitle() {
        binding.titleText.setText(pageTitle);
        updateList();
    }

    /**
     * Builds a new adapter and layout manager on every call, so the list always shows whatever
     * list filteredTerms refers to at that moment.
     */
    private void updateList() {
        TermsAdapter adapter = new TermsAdapter(this, filteredTerms, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerList.setLayoutManager(layoutManager);
        binding.recyclerList.setAdapter(adapter);
    }

    @Override
    protected String getScreenTitle() {
        return "TermsAndConditions";
    }

    @Override
    public void onPeriodSelected(String periodType, Date startDate, Date endDate)
    {
        this.periodType = periodType;
        this.startDate = startDate;
        this.endDate = endDate;

        applyDateFilter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RecyclerTwoTextBinding) inflateWithBase(R.layout.activity_terms_history);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.past_version);

        readIntentExtras();
        requestTerms();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_filters_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else if (item.getItemId() == R.id.menu_filters)
        {
            // On the first open all three values are null; the dialog reports back through
            // onPeriodSelected.
            FilterPeriodDialog periodDialog = FilterPeriodDialog.newInstance(periodType, startDate, endDate);
            periodDialog.setCallback(this);
            periodDialog.show(getSupportFragmentManager(), "FilterPeriodDialog");
        }
        return super.onOptionsItemSelected(item);
    }

    public void requestTerms() {
        RetrieveTermsOfServiceByGroupRequest request = new RetrieveTermsOfServiceByGroupRequest();
        // termsGroup stays null if the intent lacked TERMS_GROUP, and it is sent as it is.
        request.getBody().setGroup(termsGroup);
        getHelper().retrieveTermsOfServiceByGroup(request, new TermsRequestCallback());
    }

    @Override
    public void onTermsClicked(TermsOfService terms)
    {
        this.downloadDocument(terms.getDocumentKey());
    }

    public class TermsRequestCallback extends ApiCallback<RetrieveTermsOfServiceByGroupResponse> {
        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            TermsHistoryActivity.this.hideProgress();
        }

        @Override
        public void onRequestError(RetrieveTermsOfServiceByGroupResponse response, String message) {
            handleErrorResponse(response, message);
        }

        @Override
        public void onRequestSuccess(RetrieveTermsOfServiceByGroupResponse response) {
            // A new response replaces both lists, so a period chosen earlier is not reapplied to
            // the new data.
            allTerms = response.getBody().getTermsOfServiceList();
            filteredTerms = new ArrayList<TermsOfService>();
            filteredTerms.addAll(allTerms);

            showTitle();
        }
    }
}
