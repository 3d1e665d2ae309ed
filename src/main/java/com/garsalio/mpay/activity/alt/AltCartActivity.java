/*
 * Shows the Alt cart: a station label, the item count and amounts, a pickup timeslot picker and
 * the cart's products grouped by category, and passes a ready cart on to payment confirmation.
 * Station, timeslot, transaction and dataCollector are inherited state; onCreate and onNewIntent
 * restore them from the intent, and onResume reloads the transaction and requests the station
 * again. Choosing a timeslot or tapping checkout calls postTransactionId, whose
 * AltTransactionIdCallback opens order status, reports removed products or an invalid timeslot, or
 * opens TransactionConfirmPaymentActivity. The timeslotInvalid flag links these steps and changes
 * what selection, checkout, refresh and the callback do.
 */
package com.garsalio.mpay.activity.alt;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.timeslot.AltCategoryAdapter;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.TransactionConfirmPaymentActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.garsalio.mpay.library.network.message.model.TimeslotDaytime;
import com.garsalio.mpay.library.network.message.model.alt.AltCategory;
import com.garsalio.mpay.library.network.message.model.alt.AltProduct;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdResponse;

import app.databinding.AbstractAltCartBinding;

import format.Formatters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import app.network.ResponseListener;

import app.session2.AppSession;

import app.adapters.TimeslotLabelAdapter;

/**
 * Acts as the timeslot adapter's selection listener and as the category adapter's product-action
 * listener, so list rows call straight back into this activity.
 */
public class AltCartActivity extends AltCartBaseActivity implements TimeslotLabelAdapter.TimeslotSelectListener, AltCategoryAdapter.ProductActionListener {

    /**
     * Set in onCreate by inflateWithBase; every bind method assumes it is non-null.
     */
    private AbstractAltCartBinding binding;
    /**
     * Rebuilt by each bindCategories call; onProductsSynced updates whichever instance is current.
     */
    private AltCategoryAdapter categoryAdapter;

    /**
     * Set to true by the invalid-timeslot dialog or by the payment screen's result. While true,
     * selecting a slot sends no request, checkout sends the chosen slot id, and refresh picks a
     * slot automatically.
     */
    private boolean timeslotInvalid = false;

