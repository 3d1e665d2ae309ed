/*
 * Loads the loyalty rewards catalog, shows it grouped by point ranges, and passes the user's
 * choice on to detail screens. onCreate reads the old-catalog flag and sets up the header. Each
 * onResume hides the list and requests catalog version "1" or "2".
 * CatalogResponseCallback.onSuccess then binds the balances, regroups the rewards and rebuilds the
 * list. It also stores the catalog version, points, nations and info strings that the range and
 * reward handlers and the info dialog read later. Until a successful response arrives, those
 * fields keep their default values.
 */
package com.garsalio.mpay.activity.loyalty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.CustomRange;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;
import com.garsalio.mpay.library.network.message.model.LoyaltyVoucher;
import com.garsalio.mpay.library.network.message.model.Nation;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardsCatalogRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardsCatalogResponse;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.DetailPanelBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.widget.DpSpacingItemDecoration;

import app.adapters.RangeAdapter;

import app.network.ResponseListener;

import androidx.core.text.HtmlCompat;

import androidx.appcompat.content.res.AppCompatResources;

public class LoyaltyRewardsCatalogNewActivity extends BaseEmporiumActivity implements RangeAdapter.RangeListener, View.OnClickListener {
    /**
     * Filled by groupRewardsByRange. At runtime it holds a LinkedHashMap, so iterating it follows
     * ascending range id. Each value holds single-voucher copies of rewards.
     */
    private HashMap<CustomRange, List<LoyaltyRewardPoint>> rewardsByRange;
    DetailPanelBinding binding;
    /**
     * Kept so setupRewardList can remove the previous decoration before adding a new one. Without
     * this, spacing would stack up each time the catalog reloads.
     */
    private DpSpacingItemDecoration itemDecoration;
    /**
     * This and the fields below are written only in onSuccess and forwarded unchanged to the
     * detail screens and the info dialog.
     */
    private int availablePoints;
    private String catalogVersion;
    /**
     * Read once from the launching intent. It chooses both the request version and the header
     * layout.
     */
    private boolean isOldCatalog;
    private  List<Nation> nations;
    private String totPointsInfo;
    private String availPointsInfo;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * Sends the tapped reward together with the current catalog state. The cast needs the nations
     * list from the response to be an ArrayList at runtime.
     */
    @Override
    public void onPointSelected(LoyaltyRewardPoint point) {
        Bundle args = new Bundle();
        args.putSerializable("com.garsalio.mpay.LOYALTY_REWARD_POINT", point);
        args.putString("com.garsalio.mpay.CATALOG_VERSION", catalogVersion);
        args.putInt("com.garsalio.mpay.AVAILABLE_POINTS", availablePoints);
        args.putParcelableArrayList("com.garsalio.mpay.NATION_LIST", (ArrayList) nations);
        openLoyaltyRewardPointDetail(args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (DetailPanelBinding) inflateWithBase(R.layout.activity_loyalty_rewards_catalog);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.prizes_catalog);
        // Must run before setupHeaderForCatalogVersion, which branches on the flag read here.
        readCatalogVersionExtra(getIntent());
        setupHeaderForCatalogVersion();
    }

