/*
 * Walks the charging screens by touch against a local backend server: the first charge point on
 * the charging home, its plug screen, the payment confirmation, the charge screen, and the receipt
 * or tariff after it. setUp signs the user in with a default card, loads the application settings
 * through the network client and places the user by charge point E10001, so each test begins
 * already signed in. The helpers chain in the app's own order. chargePoint opens the detail, a
 * detail button picks the flow, plugChosen and paid each move forward and return the screen whose
 * next intent the caller needs, and chargeScreen keeps the charge screen so tearDown can close it.
 * The assertions check what the screens show against the account's transactions on the backend.
 */
package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static com.garsalio.mpay.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.EniChargeSelectPlugActivity;
import com.garsalio.mpay.activity.HomeSmartchargeActivity;
import com.garsalio.mpay.activity.SmartchargeReceiptActivity;
import com.garsalio.mpay.activity.SmartchargeRefuelActivity;
import com.garsalio.mpay.activity.TransactionConfirmPaymentActivity;
import com.garsalio.mpay.fragment.EniChargeEvseDetailFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsRequest;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsResponse;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.automotive.CarHost;
import app.network.NetworkApiClient;
import app.network.ResponseListener;
import app.session2.AppSession;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * Charging as the user goes through it, by touch, with the backend stand-in answering: the charge
 * point near the user chosen on the charging home, its plug, the payment, the charge and its
 * receipt; a booked plug started from the charge screen; the charge point's tariff.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location", qualifiers = "w400dp-h900dp")
public class ChargingScreensTest {

    BackendServer backend;
    Account account;
    /** The charge screen a test opened: paused at the end, which stops its polling. */
    ActivityController<SmartchargeRefuelActivity> chargeScreen;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        account = backend.state().addAccount(SmartchargeTest.EMAIL, SmartchargeTest.PASSWORD);
        // The default card goes into the account's user data before sign-in; paid later waits for
        // the card's label on the payment screen.
        AppHost.addDefaultCard(account);
        AppHost.signIn(SmartchargeTest.EMAIL, SmartchargeTest.PASSWORD);
        // The settings as the splash loads them.
        Object settings = EniParkingTest.call((NetworkApiClient c, ResponseListener<RetrieveApplicationSettingsResponse> l)
                -> c.retrieveApplicationSettings(new RetrieveApplicationSettingsRequest(), l));
        AppSession.getInstance().setApplicationSettings(((RetrieveApplicationSettingsResponse) settings).getBody());
        // The user stands by the charge point E10001.
        StationServicesTest.userAt(45.4668, 9.1925);
        // Registers the image library's provider as the manifest would, so the library can get its
        // context when the tariff image loads.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    @After
    public void tearDown() {
        // chargeScreen is built directly and not through AppHost.start, so it is not in AppHost's
        // pollers and has to be closed here.
        if (chargeScreen != null) {
            chargeScreen.pause().stop().destroy();
        }
        ((TestMobilePaymentApplication) ApplicationProvider.getApplicationContext()).afterTest(null);
        backend.stop();
    }

