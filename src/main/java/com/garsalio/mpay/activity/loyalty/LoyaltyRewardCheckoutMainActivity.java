/*
 * Runs the checkout screen for redeeming a loyalty reward, built from the reward, voucher, nation
 * list and catalog version passed in the launching intent. Each reward falls into one of three
 * kinds, judged by its gift card and physical flags. A gift card needs receiver data and a
 * physical reward needs a shipping address, both picked in separate screens. The picked data comes
 * back through one shared result launcher into the shippingData field, which also decides whether
 * the confirm button is enabled. On confirm, a gift card or physical reward goes through a recap
 * dialog and then a redemption POST. Any other reward sends a voucher PUT straight away, and each
 * path opens its own confirmation screen on success.
 */
package com.garsalio.mpay.activity.loyalty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.model.CustomizationItem;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;
import com.garsalio.mpay.library.network.message.model.LoyaltyVoucher;
import com.garsalio.mpay.library.network.message.model.Nation;
import com.garsalio.mpay.library.network.message.model.OrderDetail;
import com.garsalio.mpay.library.network.message.model.RewardCustomization;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutLoyaltyGenerateVoucherRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.PostLoyaltyRewardRedemptionRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.PostLoyaltyRewardRedemptionResponse;
import com.garsalio.mpay.model.ShippingDataUI;

import androidx.activity.result.contract.ActivityResultContracts;
import app.databinding.RewardCheckoutBindingBase;
import app.network.ResponseListener;
import app.session.SessionManager;
import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyRewardCheckoutMainActivity extends BaseEmporiumActivity  {

    /**
     * Inflated in onCreate before any extras are read, because every bind and update method writes
     * to views through it.
     */
    private RewardCheckoutBindingBase binding;
    /**
     * Its isGiftCard and isPhysical flags pick the delivery flow everywhere. Methods use it
     * without null checks, relying on bindContent being reached only when it is set.
     */
    private LoyaltyRewardPoint rewardPoint;
    /**
     * Supplies the points shown on screen and the voucher code sent in both the voucher and the
     * redemption request.
     */
    private LoyaltyVoucher voucher;
    /**
     * Stays null until a selection screen returns RESULT_OK with the shipping extra. For gift card
     * and physical rewards, the confirm button is enabled only once it is set.
     */
    private ShippingDataUI shippingData;

    /**
     * Not used here except to be forwarded to the shipping address screen.
     */
    private List<Nation> nationList;
    /**
     * Optional; it is copied into the voucher request only when non-empty.
     */
    private String catalogVersion;
    // Receives the shipping or receiver data chosen in the selection screens
    ActivityResultLauncher<Intent> shippingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled result, or one without the shipping extra, leaves any earlier
                    // shippingData in place.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().hasExtra("com.garsalio.mpay.SHIPPING_DATA")) {
                        shippingData = result.getData().getParcelableExtra("com.garsalio.mpay.SHIPPING_DATA");
                        // The summary is redrawn before the button state is checked, so both
                        // reflect the same new data.
                        showShippingSummary();
                        updateConfirmButtonState();
                    }
                }
            }
    );

    /**
     * Row handler for gift cards. When receiver data already exists it is passed along, and the
     * result returns through the same launcher as the address screen.
     */
    private void openReceiverDataSelection(View view) {
        Intent intent = new Intent(this, LoyaltyRewardReceiverDataSelectionActivity.class);
        if (shippingData != null) {
            intent.putExtra("com.garsalio.mpay.SHIPPING_DATA", (Parcelable) shippingData);
        }
        shippingLauncher.launch(intent);
    }

    private void openShippingAddress(View view) {
        Intent intent = new Intent(this, LoyaltyRewardShippingAddressActivity.class);
        // The nation list is forwarded as received, and the cast requires it to be an ArrayList.
        intent.putParcelableArrayListExtra("com.garsalio.mpay.NATION_LIST", (ArrayList<? extends Parcelable>) nationList);
        if (shippingData != null) {
            intent.putExtra("com.garsalio.mpay.SHIPPING_DATA", (Parcelable) shippingData);
        }
        shippingLauncher.launch(intent);
    }

    /**
     * Does nothing while shippingData is null. Otherwise it reveals the data views and swaps the
     * icon, title and label to match the reward kind; a reward that is neither kind gets no text.
     */
    private void showShippingSummary() {
        if (shippingData != null) {
            binding.deliveryDataLayout.setVisibility(View.VISIBLE);
            binding.deliveryDataText.setVisibility(View.VISIBLE);
            if(rewardPoint.isGiftCard()){
                binding.deliveryIcon.setImageResource(R.drawable.ic_billing_profile_privato);
                binding.deliveryTitleText.setText(R.string.receiver_data);
                binding.deliveryLabelText.setText(R.string.receiver);
                binding.deliveryDataText.setText(getString(R.string.complete_name_n_mail_placeholder, shippingData.getName(), shippingData.getSurname(), shippingData.getMail()));
            }else if(rewardPoint.isPhysical()){
                binding.deliveryIcon.setImageResource(R.drawable.ds_pin_icon_black);
                binding.deliveryTitleText.setText(R.string.shipping_address);
                binding.deliveryLabelText.setText(R.string.hint_address);
                String address ="";
                if(shippingData != null) {
                    // For address A, number N, zip Z, city C and province P, this gives "A, N, Z,
                    // C (P)". The nation is not shown here.
                    address = shippingData.getAddress() + ", " + shippingData.getStreetNumber() + ", " + shippingData.getZipCode() + ", " + shippingData.getCity() + " (" + shippingData.getProvince() + ")";
                }
                binding.deliveryDataText.setText(address);
            }
        }
    }
