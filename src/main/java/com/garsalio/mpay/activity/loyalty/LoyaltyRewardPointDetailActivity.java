/*
 * Shows one loyalty reward, lets the user pick a voucher and fill in any required customizations,
 * and opens checkout when they hold enough points. The reward either arrives whole in the
 * launching intent or is fetched by id through RewardDetailCallback. Either way, bindRewardPoint
 * fills the screen, preselects a voucher where no choice is offered, builds the customization list
 * and sets the confirm button state. rewardPoint and selectedVoucher are shared state. Voucher
 * taps, customization bottom sheets and the bind itself all end in updateSubmitButton. onClick
 * forwards both fields, with the nations and catalog version, to
 * LoyaltyRewardCheckoutMainActivity.
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.LoyaltyRewardCustomizationBottomSheet;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.CustomizationItem;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;
import com.garsalio.mpay.library.network.message.model.LoyaltyVoucher;
import com.garsalio.mpay.library.network.message.model.Nation;
import com.garsalio.mpay.library.network.message.model.RewardCustomization;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardDetailResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.Picasso;

import app.adapters.RewardCustomizationAdapter;
import app.adapters.RewardVoucherAdapter;
import app.databinding.FilterListScreenBinding;

import java.util.ArrayList;
import java.util.List;

import app.network.ResponseListener;
import app.widget.DpSpacingItemDecoration;

public class LoyaltyRewardPointDetailActivity extends
        BaseEmporiumActivity implements RewardVoucherAdapter.OnVoucherClickListener,
        View.OnClickListener {

    /**
     * The reward on screen, taken from the intent or replaced by the fetched detail. Several
     * methods dereference it without a null check, so it has to be set before they run.
     */
    private LoyaltyRewardPoint rewardPoint;
    /**
     * Stays null until bindRewardPoint preselects the first voucher or the user taps one, and is
     * passed to checkout as it is. For example, a physical reward with an empty voucher list
     * enables the button while this is still null.
     */
    private LoyaltyVoucher selectedVoucher;
    /**
     * The user's points, or 0 when the extra is absent, in which case any reward with a positive
     * minimum triggers the not-enough-points alert.
     */
    private int availablePoints;
    /**
     * Not shown on this screen; only forwarded to checkout together with catalogVersion.
     */
    private List<Nation> nations;
    private String catalogVersion;
    /**
     * Kept so that setupCustomizations can remove the previous spacing before adding a new one
     * when the reward is bound again.
     */
    private DpSpacingItemDecoration spacingDecoration;
    private RewardCustomizationAdapter customizationAdapter;
    /**
     * Set only when the reward must be fetched rather than passed in the intent.
     */
    private String rewardId;

    /**
     * The first line applies the strictest rule, needing a selected voucher and complete
     * customizations; the branches below relax it. Example: a reward that is neither physical,
     * gift card nor NORMAL, with three vouchers and no customizations, stays disabled until a
     * voucher is tapped.
     */
    private void updateSubmitButton() {
        binding.confirmButton.setEnabled(selectedVoucher != null &&
                allCustomizationsSelected());
        // Physical and gift card rewards ignore the voucher choice entirely, even when their
        // voucher list is empty.
        if (rewardPoint.isPhysical() || rewardPoint.isGiftCard()) {
            binding.confirmButton.setEnabled(allCustomizationsSelected());
            return;
        }
        if (rewardPoint.getVoucherList() != null && !rewardPoint.getVoucherList().isEmpty()) {
            // NORMAL rewards with vouchers already have the first one preselected by
            // bindRewardPoint, so only the customizations decide.
            if (rewardPoint.getType() != null && rewardPoint.getType().equalsIgnoreCase("NORMAL")) {
                binding.confirmButton.setEnabled(allCustomizationsSelected());
            }
        }
    }

    /**
     * A passed reward takes precedence over an id. With neither extra, nothing is bound and the
     * screen keeps its inflated layout. With an id, binding happens later in
     * RewardDetailCallback.onSuccess. catalogVersion and nations can be read after binding because
     * only onClick uses them.
     */
    private void readIntentExtras(Intent intent) {
        if (intent.hasExtra("com.garsalio.mpay.AVAILABLE_POINTS")) {
            availablePoints = intent.getIntExtra("com.garsalio.mpay.AVAILABLE_POINTS", 0);
        }
        if (intent.hasExtra("com.garsalio.mpay.LOYALTY_REWARD_POINT")) {
            rewardPoint = (LoyaltyRewardPoint) intent.getSerializableExtra("com.garsalio.mpay.LOYALTY_REWARD_POINT");
            // Binding runs synchronously here, so binding must already be inflated, which onCreate
            // does before calling this method.
            bindRewardPoint();
        } else if (intent.hasExtra("com.garsalio.mpay.LOYALTY_REWARD_ID")) {
            rewardId = intent.getStringExtra("com.garsalio.mpay.LOYALTY_REWARD_ID");
            requestRewardDetail(rewardId);
        }
        if (intent.hasExtra("com.garsalio.mpay.CATALOG_VERSION")) {
            catalogVersion = intent.getStringExtra("com.garsalio.mpay.CATALOG_VERSION");
        }
        if (intent.hasExtra("com.garsalio.mpay.NATION_LIST")) {
            this.nations = intent.getParcelableArrayListExtra("com.garsalio.mpay.NATION_LIST");
        }
    }

    /**
     * Heights are zero before layout, so the check waits for the next global layout pass and runs
     * only once. binding.divider becomes visible only when the first child of binding.scrollContainer is taller than
     * binding.scrollContainer. For example, content 1800 px in 1200 px makes it VISIBLE, and equal heights make
     * it GONE.
     */
    private void observeScrollHeight() {
        // 👇 AUTO-DETECT if additional scroll is needed
        final View rootView = binding.getRoot();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        if (binding.scrollContainer.getChildCount() == 0) {
                            binding.divider.setVisibility(View.GONE);
                            return;
                        }
                        View nsvChild = binding.scrollContainer.getChildAt(0);
                        if (nsvChild == null) {
                            binding.divider.setVisibility(View.GONE);
                            return;
                        }

                        int nestedHeight = binding.scrollContainer.getHeight();
                        int contentHeight = nsvChild.getHeight();

                        Log.d("ScrollCheck", "NestedScrollView Height: " + nestedHeight);
                        Log.d("ScrollCheck", "Content Height: " + contentHeight);

                        if (contentHeight > nestedHeight) {
                            binding.divider.setVisibility(View.VISIBLE);
                        } else {
                            binding.divider.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Only sends the request; the screen stays unbound until RewardDetailCallback receives a
     * successful response.
     */
    private void requestRewardDetail(String rewardId) {
        GetLoyaltyRewardDetailRequest request = new GetLoyaltyRewardDetailRequest();
        request.setRewardId(rewardId);
        getHelper().getLoyaltyRewardDetail(request, new RewardDetailCallback());
    }

    /**
     * Receives the detail request's progress and outcome. The progress hooks delegate to the base
     * activity's progress display, and a successful body is converted and bound.
     */
    public class RewardDetailCallback extends ResponseListener<GetLoyaltyRewardDetailResponse> {

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void deliverResult(GetLoyaltyRewardDetailResponse response, String message) {
            // Buttons for the status dialog: the positive one leaves the screen through
            // onBackPressed, and the negative one returns true with no further action.
            MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    LoyaltyRewardPointDetailActivity.this.onBackPressed();
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }
            };
            handleStatusResponse(response, message, callback, false);
        }

        @Override
        public void onSuccess(GetLoyaltyRewardDetailResponse response) {
            if (response != null && response.getBody() != null) {
                Gson gson = new Gson();
                try {
                    // The JSON round trip converts the response body into a LoyaltyRewardPoint by
                    // matching field names, so fields the body lacks keep Gson's defaults.
                    String json = gson.toJson(response.getBody());
                    LoyaltyRewardPointDetailActivity.this.rewardPoint = gson.fromJson(json, LoyaltyRewardPoint.class);
                    bindRewardPoint();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * View binding created in onCreate; every bind and update method writes through it.
     */
    FilterListScreenBinding binding;

    /**
     * Counts the customizations that have at least one selected item; the break keeps a
     * customization with several selected items from counting twice. Example: three customizations
     * where two have a selection give 2 against 3, which returns false. A null or empty list
     * counts as complete.
     */
    private boolean allCustomizationsSelected() {
        if (rewardPoint.getCustomizations() == null ||
                rewardPoint.getCustomizations().isEmpty()) {
            return true;
        }
        int selectedCount = 0;
        for (RewardCustomization customization : rewardPoint.getCustomizations()) {
            for (CustomizationItem item : customization.getItems()) {
                if (item.isSelected()) {
                    selectedCount++;
                    break;
                }
            }
        }
        return selectedCount == rewardPoint.getCustomizations().size();
    }

    /**
     * Each row tap opens the bottom sheet for that customization and its position. The method can
     * run again on a later bind, which is why the earlier decoration is removed before a new one
     * is added.
     */
    private void setupCustomizations() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        customizationAdapter = new RewardCustomizationAdapter(
                rewardPoint.getCustomizations(),
                this,
                (customization, position) -> showCustomizationSheet(customization,
                        position));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(customizationAdapter);
        if (spacingDecoration != null) {
            binding.recyclerView.removeItemDecoration(spacingDecoration);
        }
        spacingDecoration = new DpSpacingItemDecoration(this, 16, 0);
        binding.recyclerView.addItemDecoration(spacingDecoration);
    }

    /**
     * The confirm listener is set before the null check, so the button is wired even when there is
     * no reward to show.
     */
    private void bindRewardPoint() {
        binding.confirmButton.setOnClickListener(this);
        if (rewardPoint != null) {
            Picasso picasso = Picasso.get();
            picasso.load(rewardPoint.getUrlImgBig()).into(binding.iconImage);
            binding.footerText.setText(rewardPoint.getTitle());
            // Physical and gift card rewards get the order label. Other rewards get the
            // request-prize label for type NORMAL, compared without case, and the request-voucher
            // label otherwise.
            if (rewardPoint.isPhysical() || rewardPoint.isGiftCard()) {
                binding.confirmButton.setText(R.string.order_prize);
            } else {
                binding.confirmButton.setText(rewardPoint.getType() != null &&
                        rewardPoint.getType().equalsIgnoreCase("NORMAL") ?
                        R.string.request_prize : R.string.request_voucher);

            }

            // A null list or more than one voucher shows a 'from' value built from the minimum
            // points, and a single voucher shows its own points and may replace the title with its
            // detail text. Example: three vouchers show the from-value; an empty list falls to the
            // last branch and shows the bare minimum as a number.
            if (rewardPoint.getVoucherList() == null || rewardPoint.getVoucherList().size() > 1) {
                binding.valueText.setText(getString(R.string.from_value_live_points,
                        String.valueOf(rewardPoint.getMinPoints())));
            } else if (rewardPoint.getVoucherList() != null && rewardPoint.getVoucherList().size() == 1) {
                LoyaltyVoucher loyaltyVoucher = rewardPoint.getVoucherList().get(0);
                binding.valueText.setText(getString(R.string.n_live_points,
                        String.valueOf(loyaltyVoucher.getPoints())));
                if (loyaltyVoucher.getTitleDetail() != null &&
                        !loyaltyVoucher.getTitleDetail().isEmpty()) {
                    binding.footerText.setText(loyaltyVoucher.getTitleDetail());
                }
            } else {
                binding.valueText.setText(String.valueOf(rewardPoint.getMinPoints()));
            }
            binding.subtitleText.setText(rewardPoint.getDescription());

            if (rewardPoint.getVoucherList() != null && !rewardPoint.getVoucherList().isEmpty()) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                // The adapter reports voucher taps back to onVoucherClick through this activity.
                RewardVoucherAdapter adapter = new RewardVoucherAdapter(rewardPoint.getVoucherList(),
                        148, this, this);
                adapter.setHasStableIds(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                        LinearLayoutManager.HORIZONTAL, false);
                binding.historyRecyclerView.setLayoutManager(layoutManager);
                binding.historyRecyclerView.setAdapter(adapter);
                binding.historyRecyclerView.addItemDecoration(new DpSpacingItemDecoration(this, 16, 0));
                // the first voucher is preselected and the voucher list hidden
                if ((rewardPoint.getType() != null &&
                        rewardPoint.getType().equalsIgnoreCase("NORMAL")) ||
                        (rewardPoint.getVoucherList() != null && rewardPoint.getVoucherList().size() == 1) ||
                        ((rewardPoint.getVoucherList() != null && !rewardPoint.getVoucherList().isEmpty())
                                && (rewardPoint.isPhysical() || rewardPoint.isGiftCard()))
                ) {
                    // The first voucher is chosen for the user in any of three cases: type NORMAL,
                    // exactly one voucher, or a physical or gift card reward with vouchers. In all
                    // three the picker is hidden.
                    selectedVoucher = rewardPoint.getVoucherList().get(0);
                    binding.contentLayout.setVisibility(View.GONE);
                }
            } else {
                binding.contentLayout.setVisibility(View.GONE);
            }
            // Without customizations the list is hidden and allCustomizationsSelected treats the
            // reward as complete.
            if (rewardPoint.getCustomizations() != null && !rewardPoint.getCustomizations().isEmpty()) {
                setupCustomizations();
            } else {
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
        binding.labelText.setOnClickListener(this::openDescription);
        // Runs after the content is filled so that the layout pass it waits for measures the bound
        // content.
        observeScrollHeight();
        updateSubmitButton();
    }

    /**
     * Passes the current reward as a Serializable under the key that
     * LoyaltyRewardPointsDescriptionActivity reads.
     */
    private void openDescription(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.LOYALTY_REWARD_POINT", rewardPoint);
        launchActivity(LoyaltyRewardPointsDescriptionActivity.class, bundle);
    }

    /**
     * Redraws only the changed row from the adapter's data and re-evaluates the button. It does
     * nothing before setupCustomizations has created the adapter.
     */
    private void onCustomizationChanged(int position, RewardCustomization updatedCustomization) {
        if (customizationAdapter != null) {
            customizationAdapter.notifyItemChanged(position);
            updateSubmitButton();
        }
    }

    private void showCustomizationSheet(RewardCustomization customization, int position) {
        LoyaltyRewardCustomizationBottomSheet sheet = LoyaltyRewardCustomizationBottomSheet.newInstance(customization);
        // The lambda captures position, so the callback refreshes the row that opened the sheet.
        sheet.setCallback(updatedItem -> onCustomizationChanged(position, updatedItem));
        sheet.show(getSupportFragmentManager(), "LoyaltyRewardCustomizationBottomSheet");
    }

    @Override
    protected String getScreenTitle() {
        // No screen title name is supplied here; onCreate sets the toolbar title from a string
        // resource instead.
        return null;
    }

    @Override
    public void onVoucherClick(LoyaltyVoucher voucher) {
        // Replaces any earlier choice, including a preselected voucher, and re-evaluates the
        // button.
        this.selectedVoucher = voucher;
        updateSubmitButton();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.activity_loyalty_reward_point_detail_button) {
            // Compares the reward's minimum, not the selected voucher's points. Example: 500
            // available against a minimum of 600 shows the alert; 600 against 600 proceeds.
            if (availablePoints >= rewardPoint.getMinPoints()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.LOYALTY_REWARD_POINT", rewardPoint);
                bundle.putParcelable("com.garsalio.mpay.LOYALTY_VOUCHER", selectedVoucher);
                // The cast keeps the list typed for putParcelableArrayList; a null list is passed
                // through unchanged.
                bundle.putParcelableArrayList("com.garsalio.mpay.NATION_LIST", (ArrayList<Nation>) nations);
                bundle.putString("com.garsalio.mpay.CATALOG_VERSION", catalogVersion);
                launchActivity(LoyaltyRewardCheckoutMainActivity.class, bundle);
            } else {
                createDetailedAlertDialog(R.drawable.alert_error,
                        getString(R.string.not_enough_live_points),
                        getString(R.string.not_enough_live_points_for_prize_request),
                        getString(R.string.close), null, null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before readIntentExtras, because binding a passed reward
        // happens inside that call.
        binding = inflateWithBase(R.layout.activity_loyalty_reward_point_detail);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.prizes_catalog);
        // get extra from previous activity
        readIntentExtras(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the item is still handed to the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
