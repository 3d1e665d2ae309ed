/*
 * Lists the vouchers of one type in a RecyclerView, shows an empty-state icon and title when there
 * are none, and opens VoucherDetailActivity for a tapped item. newInstance serializes the list to
 * JSON with Gson, and onCreate deserializes it together with the type. onCreateView inflates the
 * layout and calls initView, which builds the list through populate. populate can be called again
 * to replace the contents: it copies the list, creates a fresh adapter, decoration and layout
 * manager, and picks the empty-state artwork by type.
 */
package com.garsalio.mpay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.HeaderFooterAdapter;
import app.adapters.VoucherAdapter;
import app.databinding.ImageTextListBinding;
import app.widget.DpSpacingItemDecoration;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.voucher.VoucherDetailActivity;
import com.garsalio.mpay.library.network.message.model.Voucher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ProfileVoucherListFragment extends BaseFragment implements HeaderFooterAdapter.OnPositionSelectedListener {

    public interface Callback {
    }

    private ImageTextListBinding binding;
    private VoucherAdapter adapter;
    /**
     * The fragment's own copy, made in populate; onItemSelected indexes into it, so it must stay
     * in step with what the adapter shows.
     */
    private List<Voucher> vouchers;

    private Callback callback;
    private DpSpacingItemDecoration itemDecoration;
    private LinearLayoutManager layoutManager;
    private String voucherType;

    private void initView() {

        // Only the else branch attaches the state views. With a list present, populate
        // is the only place the position listener is set.
        if (vouchers != null)
            populate(vouchers, voucherType);
        else {
            // When no list was deserialized, the fragment shows an empty list and its empty state.
            populate(new ArrayList<Voucher>(), voucherType);

            adapter.setStateViews(binding.itemContainer, binding.recyclerList);
            adapter.setOnPositionListener(this);
        }

    }


    public static ProfileVoucherListFragment newInstance(List<Voucher> vouchers, String voucherType) {

        ProfileVoucherListFragment fragment = new ProfileVoucherListFragment();

        Bundle args = new Bundle();
        args.putString("com.garsalio.mpay.VOUCHER_LIST", new Gson().toJson(vouchers));
        args.putString("com.garsalio.mpay.VOUCHER_TYPE", voucherType);
        fragment.setArguments(args);

        return fragment;
    }

    public void populate(List<Voucher> vouchers, String voucherType) {

        // Copying means that later changes to the caller's list do not reach the adapter.
        this.vouchers = new ArrayList<>();
        this.vouchers.addAll(vouchers);
        this.voucherType = voucherType;

        adapter = new VoucherAdapter();
        adapter.setVouchers(this.vouchers);
        binding.recyclerList.setAdapter(adapter);

        // The previous decoration is removed first, so repeated populate calls do not stack
        // spacing decorations on the list.
        if (itemDecoration != null)
            binding.recyclerList.removeItemDecoration(itemDecoration);
        itemDecoration = new DpSpacingItemDecoration(getAppContext(), -4, 8);
        binding.recyclerList.addItemDecoration(itemDecoration);

        layoutManager = new LinearLayoutManager(getHostActivity());
        binding.recyclerList.setLayoutManager(layoutManager);

        // The empty-state container is visible only when the copied list has no items.
        if (this.vouchers == null || this.vouchers.isEmpty())
            binding.itemContainer.setVisibility(View.VISIBLE);
        else binding.itemContainer.setVisibility(View.GONE);

        // Only "VOUCHER_PARTNER" gets the partner artwork and label; any other type, including
        // null, gets the other pair.
        if (this.voucherType != null && this.voucherType.equals("VOUCHER_PARTNER")) {
            binding.iconImage.setImageResource(R.drawable.img_partner_voucher);
            binding.titleText.setText(R.string.no_voucher_partner_label);
        } else {
            binding.iconImage.setImageResource(R.drawable.img_bce_voucher);
            binding.titleText.setText(R.string.no_voucher_bce_label);
        }
        adapter.setOnPositionListener(this);
        adapter.notifyDataSetChanged();

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(int position) {

        Intent intent = new Intent(getHostActivity(), VoucherDetailActivity.class);
        // The chosen voucher is passed as an intent extra. FLAG_ACTIVITY_CLEAR_TOP closes any
        // activities above an existing VoucherDetailActivity in the task instead of stacking a
        // second one.
        intent.putExtra("com.garsalio.mpay.voucher", vouchers.get(position));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String jsonVouchers = getArguments().getString("com.garsalio.mpay.VOUCHER_LIST");
            // The TypeToken keeps the generic List<Voucher> type, so Gson builds Voucher objects
            // rather than generic maps.
            vouchers = new Gson().fromJson(jsonVouchers, new TypeToken<List<Voucher>>() {
            }.getType());
            voucherType = getArguments().getString("com.garsalio.mpay.VOUCHER_TYPE");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_voucher_list, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

}
