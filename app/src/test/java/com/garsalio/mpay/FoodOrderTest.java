package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static com.garsalio.mpay.ShopTest.row;
import static com.garsalio.mpay.ShopTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.alt.Alt3Activity;
import com.garsalio.mpay.activity.alt.AltCartActivity;
import com.garsalio.mpay.activity.alt.AltHomeActivity;
import com.garsalio.mpay.activity.alt.AltMenuActivity;
import com.garsalio.mpay.activity.alt.AltOrderStatusActivity;
import com.garsalio.mpay.activity.alt.AltProductDetailActivity;
import com.garsalio.mpay.activity.alt.AltReceiptActivity;
import com.garsalio.mpay.activity.alt.AltSearchProductActivity;
import com.garsalio.mpay.activity.alt.AltSearchProductListActivity;
import com.garsalio.mpay.activity.alt.AltStationDetailActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.alt.AltStation;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.automotive.CarHost;
import app.databinding.AbstractAltCartBinding;
import app.databinding.BindableDialogBinding;
import app.databinding.HomeAltBinding;
import app.databinding.CollapsingListBinding;
import app.databinding.DetailScreenBinding;
import app.databinding.ListItemNearbyStationBinding;
import app.databinding.ProductItemBaseBinding;
import app.databinding.AbstractProductSearchActivityBinding;
import app.databinding.RefuelSummaryBinding;
import app.databinding.TwoTextListBinding;
import app.session2.AppSession;
import format.Formatters;
import it.reply.loyalty.card.sdk.LoyaltyTestServer;
import stubs.backend.Account;
import stubs.backend.BackendServer;
import stubs.maps.MapsServer;

