/*
 * Shows a transaction receipt in two panels. newInstance stores the Receipt in the arguments under
 * "receipt", onCreate reads it back, and onCreateView renders it without animation. Sections typed
 * RECEIPT fill the left list, and the data of a PROMO section fills the right list; the right
 * panel is hidden when there is no such data. Links tapped in either list come back to
 * onLinkClick, which opens the URL.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Receipt;
import com.garsalio.mpay.library.network.message.model.ReceiptData;
import com.garsalio.mpay.library.network.message.model.ReceiptSection;
import com.garsalio.mpay.utility.AppUtils;

import app.adapters.ReceiptDataAdapter;
import app.adapters.ReceiptSectionAdapter;
import app.databinding.DualListBinding;

import java.util.ArrayList;
import java.util.List;

public class TransactionReceiptFragment extends BaseFragment implements ReceiptDataAdapter.LinkListener {
    private DualListBinding binding;
    private Receipt receipt;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_receipt, container, false);

        showReceipt();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            // The receipt is read in onCreate, which runs before onCreateView, so it is ready when
            // the view is built.
            receipt = (Receipt) getArguments().getSerializable("receipt");
        }
    }

    private void showReceipt() {
        displayReceipt(receipt, false);
    }

    private void populateReceipt(Receipt receipt) {
        List<ReceiptSection> middle = new ArrayList<>();
        List<ReceiptData> rightData = null;

        // Sections of any other type are skipped.
        for (ReceiptSection section : receipt.getReceiptSectionList()) {
            if (section.getSectionType().equals("RECEIPT")) {
                middle.add(section);
            } else if (section.getSectionType().equals("PROMO")) {
                // Only one PROMO list is kept: if several sections are PROMO, the last one wins.
                rightData = section.getReceiptDataList();
            }
        }

        ReceiptSectionAdapter adapterMiddle = new ReceiptSectionAdapter(getContext());
        adapterMiddle.setSections(middle);
        adapterMiddle.setLinkListener(this);

        // A PROMO section with an empty data list hides the right panel in the same way as a
        // missing one.
        if(rightData != null && rightData.size() > 0) {
            ReceiptDataAdapter receiptAdapter = new ReceiptDataAdapter(getContext());
            receiptAdapter.setReceipts(rightData);
            receiptAdapter.setLinkListener(this);
            binding.rightList.setAdapter(receiptAdapter);
            binding.rightPanel.setVisibility(View.VISIBLE);
        } else {
            binding.rightPanel.setVisibility(View.GONE);
        }

        binding.leftList.setAdapter(adapterMiddle);
        adapterMiddle.notifyDataSetChanged();
    }

    private void displayReceipt(Receipt receipt, boolean animate) {
        this.receipt = receipt;

        // With no receipt, no adapters are set and the left panel keeps the visibility given by
        // its layout.
        if (this.receipt != null) {
            populateReceipt(receipt);

            // showReceipt passes false, so the first display does not slide in.
            if (animate) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down_animation);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                binding.leftPanel.startAnimation(anim);
            }

            binding.leftPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Use this factory instead of the constructor: the receipt lives in the arguments, which
     * Android restores when it recreates the fragment.
     */
    public static TransactionReceiptFragment newInstance(Receipt receipt) {
        TransactionReceiptFragment fragment = new TransactionReceiptFragment();
        Bundle args = new Bundle();
        args.putSerializable("receipt", receipt);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onLinkClick(String url) {
        AppUtils.openUrl(getContext(), url);
    }
}
