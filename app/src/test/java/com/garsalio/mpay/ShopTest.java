package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.core.widget.NestedScrollView;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * The shop's home lists the open pick-up points the backend stand-in serves (a closed one is left
 * out); a point opens its detail. An order: a pick-up slot at a point, the catalogue, a product put
 * in the cart, the cart checked out and paid, the order's status as the point's staff accept and
 * hand it over, then its receipt; a product that runs short before checkout, and an order the
 * point refuses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {

    static final String EMAIL = "giulia.russo@example.com";
    static final String PASSWORD = "Segreta-2024!";

    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startSignedIn(EMAIL, PASSWORD);
        // The manifest's image loader provider, as the app has it when it starts.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Taps the view as a finger does (StartTest.tap), once its window is laid out and the view
     * that takes a touch at its centre is this one: no bar, toolbar or list lies over it.
     */
    static void touch(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        assertSame("the view under the finger at " + x + "," + y, view, under(view.getRootView(), x, y));
        assertTrue("not enabled: " + view, view.isEnabled());
        StartTest.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view a touch at x, y goes to: the topmost one there that is clickable, a toolbar or a scrolling list. */
    static View under(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) children.add(((ViewGroup) view).getChildAt(i));
            // the touch goes first to the child drawn last, a raised one before the others
            children.sort(Comparator.comparingDouble(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View hit = under(children.get(i), x, y);
                if (hit != null) return hit;
            }
        }
        boolean takesTouch = view.isClickable() || view.isLongClickable() || view instanceof Toolbar
                || (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null)
                || ((view instanceof ScrollView || view instanceof NestedScrollView) && ((ViewGroup) view).getChildCount() > 0);
        return takesTouch ? view : null;
    }

    /** The list's row at the position, scrolled into view within its screen. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " is not laid out", row);
        return row;
    }

    /** Touches the button of the dialog on the screen that reads the label. */
    public static void tapDialogButton(FragmentActivity activity, int label) {
        waitFor("a dialog", () -> MulticardTest.dialog(activity) != null);
        tapLabelled(MulticardTest.dialog(activity).getDialog().getWindow().getDecorView(), activity.getString(label));
    }

    /** Touches the control shown under the view that reads the label (its own text or one inside it). */
    public static void tapLabelled(View view, String label) {
        View control = labelled(view, label);
        assertNotNull("nothing shown reads " + label, control);
        touch(control);
    }

    /** The buttons shown on the screen, in their drawing order. */
    static List<Button> shownButtons(View view, List<Button> into) {
        if (view instanceof Button && view.isShown()) into.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownButtons(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** Leaves a receipt by its one button, which reads "Chiudi": the home opens. */
    static void closeReceipt(Activity receipt) throws InterruptedException {
        List<Button> buttons = shownButtons(receipt.getWindow().getDecorView(), new ArrayList<>());
        assertEquals("the receipt's buttons", 1, buttons.size());
        assertEquals(receipt.getString(R.string.close), buttons.get(0).getText().toString());
        touch(buttons.get(0));
        Intent home = AppHost.nextStarted(receipt, 5000);
        assertNotNull("the receipt's \"Chiudi\" opened nothing", home);
        assertEquals("com.garsalio.mpay.activity.home.HomeMainComposeActivity", home.getComponent().getClassName());
    }

    /** Leaves a paid refuel's or bill's receipt by its toolbar's close, read "Chiudi": the home opens. */
    static Intent closeLiveReceipt(ComposeTestRule compose, Activity receipt) throws InterruptedException {
        // the receipt's own close, not that of a screen opened before it
        List<Integer> ids = new ArrayList<>();
        for (SemanticsNode node : AppHost.composeNodes(receipt.getWindow().getDecorView(), new ArrayList<>())) ids.add(node.getId());
        ServicesHubTest.tap(compose, FiltersKt.hasContentDescription(receipt.getString(R.string.close), false, false)
                .and(new SemanticsMatcher("on the receipt", node -> ids.contains(node.getId()))));
        Intent home = AppHost.nextStarted(receipt, 5000);
        assertNotNull("the receipt's \"Chiudi\" opened nothing", home);
        assertEquals("com.garsalio.mpay.activity.home.HomeMainComposeActivity", home.getComponent().getClassName());
        return home;
    }

    /** Leaves a receipt by its toolbar's arrow, which opens the home and closes the receipt. */
    static void leaveReceiptByArrow(Activity receipt) throws InterruptedException {
        StartTest.tap(AppHost.toolbarItem(receipt, android.R.id.home));
        Intent left = AppHost.nextStarted(receipt, 5000);
        assertEquals("com.garsalio.mpay.activity.home.HomeMainComposeActivity", left.getComponent().getClassName());
        assertTrue("the receipt stays", receipt.isFinishing());
    }

    static View labelled(View view, String label) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return view.isClickable() && reads(view, label) ? view : null;
    }

    private static boolean reads(View view, String label) {
        if (view instanceof TextView) return view.isShown() && label.contentEquals(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (reads(((ViewGroup) view).getChildAt(i), label)) return true;
        }
        return false;
    }

    /** From the shop's home: the first point, its third slot, on to the catalogue. */
    static Activity catalogue() throws Exception {
        Activity home = AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), HomeEmporiumActivity.class));
        RecyclerView points = home.findViewById(R.id.activity_home_emporium_pv_recycler);
        waitFor("the pick-up points", () -> points.getAdapter() != null);
        touch(row(points, 0).findViewById(R.id.content_layout));
        Activity point = AppHost.start(AppHost.nextStarted(home, 5000));
        RecyclerView slots = point.findViewById(R.id.activity_emporium_pv_detail_hour_slots_recycler);
        assertEquals("07:00 - 21:00 in hourly slots", 14, slots.getAdapter().getItemCount());
        touch(row(slots, 2).findViewById(R.id.list_item_card_single_label_card_container));
        touch(point.findViewById(R.id.activity_emporium_pv_detail_continue_button));
        return MulticardTest.next(point, EmporiumCatalogActivity.class);
    }

    /** The catalogue's first category, its first product, two of it in the cart, and the cart. */
    static EmporiumCartActivity cartWithTwoWaters() throws Exception {
        Activity catalogue = catalogue();
        RecyclerView categories = catalogue.findViewById(R.id.list);
        assertEquals(2, categories.getAdapter().getItemCount());
        touch(row(categories, 0).findViewById(R.id.list_item_emporium_category_show_all_cta));
        Activity list = MulticardTest.next(catalogue, EmporiumSubcategoryProductListActivity.class);
        RecyclerView products = list.findViewById(R.id.activity_emporium_subcategory_product_list_product_recycler);
        waitFor("the first subcategory's products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        View water = row(products, 0);
        assertEquals("Acqua naturale 50cl", ((TextView) water.findViewById(R.id.list_item_emporium_product_title)).getText().toString());
        touch(water.findViewById(R.id.list_item_emporium_product_container));
        Activity product = MulticardTest.next(list, EmporiumProductDetailActivity.class);
        TextView items = product.findViewById(R.id.activity_emporium_cart_total_item_text);
        touch(product.findViewById(R.id.bottom_container));
        waitFor("one in the cart", () -> items.getText().toString().equals("1 articoli"));
        touch(product.findViewById(R.id.top_image));
        waitFor("two in the cart", () -> items.getText().toString().equals("2 articoli"));
        touch(product.findViewById(R.id.activity_emporium_cart_go_to_cart_button));
        return (EmporiumCartActivity) MulticardTest.next(product, EmporiumCartActivity.class);
    }

    /** The cart checked out and paid with the user's card: the order's status. */
    EmporiumOrderStatusActivity orderPlaced() throws Exception {
        AppHost.addDefaultCard(backend.state().account(EMAIL));
        AppHost.signIn(EMAIL, PASSWORD);
        EmporiumCartActivity cart = cartWithTwoWaters();
        touch(cart.findViewById(R.id.activity_emporium_cart_go_to_checkout_button));
        Activity pay = MulticardTest.next(cart, TransactionConfirmPaymentActivity.class);
        TransactionDataCollector collector = (TransactionDataCollector) pay.getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        assertEquals("priced by the backend", 1.60, collector.getEmporiumTransaction().getFinalAmount(), 0.001);
        MulticardTest.waitFor("the user's card", () -> PagopaTest.texts(pay.getWindow().getDecorView()).contains(pay.getString(R.string.visa)));
        touch(pay.findViewById(R.id.activity_transaction_confirm_payment_yellow_button));
        // "Confermi l'ordine?": the order is placed by the button that reads so
        tapDialogButton((FragmentActivity) pay, R.string.confirm);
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
        Button receiptButton = status.findViewById(R.id.activity_emporium_order_status_bottom_button);
        assertEquals(status.getString(R.string.see_receipt), receiptButton.getText().toString());
        touch(receiptButton);
        Activity receipt = MulticardTest.next(status, EmporiumReceiptActivity.class);
        waitFor("the receipt", () -> PagopaTest.texts(receipt.getWindow().getDecorView()).contains("2 x Acqua naturale 50cl"));
        assertEquals(format.Formatters.formatCentsWithUnit(160, receipt.getString(R.string.euro)), ((TextView) receipt.findViewById(R.id.title_text)).getText().toString());
        // Its one button reads "Ordina di nuovo" and opens the order's pick-up point again.
        List<Button> buttons = shownButtons(receipt.getWindow().getDecorView(), new ArrayList<>());
        assertEquals("the receipt's buttons", 1, buttons.size());
        assertEquals(receipt.getString(R.string.order_again), buttons.get(0).getText().toString());
        touch(buttons.get(0));
        Activity point = MulticardTest.next(receipt, EmporiumPvDetailActivity.class);
        assertEquals("S30001", ((EmporiumStation) point.getIntent().getSerializableExtra("com.garsalio.mpay.emporium_station")).getId());
        StartTest.tap(AppHost.backArrow(point));
        assertTrue(point.isFinishing());
        // Back is swallowed; the toolbar's arrow leaves the receipt for the home.
        leaveReceiptByArrow(receipt);
    }

    @Test
    public void anOrderItsCardCannotPayIsToldAsARefusedPayment() throws Exception {
        EmporiumOrderStatusActivity status = orderPlaced();
        waitForTitle(status, R.string.pending_order_title);
        // The card's issuer refuses the card before the point takes the order (no screen of the app does it).
        com.google.gson.JsonObject card = backend.state().account(EMAIL).userData.getAsJsonObject("paymentData").getAsJsonArray("paymentMethodList").get(0).getAsJsonObject();
        card.addProperty("status", 4);
        backend.emporium().accept(orderId(status));
        waitForTitle(status, R.string.cancelled_order_title);
        // "Pagamento rifiutato": "Chiudi" closes it, and the order's news is read (the refresh no longer lists it).
        waitFor("the refused payment", () -> MulticardTest.dialog(status) != null);
        String shown = PagopaTest.texts(MulticardTest.dialog(status).getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains(status.getString(R.string.refused_payment)));
        tapDialogButton(status, R.string.close);
        waitFor("the dialog closed", () -> MulticardTest.dialog(status) == null);
        waitFor("the news read", () -> backend.emporium().activities(backend.state().account(EMAIL)).size() == 0);
        Button again = status.findViewById(R.id.activity_emporium_order_status_bottom_button);
        assertEquals(status.getString(R.string.order_again), again.getText().toString());
    }

    @Test
    public void anOpenCartAsksBeforeANewOrderAtAnotherPoint() throws Exception {
        // An order is open at the first point: its catalogue is shown.
        catalogue();
        // The shop's home again (nothing in the app opens it, README): the refresh lists the open order.
        Activity home = AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), HomeEmporiumActivity.class));
        RecyclerView points = home.findViewById(R.id.activity_home_emporium_pv_recycler);
        waitFor("the pick-up points", () -> points.getAdapter() != null);
        touch(row(points, 1).findViewById(R.id.content_layout));
        // "Nuovo ordine?": the new order is started by the button that reads "Conferma".
        tapDialogButton((FragmentActivity) home, R.string.confirm);
        Activity point = MulticardTest.next(home, EmporiumPvDetailActivity.class);
        assertEquals("S30002", ((EmporiumStation) point.getIntent().getSerializableExtra("com.garsalio.mpay.emporium_station")).getId());
    }

    @Test
    public void theCatalogueSearchFindsAProductAndItsIngredientsShow() throws Exception {
        Activity catalogue = catalogue();
        touch(catalogue.findViewById(R.id.layout_product_search_text));
        Activity search = MulticardTest.next(catalogue, EmporiumSearchProductActivity.class);
        ((EditText) search.findViewById(R.id.layout_product_search_text)).setText("ACQUA");
        RecyclerView found = search.findViewById(R.id.recycler_list);
        assertEquals(2, found.getAdapter().getItemCount());
        touch(row(found, 1).findViewById(R.id.list_item_label_divider_text));
        Activity product = MulticardTest.next(search, EmporiumProductDetailActivity.class);
        assertEquals("Acqua frizzante 50cl", ((TextView) product.findViewById(R.id.footer_subtitle)).getText().toString());
        touch(product.findViewById(R.id.action_container));
        Activity ingredients = MulticardTest.next(product, EmporiumProductIngredientsActivity.class);
        String shown = PagopaTest.texts(ingredients.getWindow().getDecorView());
        assertTrue(shown, shown.contains(ingredients.getString(R.string.allergens)) && shown.contains("Nessuno"));
        // each screen left by its back arrow, at the top of the screen
        for (Activity screen : new Activity[] {ingredients, product, search}) {
            StartTest.tap(AppHost.backArrow(screen));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aProductThatRanShortIsCutInTheCartBeforeCheckout() throws Exception {
        EmporiumCartActivity cart = cartWithTwoWaters();
        backend.emporium().setStock("S30001", "P100", 1);
        touch(cart.findViewById(R.id.activity_emporium_cart_go_to_checkout_button));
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
        touch(again);
        Activity point = MulticardTest.next(status, EmporiumPvDetailActivity.class);
        assertEquals("S30001", ((EmporiumStation) point.getIntent().getSerializableExtra("com.garsalio.mpay.emporium_station")).getId());
    }

    @Test
    public void aPickUpSlotIsChosenBeforeContinuing() throws Exception {
        // Nothing in the app opens the shop's home (README): it is started directly.
        Activity home = AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), HomeEmporiumActivity.class));
        RecyclerView points = home.findViewById(R.id.activity_home_emporium_pv_recycler);
        waitFor("the pick-up points", () -> points.getAdapter() != null);
        touch(row(points, 0).findViewById(R.id.content_layout));
        Activity point = AppHost.start(AppHost.nextStarted(home, 5000));
        View next = point.findViewById(R.id.activity_emporium_pv_detail_continue_button);
        assertFalse("continue before a slot is picked", next.isEnabled());
        assertEquals("Via Dante 1, Milano", ((TextView) point.findViewById(R.id.layout_timetables_detail_business_address_text)).getText().toString());

        RecyclerView slots = point.findViewById(R.id.activity_emporium_pv_detail_hour_slots_recycler);
        touch(row(slots, 2).findViewById(R.id.list_item_card_single_label_card_container));
        touch(next);
        MulticardTest.next(point, EmporiumCatalogActivity.class);
    }

    /** A shop order that the home's strip shows with a live countdown, down to the second. */
    private static com.google.gson.JsonObject countdownOrder(String title, long endDate) {
        com.google.gson.JsonObject order = new com.google.gson.JsonObject();
        order.addProperty("id", "EMPORIUM");
        order.addProperty("title", title);
        order.addProperty("location", "Via Dante 1 - Milano");
        order.addProperty("status", "PAID");
        order.addProperty("description", "Ritiro");
        order.addProperty("isCountdown", true);
        order.addProperty("isTimePrecisionSeconds", true);
        order.addProperty("endDate", endDate);
        return order;
    }

    /** The text of the row that reads as a countdown (mm:ss), or null. */
    private static String countdownIn(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().matches("\\d\\d:\\d\\d")) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = countdownIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void anOrderCollectedMeanwhileLeavesTheOtherCountdownRunning() throws Exception {
        // Two orders counting down to their pick-up, as the backend lists them among the user's
        // activities: put in the stand-in directly, as no screen of the app makes them.
        stubs.backend.Account account = backend.state().account(EMAIL);
        long end = System.currentTimeMillis() + 10 * 60 * 1000;
        account.sessions.add(countdownOrder("Ordine 1", end));
        com.google.gson.JsonObject second = countdownOrder("Ordine 2", end);
        account.sessions.add(second);

        org.robolectric.android.controller.ActivityController<HomeEmporiumActivity> homeScreen = org.robolectric.Robolectric
                .buildActivity(HomeEmporiumActivity.class, new Intent(ApplicationProvider.getApplicationContext(), HomeEmporiumActivity.class)).setup();
        Activity home = homeScreen.get();
        RecyclerView strip = home.findViewById(R.id.activity_home_emporium_current_activities_recycler);
        RecyclerView points = home.findViewById(R.id.activity_home_emporium_pv_recycler);
        waitFor("the two orders", () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 2);
        waitFor("the pick-up points", () -> points.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull("the second order's countdown", countdownIn(row(strip, 1)));

        // The second order is collected (the stand-in's list, as no screen does it) while the
        // user looks at a pick-up point and comes back to the home.
        account.sessions.remove(second);
        lookAtAPointAndComeBack(homeScreen, points);
        waitFor("the first order alone", () -> strip.getAdapter().getItemCount() == 1);

        // The countdown ticks on, every second, without the order that left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String countdown = countdownIn(row(strip, 0));
        assertNotNull("the first order's countdown", countdown);
        assertTrue(countdown, countdown.startsWith("09:"));
    }

    /** The user opens the first pick-up point from the home and comes back to the home with its arrow. */
    private void lookAtAPointAndComeBack(org.robolectric.android.controller.ActivityController<HomeEmporiumActivity> homeScreen,
                                         RecyclerView points) throws Exception {
        Activity home = homeScreen.get();
        touch(row(points, 0).findViewById(R.id.content_layout));
        Intent detail = AppHost.nextStarted(home, 5000);
        homeScreen.pause();
        Activity point = AppHost.start(detail);
        StartTest.tap(AppHost.backArrow(point));
        assertTrue("the point's page stays", point.isFinishing());
        homeScreen.resume();
    }

    @Test
    public void theLastOrderCollectedMeanwhileLeavesTheStrip() throws Exception {
        // One order counting down to its pick-up, put in the stand-in directly as no screen makes it.
        stubs.backend.Account account = backend.state().account(EMAIL);
        com.google.gson.JsonObject order = countdownOrder("Ordine 1", System.currentTimeMillis() + 10 * 60 * 1000);
        account.sessions.add(order);

        org.robolectric.android.controller.ActivityController<HomeEmporiumActivity> homeScreen = org.robolectric.Robolectric
                .buildActivity(HomeEmporiumActivity.class, new Intent(ApplicationProvider.getApplicationContext(), HomeEmporiumActivity.class)).setup();
        Activity home = homeScreen.get();
        RecyclerView strip = home.findViewById(R.id.activity_home_emporium_current_activities_recycler);
        RecyclerView points = home.findViewById(R.id.activity_home_emporium_pv_recycler);
        waitFor("the order", () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 1);
        waitFor("the pick-up points", () -> points.getAdapter() != null);
        assertTrue(strip.isShown());

        // The order is collected (the stand-in's list, as no screen does it) while the user looks
        // at a pick-up point and comes back to the home: no order is left in the strip.
        account.sessions.remove(order);
        lookAtAPointAndComeBack(homeScreen, points);
        waitFor("the strip hidden", () -> !strip.isShown());
    }

    @Test
    public void homeListsTheOpenPointsAndOpensOne() throws Exception {
        Activity home = AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), HomeEmporiumActivity.class));
        RecyclerView points = home.findViewById(R.id.activity_home_emporium_pv_recycler);
        waitFor("the pick-up points", () -> points.getAdapter() != null);
        assertEquals(2, points.getAdapter().getItemCount());

        android.view.View point = row(points, 0);
        assertEquals("Via Dante 1 - Milano", ((TextView) point.findViewById(R.id.title_text)).getText().toString());
        touch(point.findViewById(R.id.content_layout));
        Intent detail = AppHost.nextStarted(home, 5000);
        assertEquals("com.garsalio.mpay.activity.EmporiumPvDetailActivity", detail.getComponent().getClassName());
        assertEquals("S30001", ((EmporiumStation) detail.getSerializableExtra("com.garsalio.mpay.emporium_station")).getId());
    }
}
