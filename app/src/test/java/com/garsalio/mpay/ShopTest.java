package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.EmporiumCartActivity;
import com.garsalio.mpay.activity.EmporiumCatalogActivity;
import com.garsalio.mpay.activity.EmporiumOrderStatusActivity;
import com.garsalio.mpay.activity.EmporiumProductDetailActivity;
import com.garsalio.mpay.activity.EmporiumProductIngredientsActivity;
import com.garsalio.mpay.activity.EmporiumPvDetailActivity;
import com.garsalio.mpay.activity.EmporiumReceiptActivity;
import com.garsalio.mpay.activity.EmporiumSearchProductActivity;
import com.garsalio.mpay.activity.EmporiumSubcategoryProductListActivity;
import com.garsalio.mpay.activity.HomeEmporiumActivity;
import com.garsalio.mpay.activity.TransactionConfirmPaymentActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/**
 * The shop's home lists the open pick-up points the backend stand-in serves (a closed one is left
 * out); a point opens its detail. An order: a pick-up slot at a point, the catalogue, a product put
 * in the cart, the cart checked out and paid, the order's status as the point's staff accept and
 * hand it over, then its receipt; a product that runs short before checkout, and an order the
 * point refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    static final String EMAIL = "giulia.russo@example.com";
    static final String PASSWORD = "Segreta-2024!";

    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startSignedIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** From the shop's home: the first point, its third slot, on to the catalogue. */
    static Activity catalogue() throws Exception {
        Activity home = AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), HomeEmporiumActivity.class));
        RecyclerView points = home.findViewById(R.id.activity_home_emporium_pv_recycler);
        waitFor("the pick-up points", () -> points.getAdapter() != null);
        StationsTest.row(points, 0).findViewById(R.id.content_layout).performClick();
        Activity point = AppHost.start(AppHost.nextStarted(home, 5000));
        RecyclerView slots = point.findViewById(R.id.activity_emporium_pv_detail_hour_slots_recycler);
        assertEquals("07:00 - 21:00 in hourly slots", 14, slots.getAdapter().getItemCount());
        StationsTest.row(slots, 2).findViewById(R.id.list_item_card_single_label_card_container).performClick();
        point.findViewById(R.id.activity_emporium_pv_detail_continue_button).performClick();
        return MulticardTest.next(point, EmporiumCatalogActivity.class);
    }

    /** The catalogue's first category, its first product, two of it in the cart, and the cart. */
    static EmporiumCartActivity cartWithTwoWaters() throws Exception {
        Activity catalogue = catalogue();
        RecyclerView categories = catalogue.findViewById(R.id.list);
        assertEquals(2, categories.getAdapter().getItemCount());
        StationsTest.row(categories, 0).findViewById(R.id.list_item_emporium_category_show_all_cta).performClick();
        Activity list = MulticardTest.next(catalogue, EmporiumSubcategoryProductListActivity.class);
        RecyclerView products = list.findViewById(R.id.activity_emporium_subcategory_product_list_product_recycler);
        assertEquals("the first subcategory's products", 2, products.getAdapter().getItemCount());
        View water = StationsTest.row(products, 0);
        assertEquals("Acqua naturale 50cl", ((TextView) water.findViewById(R.id.list_item_emporium_product_title)).getText().toString());
        water.findViewById(R.id.list_item_emporium_product_container).performClick();
        Activity product = MulticardTest.next(list, EmporiumProductDetailActivity.class);
        TextView items = product.findViewById(R.id.activity_emporium_cart_total_item_text);
        product.findViewById(R.id.bottom_container).performClick();
        waitFor("one in the cart", () -> items.getText().toString().equals("1 articoli"));
        product.findViewById(R.id.top_image).performClick();
        waitFor("two in the cart", () -> items.getText().toString().equals("2 articoli"));
        product.findViewById(R.id.activity_emporium_cart_go_to_cart_button).performClick();
        return (EmporiumCartActivity) MulticardTest.next(product, EmporiumCartActivity.class);
    }

    /** The cart checked out and paid with the user's card: the order's status. */
    EmporiumOrderStatusActivity orderPlaced() throws Exception {
        AppHost.addDefaultCard(backend.state().account(EMAIL));
        AppHost.signIn(EMAIL, PASSWORD);
        EmporiumCartActivity cart = cartWithTwoWaters();
        cart.findViewById(R.id.activity_emporium_cart_go_to_checkout_button).performClick();
        Activity pay = MulticardTest.next(cart, TransactionConfirmPaymentActivity.class);
        TransactionDataCollector collector = (TransactionDataCollector) pay.getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        assertEquals("priced by the backend", 1.60, collector.getEmporiumTransaction().getFinalAmount(), 0.001);
        MulticardTest.waitFor("the user's card", () -> PagopaTest.texts(pay.getWindow().getDecorView()).contains(pay.getString(R.string.visa)));
        pay.findViewById(R.id.activity_transaction_confirm_payment_yellow_button).performClick();
        MulticardTest.clickDialog((FragmentActivity) pay, R.id.dialog_message_negative_button);
        return (EmporiumOrderStatusActivity) MulticardTest.next(pay, EmporiumOrderStatusActivity.class);
    }

    static void waitForTitle(Activity status, int title) {
        TextView text = status.findViewById(R.id.layout_emporium_header_order_header_title);
        waitFor(status.getString(title), () -> text.getText().toString().equals(status.getString(title)));
    }

    static int orderId(Activity status) {
        return ((TransactionDataCollector) status.getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector")).getEmporiumTransaction().getId();
    }

    @Test
    public void anOrderIsPlacedAcceptedCollectedAndItsReceiptShown() throws Exception {
        EmporiumOrderStatusActivity status = orderPlaced();
        waitForTitle(status, R.string.pending_order_title);
        backend.emporium().accept(orderId(status));
        waitForTitle(status, R.string.confirmed_order_title);
        backend.emporium().deliver(orderId(status));
        waitForTitle(status, R.string.withdrawn_order_title);
        status.findViewById(R.id.activity_emporium_order_status_bottom_button).performClick();
        Activity receipt = MulticardTest.next(status, EmporiumReceiptActivity.class);
        waitFor("the receipt", () -> PagopaTest.texts(receipt.getWindow().getDecorView()).contains("2 x Acqua naturale 50cl"));
        assertEquals(format.Formatters.formatCentsWithUnit(160, receipt.getString(R.string.euro)), ((TextView) receipt.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void theCatalogueSearchFindsAProductAndItsIngredientsShow() throws Exception {
        Activity catalogue = catalogue();
        catalogue.findViewById(R.id.layout_product_search_text).performClick();
        Activity search = MulticardTest.next(catalogue, EmporiumSearchProductActivity.class);
        ((EditText) search.findViewById(R.id.layout_product_search_text)).setText("ACQUA");
        RecyclerView found = search.findViewById(R.id.recycler_list);
        assertEquals(2, found.getAdapter().getItemCount());
        StationsTest.row(found, 1).findViewById(R.id.list_item_label_divider_text).performClick();
        Activity product = MulticardTest.next(search, EmporiumProductDetailActivity.class);
        assertEquals("Acqua frizzante 50cl", ((TextView) product.findViewById(R.id.footer_subtitle)).getText().toString());
        product.findViewById(R.id.action_container).performClick();
        Activity ingredients = MulticardTest.next(product, EmporiumProductIngredientsActivity.class);
        String shown = PagopaTest.texts(ingredients.getWindow().getDecorView());
        assertTrue(shown, shown.contains(ingredients.getString(R.string.allergens)) && shown.contains("Nessuno"));
    }

    @Test
    public void aProductThatRanShortIsCutInTheCartBeforeCheckout() throws Exception {
        EmporiumCartActivity cart = cartWithTwoWaters();
        backend.emporium().setStock("S30001", "P100", 1);
        cart.findViewById(R.id.activity_emporium_cart_go_to_checkout_button).performClick();
        waitFor("the availability dialog", () -> MulticardTest.dialog(cart) != null);
        assertEquals(cart.getString(R.string.cart_single_item_info_text).replaceAll("<[^>]+>", ""),
                ((TextView) cart.findViewById(R.id.activity_emporium_cart_items_number_text)).getText().toString());
        assertNull("no checkout with the short cart", shadowOf(cart).peekNextStartedActivity());
    }

    @Test
    public void aRefusedOrderOffersToOrderAgainAtItsPoint() throws Exception {
        EmporiumOrderStatusActivity status = orderPlaced();
        waitForTitle(status, R.string.pending_order_title);
        backend.emporium().refuse(orderId(status));
        waitForTitle(status, R.string.cancelled_order_title);
        Button again = status.findViewById(R.id.activity_emporium_order_status_bottom_button);
        assertEquals(status.getString(R.string.order_again), again.getText().toString());
        again.performClick();
        Activity point = MulticardTest.next(status, EmporiumPvDetailActivity.class);
        assertEquals("S30001", ((EmporiumStation) point.getIntent().getSerializableExtra("com.garsalio.mpay.emporium_station")).getId());
    }

    @Test
    public void aPickUpSlotIsChosenBeforeContinuing() throws Exception {
        // Nothing in the app opens the shop's home (README): it is started directly.
        Activity home = AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), HomeEmporiumActivity.class));
        RecyclerView points = home.findViewById(R.id.activity_home_emporium_pv_recycler);
        waitFor("the pick-up points", () -> points.getAdapter() != null);
        ServicesHubTest.tap(StationsTest.row(points, 0).findViewById(R.id.content_layout));
        Activity point = AppHost.start(AppHost.nextStarted(home, 5000));
        View next = point.findViewById(R.id.activity_emporium_pv_detail_continue_button);
        assertFalse("continue before a slot is picked", next.isEnabled());
        assertEquals("Via Dante 1, Milano", ((TextView) point.findViewById(R.id.layout_timetables_detail_business_address_text)).getText().toString());

        RecyclerView slots = point.findViewById(R.id.activity_emporium_pv_detail_hour_slots_recycler);
        ServicesHubTest.tap(StationsTest.row(slots, 2).findViewById(R.id.list_item_card_single_label_card_container));
        ServicesHubTest.tap(next);
        MulticardTest.next(point, EmporiumCatalogActivity.class);
    }

    @Test
    public void homeListsTheOpenPointsAndOpensOne() throws Exception {
        Activity home = AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), HomeEmporiumActivity.class));
        RecyclerView points = home.findViewById(R.id.activity_home_emporium_pv_recycler);
        waitFor("the pick-up points", () -> points.getAdapter() != null);
        assertEquals(2, points.getAdapter().getItemCount());

        android.view.View point = StationsTest.row(points, 0);
        assertEquals("Via Dante 1 - Milano", ((TextView) point.findViewById(R.id.title_text)).getText().toString());
        point.findViewById(R.id.content_layout).performClick();
        Intent detail = AppHost.nextStarted(home, 5000);
        assertEquals("com.garsalio.mpay.activity.EmporiumPvDetailActivity", detail.getComponent().getClassName());
        assertEquals("S30001", ((EmporiumStation) detail.getSerializableExtra("com.garsalio.mpay.emporium_station")).getId());
    }
}
