/*
 * Lists payment history entries in a vertical RecyclerView, switches to an empty-state container
 * when there is nothing to show, and opens a receipt screen when an entry is tapped. Data can
 * arrive through setTransactions before or after the view exists. Both paths share one lazily
 * created adapter and the transactions field, and setupRecyclerView applies the empty state of the
 * stored list when the view is built.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.common.TransactionReceiptV2Activity;
import com.garsalio.mpay.library.network.message.model.TransactionHistory;

import app.adapters.PaymentHistoryAdapter;
import app.databinding.ListPanelBinding;

import java.util.List;

public class HistoryListFragment extends BaseFragment implements PaymentHistoryAdapter.OnTransactionClickListener {

    private ListPanelBinding binding;
    private List<TransactionHistory> transactions;
    private PaymentHistoryAdapter adapter;


    /**
     * Set only by the one-argument constructor and passed to the adapter; with the no-argument
     * constructor it stays null.
     */
    private Context context;

    public HistoryListFragment() {}

    public HistoryListFragment(Context context) {
        this.context = context;
    }

    public static HistoryListFragment newInstance(Context context) {

        HistoryListFragment fragment = new HistoryListFragment(context);
        // The arguments bundle is empty; the context lives only in the field.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_list, container, false);

        setupRecyclerView();

        return binding.getRoot();
    }


    private void setupRecyclerView() {
        // Reuses an adapter already built by an earlier setTransactions call, so data set before
        // the view existed is kept.
        if(adapter == null) {
            adapter = new PaymentHistoryAdapter(context);
        }

        adapter.setListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.itemList.setLayoutManager(layoutManager);
        binding.itemList.setAdapter(adapter);

        // A null or empty list shows the empty-state container and hides the list.
        if(transactions != null && transactions.size() > 0) {
            binding.containerLayout.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.VISIBLE);
        } else {
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.itemList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTransactionClick(TransactionHistory transaction) {

        // The receipt screen receives the transaction id, the source type as the service type, and
        // a flag marking that it was opened from history.
        Bundle extras = new Bundle();
        extras.putString("com.garsalio.mpay.TRANSACTION_ID", transaction.getTransactionId());
        extras.putString("SERVICE_TYPE", transaction.getSourceType());
        extras.putBoolean("com.garsalio.mpay.IS_HISTORY", true);

        getHostActivity().launchActivity(TransactionReceiptV2Activity.class, extras);
    }

    /**
     * Safe to call before the view exists, because the adapter is created lazily. A null list
     * leaves the adapter's previous data. Empty-state visibility is decided in
     * setupRecyclerView, and updated here for a non-null list once the view exists.
     */
    public void setTransactions(List<TransactionHistory> transactions) {
        this.transactions = transactions;

        if(adapter == null) {
            adapter = new PaymentHistoryAdapter(context);
        }

        adapter.setListener(this);

        if(this.transactions != null) {
            this.transactions = transactions;
            adapter.setTransactions(this.transactions);

            // Signals that the whole data set changed, so every visible row is rebound.
            adapter.notifyDataSetChanged();

            if(binding != null) {
                boolean hasItems = this.transactions.size() > 0;
                binding.containerLayout.setVisibility(hasItems ? View.GONE : View.VISIBLE);
                binding.itemList.setVisibility(hasItems ? View.VISIBLE : View.GONE);
            }
        }
    }


}
