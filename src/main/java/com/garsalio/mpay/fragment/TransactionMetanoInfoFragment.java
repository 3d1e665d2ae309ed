/*
 * Shows a checklist of options framed by header and footer text, above two buttons. The adapter
 * reports how many options are checked to onCountChanged, which enables the right button only once
 * every option is checked. The left button reports continue and the right button reports cancel to
 * the callback set through setCallback. The setters push new values into the adapter and redraw
 * it, so they need the adapter that onCreateView creates.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;

import app.adapters.CheckableListAdapter;
import app.databinding.TwoButtonsRecyclerBinding;

import java.util.List;

public class TransactionMetanoInfoFragment extends BaseFragment implements CheckableListAdapter.CountChangeListener {
    private TwoButtonsRecyclerBinding binding;
    private TransactionMetanoInfoFragmentCallback callback;
    private CheckableListAdapter adapter;
    private List<String> options;
    private String header;
    private String subtitle;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_metano_info, container, false);
        setupViews();

        return binding.getRoot();
    }

    private void setupViews() {
        binding.leftButton.setOnClickListener(v -> onContinueButtonClick(v));

        // The right button starts disabled because no option is checked yet; onCountChanged
        // enables it.
        binding.rightButton.setEnabled(false);
        binding.rightButton.setOnClickListener(v -> onCancelButtonClick(v));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        // Whatever header, subtitle and options are stored on the fragment at this point are
        // copied into the new adapter.
        adapter = new CheckableListAdapter();
        adapter.setHeaderText(header);
        adapter.setFooterText(subtitle);
        adapter.setItems(options);
        adapter.setCountListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onContinueButtonClick(View v) {
        // callback is used without a check, so setCallback must run before the user can tap either
        // button.
        callback.onContinueClicked();
    }

    private void onCancelButtonClick(View v) {
        callback.onCancelClicked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setCallback(TransactionMetanoInfoFragmentCallback callback) {
        this.callback = callback;
    }

    public void setOptions(List<String> options) {
        this.options = options;
        this.adapter.setItems(options);
        this.adapter.notifyDataSetChanged();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        this.adapter.setFooterText(subtitle);
        this.adapter.notifyDataSetChanged();
    }

    public void setHeader(String header) {
        this.header = header;
        this.adapter.setHeaderText(header);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCountChanged(int count) {
        // With three options, a count of 3 enables the button and any lower count disables it
        // again.
        if (count == options.size()) {
            binding.rightButton.setEnabled(true);
        } else {
            binding.rightButton.setEnabled(false);
        }
    }

    public interface TransactionMetanoInfoFragmentCallback {
        void onContinueClicked();
        void onCancelClicked();
    }
}