    /**
     * Collapses the picker, then lists every slot of every daytime, marking the current choice as
     * selected.
     */
    private void bindTimeslots(){
        binding.setExpanded(false);
        // With no daytimes, the list and the card's click listener are both left unset, so the
        // picker cannot be opened.
        if(mAltStation.getTimeslotDaytime() != null) {
            final List<Timeslot> timeslotList = mAltStation.getTimeslotDaytime().stream()
                    .map(TimeslotDaytime::getTimeslots)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());

            // Matching is by id, so the old selection shows even when the list holds new Timeslot
            // instances. Every other slot is explicitly deselected.
            if(timeslot!=null) {
                String text = Formatters.formatTimeFromIsoText(timeslot.getInitialTime()) + " - " + Formatters.formatTimeFromIsoText(timeslot.getFinalTime());
                binding.selectedTimeslotText.setText(text);
                for (Timeslot newTimeslot : timeslotList) {
                    newTimeslot.setSelected(timeslot.getId().equals(newTimeslot.getId()));
                }
            }

            // Slots with a missing start or end time are left out here, after selection flags have
            // been set on the full list.
            final TimeslotLabelAdapter adapter = new TimeslotLabelAdapter(timeslotList.stream()
                    .filter(ts -> ts.getInitialTime() != null && ts.getFinalTime() != null)
                    .collect(Collectors.toList()), this, this);
            final LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.timeslotRecycler.setLayoutManager(llm);
            binding.timeslotRecycler.setAdapter(adapter);

            binding.activityAltCartPickUpTimeCardView.setOnClickListener(this::onTimeslotEditClick);
        }
    }

    /**
     * Runs from onRefreshRequested when the flag is clear and after the server removes products.
     * It rebinds every section, including fresh adapters.
     */
    private void bindView() {
        if(mAltStation!=null){
            final StringBuilder sb = new StringBuilder();
            sb.append(mAltStation.getBusinessName());
            // Empty or null parts are skipped along with their separator. For example, name "A",
            // empty address and city "B" gives "A - B".
            if(mAltStation.getAddress()!=null && !mAltStation.getAddress().isEmpty()){
                sb.append(" - ");
                sb.append(mAltStation.getAddress());
            }
            if(mAltStation.getCity()!=null && !mAltStation.getCity().isEmpty()){
                sb.append(" - ");
                sb.append(mAltStation.getCity());
            }
            binding.stationText.setText(sb.toString());
        }

        binding.slotTimeText.setText(getString(R.string.alt_slot_time_text_short, AppSession.getInstance().getApplicationSettings().getAltUpdOrdTimeLimit()));

        binding.continueShoppingButton.setOnClickListener(this::onContinueShoppingClick);
        binding.checkoutButton.setOnClickListener(this::onCheckoutClick);
        binding.emptyCartButton.setOnClickListener(this::onEmptyCartClick);

        // Order matters: updateSummary may hide the category list, and bindCategories then sets
        // its visibility again from the categories.
        bindTimeslots();
        updateSummary();
        bindCategories();
    }

    /**
     * Logs the analytics event only when the picker goes from collapsed to expanded; collapsing it
     * logs nothing.
     */
    private void onTimeslotEditClick(final View view){
        if(!binding.getExpanded()){
            final Bundle extras = new Bundle();
            extras.putString("cta_key", "ALT_008_C_MODIFY_TIME");
            logAnalyticsEvent("tap_cta", extras);
        }

        binding.setExpanded(!binding.getExpanded());
    }

    private void onContinueShoppingClick(final View view){
        final Bundle extras = new Bundle();
        extras.putString("cta_key", "ALT_008_E_CONTINUE_SHOPPING");
        logAnalyticsEvent("tap_cta", extras);
        openMenu();
    }

    /**
     * Without the flag, the request carries no slot, so the callback runs its full checks. With
     * the flag, it resends the chosen slot, and the flag also makes the callback run those checks.
     */
    private void onCheckoutClick(final View view){
        final Bundle extras = new Bundle();
        extras.putString("cta_key", "ALT_008_D_GO_TO_CHECKOUT");
        logAnalyticsEvent("tap_cta", extras);

        if(timeslotInvalid){
            postTransactionId(timeslot.getId());
        }else {
            postTransactionId(null);
        }
    }

    /**
     * Only asks for confirmation here; the cart is emptied in the dialog's confirm branch.
     */
    private void onEmptyCartClick(final View view){
        final Bundle extras = new Bundle();
        extras.putString("cta_key", "ALT_008_F_EMPTY_CART");
        logAnalyticsEvent("tap_cta", extras);
        confirmEmptyCart();
    }

    /**
     * Passes the current dataCollector so the menu keeps working on the same transaction.
     */
    private void openMenu(){
        final Bundle extras = new Bundle();
        extras.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
        launchActivity(AltMenuActivity.class, extras);
    }

    /**
     * Exactly one item uses the singular string; every other count, including zero, uses the
     * formatted plural string. Both strings are parsed as HTML.
     */
    private void updateSummary(){
        if(getCartItemCount()!=1){
            final String text = getString(R.string.cart_items_info_text, getCartItemCount());
            binding.itemsInfoText.setText(Html.fromHtml(text));
        }else{
            final String text = getString(R.string.cart_single_item_info_text);
            binding.itemsInfoText.setText(Html.fromHtml(text));
        }
        // Both amounts come from the inherited transaction, so setTransaction must run before this
        // for fresh values.
        binding.cartAmountText.setText(Formatters.formatItalianAmount(transaction.getCartAmount(), getString(R.string.euro)));
        binding.cartVatAmountText.setText(Formatters.formatItalianAmount(transaction.getCartVatAmount(), getString(R.string.euro)));

        // Checkout needs at least one item and a chosen slot. The category list is hidden here
        // too. In bindView, bindCategories runs afterwards and sets its visibility again from
        // categories.
        if(getCartItemCount() == 0 ||timeslot==null){
            styleButton(binding.checkoutButton, false);
            binding.categoryRecycler.setVisibility(View.GONE);
        }else{
            styleButton(binding.checkoutButton, true);
        }
    }

    /**
     * Reads categories from the session on every call, so it reflects whatever the last sync
     * stored.
     */
    private void bindCategories(){
        final List<AltCategory> altCategoryList = AppSession.getInstance().getAltCategories();
        // The adapter receives the descriptions as labels and the full category objects, in the
        // same order.
        final List<String> categories = altCategoryList.stream()
                .map(AltCategory::getDescription)
                .collect(Collectors.toList());
        categoryAdapter = new AltCategoryAdapter(categories, altCategoryList, this, this, true);
        final LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.categoryRecycler.setLayoutManager(llm);
        binding.categoryRecycler.setAdapter(categoryAdapter);

        if(categories!=null && !categories.isEmpty()){
            binding.categoryRecycler.setVisibility(View.VISIBLE);
        }else{
            binding.categoryRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * text is HTML built by the callback, one line per removed product; products is the number of
     * removed entries and picks the singular or plural title and message.
     */
    private void showAvailabilityChangedDialog(final String text, final int products){
        final View messageView = LayoutInflater.from(this).inflate(R.layout.layout_textview_centered, null);
        ((AppCompatTextView)messageView.findViewById(R.id.layout_textview_centered_textview)).setText(Html.fromHtml(text));

        final String title;
        final String message;
        if(products == 1) {
            title = getString(R.string.product_availability_changed_title);
            message = getString(R.string.product_availability_changed_text);
        }else{
            title = getString(R.string.products_availability_changed_title);
            message = getString(R.string.products_availability_changed_text);
        }

        showMessageDialog(R.drawable.alert_warning,
                        title, message,
                        messageView,
                        null, getString(R.string.close),
                        new MessageDialog.ButtonCallback() {
                            @Override
                            public boolean onPositiveClick(MessageDialog dialog) {
                                return false;
                            }

                            @Override
                            public boolean onNegativeClick(MessageDialog dialog) {
                                return true;
                            }
                        });
    }

    /**
     * Shown when at least one removed product was removed for an invalid price, in place of the
     * availability dialog.
     */
    private void showPriceChangedDialog(){
        createDetailedDialog(R.drawable.alert_warning,
                getString(R.string.cart_products_price_changed_title),
                getString(R.string.cart_products_price_changed_cart_delete_text),
                null, getString(R.string.close),
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        return false;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }
                });
    }

    /**
     * The close action sets the flag and requests the station again, so the next refresh picks a
     * slot on its own.
     */
    private void showTimeslotInvalidDialog(){
        createDetailedDialog(R.drawable.alert_warning,
                            getString(R.string.timeslot_invalid_title),
                            getString(R.string.timeslot_invalid_message),
                            null, getString(R.string.close),
                            new MessageDialog.ButtonCallback() {
                                @Override
                                public boolean onPositiveClick(MessageDialog dialog) {
                                    return true;
                                }

                                @Override
                                public boolean onNegativeClick(MessageDialog dialog) {
                                    // Must be set before the station request so the refresh and
                                    // callback paths see the invalid state.
                                    timeslotInvalid = true;
                                    requestAltStation(mAltStation.getId());
                                    return true;
                                }
                            });
    }

    /**
     * Confirming posts an empty product list with 0 through the inherited postCartProducts.
     */
    private void confirmEmptyCart(){
        createDetailedAlertDialog(
                R.drawable.alert_question,
                getString(R.string.empty_cart_dialog_question_title),
                getString(R.string.empty_cart_dialog_text),
                getString(R.string.cancel),
                getString(R.string.confirm),
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        postCartProducts(new ArrayList<>(), 0);
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }
                });
    }

    /**
     * Stores the slot and collapses the picker. When the flag is clear, it posts the slot right
     * away with checkTimeslot true, so the callback only records the returned transaction. When
     * the flag is set, nothing is sent until checkout.
     */
    @Override
    public void onTimeslotSelected(final Timeslot timeslot) {
        this.timeslot = timeslot;
        if(timeslot!=null) {
            String text = Formatters.formatTimeFromIsoText(timeslot.getInitialTime()) + " - " + Formatters.formatTimeFromIsoText(timeslot.getFinalTime());
            binding.selectedTimeslotText.setText(text);
            binding.setExpanded(false);
            if(!timeslotInvalid){
                postTransactionId(timeslot.getId());
                updateSummary();
            }
        }
    }

    /**
     * Delegates to the inherited cart method.
     */
    @Override
    public void onAdd(final AltProduct product) {
        increaseProductQuantity(product);
    }

    @Override
    public void onDecrease(final AltProduct product) {
        addProductToCart(product);
    }

    /**
     * Called with the category index after a product sync. If no categories remain, the cart is
     * treated as empty and the menu opens; otherwise the current adapter gets the new data and
     * only that category is redrawn.
     */
    @Override
    public void onProductsSynced(final int category) {
        final List<AltCategory> altCategories = AppSession.getInstance().getAltCategories();
        final List<String> categories = altCategories.stream()
                .map(AltCategory::getDescription)
                .collect(Collectors.toList());

        if(categories.isEmpty()){
            openMenu();
        }else {
            categoryAdapter.updateData(altCategories, categories);
            categoryAdapter.refresh(category);
            updateSummary();
        }
    }

    @Override
    public void onRemove(final AltProduct product) {
        removeProductFromCart(product);
    }

    /**
     * The transaction id is always sent; the slot id is added only when non-null, and that same
     * test sets the callback's checkTimeslot.
     */
    public void postTransactionId(String timeslotId){
        final PostAltTransactionIdRequest request = new PostAltTransactionIdRequest();
        request.setTransactionId(transaction.getId());

        if(timeslotId!=null) {
            request.getBody().setTimeSlotId(timeslotId);
        }

        getHelper().postAltTransactionId(request, new AltTransactionIdCallback(timeslotId!=null));
    }

    /**
     * Inner class, so it reads and changes the activity's dataCollector, timeslotInvalid and
     * transaction.
     */
    public class AltTransactionIdCallback extends ResponseListener<PostAltTransactionIdResponse> {

        /**
         * True when the request carried a slot id. It keeps a plain slot update from going on to
         * dialogs or checkout unless the flag is set.
         */
        private final boolean checkTimeslot;

        public AltTransactionIdCallback(boolean checkTimeslot) {
            this.checkTimeslot = checkTimeslot;
        }

        @Override
        public void onSuccess(final PostAltTransactionIdResponse response) {
            if(response != null)
            {
                // A successful response can still carry the invalid-state code. In that case order
                // status is built from the response's transaction, not from the local
                // dataCollector.
                if(response.getStatus() != null && response.getStatus().getStatusCode().equals("ALT_TRANSACTION_INVALID_STATE_400"))
                {
                    TransactionDataCollector dataCollector = new TransactionDataCollector(response.getBody().getTransaction());
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
                    mBundle.putBoolean("ALT_TRANSACTION_INVALID_STATE_400", true);
                    launchActivity(AltOrderStatusActivity.class, mBundle);
                }
                else if(response.getBody() != null){
                    // The returned transaction is stored in every body case, even when the steps
                    // below are skipped.
                    dataCollector.setAltTransaction(response.getBody().getTransaction());
                    if(!this.checkTimeslot || timeslotInvalid) {
                        // Checks run in this order: removed products first, then slot validity,
                        // and only then payment.
                        if (response.getBody().getCartProductRemovedList() != null && !response.getBody().getCartProductRemovedList().isEmpty()) {

                            // One INVALID_PRICE entry is enough to show the price dialog for the
                            // whole list.
                            if (response.getBody().getCartProductRemovedList().stream()
                                    .anyMatch(removed -> removed.getRemovedMotivation().equalsIgnoreCase("INVALID_PRICE"))) {
                                showPriceChangedDialog();
                            } else {
                                // The quantity is cast to int, so 2.0 of "Tea" becomes "2x
                                // <b>Tea</b><br>". Html.fromHtml treats the joining newline as a
                                // space, so the <br> makes the line breaks.
                                final String text = response.getBody().getCartProductRemovedList().stream()
                                        .map(removed -> ((int) removed.getRemovedQuantity()) + "x <b>" + removed.getProductName() + "</b>" + "<br>")
                                        .collect(Collectors.joining("\n"));
                                showAvailabilityChangedDialog(text, response.getBody().getCartProductRemovedList().size());
                            }
                            // The transaction is applied again and the whole view rebound, so
                            // counts and amounts drop the removed products.
                            dataCollector.setAltTransaction(response.getBody().getTransaction());
                            setTransaction(response.getBody().getTransaction());

                            bindView();
                        } else if(!response.getBody().isTimeslotValid()) {
                            showTimeslotInvalidDialog();
                        } else {
                            // CLEAR_TOP is set, and code 547 is the request code onActivityResult
                            // checks for the timeslot result.
                            final Intent intent = new Intent(AltCartActivity.this, TransactionConfirmPaymentActivity.class);
                            intent.putExtra("com.garsalio.mpay.transaction_data_collector", dataCollector);
                            intent.putExtra("isSolrabex", false);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivityForResult(intent, 547);
                        }
                    }
                }
            }
        }

        /**
         * Handles error status codes. The invalid-state case here passes the local dataCollector,
         * because there is no usable response body to build from.
         */
        @Override
        public void deliverResult(PostAltTransactionIdResponse response, String statusCode) {
            switch (statusCode){
                case "ALT_TRANSACTION_INVALID_STATE_400":
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
                    bundle.putBoolean("ALT_TRANSACTION_INVALID_STATE_400", true);
                    launchActivity(AltOrderStatusActivity.class, bundle);
                    break;
                case "ALT_TRANSACTION_CART_EXPIRED_402":
                    showCartExpiredDialog(transaction.getId());
                    break;
                case "ALT_TRANSACTION_TIMESLOT_INVALID_403":
                    showTimeslotInvalidDialog();
                    break;
                // Any other code goes to the inherited generic error handling.
                default:
                    handleErrorResponse(response, statusCode);
            }
        }

        /**
         * Shows progress when the request is queued; the helper is expected to call hideProgress
         * when it finishes.
         */
        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            AltCartActivity.this.hideProgress();
        }
    }

    /**
     * Opens the product detail with the product and the shared dataCollector.
     */
    @Override
    public void onOpen(final AltProduct product) {
        final Bundle extras = new Bundle();
        extras.putSerializable("com.garsalio.mpay.ALT_STATION_PRODUCT", product);
        extras.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
        launchActivity(AltProductDetailActivity.class, extras);
    }

    /**
     * When the flag is set, picks the first enabled slot across all daytimes in order and selects
     * it; because the flag is set, that selection sends no request. If no slot is enabled, it
     * opens the station detail for the transaction's station. Otherwise it rebinds the view.
     */
    @Override
    public void onRefreshRequested() {
        if(timeslotInvalid){
            final Timeslot timeslot = mAltStation.getTimeslotDaytime().stream()
                    .map(TimeslotDaytime::getTimeslots)
                    .flatMap(Collection::stream)
                    .filter(Timeslot::isEnabled).findFirst()
                    .orElse(null);
            if(timeslot!=null) {
                onTimeslotSelected(timeslot);
            }else{
                final Bundle extras = new Bundle();
                extras.putSerializable("com.garsalio.mpay.ALT_STATION", dataCollector.getAltTransaction().getStation());
                launchActivity(AltStationDetailActivity.class, extras);
            }
        }else {
            bindView();
        }
    }

    /**
     * Android delivers this before onResume, so the flag is already updated when onResume asks for
     * the station again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 547 && resultCode == RESULT_OK && data != null) {
            // A missing extra counts as false, which clears any earlier invalid state.
            timeslotInvalid = data.getBooleanExtra("IS_ALT_TIMESLOT_INVALID", false);
        }
    }

    /**
     * Sets up the layout, toolbar and back handling; view content is bound later through the
     * refresh and callback paths.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The base inflates the layout and returns the data binding, which is cast to this
        // screen's binding type.
        binding = (AbstractAltCartBinding) inflateWithBase(R.layout.activity_alt_cart);

        setToolbarIcon(R.drawable.ic_support_white);
        setTitleRes(R.string.cart);


        // Intent state must be restored before anything reads mAltStation or the transaction, for
        // example onResume.
        restoreFromIntent(getIntent());
        // Hides the cart shortcut, since this screen is the cart.
        setCartVisible(false);

        final Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "ALT_008_ENTER");
        logAnalyticsEvent("page_enter", bundle);

        // Back calls routeByState(null) and then finishes this activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                routeByState(null);
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Adds the close action to the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reuses this instance for a new intent: the same restore, cart hiding and page-enter event as
     * onCreate. The view is bound later, through the refresh and callback paths.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        restoreFromIntent(intent);
        setCartVisible(false);

        final Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "ALT_008_ENTER");
        logAnalyticsEvent("page_enter", bundle);
    }

    /**
     * The toolbar's home button opens the assistance submenu, using the support icon set in
     * onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final Bundle bundle = new Bundle();
        if (item.getItemId() == R.id.menu_close_close) {
            bundle.putString("cta_key", "ALT_008_B_CLOSE");
            logAnalyticsEvent("tap_cta", bundle);

            // Unlike back, close routes without calling finish here.
            routeByState(null);

            return true;
        } else if(item.getItemId()==android.R.id.home){
            bundle.putString("cta_key", "ALT_008_A_ASSISTANCE");
            logAnalyticsEvent("tap_cta", bundle);
            openInfoSubMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every return to the screen, including after payment confirmation, so the cart shows
     * the latest transaction and station.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Prefers the transaction held in dataCollector, which the callback and other screens
        // update, over any older copy.
        if(dataCollector != null){
            setTransaction(dataCollector.getAltTransaction());
        }

        // Assumes mAltStation was restored from the intent before the first resume.
        requestAltStation(mAltStation.getId());
    }
}
