/*
 * Shows a bottom sheet listing the items of one RewardCustomization taken from the fragment
 * arguments, lets the user pick one, and reports the choice back. onCreate reads the customization
 * back, onViewCreated wires the title, list and search filter, and onStart sizes the sheet. For
 * type "SEARCH_LIST" the search card is shown, its elevation follows the scroll position, and the
 * sheet is stretched almost to screen height; otherwise the card is hidden and the list wraps its
 * content. Picking an item marks it selected across the full list, passes the whole customization
 * to the callback and dismisses the sheet.
 */
package com.garsalio.mpay.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.CustomizationItem;
import com.garsalio.mpay.library.network.message.model.RewardCustomization;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.TextSpanUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.adapters.CustomizationAdapter;
import app.databinding.LayoutBottomSheetStandardSearchBinding;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyRewardCustomizationBottomSheet extends BaseBottomSheetDialogFragment<LayoutBottomSheetStandardSearchBinding> {

    /**
     * Null when there are no arguments or no parcel under the key; setupListeners then wires only
     * the close icon.
     */
    private RewardCustomization rewardCustomization;

    /**
     * Not part of the arguments, so an instance recreated by the system starts with it null, and a
     * selection then only dismisses.
     */
    private LoyaltyRewardCustomizationBottomSheetCallback callback;

    private CustomizationAdapter adapter;

    /**
     * Used for non-search types. The list height becomes WRAP_CONTENT and its bottom constraint is
     * dropped, so the sheet shrinks to fit the list. Cloning the root first keeps every other
     * constraint when applyTo runs.
     */
    private void constrainRecyclerView() {
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone((ConstraintLayout) binding.getRoot());

        constraints.constrainHeight(R.id.layout_recycler_view, ConstraintSet.WRAP_CONTENT);
        constraints.clear(R.id.layout_recycler_view, ConstraintSet.BOTTOM);

        constraints.applyTo((ConstraintLayout) binding.getRoot());
    }

    /**
     * The adapter starts with the full item list; the search filter later swaps items through
     * setItems.
     */
    private void setupRecyclerView() {
        adapter = new CustomizationAdapter(getContext(), rewardCustomization.getItems(), this::onItemSelected);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupListeners() {
        binding.icon.setOnClickListener(this::onCancelClicked);

        if (rewardCustomization != null) {
            binding.title.setText(TextSpanUtils.capitalizeFirst(rewardCustomization.getMenuTitle()));
            setupRecyclerView();

            if ("SEARCH_LIST".equals(rewardCustomization.getType()))
                setupScrollListener();

            binding.card.setVisibility((rewardCustomization.getType() != null && rewardCustomization.getType().equals("SEARCH_LIST")) ? View.VISIBLE : View.GONE);

            binding.searchBar.layoutSearchbarEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each query filters rewardCustomization's full list, not the previous result,
                    // by case-insensitive substring on the item value: query "ch" keeps
                    // "Chocolate" and "Rich". An empty field restores every item.
                    if (s != null && s.length() > 0) {
                        List<CustomizationItem> filteredItems = new ArrayList<>();
                        for (CustomizationItem item : rewardCustomization.getItems()) {
                            if (item.getValue().toLowerCase().contains(s.toString().toLowerCase()))
                                filteredItems.add(item);
                        }
                        adapter.setItems(filteredItems);
                    } else {
                        adapter.setItems(rewardCustomization.getItems());
                    }
                }
            });
        }
    }

    private void onItemSelected(CustomizationItem item) {
        // Selection is applied to the full list, so items hidden by the search are deselected too;
        // equals decides which item counts as clicked.
        for (CustomizationItem i : rewardCustomization.getItems()) {
            i.setSelected(item.equals(i));
        }

        if (callback != null)
            callback.onCustomizationSelected(rewardCustomization);
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * The key must match the one read in onCreate.
     */
    public static LoyaltyRewardCustomizationBottomSheet newInstance(RewardCustomization rewardCustomization) {
        LoyaltyRewardCustomizationBottomSheet instance = new LoyaltyRewardCustomizationBottomSheet();

        Bundle arguments = new Bundle();
        arguments.putParcelable("com.garsalio.mpay.REWARD_CUSTOMIZATION", rewardCustomization);

        instance.setArguments(arguments);
        return instance;
    }

    private void setupScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(-1) is false at the top of the list, so the card lies flat
                // there and any scroll away lifts it to 2 dp. The comparisons avoid setting the
                // same elevation on every scroll event.
                if (!recyclerView.canScrollVertically(-1)) {
                    if (binding.card.getCardElevation() != 0) {
                        binding.card.setCardElevation(0f);
                    }
                } else {
                    if (binding.card.getCardElevation() != AppUtils.dipToPx(getContext(), 2f)) {
                        binding.card.setCardElevation(AppUtils.dipToPx(getContext(), 2f));
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    protected LayoutBottomSheetStandardSearchBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return LayoutBottomSheetStandardSearchBinding.inflate(inflater, container, false);
    }

    public void setCallback(LoyaltyRewardCustomizationBottomSheetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            rewardCustomization = getArguments().getParcelable("com.garsalio.mpay.REWARD_CUSTOMIZATION");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        // Both checks keep onStart from acting before the view and the inherited sheet behaviour
        // exist.
        if (view != null && behavior != null) {
            View parent = (View) view.getParent();
            int state = BottomSheetBehavior.STATE_EXPANDED;
            behavior.setState(state);

            if (rewardCustomization != null && rewardCustomization.getType() != null && rewardCustomization.getType().equals("SEARCH_LIST")) {
                // Display height minus 32 dp: on a 2000 px screen with 32 dp converting to 96 px,
                // the sheet becomes 1904 px. The height goes on the parent, the container holding
                // the sheet content.
                final int height = Resources.getSystem().getDisplayMetrics().heightPixels - AppUtils.dipToPx(getContext(), 32f);

                ViewGroup.LayoutParams params = parent.getLayoutParams();
                params.height = height;
                parent.setLayoutParams(params);
            } else {
                binding.card.setVisibility(View.GONE);
                constrainRecyclerView();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupListeners();
    }

    public interface LoyaltyRewardCustomizationBottomSheetCallback {
        void onCustomizationSelected(RewardCustomization customization);
    }

}