/**
 * Builds the confirmation dialog body. A gift card shows only the receiver's name and mail from
 * shippingData. A physical reward shows the signed-in user's name, mail and phone from the
 * session, together with the shipping address and note.
 */
private void showRecapDialog() {
    LayoutInflater inflater = LayoutInflater.from(this);
    View dialogLayout = inflater.inflate(R.layout.layout_recap_loyalty_order_dialog, null);
    AppCompatTextView nameText = dialogLayout.findViewById(R.id.recap_order_name_text);
    AppCompatTextView mailText = dialogLayout.findViewById(R.id.recap_order_mail_text);
    AppCompatTextView phoneText = dialogLayout.findViewById(R.id.recap_order_phone_text);
    AppCompatTextView addressText = dialogLayout.findViewById(R.id.recap_order_address_text);
    AppCompatTextView noteText = dialogLayout.findViewById(R.id.recap_order_notes_text);
    View rewardInfoCard = dialogLayout.findViewById(R.id.recap_order_reward_info_card);
    String description;
    // The reward info card inside the recap layout is hidden for both kinds.
    rewardInfoCard.setVisibility(View.GONE);
    UserData userData = SessionManager.getInstance().getUserData();
    if(rewardPoint.isGiftCard()){
        nameText.setText(getString(R.string.two_string_placeholder,shippingData.getName(),shippingData.getSurname()));
        mailText.setText(shippingData.getMail());
        phoneText.setVisibility(View.GONE);
        addressText.setVisibility(View.GONE);
        noteText.setVisibility(View.GONE);
        description = getString(R.string.verify_receiver_data_subtitle);
    }else {
        // Each field is filled only when its source object exists; otherwise the view keeps
        // whatever the layout gives it.
        if(userData != null){
            nameText.setText(userData.getCompleteName());
            if(userData.getSecurityData() != null){
                mailText.setText(userData.getSecurityData().getEmail());
            }
            if(userData.getContactData() != null && userData.getContactData().getActivePhoneNumber() != null){
                phoneText.setText(userData.getContactData().getActivePhoneNumber().getCompleteNumber());
            }
        }
        // Used when no nation was picked, matching the "IT" nation code that redeemPrize sends in
        // the same case.
        String nationName = "Italia";
        if(shippingData.getNation() != null){
            nationName = shippingData.getNation().getNationName();
        }
        String address = "";
        if(shippingData != null) {
            // For the same values as the summary plus nation name X, this gives "A N, Z, C (P),
            // X". Address and number are joined here by a space rather than a comma.
            address =  shippingData.getAddress() + " " + shippingData.getStreetNumber() + ", " + shippingData.getZipCode() + ", " + shippingData.getCity() + " (" + shippingData.getProvince() + "), "+nationName;
        }
        addressText.setText(address);
        // A note made only of spaces counts as absent and hides the note view.
        if(shippingData.getNote() != null && !shippingData.getNote().trim().isEmpty()){
            noteText.setText(shippingData.getNote());
        }else{
            noteText.setVisibility(View.GONE);
        }
        description = getString(R.string.verify_shipping_address_data_subtitle);
    }

    // The dialog cannot be dismissed by the back button or an outside tap. The positive button
    // carries the cancel text and the negative button the confirm text.
    MessageDialog dialog = new MessageDialog()
            .withImageResource(R.drawable.alert_question)
            .withTitle(getString(R.string.confirm_order_question))
            .withMessage(description)
            .withCustomView(dialogLayout)
            .withCancelable(false)
            .withSwappedButtonStyle()
            .withPositiveText(getString(R.string.cancel))
            .withNegativeText(getString(R.string.confirm))
            .withButtonCallback(new MessageDialog.ButtonCallback() {
                @Override
                public boolean onPositiveClick(MessageDialog messageDialog) {
                    return true;
                }
                @Override
                public boolean onNegativeClick(MessageDialog messageDialog) {
                    redeemPrize();
                    return true;
                }
            });

    showDialogFragment(dialog);
}

    /**
     * Rewards that need no delivery data are always confirmable. For gift card and physical
     * rewards the button follows whether shippingData exists, and it is rechecked at bind time and
     * after each selection result.
     */
    private void updateConfirmButtonState() {
        if (!rewardPoint.isPhysical() && !rewardPoint.isGiftCard()) {
            binding.confirmButton.setEnabled(true);
        }else{
            binding.confirmButton.setEnabled(shippingData != null);
        }
    }

    /**
     * Reads each extra only if present: the reward as Serializable, the voucher and nations as
     * Parcelable, and the catalog as a String.
     */
    private void readIntentExtras(Intent intent) {
        if (intent.hasExtra("com.garsalio.mpay.LOYALTY_REWARD_POINT")) {
            rewardPoint = (LoyaltyRewardPoint) intent.getSerializableExtra("com.garsalio.mpay.LOYALTY_REWARD_POINT");
        }
        if (intent.hasExtra("com.garsalio.mpay.LOYALTY_VOUCHER")) {
            voucher = intent.getParcelableExtra("com.garsalio.mpay.LOYALTY_VOUCHER");
        }
        if (intent.hasExtra("com.garsalio.mpay.NATION_LIST")) {
            nationList = intent.getParcelableArrayListExtra("com.garsalio.mpay.NATION_LIST");
        }
        if(intent.hasExtra("com.garsalio.mpay.CATALOG_VERSION")){
            catalogVersion = intent.getStringExtra("com.garsalio.mpay.CATALOG_VERSION");
        }
        // Content is bound, and the confirm listener attached, only when both the reward and the
        // voucher are present.
        if(rewardPoint != null && voucher != null){
            bindContent();
        }else{
            // Without reward or voucher the screen cannot work, so the error dialog's positive
            // button closes the activity. Its negative callback does nothing more.
            showSystemErrorWithRetry(null, "-1",new MessageDialog.ButtonCallback() {
                @Override
                public boolean onPositiveClick(MessageDialog messageDialog) {
                    finish();
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog messageDialog) {
                    return true;
                }
            },false);
        }
    }

    /**
     * Used for rewards that are neither physical nor a gift card, and again from the retry button
     * after a failure. The reward type is always "PUNTEGGIO", and the voucher code serves as the
     * reward code.
     */
    private void requestVoucher(){
        PutLoyaltyGenerateVoucherRequest req = new PutLoyaltyGenerateVoucherRequest();
        if (catalogVersion != null && !catalogVersion.isEmpty()) {
            req.getBody().setCatalog(catalogVersion);
        }
        req.getBody().setRewardType("PUNTEGGIO");
        req.getBody().setRewardCode(voucher.getVoucherCode());
        getHelper().putLoyaltyGenerateVoucher(req, new VoucherCallback());
    }

    /**
     * Handles the voucher PUT. It shows progress while the request is queued and dismisses it when
     * the helper calls hideProgress.
     */
    public class VoucherCallback extends ResponseListener<GenericResponse> {
        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        @Override
        public void deliverResult(GenericResponse response, String errorCode) {
            // Only the points-shortage error code, on a response with a status, gets the single
            // close-button dialog. Every other failure gets a retry dialog.
            if(response != null && response.getStatus() != null && errorCode != null && errorCode.equals("LOYALTY_2024_NOT_ENOUGH_AMOUNT_402")){
                createDetailedAlertDialog(R.drawable.alert_error,getString(R.string.not_enough_live_points), getString(R.string.not_enough_live_points_for_prize_request), getString(R.string.close),null,new MessageDialog.ButtonCallback(){
                    @Override
                    public boolean onPositiveClick(MessageDialog messageDialog) {
                        return true;
                    }
                    @Override
                    public boolean onNegativeClick(MessageDialog messageDialog) {
                        return true;
                    }
                });
            }else{
                createDetailedAlertDialog(R.drawable.alert_error, getString(R.string.attention_request_failed), null, getString(R.string.retry),getString(R.string.cancel), new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onNegativeClick(MessageDialog messageDialog) {
                        // Retry is the negative button. It sends a fresh request, and this can
                        // repeat as often as the user taps it.
                        requestVoucher();
                        return true;
                    }
                    @Override
                    public boolean onPositiveClick(MessageDialog messageDialog) {
                        return true;
                    }
                });
            }
        }

        @Override
        public void onSuccess(GenericResponse input) {
            Bundle extras=new Bundle();
            extras.putParcelable("com.garsalio.mpay.LOYALTY_REWARD_POINT",rewardPoint);
            extras.putParcelable("com.garsalio.mpay.LOYALTY_VOUCHER",voucher);
            launchActivity(LoyaltyRewardPrizeConfirmedActivity.class,extras);
        }
    }

    /**
     * Fills the request body by reward kind, so shippingData must be set for gift cards and
     * physical rewards. The confirm button state ensures this before the recap dialog can call it.
     */
    private void redeemPrize(){
        PostLoyaltyRewardRedemptionRequest req = new PostLoyaltyRewardRedemptionRequest();
        if(rewardPoint.isGiftCard()){
            req.getBody().setName(shippingData.getName());
            req.getBody().setSurname(shippingData.getSurname());
            req.getBody().setMail(shippingData.getMail());
            req.getBody().setGiftCard(true);
        }else if(rewardPoint.isPhysical()){
            // Physical address fields are trimmed before sending. The note becomes null when
            // missing, and the nation defaults to code "IT" when none was picked.
            req.getBody().setAddress(shippingData.getAddress().trim());
            req.getBody().setStreetNumber(shippingData.getStreetNumber().trim());
            req.getBody().setCity(shippingData.getCity().trim());
            req.getBody().setProvince(shippingData.getProvince().trim());
            req.getBody().setZipCode(shippingData.getZipCode().trim());
            req.getBody().setNote(shippingData.getNote() != null ? shippingData.getNote().trim() : null);
            req.getBody().setNation(shippingData.getNation() != null ? shippingData.getNation().getNationCode() : "IT");
        }
        // The voucher code is sent for every reward kind.
        req.getBody().setVoucherCode(voucher.getVoucherCode());
        // Each customization group adds at most one entry, for its first selected item because of
        // the break. If group g1 has items a, b and c with b and c selected, it sends one entry
        // labelled g1 with value b. Groups without a selection add nothing, so an empty list is
        // sent when none of them has one.
        if(rewardPoint.getCustomizations() != null && !rewardPoint.getCustomizations().isEmpty()) {
            List<CustomizationItem> customizationItems = new ArrayList<>();
            for (RewardCustomization opt : rewardPoint.getCustomizations()) {
                if(opt.getItems() != null && !opt.getItems().isEmpty()){
                    for(CustomizationItem v: opt.getItems()){
                        if(v.isSelected()){
                            CustomizationItem customization = new CustomizationItem();
                            customization.setLabel(opt.getRedemptionId());
                            customization.setValue(v.getValue());
                            customizationItems.add(customization);
                            break;
                        }
                    }
                }
            }
            req.getBody().setCustomizationsSelected(customizationItems);
        }
        getHelper().postLoyaltyRewardRedemption(req, new RedemptionCallback());
    }

    /**
     * Handles the redemption POST, using the activity's own progress indicator for the whole
     * request.
     */
    private class RedemptionCallback extends ResponseListener<PostLoyaltyRewardRedemptionResponse> {
        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            LoyaltyRewardCheckoutMainActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(PostLoyaltyRewardRedemptionResponse response, String errorCode) {
            // The points-shortage error code gets the same close-only dialog as the voucher path.
            // Every other error goes to the base class handler.
            if(response != null && response.getStatus() != null && errorCode != null && errorCode.equals("LOYALTY_2024_NOT_ENOUGH_AMOUNT_402")){
                createDetailedAlertDialog(R.drawable.alert_error,getString(R.string.not_enough_live_points), getString(R.string.not_enough_live_points_for_prize_request), getString(R.string.close),null,new MessageDialog.ButtonCallback(){
                    @Override
                    public boolean onPositiveClick(MessageDialog messageDialog) {
                        return true;
                    }
                    @Override
                    public boolean onNegativeClick(MessageDialog messageDialog) {
                        return true;
                    }
                });

            }else{
                handleErrorResponse(response,errorCode);
            }
        }

        @Override
        public void onSuccess(PostLoyaltyRewardRedemptionResponse response) {
            // A body holding the OrderDetail opens the order confirmation screen, and finishing
            // here keeps Back from returning to this checkout. A missing body shows a system error
            // instead.
            if(response != null && response.getBody() != null ) {
                OrderDetail orderDetail = response.getBody();
                if(orderDetail != null){
                    Bundle extras=new Bundle();
                    extras.putParcelable("com.garsalio.mpay.LOYALTY_REWARD_POINT",rewardPoint);
                    extras.putParcelable("com.garsalio.mpay.ORDER_DETAIL",orderDetail);
                    launchActivity(LoyaltyRewardOrderConfirmedActivity.class,extras);
                    finish();
                }
            }else {
                showSystemErrorWithRetry(false);
            }
        }
    }


    /**
     * Attached last in bindContent, so confirm does nothing when the extras were incomplete.
     */
    private void bindClickListeners() {
        binding.confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * Fills the reward card with its title, bold points from the voucher and the large image.
     */
    private void bindRewardInfo() {
        binding.rewardInfo.titleText.setText(rewardPoint.getTitle());
        String points = getString(R.string.n_bold_live_points, String.valueOf(voucher.getPoints()));
        binding.rewardInfo.pointsText.setText(HtmlCompat.fromHtml(points, HtmlCompat.FROM_HTML_MODE_COMPACT));

        // Disk caching is turned off for this image. The same drawable is shown while loading and
        // when loading fails.
        Glide.with(this)
                .load(rewardPoint.getUrlImgBig())
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.white_bg_radius_8)
                        .error(R.drawable.white_bg_radius_8))
                .into(binding.rewardInfo.rewardImage);
        // Unlike redeemPrize, this joins every selected item in every group with " - ". For
        // example, selections Red and L show "Red - L", and no selection hides the text.
        StringBuilder descr= new StringBuilder();
        if(rewardPoint.getCustomizations() != null && !rewardPoint.getCustomizations().isEmpty()) {
            for (RewardCustomization opt : rewardPoint.getCustomizations()) {
                if(opt.getItems() != null && !opt.getItems().isEmpty()){
                    for(CustomizationItem v: opt.getItems()){
                        if(v.isSelected()){
                            if(descr.length()==0){
                                descr = new StringBuilder(v.getValue());
                            }else{
                                descr.append(" - ").append(v.getValue());
                            }
                        }
                    }
                }
            }
        }
        if(descr.length() > 0){
            binding.rewardInfo.customizationsText.setVisibility(View.VISIBLE);
            binding.rewardInfo.customizationsText.setText(descr.toString());
        }else{
            binding.rewardInfo.customizationsText.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the data views until shippingData exists and points the delivery row at the matching
     * selection screen. A reward that is neither kind hides the whole delivery section.
     */
    private void setupDeliverySection() {
        binding.deliveryDataLayout.setVisibility(View.GONE);
        binding.deliveryDataText.setVisibility(View.GONE);
        if (rewardPoint.isGiftCard()) {
            binding.deliveryTitleText.setText(R.string.receiver_data);
            binding.deliveryLabelText.setText(R.string.insert_receiver_data);
            binding.deliveryRow.setOnClickListener(this::openReceiverDataSelection);
        } else if (rewardPoint.isPhysical()) {
            binding.deliveryTitleText.setText(R.string.shipping_address);
            binding.deliveryLabelText.setText(R.string.insert_shipping_address);
            binding.deliveryRow.setOnClickListener(this::openShippingAddress);
        } else {
            binding.deliverySection.setVisibility(View.GONE);
        }
    }

    /**
     * Shows "order prize" as the title for rewards that need delivery and "request voucher"
     * otherwise. The points appear both in the reward card and in the screen's own summary.
     */
    private void bindContent(){
        int screenTitle=R.string.request_voucher;
        if (rewardPoint.isPhysical() || rewardPoint.isGiftCard()) {
            screenTitle=R.string.order_prize;
        }
        setTitleRes(screenTitle);
        bindRewardInfo();
        String points = getString(R.string.n_bold_live_points, String.valueOf(voucher.getPoints()));
        binding.pointsText.setText(HtmlCompat.fromHtml(points, HtmlCompat.FROM_HTML_MODE_COMPACT));
        setupDeliverySection();
        updateConfirmButtonState();
        bindClickListeners();
    }

    /**
     * Physical and gift card rewards must pass the recap dialog first. Other rewards request the
     * voucher right away.
     */
    private void onConfirmClicked(View view) {
        if (rewardPoint.isPhysical() || rewardPoint.isGiftCard()) {
            showRecapDialog();
        } else {
            requestVoucher();
        }
    }

    @Override
    protected String getScreenTitle() {
        // Gives the base class the activity's class name relative to the application package.
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before readIntentExtras, because bindContent writes to it
        // straight away.
        binding = (RewardCheckoutBindingBase) inflateWithBase(R.layout.activity_loyalty_reward_checkout_main);
        setToolbarIcon(R.drawable.ic_ab_up);
        readIntentExtras(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen. Other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
