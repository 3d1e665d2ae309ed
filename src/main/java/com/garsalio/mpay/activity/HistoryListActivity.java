/*
 * Shows the user's transaction history in a pager with a cards page and, when any multicard
 * entries exist, a second multicard page. Each resume and each filter change builds a request from
 * the current filter names and date range and sends it. The callback splits the result by source
 * type, inserts month markers, hands the lists to the two fragments held in fields and swaps in a
 * new pager adapter. The filter dialog and the removable chips both write back into filters, while
 * activeFilters holds the copy shown as chips.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.TagFilterAdapter;
import app.databinding.AbstractActivityHistoryListBinding;
import network.ApiCallback;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.FilterHistoryDialog;
import com.garsalio.mpay.fragment.HistoryListFragment;
import com.garsalio.mpay.library.network.message.RetrieveNewTransactionHistoryRequest;
import com.garsalio.mpay.library.network.message.RetrieveNewTransactionHistoryResponse;
import com.garsalio.mpay.library.network.message.model.DateDay;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.network.message.model.TransactionHistory;
import com.garsalio.mpay.library.util.LibConstants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class HistoryListActivity extends BaseEmporiumActivity implements FilterHistoryDialog.FilterDialogCallback, TagFilterAdapter.FilterListener {
	private AbstractActivityHistoryListBinding binding;
	/**
	 * Created lazily either by the response callbacks or by the pager adapter; both reuse
	 * whichever already exists, so the same two fragments receive every reload.
	 */
	private HistoryListFragment cardsFragment, multicardFragment;
	/**
	 * Filters sent with each request and passed to the filter dialog; starts empty, or as the list
	 * from the launching intent.
	 */
	private List<Filter> filters;
	private DateDay startDate, endDate;
	private List<TransactionHistory> transactions;
	private FilterHistoryDialog filterDialog;
	private TagFilterAdapter filterAdapter;
	/**
	 * Copy of filters shown as chips; onFilterClick edits it in place and then makes that same
	 * list the request filters.
	 */
	private List<Filter> activeFilters;

	private void init() {
		requestTransactionHistory();
	}

	/**
	 * Names are upper-cased before matching, so their case does not matter; unmatched names are
	 * ignored, and a null or empty list sets no category flag. A date is set only when one was
	 * chosen, so a null date leaves the body's default.
	 */
	private void requestTransactionHistory() {
		RetrieveNewTransactionHistoryRequest request = new RetrieveNewTransactionHistoryRequest();
		if (startDate != null)
			request.getBody().setStartDate(startDate);
		if (endDate != null)
			request.getBody().setEndDate(endDate);
		// A limit of -1 at offset 0 is sent on every call and no later page is requested, so the
		// whole result comes from this one call.
		request.getBody().setItemsLimit(-1);
		request.getBody().setPageOffset(0);
		if (filters != null) {
			if (filters.size() > 0) {
				for (Filter filter : filters) {
					if (filter.getName().toUpperCase().equals("HISTORY_FILTER_REFUEL"))
						request.getBody().setRefuel(true);
					if (filter.getName().toUpperCase().equals("HISTORY_FILTER_RECHARGE"))
						request.getBody().setRecharge(true);
					if (filter.getName().toUpperCase().equals("HISTORY_FILTER_PARKING"))
						request.getBody().setParking(true);
					if (filter.getName().toUpperCase().equals("HISTORY_FILTER_ENI_PARKING"))
						request.getBody().setParkingGpg(true);
					if (filter.getName().toUpperCase().equals("HISTORY_FILTER_EMPORIUM"))
						request.getBody().setEmporium(true);
					if (filter.getName().toUpperCase().equals("HISTORY_FILTER_GARAGE"))
						request.getBody().setGarage(true);
					if (filter.getName().toUpperCase().equals("HISTORY_FILTER_PAGOPA"))
						request.getBody().setPagopa(true);
					if (filter.getName().toUpperCase().equals("ALT"))
						request.getBody().setAlt(true);
				}
			}
		}
		getHelper().retrieveNewTransactionHistory(request, new TransactionHistoryCallback());
	}

	public class TransactionHistoryCallback extends ApiCallback<RetrieveNewTransactionHistoryResponse> {
		TransactionHistoryCallback() {
		}

		@Override
		public void onRequestQueued() {
			updateProgress(100);
		}

		@Override
		public void hideProgress() {
			dismissProgress(200);
		}

		@Override
		public void deliverResult(RetrieveNewTransactionHistoryResponse response, String error) {
			// in caso di errore con id = RETRIEVE_PAYMENT_DETAIL_400
			// devo creare i fragment con lista null
			if (response != null && response.getStatus() != null
					&& response.getStatus().getStatusCode().equals("RETRIEVE_PAYMENT_DETAIL_400")) {
				if (cardsFragment != null)
					cardsFragment.setTransactions(null);
				else {
					cardsFragment = HistoryListFragment.newInstance(HistoryListActivity.this);
					cardsFragment.setTransactions(null);
				}
				if (multicardFragment != null)
					multicardFragment.setTransactions(null);
				else {
					multicardFragment = HistoryListFragment.newInstance(HistoryListActivity.this);
					multicardFragment.setTransactions(null);
				}
				// A new adapter each time, because its getItemPosition makes the pager rebuild its
				// pages rather than keep stale ones.
				binding.pager.setAdapter(new HistoryPagerAdapter(getSupportFragmentManager(), false));
				binding.tabLayout.setViewPager(binding.pager);
				binding.tabLayout.setVisibility(View.GONE);
				binding.pager.setOffscreenPageLimit(1);

			} else {
				handleErrorResponse(response, error);
			}

		}

		@Override
		public void onSuccess(RetrieveNewTransactionHistoryResponse result) {
			transactions = new ArrayList<>();
			List<TransactionHistory> history = result.getBody().getTransactionHistory();
			transactions.addAll(history);
			List<TransactionHistory> cardTransactions = new ArrayList<>();
			List<TransactionHistory> multicardTransactions = new ArrayList<>();
			for (TransactionHistory ts : transactions) {
				if (ts.getSourceType().equals(LibConstants.serviceMulticard))
					multicardTransactions.add(ts);
				else
					cardTransactions.add(ts);
			}
			// inserisco i separatori
			cardTransactions = insertMonthSeparators(cardTransactions);
			multicardTransactions = insertMonthSeparators(multicardTransactions);

			if (cardsFragment != null)
				cardsFragment.setTransactions(cardTransactions);
			else {
				cardsFragment = HistoryListFragment.newInstance(HistoryListActivity.this);
				cardsFragment.setTransactions(cardTransactions);
			}
			if (multicardFragment != null)
				multicardFragment.setTransactions(multicardTransactions);
			else {
				multicardFragment = HistoryListFragment.newInstance(HistoryListActivity.this);
				multicardFragment.setTransactions(multicardTransactions);
			}
			// With no multicard entries the pager shows one page with tabs hidden and keeps one
			// page off screen; otherwise it shows both pages with tabs.
			if (multicardTransactions.size() == 0) {
				binding.pager.setAdapter(new HistoryPagerAdapter(getSupportFragmentManager(), false));
				binding.tabLayout.setVisibility(View.GONE);
				binding.pager.setOffscreenPageLimit(1);
			} else {
				binding.pager.setAdapter(new HistoryPagerAdapter(getSupportFragmentManager(), true));
				binding.tabLayout.setVisibility(View.VISIBLE);
				binding.pager.setOffscreenPageLimit(2);
			}
			binding.tabLayout.setViewPager(binding.pager);
			// Chips are rebuilt from filters only after a successful load, so a failed request
			// leaves the previous chips in place.
			updateFilterChips(filters);
			setupFilterChips();
		}
	}

	/**
	 * Returns a new list in which the first entry appears twice and every entry whose month
	 * differs from the one before it gets an extra copy. Example: entries in January, February,
	 * February give January, January, February, February, February. An empty input gives an empty
	 * list.
	 */
	private List<TransactionHistory> insertMonthSeparators(
			List<TransactionHistory> transactions) {
		List<TransactionHistory> newList = new ArrayList<>();
		if (transactions.size() > 0) {
			newList.add(transactions.get(0));
			// A single entry is likewise added twice, matching what longer lists produce for their
			// first entry.
			if (transactions.size() == 1) {
				newList.add(transactions.get(0));
				return newList;
			}
			// The key is the month name plus year in the Italian locale, so the same month in
			// different years still counts as a change.
			DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.ITALY);
			for (int i = 1; i < transactions.size(); i++) {
				newList.add(transactions.get(i - 1));
				TransactionHistory a = transactions.get(i - 1);
				TransactionHistory b = transactions.get(i);
				if (i == (transactions.size() - 1)) {
					newList.add(transactions.get(i));
				}
				// Only neighbours are compared, so an input not grouped by date gets an extra copy
				// at every month change between adjacent entries.
				if (!dateFormat.format(b.getDate().getDate()).equals(dateFormat.format(a.getDate().getDate())))
					newList.add(b);

			}
		}
		return newList;
	}

	@Override
	protected String getScreenTitle() {
		return "History-List";
	}
	/**
	 * Builds a fresh horizontal adapter on each call, replacing the one updateFilterChips just
	 * prepared; with no chips the list is hidden.
	 */
	private void setupFilterChips() {
		if (activeFilters != null ) {
			if( activeFilters.size() > 0) {
				binding.itemsList.setVisibility(View.VISIBLE);
				LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
				binding.itemsList.setLayoutManager(layoutManager);
				filterAdapter = new TagFilterAdapter(activeFilters);
				filterAdapter.setListener(this);
				binding.itemsList.setAdapter(filterAdapter);
			}
			else
				binding.itemsList.setVisibility(View.GONE);
		} else {
			binding.itemsList.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFilterClick(Filter filter) {
		// Removes every chip whose name matches ignoring case, so duplicate names all go at once.
		Iterator<Filter> iter = activeFilters.iterator();
		while (iter.hasNext()) {
			Filter f = iter.next();
			if (f.getName().toUpperCase().equals(filter.getName().toUpperCase())) {
				iter.remove();
			}
		}
		// Removing a chip of the date category also clears the start and end date before
		// reloading.
		boolean isDateCategory = filter.getCategory().toUpperCase().equals("HISTORY_DATE_CATEGORY".toUpperCase());
		applyFilters(activeFilters, isDateCategory);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (AbstractActivityHistoryListBinding) inflateWithBase(R.layout.activity_history_list);
		filters = new ArrayList<>();
		// The tracking event fires only when the screen is opened with exactly one filter, the
		// recharge one.
		if (getIntent().hasExtra("com.garsalio.mpay.FILTER_LIST")) {
			filters = getIntent().getParcelableArrayListExtra("com.garsalio.mpay.FILTER_LIST");
			if (filters != null && filters.size() == 1) {
				Filter filter = filters.get(0);
				if (filter.getName().equalsIgnoreCase("HISTORY_FILTER_RECHARGE")) {
					// event page per ricariche
					onPageTracked("EC_003_ENTER");
				}
			}
		}
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.transactions_history);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_filters_white, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			onBackPressed();
			return true;
		}
		// The dialog is seeded with the current filters and dates and reports back through
		// onFiltersApplied.
		if (itemId == R.id.menu_filters) {
			filterDialog = FilterHistoryDialog.newInstance(filters, startDate, endDate);
			filterDialog.setCallback(this);
			filterDialog.show(getSupportFragmentManager(), "FilterDialog");
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, reusing the filters and dates kept in fields.
		init();
	}

	/**
	 * Stores the given list itself as filters, so after a chip removal filters and activeFilters
	 * are one list until the next successful load copies it.
	 */
	public void applyFilters(List<Filter> filters, boolean isDateCategory) {
		if (isDateCategory) {
			startDate = null;
			endDate = null;
		}
		this.filters = filters;
		requestTransactionHistory();
	}

	/**
	 * Duplicate names are dropped, keeping the first, and are compared with exact case, unlike the
	 * upper-cased matching elsewhere. Dates are replaced even when null, which clears an earlier
	 * range.
	 */
	@Override
	public void onFiltersApplied(List<Filter> filters, DateDay startDate, DateDay endDate) {
		// per evitare filtri duplicati li filtro
		this.filters = new ArrayList<>();
		Set<String> filterNames = new HashSet<>();
		for (Filter f : filters) {
			if (filterNames.add(f.getName()))
				this.filters.add(f);
		}
		this.startDate = startDate;
		this.endDate = endDate;
		requestTransactionHistory();
	}

	/**
	 * Serves the fragments held by the activity, one page without multicard entries and two with
	 * them.
	 */
	private class HistoryPagerAdapter extends FragmentPagerAdapter {

		private boolean multicardEnabled;

		HistoryPagerAdapter(FragmentManager fm, boolean enabled) {
			super(fm);
			multicardEnabled = enabled;
		}

		// page count
		@Override
		public int getCount() {
			if (!multicardEnabled)
				return 1;
			return 2;
		}

		// item position: -2 forces pages to be recreated
		@Override
		public int getItemPosition(Object object) {
			// That value is the base class's POSITION_NONE.
			return -2;
		}

		// page title
		@Override
		public CharSequence getPageTitle(int position) {
			if (position == 0)
				return getString(R.string.cards_tab);
			if (position == 1)
				return getString(R.string.multicard_tab);
			return "";
		}

		// page fragment
		@Override
		public Fragment getItem(int pos) {
			// Returns the activity's own fragments so the lists set by the callbacks reach the
			// pages; a fragment first created here gets a click listener that does nothing.
			if (pos == 0) {
				if (cardsFragment == null) {
					cardsFragment = HistoryListFragment.newInstance(HistoryListActivity.this);
					cardsFragment.setListener(historyTransaction -> {
					});
				}
				return cardsFragment;
			} else if (pos == 1) {
				if (multicardFragment == null) {
					multicardFragment = HistoryListFragment.newInstance(HistoryListActivity.this);
					multicardFragment.setListener(historyTransaction -> {
					});
				}
				return multicardFragment;
			}
			return null;
		}
	}

	/**
	 * Copies the given list so that later in-place chip removals do not change filters; a null
	 * argument is not handled.
	 */
	public void updateFilterChips(List<Filter> activeFilters) {
		this.activeFilters = new ArrayList<>();
		this.activeFilters.addAll(activeFilters);
		if (filterAdapter == null) {
			filterAdapter = new TagFilterAdapter(this.activeFilters);
		} else
			filterAdapter.updateFilters(this.activeFilters);
		filterAdapter.notifyDataSetChanged();

	}
}
