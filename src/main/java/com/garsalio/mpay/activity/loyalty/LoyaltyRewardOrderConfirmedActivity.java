/*
 * Shows the confirmation of a newly created loyalty reward order, filled from an OrderDetail and a
 * LoyaltyRewardPoint passed as intent extras. onCreate sets up the layout and toolbar and routes
 * system back to the catalog. It then reads the extras before binding the views. From here the
 * user either opens the order status screen, and this activity finishes, or returns to the rewards
 * catalog through back, home or the close menu item.
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;
import com.garsalio.mpay.library.network.message.model.OrderDetail;

import app.databinding.ActionsBarBinding;
import androidx.core.text.HtmlCompat;

/**
 * Screen shown after a loyalty reward order has been created.
 * Shows order summary and CTA to the order status screen.
 */
public class LoyaltyRewardOrderConfirmedActivity extends BaseEmporiumActivity {

    /**
     * Returned by getScreenTitle. It is a fixed key, not the toolbar text, which comes from
     * R.string.confirmed_order_title.
     */
    private static final String SCREEN_TITLE = "Loyalty-Reward-Order-Confirmed";

    private ActionsBarBinding binding;
    /**
     * Both fields are optional and stay null when their extra is absent. rewardPoint only picks
     * the info message, while orderDetail fills the summary and is forwarded to the status screen.
     */
    private LoyaltyRewardPoint rewardPoint;
    private OrderDetail orderDetail;

    @Override
    protected String getScreenTitle() {
        return SCREEN_TITLE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActionsBarBinding) inflateWithBase(R.layout.activity_loyalty_reward_order_confirmed);
        initToolbar();
        setTitleRes(R.string.confirmed_order_title);
        // An enabled callback replaces the default back behaviour, so back opens the catalog and
        // finishes this screen instead of just popping it.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                openCatalog();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Extras must be read before binding, otherwise bindOrderDetail sees null fields and shows
        // only the shipping message.
        readExtras(getIntent());
        bindOrderDetail();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and the close item are consumed here, and any other item falls through to the base
        // class.
        if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.menu_close_close) {
            openCatalog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void readExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (intent.hasExtra("com.garsalio.mpay.LOYALTY_REWARD_POINT")) {
                this.rewardPoint = intent.getParcelableExtra("com.garsalio.mpay.LOYALTY_REWARD_POINT");
            }
            if (intent.hasExtra("com.garsalio.mpay.ORDER_DETAIL")) {
                this.orderDetail = intent.getParcelableExtra("com.garsalio.mpay.ORDER_DETAIL");
            }
        }
    }

    /**
     * With no orderDetail the summary views keep their layout defaults, but the button, the title
     * message and the hidden secondary button are still set. A missing rewardPoint or a
     * non-gift-card one gets the shipping text.
     */
    private void bindOrderDetail() {
        if (orderDetail != null) {
            binding.actionPanel.titleText.setText(orderDetail.getVoucherName());
            binding.actionPanel.pointsText.setText(
                    HtmlCompat.fromHtml(getString(R.string.n_bold_live_points, String.valueOf(orderDetail.getVoucherCost())), HtmlCompat.FROM_HTML_MODE_COMPACT)
            );
            // The image is not written to Glide's disk cache, and the same rounded white drawable
            // covers both loading and failure.
            Glide.with(this).load(orderDetail.getVoucherImage())
                    .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.white_bg_radius_8)
                            .error(R.drawable.white_bg_radius_8)
                    )
                    .into(binding.actionPanel.rewardImage);

            // Null and empty labels both hide the view, so no blank line is left under the title.
            if (orderDetail.getCustomizationsLabel() != null && !orderDetail.getCustomizationsLabel().isEmpty()) {
                binding.actionPanel.customizationsText.setVisibility(View.VISIBLE);
                binding.actionPanel.customizationsText.setText(orderDetail.getCustomizationsLabel());
            } else {
                binding.actionPanel.customizationsText.setVisibility(View.GONE);
            }
        }

        binding.primaryButton.setText(R.string.see_order_details);
        
        if (rewardPoint != null && rewardPoint.isGiftCard()) {
            binding.titleText.setText(R.string.order_confirmed_gift_card_info_message);
        } else {
            binding.titleText.setText(R.string.order_confirmed_shipping_info_message);
        }
        binding.primaryButton.setOnClickListener(this::openOrderStatus);
        binding.secondaryButton.setVisibility(View.GONE);
    }

    private void openOrderStatus(View view) {
        Bundle args = new Bundle();
        // The true flag makes the status screen send back and close to the catalog instead of just
        // finishing. This activity finishes so it is not returned to.
        args.putParcelable("com.garsalio.mpay.ORDER_DETAIL", orderDetail);
        args.putBoolean("com.garsalio.mpay.IS_BACK_ON_CATALOG", true);
        launchActivity(LoyaltyRewardOrderStatusActivity.class, args);
        finish();
    }

    private void openCatalog() {
        launchActivity(LoyaltyRewardsCatalogActivity.class, null);
        finish();
    }
}