/**
 * Food ordering at a station, against the backend stand-in: the food home's station list, the
 * station's detail with its pick-up slots, the menu of its catalogue, a product's detail that adds
 * it to the cart, the cart with the total the backend computed, the payment, the order's status and
 * its cancellation; a product that is not available can't be added. The food home is reached from
 * the home's "Stazione del gusto" banner, whose sheet lists the stations near the user (their
 * distances from the maps stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location", qualifiers = "it-rIT-w400dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FoodOrderTest {

    static final String EMAIL = "marta.ferri@example.com";
    static final String PASSWORD = "Segreta-2024!";

    /** The payment screen starts the loyalty card SDK, which talks to its own server. */
    @Rule
    public LoyaltyTestServer loyalty = new LoyaltyTestServer();

    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    BackendServer backend;
    Account account;
    MapsServer maps;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        account = backend.state().addAccount(EMAIL, PASSWORD);
        AppHost.addDefaultCard(account);
        AppHost.signIn(EMAIL, PASSWORD);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CarHost.FixedLocation.at(45.4640, 9.1895);
        AppSession.getInstance().setAltCategories(new java.util.ArrayList<>());
        AppSession.getInstance().setAltTransaction(null);
        maps = new MapsServer().start(MapsServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        maps.stop();
        backend.stop();
    }

    /** The data binding of the screen's own layout, inside the food screens' shared base where it has one. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.activity_alt_base_container);
        if (container == null) container = activity.findViewById(android.R.id.content);
        return (T) DataBindingUtil.getBinding(container.getChildAt(0));
    }

    /** The food home, as the home's food banner and the nearest station of its sheet open it. */
    Activity foodHome() throws InterruptedException {
        Activity home = ServicesHubTest.home();
        // At launch the home offers the refuel stations where the user is (several in range) first.
        ServicesHubTest.started(home, "com.garsalio.mpay.activity.common.MultiGeolocatedStationActivity");
        String food = home.getString(R.string.alt_stazione_del_gusto);
        ServicesHubTest.tap(compose, ServicesHubTest.cardAbove(compose, food));
        // The sheet lists the stations as their distances come in: the sheet is scrolled to its
        // row, and the row to the one tapped.
        SemanticsNodeInteraction row = compose.onNode(FiltersKt.hasScrollToIndexAction(), false);
        compose.waitUntil(15000, () -> {
            try {
                ActionsKt.performScrollToNode(row, FiltersKt.hasText("Via Torino 5", false, false));
                return true;
            } catch (AssertionError notYetListed) {
                return false;
            }
        });
        ActionsKt.performScrollTo(row);
        ServicesHubTest.tap(compose, "Via Torino 5");
        return ServicesHubTest.open(home, AltHomeActivity.class.getName());
    }

    /** The food home opens the detail of the station chosen in the sheet. */
    AltStationDetailActivity stationDetail() throws InterruptedException {
        Intent intent = ServicesHubTest.started(foodHome(), AltStationDetailActivity.class.getName());
        assertEquals("A50001", ((AltStation) intent.getSerializableExtra("com.garsalio.mpay.ALT_STATION")).getId());
        AltStationDetailActivity detail = (AltStationDetailActivity) AppHost.start(intent);
        BindableDialogBinding binding = binding(detail);
        waitFor("the station", () -> "Bar Stazione Duomo".contentEquals(binding.headerBinding.layoutTimetablesDetailBusinessNameText.getText()));
        // Continue is refused until a slot is chosen; the times of day and the change limit read as a user reads them.
        assertFalse("continue before a slot", binding.actionButton.isEnabled());
        assertEquals("Mattina", ((TextView) row(binding.itemList, 0).findViewById(R.id.radio_button)).getText().toString());
        assertEquals("Puoi modificare o annullare l'ordine fino a 15 minuti prima del ritiro.", binding.hintText.getText().toString());
        return detail;
    }

    /** The station's detail, where the first slot is chosen. */
    AltStationDetailActivity stationWithSlot() throws InterruptedException {
        AltStationDetailActivity detail = stationDetail();
        BindableDialogBinding binding = binding(detail);
        // The first time of day is chosen already; its first slot is tapped.
        touch(row(binding.itemList, 1).findViewById(R.id.list_item_card_single_label_card_container));
        assertTrue(binding.actionButton.isEnabled());
        return detail;
    }

    /** An order placed from the food home and paid: its status screen, as the payment opens it. */
    Activity paidOrderStatus() throws InterruptedException {
        return paidOrderStatus(confirm -> { });
    }

    /** The same, with what the user does on the payment screen before paying. */
    Activity paidOrderStatus(java.util.function.Consumer<Activity> atPayment) throws InterruptedException {
        AltStationDetailActivity detail = stationWithSlot();
        touch(((BindableDialogBinding) binding(detail)).actionButton);
        Intent menuIntent = AppHost.nextStarted(detail, 20000);
        assertEquals(AltMenuActivity.class.getName(), menuIntent.getComponent().getClassName());
        assertEquals("A-7001", ((TransactionDataCollector) menuIntent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector")).getAltTransaction().getReadableOrderId());

        // The menu lists the catalogue's categories, each with its products.
        Activity menu = AppHost.start(menuIntent);
        RecyclerView categories = ((CollapsingListBinding) binding(menu)).bottomList;
        assertEquals(2, categories.getAdapter().getItemCount());
        View coffee = row(categories, 0);
        assertEquals("Caffetteria", ((TextView) coffee.findViewById(R.id.title_text)).getText().toString());
        RecyclerView products = coffee.findViewById(R.id.recycler_view);
        View espresso = row(products, 0);
        ProductItemBaseBinding row = DataBindingUtil.getBinding(espresso);
        assertEquals("Caffè espresso", row.descriptionText.getText().toString());
        assertEquals("1,20 €", row.priceText.getText().toString());
        // The name and price are laid out beside the add box, with a width.
        assertTrue("the product's name has no width", row.descriptionText.getWidth() > 0 && row.priceText.getWidth() > 0);
        touch(row.productCard);
        Intent productIntent = AppHost.nextStarted(menu, 5000);
        assertEquals(AltProductDetailActivity.class.getName(), productIntent.getComponent().getClassName());

        // The product's detail adds it to the cart; the backend prices it and the cart bar opens the cart.
        Activity product = AppHost.start(productIntent);
        assertEquals("1,20 €", ((TextView) product.findViewById(R.id.activity_alt_product_detail_price)).getText().toString());
        touch(product.findViewById(R.id.activity_alt_product_detail_add_to_cart_btn));
        waitFor("the cart", () -> AppSession.getInstance().getTotalAmount() == 1.2);
        touch(product.findViewById(R.id.activity_alt_cart_go_to_cart_button));
        Intent cartIntent = AppHost.nextStarted(product, 5000);
        assertEquals(AltCartActivity.class.getName(), cartIntent.getComponent().getClassName());

        Activity cart = AppHost.start(cartIntent);
        AbstractAltCartBinding cartBinding = binding(cart);
        waitFor("the cart's total", () -> cartBinding.cartAmountText.getText().toString().contains("1,20"));
        CheckoutBranchesTest.touchLabel(cart.getWindow().getDecorView(), cart.getString(R.string.proceed_payment));
        Intent payment = AppHost.nextStarted(cart, 20000);
        assertEquals("com.garsalio.mpay.activity.TransactionConfirmPaymentActivity", payment.getComponent().getClassName());
        TransactionDataCollector collector = (TransactionDataCollector) payment.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        assertEquals(1, collector.getAltTransaction().getCartProducts().size());
        assertEquals(1.2, collector.getAltTransaction().getCartAmount(), 0.001);

        // Paid with the user's card and confirmed, the order is sent to the station.
        Activity confirm = AppHost.start(payment);
        waitFor("the user's card", () -> PagopaTest.texts(confirm.getWindow().getDecorView()).contains(confirm.getString(R.string.visa)));
        atPayment.accept(confirm);
        touch(confirm.findViewById(R.id.activity_transaction_confirm_payment_yellow_button));
        // "Confermi l'ordine?": the order is placed by the button that reads so
        ShopTest.tapDialogButton((FragmentActivity) confirm, R.string.confirm);
        Intent statusIntent = AppHost.nextStarted(confirm, 20000);
        assertEquals(AltOrderStatusActivity.class.getName(), statusIntent.getComponent().getClassName());

        // The order's status: confirmed, waiting for the station.
        Activity status = AppHost.start(statusIntent);
        RefuelSummaryBinding statusBinding = binding(status);
        assertEquals(status.getString(R.string.pending_order_info_alt_title), statusBinding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.getText().toString());
        assertEquals("Bar Stazione Duomo - Via Torino 5 - Milano", statusBinding.totalText.getText().toString());
        return status;
    }

    @Test
    public void anotherTimeOfDayOffersItsSlotsForTheOrder() throws Exception {
        AltStationDetailActivity detail = stationDetail();
        BindableDialogBinding binding = binding(detail);
        // Morning (rows 0 to 2) is chosen; lunch is the header below its slots.
        View lunch = row(binding.itemList, 3);
        assertEquals("Pranzo", ((TextView) lunch.findViewById(R.id.radio_button)).getText().toString());
        touch(lunch.findViewById(R.id.container));
        assertTrue(((android.widget.RadioButton) row(binding.itemList, 3).findViewById(R.id.radio_button)).isChecked());
        assertTrue(!row(binding.itemList, 1).findViewById(R.id.list_item_card_single_label_card_container).isShown());
        View noon = row(binding.itemList, 4).findViewById(R.id.list_item_card_single_label_card_container);
        assertEquals(Formatters.formatTimeFromIsoText("2030-01-15T12:00:00"),
                ((TextView) noon.findViewById(R.id.list_item_card_single_label_text)).getText().toString());
        touch(noon);
        touch(binding.actionButton);
        Intent menu = AppHost.nextStarted(detail, 20000);
        assertEquals("A50001-S3", ((TransactionDataCollector) menu.getSerializableExtra("com.garsalio.mpay.transaction_data_collector"))
                .getAltTransaction().getCartTimeslot().getId());
        // The page's arrow takes the user back to the food home it was opened from.
        StartTest.tap(AppHost.backArrow(detail));
        assertTrue("the station page stays", detail.isFinishing());
    }

    @Test
    public void anOrderFromTheFoodHomeIsPaidCollectedAndReceipted() throws Exception {
        Activity status = paidOrderStatus();
        RefuelSummaryBinding statusBinding = binding(status);
        // The station hands the order over; the status screen's poll shows it collected.
        backend.alt().deliver(7001);
        waitFor("the collected order", () -> status.getString(R.string.withdrawn_order_info_title)
                .contentEquals(statusBinding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.getText()));
        assertEquals(status.getString(R.string.see_receipt), statusBinding.actionButton.getText().toString());
        touch(statusBinding.actionButton);
        Intent receiptIntent = AppHost.nextStarted(status, 5000);
        assertEquals(AltReceiptActivity.class.getName(), receiptIntent.getComponent().getClassName());
        Activity receipt = AppHost.start(receiptIntent);
        DetailScreenBinding receiptBinding = binding(receipt);
        String paid = Formatters.formatCentsWithUnit(120, receipt.getString(R.string.euro));
        waitFor("the receipt", () -> paid.contentEquals(receiptBinding.titleText.getText()));
        // Its one button reads "Ordina di nuovo" and opens the station with the order's products.
        java.util.List<android.widget.Button> buttons = ShopTest.shownButtons(receipt.getWindow().getDecorView(), new java.util.ArrayList<>());
        assertEquals("the receipt's buttons", 1, buttons.size());
        assertEquals(receipt.getString(R.string.order_again), buttons.get(0).getText().toString());
        touch(buttons.get(0));
        Intent again = AppHost.nextStarted(receipt, 10000);
        assertEquals(AltStationDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("A50001", ((AltStation) again.getSerializableExtra("com.garsalio.mpay.ALT_STATION")).getId());
        // Back is swallowed; the toolbar's arrow leaves the receipt for the home.
        ShopTest.leaveReceiptByArrow(receipt);
    }

    @Test
    public void aFoodVoucherTickedAtPaymentLessensTheAmountPaidAndLeavesTheWallet() throws Exception {
        // No screen gives a voucher valid for food (a code the user adds is valid for no product):
        // the wallet, held under the user's fiscal code, gets a 1 euro food voucher directly.
        account.userData.addProperty("fiscalCode", "FRRMRT90A41F205Z");
        AppHost.signIn(EMAIL, PASSWORD);
        loyalty.server.addCoupon("FRRMRT90A41F205Z", "40000000000002", 1, "ALT");
        Activity status = paidOrderStatus(confirm -> {
            String label = confirm.getString(R.string.use_voucher);
            waitFor("the voucher row", () -> ShopTest.labelled(confirm.getWindow().getDecorView(), label) != null);
            android.widget.CheckBox use = (android.widget.CheckBox) ShopTest.labelled(confirm.getWindow().getDecorView(), label);
            // "Usa i voucher", under the method row
            View method = confirm.findViewById(R.id.activity_transaction_confirm_payment_selected_payment_method_container);
            int[] m = new int[2], u = new int[2];
            method.getLocationInWindow(m);
            use.getLocationInWindow(u);
            assertTrue("the voucher row lies under the method row", u[1] >= m[1] + method.getHeight());
            touch(use);
            assertTrue(use.isChecked());
        });
        // The order's receipt shows the 1,20 € espresso paid 0,20 €.
        RefuelSummaryBinding statusBinding = binding(status);
        backend.alt().deliver(7001);
        waitFor("the collected order", () -> status.getString(R.string.withdrawn_order_info_title)
                .contentEquals(statusBinding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.getText()));
        ShopTest.tapLabelled(status.getWindow().getDecorView(), status.getString(R.string.see_receipt));
        Activity receipt = AppHost.start(AppHost.nextStarted(status, 5000));
        DetailScreenBinding receiptBinding = binding(receipt);
        String paid = Formatters.formatCentsWithUnit(20, receipt.getString(R.string.euro));
        waitFor("the receipt", () -> paid.contentEquals(receiptBinding.titleText.getText()));
        // Its lines take the voucher off the espresso and give the total paid.
        assertEquals("-1,00", receiptValue(receipt, "Voucher"));
        assertEquals("0,20", receiptValue(receipt, "Totale"));
        // Left for the home, the account's voucher list no longer lists the voucher.
        StartTest.tap(AppHost.toolbarItem(receipt, android.R.id.home));
        Activity home = ServicesHubTest.open(receipt, "com.garsalio.mpay.activity.home.HomeMainComposeActivity");
        compose.waitUntil(20000, () -> AppHost.composeTexts(home).contains(home.getString(R.string.bottom_bar_account)));
        AppHost.clickComposeText(home, home.getString(R.string.bottom_bar_account));
        Activity accountScreen = ServicesHubTest.open(home, "com.garsalio.mpay.activity.account.AccountActivity");
        compose.waitUntil(20000, () -> AppHost.composeTexts(accountScreen).contains(accountScreen.getString(R.string.account_voucher)));
        AppHost.clickComposeText(accountScreen, accountScreen.getString(R.string.account_voucher));
        Activity vouchers = MulticardTest.next(accountScreen, com.garsalio.mpay.activity.voucher.VoucherListActivity.class);
        compose.waitUntilAtLeastOneExists(FiltersKt.hasText(vouchers.getString(R.string.voucher_activity_no_vouchers), false, false), 20000);
    }

    @Test
    public void theFoodHomeShowsWhenEachStationCloses() throws Exception {
        Activity home = foodHome();
        RecyclerView stations = ((HomeAltBinding) binding(home)).list;
        waitFor("the stations", () -> stations.getAdapter() != null && stations.getAdapter().getItemCount() == 4);
        // The nearest station comes first, after the search row.
        ListItemNearbyStationBinding row = DataBindingUtil.getBinding(row(stations, 1));
        assertEquals("Via Torino 5", row.title.getText().toString());
        assertEquals(String.format(home.getString(R.string.open_until), "21:00"), row.actionText.getText().toString());
        // Another station's row opens its detail (the sheet's choice opened the nearest one already).
        ServicesHubTest.started(home, AltStationDetailActivity.class.getName());
        touch(DataBindingUtil.<ListItemNearbyStationBinding>getBinding(row(stations, 2)).card);
        Intent other = ServicesHubTest.started(home, AltStationDetailActivity.class.getName());
        assertEquals("A40001", ((AltStation) other.getSerializableExtra("com.garsalio.mpay.ALT_STATION")).getId());
    }

    @Test
    public void aConfirmedOrderIsCancelled() throws Exception {
        Activity status = paidOrderStatus();
        RefuelSummaryBinding statusBinding = binding(status);
        touch(statusBinding.titleText);
        // "Vuoi annullare l'ordine?": the order is cancelled by the button that reads "Conferma"
        ShopTest.tapDialogButton((FragmentActivity) status, R.string.confirm);
        waitFor("the cancelled order", () -> status.getString(R.string.aborted_order_info_title)
                .contentEquals(statusBinding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.getText()));
    }

    /** The menu of a new order, as the station's detail opens it. */
    Activity menuOfANewOrder() throws InterruptedException {
        AltStationDetailActivity detail = stationWithSlot();
        touch(((BindableDialogBinding) binding(detail)).actionButton);
        return AppHost.start(AppHost.nextStarted(detail, 20000));
    }

    @Test
    public void aProductAddedTwiceIsListedInItsCartWhichIsEmptied() throws Exception {
        Activity menu = menuOfANewOrder();
        RecyclerView products = row(((CollapsingListBinding) binding(menu)).bottomList, 0).findViewById(R.id.recycler_view);
        touch(((ProductItemBaseBinding) DataBindingUtil.getBinding(row(products, 0))).productCard);
        Activity product = AppHost.start(AppHost.nextStarted(menu, 5000));
        touch(product.findViewById(R.id.activity_alt_product_detail_add_to_cart_btn));
        waitFor("one in the cart", () -> AppSession.getInstance().getTotalAmount() == 1.2);
        // Once in the cart, the detail's "+" adds one more.
        touch(product.findViewById(R.id.list_item_alt_menu_product_add_quantity_to_cart_img));
        waitFor("two in the cart", () -> Math.abs(AppSession.getInstance().getTotalAmount() - 2.4) < 0.001);
        touch(product.findViewById(R.id.activity_alt_cart_go_to_cart_button));
        Activity cart = AppHost.start(AppHost.nextStarted(product, 5000));
        AbstractAltCartBinding cartBinding = binding(cart);
        waitFor("the cart's total", () -> cartBinding.cartAmountText.getText().toString().contains("2,40"));

        // The cart lists its products; the slot times stay closed until "Modifica".
        View line = row(row(cart.findViewById(R.id.activity_alt_product_detail_recycler), 0).findViewById(R.id.recycler_view), 0);
        ProductItemBaseBinding lineBinding = DataBindingUtil.getBinding(line);
        assertTrue("the cart's product is not shown", line.isShown() && lineBinding.descriptionText.getWidth() > 0);
        assertEquals("Caffè espresso", lineBinding.descriptionText.getText().toString());
        assertEquals("2", lineBinding.regularText.getText().toString());
        assertFalse("the slot times are open", cartBinding.timeslotRecycler.isShown());

        // "Svuota il carrello" asks "Vuoi svuotare il carrello?": the cart is emptied by the button that reads "Conferma".
        CheckoutBranchesTest.touchLabel(cart.getWindow().getDecorView(), cart.getString(R.string.empty_cart));
        ShopTest.tapDialogButton((FragmentActivity) cart, R.string.confirm);
        Intent emptied = AppHost.nextStarted(cart, 10000);
        assertEquals(AltMenuActivity.class.getName(), emptied.getComponent().getClassName());
        assertEquals(0.0, AppSession.getInstance().getTotalAmount(), 0.001);
    }

    @Test
    public void aProductAddedOnItsPageIsInTheCartTheMenuOpens() throws Exception {
        addedOnItsPageAndOpenedFromTheMenu(false);
    }

    @Test
    public void aProductAddedOnItsPageAfterTheMenuEmptiedItsCartIsInTheCartTheMenuOpens() throws Exception {
        addedOnItsPageAndOpenedFromTheMenu(true);
    }

    /**
     * The espresso added on its page, whose arrow leads back to the menu, and the menu's cart bar
     * that opens the cart; emptiedOnTheMenu: first added on the menu by its cart icon and taken out
     * by its "-", the menu's bar collapsing.
     */
    void addedOnItsPageAndOpenedFromTheMenu(boolean emptiedOnTheMenu) throws Exception {
        AltStationDetailActivity detail = stationWithSlot();
        touch(((BindableDialogBinding) binding(detail)).actionButton);
        Intent menuIntent = AppHost.nextStarted(detail, 20000);
        // The menu is paused while the product's page shows and resumed when the page is left, as on a device.
        ActivityController<? extends Activity> menuScreen = Robolectric.buildActivity(AppHost.target(menuIntent), menuIntent).setup();
        Activity menu = menuScreen.get();
        RecyclerView products = row(((CollapsingListBinding) binding(menu)).bottomList, 0).findViewById(R.id.recycler_view);
        View bar = menu.findViewById(R.id.activity_alt_cart_container);
        if (emptiedOnTheMenu) {
            ProductItemBaseBinding espresso = DataBindingUtil.getBinding(row(products, 0));
            assertTrue("the espresso's cart icon", espresso.highlightedIcon.isShown());
            touch(espresso.container);
            waitFor("the espresso in the cart", () -> AppSession.getInstance().getTotalAmount() == 1.2);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertTrue("the menu's cart bar", bar.isShown() && bar.getHeight() > 0);
            touch(DataBindingUtil.<ProductItemBaseBinding>getBinding(row(products, 0)).regularIcon);
            waitFor("the cart emptied", () -> AppSession.getInstance().getTotalAmount() == 0);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertFalse("the emptied cart's bar", bar.isShown());
        }
        touch(((ProductItemBaseBinding) DataBindingUtil.getBinding(row(products, 0))).productCard);
        Intent productIntent = AppHost.nextStarted(menu, 5000);
        menuScreen.pause();
        Activity product = AppHost.start(productIntent);
        touch(product.findViewById(R.id.activity_alt_product_detail_add_to_cart_btn));
        waitFor("the espresso in the cart", () -> AppSession.getInstance().getTotalAmount() == 1.2);
        StartTest.tap(AppHost.backArrow(product));
        assertTrue("the product's page stays", product.isFinishing());
        menuScreen.resume();
        // The menu's cart bar opens (in a second) and its "Vai al carrello" opens the cart.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(menu.getString(R.string.cart_number_single_item_label, 1), ((TextView) bar.findViewById(R.id.activity_alt_cart_total_item_text)).getText().toString());
        ShopTest.tapLabelled(menu.getWindow().getDecorView(), menu.getString(R.string.go_to_cart));
        Activity cart = AppHost.start(AppHost.nextStarted(menu, 5000));
        AbstractAltCartBinding cartBinding = binding(cart);
        waitFor("the cart's station", () -> cartBinding.stationText.getText().toString().startsWith("Bar Stazione Duomo"));
        View line = row(row(cart.findViewById(R.id.activity_alt_product_detail_recycler), 0).findViewById(R.id.recycler_view), 0);
        assertEquals("Caffè espresso", ((ProductItemBaseBinding) DataBindingUtil.getBinding(line)).descriptionText.getText().toString());
        assertEquals("1,20 €", cartBinding.cartAmountText.getText().toString());
        assertTrue("checkout of the espresso", ShopTest.labelled(cart.getWindow().getDecorView(), cart.getString(R.string.proceed_payment)).isEnabled());
    }

    /** A new order's cart: the first product of each of the menu's categories (espresso, cornetto) added from the menu. */
    AltCartActivity cartFromTheMenu() throws InterruptedException {
        Activity menu = menuOfANewOrder();
        RecyclerView categories = ((CollapsingListBinding) binding(menu)).bottomList;
        double[] totals = {1.2, 2.5};
        for (int category = 0; category < 2; category++) {
            touch(((ProductItemBaseBinding) DataBindingUtil.getBinding(row(row(categories, category).findViewById(R.id.recycler_view), 0))).container);
            double total = totals[category];
            waitFor("the product in the cart", () -> Math.abs(AppSession.getInstance().getTotalAmount() - total) < 0.001);
        }
        touch(menu.findViewById(R.id.activity_alt_cart_go_to_cart_button));
        AltCartActivity cart = (AltCartActivity) AppHost.start(AppHost.nextStarted(menu, 5000));
        waitFor("the cart's total", () -> ((AbstractAltCartBinding) binding(cart)).cartAmountText.getText().toString().contains("2,50"));
        return cart;
    }

    /** The value the receipt's line with this label shows beside it, both laid out. */
    static String receiptValue(Activity receipt, String label) {
        EniParkingTest.receiptRowLaidOut((FragmentActivity) receipt, label);
        View line = EniParkingTest.textView(receipt.findViewById(R.id.activity_transaction_finish_fragment_container), label);
        TextView value = (TextView) ((ViewGroup) line.getParent()).getChildAt(1);
        assertTrue(value.isShown() && value.getWidth() > 0);
        return value.getText().toString();
    }

    /** Taps "Chiudi" on the cart's notice that reads the title, and waits for the notice to close. */
    static void closeNotice(AltCartActivity cart, int title) {
        waitFor("the notice", () -> MulticardTest.dialog(cart) != null);
        String shown = PagopaTest.texts(MulticardTest.dialog(cart).getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains(cart.getString(title)));
        ShopTest.tapDialogButton(cart, R.string.close);
        waitFor("the notice closed", () -> MulticardTest.dialog(cart) == null);
    }

    @Test
    public void productsGoneOrRepricedAtCheckoutAreToldAndTheUserGoesOn() throws Exception {
        AltCartActivity cart = cartFromTheMenu();
        AbstractAltCartBinding cartBinding = binding(cart);
        // The station's staff take the cornetto off the catalogue (no screen of the app does it).
        backend.alt().changeProduct("A50001", "P200", 1.30, 0);
        CheckoutBranchesTest.touchLabel(cart.getWindow().getDecorView(), cart.getString(R.string.proceed_payment));
        // "Prodotto non disponibile": "Chiudi" closes it, and the cart goes on with the espresso.
        closeNotice(cart, R.string.product_availability_changed_title);
        waitFor("the cart without the cornetto", () -> cartBinding.cartAmountText.getText().toString().contains("1,20"));
        // The staff raise the espresso's price: the checkout empties the cart and tells so.
        backend.alt().changeProduct("A50001", "P100", 1.40, 1);
        CheckoutBranchesTest.touchLabel(cart.getWindow().getDecorView(), cart.getString(R.string.proceed_payment));
        closeNotice(cart, R.string.cart_products_price_changed_title);
        assertEquals(0.0, AppSession.getInstance().getTotalAmount(), 0.001);
        assertFalse("checkout of an empty cart", cartBinding.checkoutButton.isEnabled());
        // The user goes on choosing from the menu.
        touch(cartBinding.continueShoppingButton);
        assertEquals(AltMenuActivity.class.getName(), AppHost.nextStarted(cart, 5000).getComponent().getClassName());
    }

    @Test
    public void aSlotClosedBeforeCheckoutGivesWayToTheNextOne() throws Exception {
        AltCartActivity cart = cartFromTheMenu();
        AbstractAltCartBinding cartBinding = binding(cart);
        // The station's staff close the 8:00 slot the order holds (no screen of the app does it).
        backend.alt().closeSlot("A50001", "A50001-S1");
        CheckoutBranchesTest.touchLabel(cart.getWindow().getDecorView(), cart.getString(R.string.proceed_payment));
        // "Orario non più disponibile": "Chiudi" reloads the station and takes its next open slot.
        closeNotice(cart, R.string.timeslot_invalid_title);
        String next = Formatters.formatTimeFromIsoText("2030-01-15T08:30:00") + " - " + Formatters.formatTimeFromIsoText("2030-01-15T09:00:00");
        waitFor("the next slot", () -> next.contentEquals(cartBinding.selectedTimeslotText.getText()));
        CheckoutBranchesTest.touchLabel(cart.getWindow().getDecorView(), cart.getString(R.string.proceed_payment));
        Intent payment = AppHost.nextStarted(cart, 20000);
        assertEquals("com.garsalio.mpay.activity.TransactionConfirmPaymentActivity", payment.getComponent().getClassName());
        assertEquals("A50001-S2", ((TransactionDataCollector) payment.getSerializableExtra("com.garsalio.mpay.transaction_data_collector"))
                .getAltTransaction().getCartTimeslot().getId());
    }

    @Test
    public void anOpenCartAtAnotherStationAsksBeforeANewOrder() throws Exception {
        // An order is open at Via Torino 5, with its cart.
        menuOfANewOrder();
        // Another station's food services page (a station's services open it; the stand-in's fuel
        // stations offer no food service, so it is started as HistoryServicesTest starts it).
        Activity services = AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), Alt3Activity.class)
                .putExtra("ALT_STATION_ID", "A40001"));
        // "Nuovo ordine?": the new order is started by the button that reads "Conferma".
        ShopTest.tapDialogButton((FragmentActivity) services, R.string.confirm);
        Intent detail = AppHost.nextStarted(services, 10000);
        assertEquals(AltStationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A40001", ((AltStation) detail.getSerializableExtra("com.garsalio.mpay.ALT_STATION")).getId());
    }

    @Test
    public void theMenuSearchFindsAProductAndOpensIt() throws Exception {
        Activity menu = menuOfANewOrder();
        touch(((CollapsingListBinding) binding(menu)).navigationBinding.inputView);
        Intent searchIntent = AppHost.nextStarted(menu, 5000);
        assertEquals(AltSearchProductActivity.class.getName(), searchIntent.getComponent().getClassName());
        Activity search = AppHost.start(searchIntent);
        AbstractProductSearchActivityBinding searchBinding = binding(search);
        searchBinding.listLayout.inputView.setText("capp");
        assertEquals(1, searchBinding.recyclerList.getAdapter().getItemCount());
        searchBinding.listLayout.inputView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent listIntent = AppHost.nextStarted(search, 5000);
        assertEquals(AltSearchProductListActivity.class.getName(), listIntent.getComponent().getClassName());

        Activity list = AppHost.start(listIntent);
        TwoTextListBinding listBinding = binding(list);
        assertEquals(list.getString(R.string.results_for, "capp"), listBinding.titleText.getText().toString());
        ProductItemBaseBinding row = DataBindingUtil.getBinding(row(listBinding.listView, 0));
        assertEquals("Cappuccino", row.descriptionText.getText().toString());
        touch(row.productCard);
        Intent product = AppHost.nextStarted(list, 5000);
        assertEquals(AltProductDetailActivity.class.getName(), product.getComponent().getClassName());
        StartTest.tap(AppHost.backArrow(list));
        assertTrue(list.isFinishing());
    }

    @Test
    public void aProductThatIsNotAvailableCannotBeAdded() throws Exception {
        Activity menu = menuOfANewOrder();
        RecyclerView categories = ((CollapsingListBinding) binding(menu)).bottomList;
        RecyclerView products = row(categories, 1).findViewById(R.id.recycler_view);
        View sandwich = row(products, 1);
        ProductItemBaseBinding row = DataBindingUtil.getBinding(sandwich);
        assertEquals("Panino prosciutto", row.descriptionText.getText().toString());
        touch(row.regularImage);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(AppHost.nextStarted(menu, 500));
        assertEquals(0.0, AppSession.getInstance().getTotalAmount(), 0.001);
    }
}
