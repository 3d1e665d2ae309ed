/*
 * Shows the loyalty rewards catalog as a two-column grid with the user's points. The
 * IS_CATALOG_OLD extra chooses the header layout in onCreate and the requested catalog version,
 * "1" or "2". Each onResume hides the list and requests the catalog again.
 * CatalogCallback.onSuccess fills in the points and the grid, then stores the catalog version,
 * point info texts, available points and nations. Reward clicks and the info dialog later read
 * those stored values. Analytics events are logged on entry, when the info dialog opens and on the
 * history call to action.
 */
package com.garsalio.mpay.activity.loyalty;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.text.HtmlCompat;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;
import com.garsalio.mpay.library.network.message.model.Nation;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardsCatalogRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardsCatalogResponse;
import com.garsalio.mpay.utility.AppUtils;

import app.adapters.LoyaltyRewardAdapter;
import app.databinding.DetailPanelBinding;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyRewardsCatalogActivity extends BaseEmporiumActivity implements LoyaltyRewardAdapter.OnRewardClickListener, View.OnClickListener {

    DetailPanelBinding binding;
    /**
     * Read once in onCreate and false when the extra is missing; it sets both the layout variant
     * and the requested version.
     */
    private boolean isOldCatalog;
    /**
     * This field and the ones below hold the last successful response and stay null or 0 until one
     * arrives.
     */
    private String catalogVersion;
    private List<Nation> nations;
    private String totPointsInfo;
    private String availPointsInfo;
    private int availablePoints;
    /**
     * Kept so the next showRewards can remove the old spacing before adding a new one.
     */
    private GridSpacingItemDecoration itemDecoration;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    private void readIntentExtras(Intent intent) {
        this.isOldCatalog = intent.getBooleanExtra("com.garsalio.mpay.IS_CATALOG_OLD", false);
    }

    private void requestCatalog() {
        GetLoyaltyRewardsCatalogRequest request = new GetLoyaltyRewardsCatalogRequest();
        if (isOldCatalog) {
            request.setVersion("1");
        } else {
            request.setVersion("2");
        }
        getHelper().getLoyaltyRewardsCatalog(request, new CatalogCallback());
    }

    private void showRewards(List<LoyaltyRewardPoint> rewards) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Half the screen width in dp, minus 32, scaled by 64/163 with integer division. On a 360
        // dp wide screen: 180, then 148, then 9472 / 163 = 58. The result is passed to the
        // adapter.
        int dp = (int) (metrics.widthPixels / metrics.density / 2);
        dp = dp - 32;
        dp = (64 * dp) / 163;
        LoyaltyRewardAdapter listAdapter = new LoyaltyRewardAdapter(
                rewards,
                !SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled(),
                0,
                this,
                this,
                true,
                null,
                null,
                dp,
                0
        );
        listAdapter.setHasStableIds(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.itemsList.setLayoutManager(gridLayoutManager);
        binding.itemsList.setAdapter(listAdapter);
        // Every reload calls this method again, so without removing the old decoration the spacing
        // would stack up on each resume.
        if (this.itemDecoration != null) {
            binding.itemsList.removeItemDecoration(itemDecoration);
        }
        this.itemDecoration = new GridSpacingItemDecoration(2, AppUtils.dipToPx(this, 16.0F), true);
        binding.itemsList.addItemDecoration(itemDecoration);
        binding.itemsList.setVisibility(View.VISIBLE);
    }

    /**
     * The available points go into both taxText and priceText, and the total points into
     * confirmText. The click listeners set here lead to onClick.
     */
    private void showPoints(GetLoyaltyRewardsCatalogResponse response) {
        binding.detailsContainer.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);
        binding.taxText.setText(String.valueOf(response.getBody().getAvailPoints()));
        binding.priceText.setText(String.valueOf(response.getBody().getAvailPoints()));
        binding.confirmText.setText(String.valueOf(response.getBody().getTotPoints()));
    }

    /**
     * The old catalog shows the actions container and the HTML info text. The new one shows the
     * footer instead and hides both.
     */
    private void applyVersionLayout() {
        if (isOldCatalog) {
            binding.footerContainer.setVisibility(View.GONE);
            binding.actionsContainer.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.VISIBLE);
            binding.titleView.setText(HtmlCompat.fromHtml(getString(R.string.old_catalog_loyalty_info_text), Html.FROM_HTML_MODE_COMPACT));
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (DetailPanelBinding) inflateWithBase(R.layout.activity_loyalty_rewards_catalog);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.prizes_catalog);
        readIntentExtras(getIntent());
        applyVersionLayout();
        Bundle b = new Bundle();
        b.putString("cta_enter", "LYCP_001_ENTER");
        logAnalyticsEvent("page_enter", b);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public class CatalogCallback extends ResponseListener<GetLoyaltyRewardsCatalogResponse> {

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        /**
         * In the dialog callback the positive button closes the screen and the negative one leaves
         * it open.
         */
        @Override
        public void deliverResult(GetLoyaltyRewardsCatalogResponse response, String errorReason) {
            MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }

                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    finish();
                    return true;
                }
            };

            handleStatusResponse(response, errorReason, callback, false);
        }


        @Override
        public void onSuccess(GetLoyaltyRewardsCatalogResponse response) {
            if (response != null && response.getBody() != null) {
                showPoints(response);
                showRewards(response.getBody().getRewards());
                catalogVersion = response.getBody().getCatalog();
                totPointsInfo = response.getBody().getTotPointsInfo();
                availPointsInfo = response.getBody().getAvailPointsInfo();
                availablePoints = response.getBody().getAvailPoints();
                nations = response.getBody().getNations();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list stays hidden until showRewards makes it visible again after a successful
        // response.
        binding.itemsList.setVisibility(View.GONE);
        requestCatalog();
    }

    @Override
    public void onRewardClick(LoyaltyRewardPoint reward) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.LOYALTY_REWARD_POINT", reward);
        bundle.putString("com.garsalio.mpay.CATALOG_VERSION", catalogVersion);
        bundle.putInt("com.garsalio.mpay.AVAILABLE_POINTS", availablePoints);
        bundle.putParcelableArrayList("com.garsalio.mpay.NATION_LIST", (ArrayList<? extends Parcelable>) nations);
        openLoyaltyRewardPointDetail(bundle);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_loyalty_rewards_catalog_user_card_info_image) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The dialog width is the screen width minus 80 dp in pixels.
            showInfoDialog(this, displayMetrics.widthPixels - AppUtils.dipToPx(this, 80.0F));
        } else if (v.getId() == R.id.activity_loyalty_rewards_catalog_go_to_history_cta) {
            Bundle b = new Bundle();
            b.putString("cta_key", "LYCP_001_A_HISTORIC");
            logAnalyticsEvent("tap_cta", b);
            openLoyaltyStorico(null);
        }
    }

    /**
     * The dialog's two texts are the HTML info strings stored from the last successful response.
     * The layout parameters are copied from the window's current attributes, and only width,
     * height, gravity and offsets are changed.
     */
    public void showInfoDialog(Context context, int dialogWidth) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_dialog_catalogo, null);
        builder.setView(popupView);
        builder.setCancelable(false);

        // Create the dialog
        android.app.AlertDialog popupDialog = builder.create();

        Window window = popupDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = dialogWidth;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Converts 128 dp to pixels; at density 2.0 this is 256 px.
            int topMargin = (int) (128 * context.getResources().getDisplayMetrics().density); // 128 dp for top margin

            // With TOP gravity, y is the distance from the top of the screen, so the dialog sits
            // 128 dp down and centered horizontally by x = 0.
            layoutParams.gravity = Gravity.TOP; // Align the dialog to the top of the screen
            layoutParams.x = 0; // Horizontal offset
            layoutParams.y = topMargin; // Vertical offset from the top

            window.setAttributes(layoutParams);
            Log.d("DialogDebug", "Width: " + dialogWidth);
            window.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.shape_dialog_catalog));
        }

        TextView dialogMessage = popupView.findViewById(R.id.tv_dialog_catalogo_1);
        TextView dialogMessage2 = popupView.findViewById(R.id.tv_dialog_catalogo_2);
        dialogMessage.setText(HtmlCompat.fromHtml(availPointsInfo, Html.FROM_HTML_MODE_COMPACT));
        dialogMessage2.setText(HtmlCompat.fromHtml(totPointsInfo, Html.FROM_HTML_MODE_COMPACT));

        popupDialog.show();
        Bundle b = new Bundle();
        b.putString("cta_enter", "LYCP_002_ENTER");
        logAnalyticsEvent("page_enter", b);


        // The dialog is not cancelable, so this close text is the only way provided here to
        // dismiss it.
        TextView dialogClose = popupView.findViewById(R.id.tv_dialog_catalogo_close);
        dialogClose.setOnClickListener(l -> {
            popupDialog.dismiss();
        });
    }
}
