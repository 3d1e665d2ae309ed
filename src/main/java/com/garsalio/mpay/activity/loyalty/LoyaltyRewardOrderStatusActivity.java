/*
 * Shows the status and details of one loyalty reward order passed as an OrderDetail extra, and
 * calls showSystemErrorAndFinish when that extra is absent. readIntent binds every view through
 * setupViews as soon as the order is read. The bound views are a row of up to three steps with
 * texts chosen by the order state, the voucher summary, and recipient and address lines assembled
 * from optional fields. The IS_BACK_ON_CATALOG flag, read in readIntent before onCreate and
 * onCreateOptionsMenu use it, decides the toolbar icon, whether a close item appears, and whether
 * back opens the rewards catalog or finishes this screen.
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
import com.garsalio.mpay.library.network.message.model.OrderDetail;

import app.databinding.RewardOrderStatusBindingBase;
import androidx.core.text.HtmlCompat;

public class LoyaltyRewardOrderStatusActivity extends BaseEmporiumActivity {

    private static final String SCREEN_TITLE = "Loyalty-Reward-Order-Status";

    private RewardOrderStatusBindingBase binding;
    private OrderDetail orderDetail;
    /**
     * True only when the caller sets IS_BACK_ON_CATALOG, and false by default.
     */
    private boolean backToCatalog;

    @Override
    protected String getScreenTitle() {
        return SCREEN_TITLE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RewardOrderStatusBindingBase) inflateWithBase(R.layout.activity_loyalty_reward_order_status);
        // Must run before the toolbar branch below because it sets backToCatalog. It also binds
        // all views.
        readIntent(getIntent());

        // Catalog mode gets the base toolbar plus a close item, otherwise an up arrow is shown.
        if (backToCatalog) {
            initToolbar();
        } else {
            setToolbarIcon(R.drawable.ic_ab_up);
        }

        setTitleRes(R.string.order_detail);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (backToCatalog) {
            getMenuInflater().inflate(R.menu.menu_close, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and close both go through goBack, so they behave like system back in either mode.
        if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.menu_close_close) {
            goBack();
        }
        return super.onOptionsItemSelected(item);
    }

    private void readIntent(Intent intent) {
        if (intent.hasExtra("com.garsalio.mpay.ORDER_DETAIL")) {
            orderDetail = intent.getParcelableExtra("com.garsalio.mpay.ORDER_DETAIL");
            setupViews();
        } else {
            showSystemErrorAndFinish();
        }
        // Read even when the order extra is missing. setupViews does not read this flag, so
        // reading it after binding has no effect on the views.
        backToCatalog = intent.getBooleanExtra("com.garsalio.mpay.IS_BACK_ON_CATALOG", false);
    }

    /**
     * Fallback for a null order, a null state or an unknown state, where only the first step is
     * highlighted. Gift cards drop the third step and get gift-card-specific message and support
     * texts.
     */
    private void applyDefaultStatus() {
        if (orderDetail != null && orderDetail.isGiftCard()) {
            binding.thirdStep.setVisibility(View.GONE);
            binding.statusMessage.setText(R.string.working_gift_card_order_status_message);
            binding.supportInfoText.setText(R.string.gift_card_support_info_text);
        } else {
            binding.statusMessage.setText(R.string.working_order_status_message);
            binding.supportInfoText.setText(R.string.shipping_support_info_text);
        }
        binding.statusTitle.setText(R.string.working_order);
        binding.firstStep.setBackgroundResource(R.drawable.ocean_blue_bg_r16);
        binding.secondStep.setBackgroundResource(R.drawable.black_10_bg_rounded_16);
        binding.thirdStep.setBackgroundResource(R.drawable.black_10_bg_rounded_16);
        binding.supportInfoText.setVisibility(View.VISIBLE);
    }

    private void bindVoucher() {
        if (orderDetail != null) {
            binding.voucherBlock.titleText.setText(orderDetail.getVoucherName());
            binding.voucherBlock.priceText.setText(
                    HtmlCompat.fromHtml(getString(R.string.n_bold_live_points, String.valueOf(orderDetail.getVoucherCost())), HtmlCompat.FROM_HTML_MODE_COMPACT)
            );
            
            if (orderDetail.getCustomizationsLabel() != null && !orderDetail.getCustomizationsLabel().isEmpty()) {
                binding.voucherBlock.subtitleText.setVisibility(View.VISIBLE);
                binding.voucherBlock.subtitleText.setText(orderDetail.getCustomizationsLabel());
            } else {
                binding.voucherBlock.subtitleText.setVisibility(View.GONE);
            }
            
            // The image is center-cropped, unlike the centerInside image on the confirmation
            // screen, and is not stored in Glide's disk cache.
            Glide.with(this).load(orderDetail.getVoucherImage())
                    .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.white_bg_radius_8)
                            .error(R.drawable.white_bg_radius_8)
                    )
                    .into(binding.voucherBlock.iconImage);
        }
    }

    private void bindShippingInfo() {
        if (orderDetail != null) {
            // Gift cards get the receiver heading instead of the shipping one, and the remaining
            // fields bind the same way.
            binding.shippingTitle.setText(orderDetail.isGiftCard() ? R.string.receiver_data : R.string.shipping_data);
            String name = orderDetail.getName() != null ? orderDetail.getName() : "";
            String surname = orderDetail.getSurname() != null ? orderDetail.getSurname() : "";
            // A space is added only when both parts are non-empty. For example, name "A" with
            // surname "" gives "A", while "A" with "B" gives "A B".
            binding.recipientNameText.setText(name.isEmpty() || surname.isEmpty() ? name + surname : name + " " + surname);
            binding.recipientNameText.setVisibility(
                    (orderDetail.getName() != null && !orderDetail.getName().isEmpty()) || (orderDetail.getSurname() != null && !orderDetail.getSurname().isEmpty()) 
                    ? View.VISIBLE : View.GONE
            );

            binding.mailText.setText(orderDetail.getMail());
            binding.mailText.setVisibility(orderDetail.getMail() != null && !orderDetail.getMail().isEmpty() ? View.VISIBLE : View.GONE);

            binding.phoneText.setText(orderDetail.getNumber());
            binding.phoneText.setVisibility(orderDetail.getNumber() != null && !orderDetail.getNumber().isEmpty() ? View.VISIBLE : View.GONE);

            // The text is formatted even when the note is null, but the view is then hidden, so
            // only non-empty notes appear.
            binding.notesText.setText(getString(R.string.notes_string, orderDetail.getNote()));
            binding.notesText.setVisibility(orderDetail.getNote() != null && !orderDetail.getNote().isEmpty() ? View.VISIBLE : View.GONE);

            // Non-empty parts are joined with commas, and the province is placed in parentheses
            // after the city. For example, address "Via 1", zip "00100", city "Rome", province
            // "RM" and nation "IT" give "Via 1, 00100, Rome (RM), IT". Missing parts add no comma.
            String fullAddress = "";
            if (orderDetail.getAddress() != null && !orderDetail.getAddress().isEmpty()) {
                fullAddress = orderDetail.getAddress();
            }
            if (orderDetail.getZipCode() != null && !orderDetail.getZipCode().isEmpty()) {
                fullAddress = fullAddress.isEmpty() ? orderDetail.getZipCode() : fullAddress + ", " + orderDetail.getZipCode();
            }
            if (orderDetail.getCity() != null && !orderDetail.getCity().isEmpty()) {
                fullAddress = fullAddress.isEmpty() ? orderDetail.getCity() : fullAddress + ", " + orderDetail.getCity();
            }
            if (orderDetail.getProvince() != null && !orderDetail.getProvince().isEmpty()) {
                fullAddress = fullAddress + " (" + orderDetail.getProvince() + ")";
            }
            if (orderDetail.getNation() != null && !orderDetail.getNation().isEmpty()) {
                fullAddress = fullAddress.isEmpty() ? orderDetail.getNation() : fullAddress + ", " + orderDetail.getNation();
            }
            
            binding.addressText.setText(fullAddress);
            // The line is hidden when every address part is null or empty.
            if (fullAddress.isEmpty()) {
                binding.addressText.setVisibility(View.GONE);
            } else {
                binding.addressText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called from readIntent only after orderDetail is set. The click listeners are registered
     * here, so without an order extra the buttons get none.
     */
    private void setupViews() {
        applyStatusStyle();
        bindVoucher();
        bindShippingInfo();
        binding.trackingButton.setOnClickListener(this::onTrackingClick);
        binding.supportButton.setOnClickListener(this::onSupportClick);
    }

    /**
     * Picks step colours and texts from the order state. The state is uppercased first, so
     * "shipped" matches SHIPPED, and states outside the four cases get the default style.
     */
    private void applyStatusStyle() {
        if (orderDetail == null || orderDetail.getState() == null) {
            applyDefaultStatus();
            return;
        }

        // Done before the switch so gift cards keep the third step and tracking hidden in every
        // case below. The switch may still recolour the hidden third step.
        if (orderDetail.isGiftCard()) {
            binding.thirdStep.setVisibility(View.GONE);
            binding.trackingButton.setVisibility(View.GONE);
        }

        String status = orderDetail.getState().toUpperCase();
        switch (status) {
            case "DELIVERED":
                binding.statusTitle.setText(R.string.delivered_order);
                if (orderDetail.isGiftCard()) {
                    binding.statusMessage.setText(R.string.gift_card_correctly_delivered);
                } else {
                    // A delivery date, when present, is inserted into the message; otherwise a
                    // generic delivered text is used.
                    if (orderDetail.getDeliveryDate() != null && !orderDetail.getDeliveryDate().isEmpty()) {
                        binding.statusMessage.setText(getString(R.string.delivered_order_status_message, orderDetail.getDeliveryDate()));
                    } else {
                        binding.statusMessage.setText(getString(R.string.order_correctly_delivered));
                    }
                }
                binding.firstStep.setBackgroundResource(R.drawable.ocean_blue_bg_r16);
                binding.secondStep.setBackgroundResource(R.drawable.ocean_blue_bg_r16);
                binding.thirdStep.setBackgroundResource(R.drawable.ocean_blue_bg_r16);
                binding.supportInfoText.setVisibility(View.VISIBLE);
                binding.supportInfoText.setText(R.string.order_problem_support_info_text);
                break;
            // Cancelled orders colour all three steps red and hide both the support text and
            // tracking.
            case "CANCELLED":
                binding.statusTitle.setText(R.string.cancelled_order_title);
                binding.statusMessage.setText(R.string.cancelled_order_title_v2);
                binding.firstStep.setBackgroundResource(R.drawable.red_bg_radius_16);
                binding.secondStep.setBackgroundResource(R.drawable.red_bg_radius_16);
                binding.thirdStep.setBackgroundResource(R.drawable.red_bg_radius_16);
                binding.supportInfoText.setVisibility(View.GONE);
                binding.trackingButton.setVisibility(View.GONE);
                break;
            // The first two steps are red and the third neutral, with the support text hidden.
            // Tracking visibility stays as set above.
            case "IN_STOCK":
                binding.statusTitle.setText(R.string.order_in_stock);
                binding.statusMessage.setText(R.string.order_in_stock_message);
                binding.firstStep.setBackgroundResource(R.drawable.red_bg_radius_16);
                binding.secondStep.setBackgroundResource(R.drawable.red_bg_radius_16);
                binding.thirdStep.setBackgroundResource(R.drawable.black_10_bg_rounded_16);
                binding.supportInfoText.setVisibility(View.GONE);
                break;
            case "SHIPPED":
                binding.statusTitle.setText(R.string.shipped_order);
                binding.statusMessage.setText(R.string.shipped_order_status_message);
                binding.firstStep.setBackgroundResource(R.drawable.ocean_blue_bg_r16);
                binding.secondStep.setBackgroundResource(R.drawable.ocean_blue_bg_r16);
                binding.thirdStep.setBackgroundResource(R.drawable.black_10_bg_rounded_16);
                binding.supportInfoText.setVisibility(View.GONE);
                break;
            default:
                applyDefaultStatus();
                break;
        }
    }

    private void onTrackingClick(View v) {
        // A null order, a null URL or an empty URL all show the unavailable dialog instead of
        // opening a page.
        if (orderDetail == null || orderDetail.getTrackingUrl() == null || orderDetail.getTrackingUrl().isEmpty()) {
            showTrackingUnavailable();
        } else {
            openWebPage(orderDetail.getTrackingUrl(), null, true, false, true, false);
        }
    }

    private void onSupportClick(View v) {
        showCallCenterDialog();
    }

    /**
     * In catalog mode the rewards catalog is launched; otherwise this screen is finished.
     */
    private void goBack() {
        if (backToCatalog) {
            launchActivity(LoyaltyRewardsCatalogActivity.class, null);
        } else {
            finish();
        }
    }

    /**
     * Info dialog with a close label, shown by onTrackingClick when no tracking URL is available.
     */
    private void showTrackingUnavailable() {
        createDetailedDialog(
                R.drawable.alert_info,
                getString(R.string.tracking_not_available),
                getString(R.string.tracking_not_available_info_text),
                getString(R.string.close), null, null);
    }
}
