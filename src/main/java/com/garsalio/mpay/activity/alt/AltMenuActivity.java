/*
 * Shows the current station's product menu as two linked lists: a row of category labels above a
 * list of categories with their products. Tapping a label scrolls the product list to that
 * position, and scrolling the product list moves the label selection, so the two stay in step.
 * Cart changes go through inherited cart methods, and dataCollector is passed on to product
 * detail, search and the close targets. Closing chooses its target from the transaction status
 * held in dataCollector.
 */
package com.garsalio.mpay.activity.alt;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CollapsingListBinding;
import format.Formatters;
import app.session2.AppSession;
import androidx.core.text.HtmlCompat;
import app.timeslot.AltCategoryAdapter;
import app.timeslot.SelectableLabelAdapter;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.alt.AltCategory;
import com.garsalio.mpay.library.network.message.model.alt.AltProduct;

import java.util.List;
import java.util.stream.Collectors;

public class AltMenuActivity extends AltCartBaseActivity implements
        AltCategoryAdapter.ProductActionListener, SelectableLabelAdapter.LabelSelectionListener {

    private CollapsingListBinding binding;
    private RecyclerView recyclerView;

    /**
     * Created in setupHeader; onLabelSelected reuses it for every jump.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    private AltCategoryAdapter productAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (CollapsingListBinding) inflateWithBase(R.layout.activity_alt_menu);

        setToolbarIcon(R.drawable.ic_back);
        setTitle(getString(R.string.menu));

        // Runs before setupHeader, which reads mAltStation and timeslot.
        restoreFromIntent(getIntent());
        setCartVisible(true);
        setupHeader();
        // Lists are built only here and not in onNewIntent, so a new intent refreshes the header
        // but keeps the current lists.
        setupCategories();

        final Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "ALT_003_ENTER");
        logAnalyticsEvent("page_enter", bundle);

        // System back takes the same status-based route as the toolbar home button.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleClose();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        restoreFromIntent(intent);
        setCartVisible(true);
        setupHeader();
        final Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "ALT_003_ENTER");
        logAnalyticsEvent("page_enter", bundle);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final Bundle bundle = new Bundle();
        // Close always goes to routeByState, while home and back go through handleClose, which
        // depends on the transaction status.
        if (item.getItemId() == R.id.menu_close_close) {
            bundle.putString("cta_key", "ALT_003_B_CLOSE");
            logAnalyticsEvent("tap_cta", bundle);
            routeByState(null);
            return true;
        }
        else if (item.getItemId() == android.R.id.home) {
            bundle.putString("cta_key", "ALT_003_A_BACK");
            logAnalyticsEvent("tap_cta", bundle);
            handleClose();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when the catalog had no categories at create time; otherwise it refreshes from
        // position 0 each time the screen comes back, for example after product detail or search.
        if (productAdapter != null) {
            productAdapter.refresh(0);
        }
    }

    @Override
    public void onAdd(AltProduct product) {
        increaseProductQuantity(product);
    }

    @Override
    public void onProductsSynced(int position) {
        productAdapter.refresh(position);
    }

    @Override
    public void onOpen(AltProduct product) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.ALT_STATION_PRODUCT", product);
        bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
        launchActivity(AltProductDetailActivity.class, bundle);
    }

    @Override
    public void onLabelSelected(int position) {
        // Collapses the app bar before scrolling so the target has room at the top.
        binding.appBar.setExpanded(false);
        // The label index is used as is for the target position in the product list.
        smoothScroller.setTargetPosition(position);
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    @Override
    public void onDecrease(AltProduct product) {
        addProductToCart(product);
    }

    @Override
    public void onRemove(AltProduct product) {
        removeProductFromCart(product);
    }

    private void setupCategories() {
        // Without a catalog or its categories neither list is set up, and productAdapter stays
        // null.
        if (AppSession.getInstance().getAltCatalog() != null && AppSession.getInstance().getAltCatalog().getCategories() != null) {

            List<AltCategory> categories = AppSession.getInstance().getAltCatalog().getCategories();
            List<String> labelList = categories.stream()
                    .map(AltCategory::getDescription)
                    .collect(Collectors.toList());

            final SelectableLabelAdapter labelAdapter = new SelectableLabelAdapter(labelList, this, this);
            final RecyclerView topList = binding.topList;
            topList.setItemAnimator(null);
            topList.setAdapter(labelAdapter);

            productAdapter = new AltCategoryAdapter(labelList, categories, this, this, false);
            recyclerView = binding.bottomList;
            recyclerView.setAdapter(productAdapter);

            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // keeps the category label row in sync with the scrolled product list
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // On every scroll the first visible product position is selected in the label
                    // row and scrolled into view, the reverse of onLabelSelected.
                    if (layoutManager != null) {
                        labelAdapter.setSelectedPosition(layoutManager.findFirstVisibleItemPosition());
                        topList.scrollToPosition(layoutManager.findFirstVisibleItemPosition());
                    }
                }
            });
        }
    }

    private void setupHeader() {
        if (mAltStation != null) {
            binding.subtitleText
                    .setText(
                            HtmlCompat.fromHtml(
                                    getString(R.string.alt_taste_station_country, mAltStation.getCity()), HtmlCompat.FROM_HTML_MODE_COMPACT));
        }

        if (timeslot != null) {
            String dateTime =
                    Formatters.formatTimeFromIsoText(timeslot.getInitialTime()) + " - " + Formatters.formatTimeFromIsoText(timeslot.getFinalTime());

            binding.titleText
                    .setText(
                            HtmlCompat.fromHtml(
                                    getString(R.string.timeslot_info_text_with_time, dateTime), HtmlCompat.FROM_HTML_MODE_COMPACT));
        }

        AppCompatEditText editText = binding.navigationBinding.inputView;
        // With TYPE_NULL input and no focus, the field acts as a button: a tap opens the search
        // screen and no keyboard appears.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setFocusable(false);
        editText.setOnClickListener(this::openSearch);

        // -1 is LinearSmoothScroller.SNAP_TO_START, so the target item lines up with the top of
        // the list.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override protected int getVerticalSnapPreference() {
                return -1;
            }
        };
    }

    private void openSearch(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
        launchActivity(AltSearchProductActivity.class, bundle);
    }

    private void handleClose() {
        // CREATED goes back to the station detail with the collector and its station; CONFIRMED
        // opens the order status; any other status falls back to routeByState. The status is
        // compared ignoring case and must not be null.
        if (dataCollector.getAltTransaction().getStatus().equalsIgnoreCase("CREATED")) {
            final Bundle bundle = new Bundle();
            bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
            bundle.putSerializable("com.garsalio.mpay.ALT_STATION", dataCollector.getAltTransaction().getStation());
            launchActivity(AltStationDetailActivity.class, bundle);
        }
        else if (dataCollector.getAltTransaction().getStatus().equalsIgnoreCase("CONFIRMED")) {
            final Bundle bundle = new Bundle();
            bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
            launchActivity(AltOrderStatusActivity.class, bundle);
        }
        else {
            routeByState(null);
        }
    }
}