    /** The row at the position, laid out in its list (not only held by the adapter). */
    static View row(RecyclerView list, int position) {
        // A row counts as laid out only when its view exists and its top lies above the list's
        // bottom edge (top < height), so a row held just off screen is never tapped. Example: in a
        // list 600 px high, a row whose top is at 620 keeps the wait going.
        waitFor("row " + position + " laid out", () -> list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(position) != null
                && list.getLayoutManager().findViewByPosition(position).getTop() < list.getHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Opens the screen the activity started last, which must be of that class. */
    static Activity opened(Activity from, String className) throws InterruptedException {
        Intent next = SmartchargeTest.started(from, className, 15000);
        // SmartchargeTest.started is given 15 s; a null intent fails here with the class name.
        assertNotNull(className + " was not opened", next);
        return AppHost.start(next);
    }

    /** The charging home, as a station's page opens it, showing the charge point near the user; its card opens the detail. */
    HomeSmartchargeActivity chargePoint() throws InterruptedException {
        // FLAG_ACTIVITY_CLEAR_TOP is added as on the intent a station's page sends, but
        // AppHost.start builds the activity straight from it.
        HomeSmartchargeActivity home = (HomeSmartchargeActivity) AppHost.start(new Intent()
                .setClassName(ApplicationProvider.getApplicationContext(), HomeSmartchargeActivity.class.getName())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // The evse list and its adapter appear after setup, so both are awaited before row 0 is
        // read.
        waitFor("the charge point near the user", () -> home.findViewById(R.id.fragment_enicharge_home_evses_recycler) != null
                && ((RecyclerView) home.findViewById(R.id.fragment_enicharge_home_evses_recycler)).getAdapter() != null);
        View card = row(home.findViewById(R.id.fragment_enicharge_home_evses_recycler), 0);
        // The first card's button must carry the detail label, which shows that tapping it opens
        // the detail.
        assertEquals(home.getString(R.string.detail), ((TextView) card.findViewById(R.id.list_item_enicharge_home_evse_select_button)).getText().toString());
        tap(card.findViewById(R.id.list_item_enicharge_home_evse_select_button));
        // The detail is checked both as the shown fragment and by its recharge button, which tests
        // tap next; the short idle lets the fragment settle.
        waitFor("the charge point's detail", () -> SmartchargeTest.shown(home) instanceof EniChargeEvseDetailFragment
                && home.findViewById(R.id.fragment_eni_charge_detail_recharge_button) != null);
        SmartchargeTest.idle(200);
        return home;
    }

    /** Chooses the plug at the position on the plug screen the detail's button opened, and goes on to the payment. */
    static Activity plugChosen(Activity detail, int position) throws InterruptedException {
        Activity plugs = opened(detail, EniChargeSelectPlugActivity.class.getName());
        RecyclerView list = plugs.findViewById(R.id.items_list);
        View button = plugs.findViewById(R.id.activity_eni_charge_select_plug_continue_button);
        // Tapping the image container selects the plug; the continue button is expected to be
        // enabled once a plug is chosen.
        tap(row(list, position).findViewById(R.id.list_item_plug_selection_image_container));
        assertTrue(button.isEnabled());
        tap(button);
        // Returns the plug screen, not the payment screen, because callers read the intent the
        // plug screen started.
        return plugs;
    }

    /** Pays on the payment screen with the user's card; the payment's question is answered to go on. */
    static Activity paid(Activity plugs) throws InterruptedException {
        Activity confirm = opened(plugs, TransactionConfirmPaymentActivity.class.getName());
        // Waiting for the card label ties the payment to the card added in setUp and makes sure
        // the screen has loaded it before paying.
        waitFor("the user's card", () -> PagopaTest.texts(confirm.getWindow().getDecorView()).contains(confirm.getString(R.string.visa)));
        tap(confirm.findViewById(R.id.activity_transaction_confirm_payment_yellow_button));
        // The question's "Conferma" goes on.
        waitFor("the question", () -> MulticardTest.dialog((FragmentActivity) confirm) != null);
        SmartchargeTest.idle(100);
        // The confirm button is found by its text in the dialog's own window, which is separate
        // from the activity's decor view.
        tap(EniParkingTest.withText(MulticardTest.dialog((FragmentActivity) confirm).getDialog().getWindow().getDecorView(), confirm.getString(R.string.confirm)));
        return confirm;
    }

    /** Opens the charge screen the activity goes on to, kept to be stopped at the end. */
    SmartchargeRefuelActivity chargeScreen(Activity from) throws InterruptedException {
        Intent next = SmartchargeTest.started(from, SmartchargeRefuelActivity.class.getName(), 15000);
        assertNotNull("the charge screen was not opened", next);
        // Built directly and stored in the field so that tearDown can pause, stop and destroy it,
        // ending its polling.
        chargeScreen = Robolectric.buildActivity(SmartchargeRefuelActivity.class, next).setup();
        return chargeScreen.get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aSecondPlugChosenByTouchIsTheOneCharged() throws Exception {
        HomeSmartchargeActivity home = chargePoint();
        tap(home.findViewById(R.id.fragment_eni_charge_detail_recharge_button));
        Activity plugs = plugChosen(home, 1);
        Intent pay = SmartchargeTest.started(plugs, TransactionConfirmPaymentActivity.class.getName(), 5000);
        // The payment intent is read without opening its screen; the collector it carries records
        // which plug was chosen.
        TransactionDataCollector collector = (TransactionDataCollector) pay.getSerializableExtra(SmartchargeTest.COLLECTOR);
        // List position 1, the second row, must come through as plug number 2 with plug type CCS.
        assertEquals("2", collector.getElectricStartTransactionData().getPlugNumber());
        assertEquals("CCS", collector.getSelectedPlug().getPlugType());
        // the plug screen's close X, in its toolbar, leaves it for the home
        tap(AppHost.toolbarItem(plugs, R.id.menu_close_close));
        // Closing the plug screen must start the compose home and finish the plug screen itself.
        assertNotNull(SmartchargeTest.started(plugs, "com.garsalio.mpay.activity.home.HomeMainComposeActivity", 5000));
        assertTrue(plugs.isFinishing());
    }

    @Test
    public void aChargeStoppedShowsItsReceiptFromTheBackend() throws Exception {
        HomeSmartchargeActivity home = chargePoint();
        tap(home.findViewById(R.id.fragment_eni_charge_detail_recharge_button));
        // Plug 0 is chosen and paid for; the charge screen that the payment confirmation starts is
        // opened and kept for tearDown.
        SmartchargeRefuelActivity charge = chargeScreen(paid(plugChosen(home, 0)));
        // The charge screen names the charge point's owner through the evse_located_at format
        // string.
        assertTrue(shownTexts(charge.getWindow().getDecorView(), new ArrayList<>()).contains(charge.getString(R.string.evse_located_at, "Cordusio Ricarica")));
        tap(charge.findViewById(R.id.activity_smartcharge_refuel_main_button));
        waitFor("the question", () -> MulticardTest.dialog(charge) != null);
        SmartchargeTest.idle(100);
        ShopTest.tapDialogButton(charge, R.string.confirm);

        Activity receipt = opened(charge, SmartchargeReceiptActivity.class.getName());
        // The account's first transaction is taken as the charge just closed; the receipt must
        // show its values as the backend stored them.
        JsonObject closed = account.transactions.values().iterator().next();
        // The amount is stored in cents and shown with Italian decimals: 1250 becomes "12,50", so
        // the receipt must show "12,50 €".
        String euros = String.format(java.util.Locale.ITALY, "%.2f", closed.get("amount").getAsInt() / 100.0);
        // Energy gets the same two decimals: 7.5 becomes "7,50 kWh". Seeing this row also shows
        // the receipt's rows have loaded.
        String kwh = String.format(java.util.Locale.ITALY, "%.2f", closed.get("energy").getAsDouble());
        waitFor("the receipt's rows", () -> shownTexts(receipt.getWindow().getDecorView(), new ArrayList<>()).contains(kwh + " kWh"));
        List<String> shown = shownTexts(receipt.getWindow().getDecorView(), new ArrayList<>());
        // The joined texts serve as the failure message, so a miss shows what the receipt did
        // display.
        assertTrue(String.join("|", shown), shown.contains("E10001 - Piazza Cordusio 3") && shown.contains("IT*ENI*E10001*1 / 1")
                && shown.contains(euros + " €"));
        // The title shows the amount through the app's own cents formatter, with the euro string
        // as its unit.
        assertEquals(format.Formatters.formatCentsWithUnit(closed.get("amount").getAsInt(), receipt.getString(R.string.euro)),
                text(receipt, R.id.title_text));
        // the receipt's toolbar shows its PDF, help and close items; help offers the call center
        assertNotNull(AppHost.toolbarItem(receipt, R.id.menu_receipt_pdf));
        assertNotNull(AppHost.toolbarItem(receipt, R.id.menu_close_close));
        // The help item opens a dialog offering the call center; it is closed and must be gone
        // before the receipt itself is closed.
        tap(AppHost.toolbarItem(receipt, R.id.menu_call_center_call));
        waitFor("the call center's offer", () -> MulticardTest.dialog((FragmentActivity) receipt) != null);
        assertTrue(PagopaTest.texts(MulticardTest.dialog((FragmentActivity) receipt).getDialog().getWindow().getDecorView())
                .contains(receipt.getString(R.string.need_help_call_center)));
        ShopTest.tapDialogButton((FragmentActivity) receipt, R.string.close);
        waitFor("the call center's offer closed", () -> MulticardTest.dialog((FragmentActivity) receipt) == null);
        ShopTest.closeReceipt(receipt);
    }

    @Test
    public void aBookedChargeStartedAtOnceShowsTheCharging() throws Exception {
        HomeSmartchargeActivity home = chargePoint();
        tap(home.findViewById(R.id.fragment_eni_charge_detail_reserve_button));
        Activity plugs = plugChosen(home, 0);
        // The reserve button leads to the same plug screen, whose footer then names the owner in
        // the booking wording.
        assertEquals(plugs.getString(R.string.you_reserving_enicharge_evse_owner_in, "Cordusio Ricarica"),
                text(plugs, R.id.footer_text));
        SmartchargeRefuelActivity booking = chargeScreen(paid(plugs));
        // A booked charge's screen opens with the start label on its main button.
        assertEquals(booking.getString(R.string.start_recharge), text(booking, R.id.activity_smartcharge_refuel_main_button));

        // Started before the screen's first poll.
        tap(booking.findViewById(R.id.activity_smartcharge_refuel_main_button));
        waitFor("the question", () -> MulticardTest.dialog(booking) != null);
        SmartchargeTest.idle(100);
        ShopTest.tapDialogButton(booking, R.string.confirm);
        // The button switching to stop_recharge shows the screen took the started charge; the
        // status RECHARGE below shows the start reached the backend.
        waitFor("the charging", () -> booking.getString(R.string.stop_recharge).equals(text(booking, R.id.activity_smartcharge_refuel_main_button)));
        assertTrue(booking.findViewById(R.id.activity_smartcharge_refuel_main_button).isShown());
        assertEquals("RECHARGE", account.transactions.values().iterator().next().get("status").getAsString());
    }

    @Test
    public void theTariffOfTheChargePointShowsItsImage() throws Exception {
        HomeSmartchargeActivity home = chargePoint();
        tap(home.findViewById(R.id.fragment_eni_charge_detail_show_tariff_container));
        Activity tariff = opened(home, "com.garsalio.mpay.activity.EniChargeTariffDetailActivity");
        ImageView image = tariff.findViewById(R.id.image_icon);
        // Picasso hands its images over in batches, after a delay of the clock.
        assertNotNull("no tariff image", SmartchargeTest.waitFor(() -> image.getDrawable() instanceof BitmapDrawable ? image.getDrawable() : null));
        // Having a bitmap is not enough: the image must also be shown and laid out with a non-zero
        // size.
        assertTrue(image.isShown() && image.getWidth() > 0 && image.getHeight() > 0);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The stand-in's placeholder picture: one green field.
        assertEquals(0xFF2E7D32, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        tap(AppHost.backArrow(tariff));
        // The back arrow must finish the tariff screen.
        assertTrue(tariff.isFinishing());
    }

    /** The texts of the views that are shown, in the tree's order. */
    static List<String> shownTexts(View view, List<String> texts) {
        // A hidden view ends the walk for its whole subtree, since isShown is false for every
        // descendant of a hidden view.
        if (!view.isShown()) return texts;
        // Empty texts are skipped and the rest are trimmed, so padded labels still match exactly.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) shownTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