    private void readCatalogVersionExtra(Intent intent) {
        isOldCatalog = intent.getBooleanExtra("com.garsalio.mpay.IS_CATALOG_OLD", false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_loyalty_rewards_catalog_user_card_info_image) {
            // The dialog width is the screen width in pixels minus the value AppUtils.dpToPx
            // returns for 80.
            showCatalogInfoDialog(this, getResources().getDisplayMetrics().widthPixels - AppUtils.dpToPx(this, 80.0f));
        } else if (view.getId() == R.id.activity_loyalty_rewards_catalog_go_to_history_cta) {
            openLoyaltyStorico(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The home arrow closes the screen, and the event still goes on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden until a fresh response rebuilds it. Requesting in onResume also refreshes
        // balances when the user returns from a detail screen.
        binding.itemsList.setVisibility(View.GONE);
        requestCatalog();
    }

    private void requestCatalog() {
        GetLoyaltyRewardsCatalogRequest request = new GetLoyaltyRewardsCatalogRequest();
        // The old catalog asks for version "1"; any other case asks for "2".
        if(isOldCatalog)
            request.setVersion("1");
        else
            request.setVersion("2");
        // The result is handled asynchronously by CatalogResponseCallback.
        getHelper().getLoyaltyRewardsCatalog(request, new CatalogResponseCallback());
    }

    private void setupRewardList() {
        // A new adapter is built over the current rewardsByRange on every successful load, with
        // this activity as both context and range listener.
        RangeAdapter adapter = new RangeAdapter(rewardsByRange, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.itemsList.setLayoutManager(layoutManager);
        binding.itemsList.setAdapter(adapter);
        DpSpacingItemDecoration dpSpacingItemDecoration = this.itemDecoration;
        if (dpSpacingItemDecoration != null) {
            binding.itemsList.removeItemDecoration(dpSpacingItemDecoration);
        }
        DpSpacingItemDecoration dpSpacingItemDecoration2 = new DpSpacingItemDecoration(this, 16, 0);
        this.itemDecoration = dpSpacingItemDecoration2;
        binding.itemsList.addItemDecoration(dpSpacingItemDecoration2);
        binding.itemsList.setVisibility(View.VISIBLE);
    }

    /**
     * Registers this activity as click listener, so onClick can dispatch by view id. Available
     * points go into two views and total points into a third.
     */
    private void bindBalances(GetLoyaltyRewardsCatalogResponse response) {
        binding.iconImage.setOnClickListener(this);
        binding.detailsContainer.setOnClickListener(this);
        binding.taxText.setText(String.valueOf(response.getBody().getAvailPoints()));
        binding.priceText.setText(String.valueOf(response.getBody().getAvailPoints()));
        binding.confirmText.setText(String.valueOf(response.getBody().getTotPoints()));
    }

    /**
     * The old catalog shows the actions block and an HTML info text. The new catalog shows the
     * footer and hides both of those.
     */
    private void setupHeaderForCatalogVersion() {
        if (isOldCatalog) {
            binding.footerContainer.setVisibility(View.GONE);
            binding.actionsContainer.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.VISIBLE);
            binding.titleView.setText(HtmlCompat.fromHtml(getString(R.string.old_catalog_loyalty_info_text), HtmlCompat.FROM_HTML_MODE_COMPACT));
            binding.totalText.setText(R.string.loyalty_old_catalog_title);
            binding.statusText.setText(R.string.loyalty_old_catalog_subtitle);
        } else {
            binding.footerContainer.setVisibility(View.VISIBLE);
            binding.actionsContainer.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);
            binding.totalText.setText(R.string.prizes_catalog);
            binding.statusText.setText(R.string.loyalty_rewards_catalog_info_text);
        }
    }

    /**
     * For every range, each voucher of each reward is tested on its own. A match adds a copy of
     * the reward that carries only that voucher. So a reward with several vouchers can appear
     * several times, in the same range or in different ones. Bounds are inclusive: range 100–500
     * takes vouchers of 100, 300 and 500.
     */
    private HashMap<CustomRange, List<LoyaltyRewardPoint>> groupRewardsByRange(List<CustomRange> ranges, List<LoyaltyRewardPoint> rewards) {
        HashMap<CustomRange, List<LoyaltyRewardPoint>> groupedRewards = new HashMap<>();
        for (CustomRange range : ranges) {
            ArrayList arrayList = new ArrayList();
            for (LoyaltyRewardPoint reward : rewards) {
                for (LoyaltyVoucher voucher : reward.getVoucherList()) {
                    // A range whose max is not above its min is open-ended upwards
                    if ((voucher.getPoints() >= range.getMin() && voucher.getPoints() <= range.getMax()) || (range.getMax() <= range.getMin() && voucher.getPoints() >= range.getMin())) {
                        // The copy keeps every other attribute of the reward, so the detail
                        // screens see one voucher per entry.
                        arrayList.add(new LoyaltyRewardPoint(reward.getTitle(), reward.getDescription(), reward.getUrlImgSmall(), reward.getUrlImgMedium(), reward.getUrlImgBig(), reward.getMinPoints(), reward.getRewardId(), reward.getType(), Collections.singletonList(voucher), reward.isPhysical(), reward.getCustomizations(), reward.isGiftCard()));
                    }
                }
            }
            // Each copy has exactly one voucher, so this orders the range's entries by that
            // voucher's points.
            sortVouchersByPoints(arrayList);
            // Ranges with no matching voucher are still stored, with an empty list.
            groupedRewards.put(range, arrayList);
        }

        // The HashMap has no order, so entries are re-sorted by range id into a LinkedHashMap that
        // keeps that order for the adapter. Keys come from a map and are already unique, so the
        // merge function never fires.
        return groupedRewards.entrySet().stream().sorted(Comparator.comparing(entry -> entry.getKey().getId())).collect(Collectors.toMap(
                Map.Entry::getKey,
                Map.Entry::getValue,
                (oldValue, newValue) -> oldValue,
                LinkedHashMap::new
        ));
    }

    @Override
    public void onRangeSelected(CustomRange range, List<LoyaltyRewardPoint> rewards) {
        // Follows the open-ended rule from groupRewardsByRange. A range with max not above min,
        // such as min 1000 and max 0, gets the title that shows only the minimum.
        String title = getString(R.string.prizes_range_text, range.getMin(), range.getMax());
        if (range.getMax() <= range.getMin()) {
            title = getString(R.string.prizes_range_max_text, range.getMin());
        }
        Bundle args = new Bundle();
        args.putParcelableArrayList("com.garsalio.mpay.LOYALTY_REWARD_POINT_LIST", (ArrayList) rewards);
        args.putString("com.garsalio.mpay.PAGE_TITLE", title);
        args.putString("com.garsalio.mpay.CATALOG_VERSION", catalogVersion);
        args.putInt("com.garsalio.mpay.AVAILABLE_POINTS", availablePoints);
        args.putParcelableArrayList("com.garsalio.mpay.NATION_LIST", (ArrayList) nations);
        launchActivity(LoyaltyCatalogRangeListDetailActivity.class, args);
    }

    /**
     * Builds a non-cancelable dialog from a custom layout and places it near the top of the
     * screen. Its two texts are the HTML strings from the last successful response.
     */
    public void showCatalogInfoDialog(Context context, int width) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_dialog_catalogo, null);
        builder.setView(dialogView);
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(window.getAttributes());
            lp.width = width;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Converts 128 dp to pixels with the screen density; at density 2.0 this gives 256 px
            // from the top.
            int verticalMargin = (int) ((160 - 32) * context.getResources().getDisplayMetrics().density);
            // With TOP gravity, y acts as an offset from the top edge, and x = 0 keeps the dialog
            // centred horizontally.
            lp.gravity = Gravity.TOP;
            lp.x = 0;
            lp.y = verticalMargin;

            window.setAttributes(lp);
            Log.d("DialogDebug", "Width: " + width);
            window.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.shape_dialog_catalog));
        }

        // Text setup
        TextView tvMessage1 = dialogView.findViewById(R.id.tv_dialog_catalogo_1);
        TextView tvMessage2 = dialogView.findViewById(R.id.tv_dialog_catalogo_2);

        tvMessage1.setText(HtmlCompat.fromHtml(availPointsInfo, HtmlCompat.FROM_HTML_MODE_COMPACT));

        tvMessage2.setText(HtmlCompat.fromHtml(totPointsInfo, HtmlCompat.FROM_HTML_MODE_COMPACT));

        // The dialog was built with setCancelable(false), so the close text below is the only
        // dismiss path this code provides.
        dialog.show();
        TextView tvClose = dialogView.findViewById(R.id.tv_dialog_catalogo_close);
        tvClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    /**
     * Receives the catalog response. It drives the activity's progress indicator and passes status
     * handling to handleStatusResponse.
     */
    public class CatalogResponseCallback extends ResponseListener<GetLoyaltyRewardsCatalogResponse> {
        @Override
        public void hideProgress() {
            LoyaltyRewardsCatalogNewActivity.this.dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            LoyaltyRewardsCatalogNewActivity.this.updateProgress(100);
        }

        @Override
        public void deliverResult(GetLoyaltyRewardsCatalogResponse response, String errorMessage) {
            // The positive button closes the whole screen. The negative button just reports the
            // click as handled.
            MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onPositiveClick(MessageDialog messageDialog) {
                    LoyaltyRewardsCatalogNewActivity.this.finish();
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog messageDialog) {
                    return true;
                }
            };
            LoyaltyRewardsCatalogNewActivity.this.handleStatusResponse(response, errorMessage, buttonCallback, false);
        }

        @Override
        public void onSuccess(GetLoyaltyRewardsCatalogResponse response) {
            // If the response or its body is missing, all earlier state is kept and the list stays
            // hidden from onResume.
            if (response != null && response.getBody() != null) {
                // Balances are shown before the list is rebuilt. The catalog version, points and
                // nations are stored afterwards, all within this same call.
                bindBalances(response);
                rewardsByRange = groupRewardsByRange(response.getBody().getRanges(), response.getBody().getRewards());
                setupRewardList();
                catalogVersion = response.getBody().getCatalog();
                totPointsInfo = response.getBody().getTotPointsInfo();
                availPointsInfo = response.getBody().getAvailPointsInfo();
                availablePoints = response.getBody().getAvailPoints();
                nations = response.getBody().getNations();
            }

        }
    }
    /**
     * Sorts in place by the points of each reward's first voucher. A reward with no voucher list,
     * or an empty one, counts as Integer.MAX_VALUE and goes last. For example, 300, none and 100
     * become 100, 300, none. A null list is left untouched.
     */
    public void sortVouchersByPoints(List<LoyaltyRewardPoint> rewards) {
        if (rewards != null) {
            rewards.sort((reward1, reward2) -> {
                int points1 = (reward1.getVoucherList() != null && !reward1.getVoucherList().isEmpty())
                        ? reward1.getVoucherList().get(0).getPoints()
                        : Integer.MAX_VALUE;

                int points2 = (reward2.getVoucherList() != null && !reward2.getVoucherList().isEmpty())
                        ? reward2.getVoucherList().get(0).getPoints()
                        : Integer.MAX_VALUE;

                // Integer.compare keeps the order correct even next to MAX_VALUE, where
                // subtracting the two values could overflow.
                return Integer.compare(points1, points2);
            });
        }
    }
}
