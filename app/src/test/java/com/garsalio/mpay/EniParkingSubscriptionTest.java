/*
 * Runs the car park subscription flow on Robolectric screens backed by a local backend account,
 * checking both what the screens show and what the backend recorded. setUp creates the account
 * with a default card and two plates, signs in, and puts the application settings into AppSession
 * before any screen opens. buy is the shared path from the car park card through offers, order and
 * payment to the success page, and detail continues from that page to the first subscription's
 * detail, so most tests start from a freshly bought subscription. mine reads the backend's view
 * back through the same network client the app uses.
 */
package com.garsalio.mpay;

import static com.garsalio.mpay.EniParkingTest.row;
import static com.garsalio.mpay.EniParkingTest.shows;
import static com.garsalio.mpay.StartTest.tap;
import static com.garsalio.mpay.SmartchargeTest.idle;
import static com.garsalio.mpay.SmartchargeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.CreateEniParkingSubscriptionSuccessActivity;
import com.garsalio.mpay.activity.EniParkingSubscriptionConditionsActivity;
import com.garsalio.mpay.activity.EniParkingSubscriptionDetailActivity;
import com.garsalio.mpay.activity.EniParkingSubscriptionOrderActivity;
import com.garsalio.mpay.activity.EniParkingSubscriptionsListActivity;
import com.garsalio.mpay.activity.EniParkingUnsubscribeActivity;
import com.garsalio.mpay.activity.HomeEniParkingActivity;
import com.garsalio.mpay.activity.OpenEniParkingActivity;
import com.garsalio.mpay.activity.SelectEniParkingSubscriptionActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.GetSubscriptionsByUserRequest;
import com.garsalio.mpay.library.network.message.GetSubscriptionsByUserResponse;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsRequest;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsResponse;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscription;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.NetworkApiClient;
import app.network.ResponseListener;
import app.session2.AppSession;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * A car park subscription with the backend stand-in answering: bought from the car park's card and
 * paid on the payment screen, then used at the gate, moved to another car, cancelled with a reason;
 * the offers' conditions.
 */
@RunWith(RobolectricTestRunner.class)
public class EniParkingSubscriptionTest {

    BackendServer backend;
    Account account;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        // A new backend and account in every setUp, so transactions and subscriptions come only
        // from the running test.
        account = backend.state().addAccount(EniParkingTest.EMAIL, EniParkingTest.PASSWORD);
        AppHost.addDefaultCard(account);
        // Two plates: the first is the default the detail shows, the second is spinner position 1
        // in the change-car test.
        account.userData.add("plateNumberList", JsonParser.parseString("[{\"plateNumber\":\"AB123CD\",\"defaultPlateNumber\":true},"
                + "{\"plateNumber\":\"EF456GH\",\"description\":\"Utilitaria\"}]"));
        AppHost.signIn(EniParkingTest.EMAIL, EniParkingTest.PASSWORD);
        // The application settings, as the splash loads them.
        Object settings = EniParkingTest.call((NetworkApiClient c, ResponseListener<RetrieveApplicationSettingsResponse> l)
                -> c.retrieveApplicationSettings(new RetrieveApplicationSettingsRequest(), l));
        // The cast assumes success; on failure call returns the error code string and this line
        // throws ClassCastException.
        AppSession.getInstance().setApplicationSettings(((RetrieveApplicationSettingsResponse) settings).getBody());
    }

    @After
    public void tearDown() {
        AppHost.closePollers();
        backend.stop();
    }

    /**
     * Reads back the account's first subscription; each test buys one, so index 0 is the one under
     * test. A failed call returns the code string and the cast throws.
     */
    static EniParkingSubscription mine() throws InterruptedException {
        Object reply = EniParkingTest.call((NetworkApiClient c, ResponseListener<GetSubscriptionsByUserResponse> l)
                -> c.getSubscriptionsByUser(new GetSubscriptionsByUserRequest(), l));
        return ((GetSubscriptionsByUserResponse) reply).getBody().getSubscriptions().get(0);
    }

    /** A monthly subscription bought at Piazza Missori from its card, paid with the card: its success page. */
    static Activity buy() throws InterruptedException {
        // true is the at-the-car-park flag, which carPark passes on as the localization extra.
        HomeEniParkingActivity home = EniParkingTest.carPark("G20002", true);
        tap(home.findViewById(R.id.fragment_home_eni_parking_tariff_subscription));
        // With no subscription yet, the main button offers to buy; after buying, the same button
        // reads as the gate opener, as the first test checks.
        assertEquals(home.getString(R.string.buy_subscription), ((Button) home.findViewById(R.id.fragment_home_eni_parking_button)).getText().toString());
        tap(home.findViewById(R.id.fragment_home_eni_parking_button));
        Activity offers = AppHost.start(started(home, SelectEniParkingSubscriptionActivity.class.getName(), 3000));
        RecyclerView rows = offers.findViewById(R.id.activity_select_eni_parking_subscription_recycler);
        // Row 1 reads as the yearly offer; row 0, tapped next, is the one bought, paid 45.0 in the
        // first test.
        assertTrue(shows(row(rows, 1), "Annuale"));
        tap(row(rows, 0).findViewById(R.id.list_item_eni_parking_subscription_type_main_container));
        Activity order = AppHost.start(started(offers, EniParkingSubscriptionOrderActivity.class.getName(), 3000));
        // A short idle so the order screen settles before its buy button is tapped.
        idle(200);
        tap(order.findViewById(R.id.activity_eni_parking_subscription_order_buy_button));
        // pay asserts the card label on the confirm screen, confirms, and starts the screen named
        // as next.
        Activity success = EniParkingTest.pay(started(order, EniParkingTest.PAYMENT, 3000), CreateEniParkingSubscriptionSuccessActivity.class.getName());
        assertTrue(shows(success.getWindow().getDecorView(), success.getString(R.string.subscription_created_message)));
        return success;
    }

    /** The list's rows, in the fragment the list puts in place once the backend has answered. */
    static RecyclerView subscriptions(Activity list) throws InterruptedException {
        // The recycler only exists once the fragment is attached, so the lookup is retried through
        // waitFor instead of read once.
        return SmartchargeTest.waitFor(() -> list.findViewById(R.id.fragment_eni_parking_subscriptions_list_recycler));
    }

    /** The subscriptions list as the success page's button opens it, and the first one's detail. */
    static Activity detail(Activity success) throws InterruptedException {
        // The success page's second button is the one that leads to the subscriptions list.
        tap(success.findViewById(R.id.activity_eni_parking_subscription_success_second_button));
        Activity list = AppHost.start(started(success, EniParkingSubscriptionsListActivity.class.getName(), 3000));
        RecyclerView rows = subscriptions(list);
        assertTrue(shows(row(rows, 0), "Piazza Missori 2"));
        // Row 0 is the only subscription, checked above to be for the car park it was bought at.
        tap(row(rows, 0).findViewById(R.id.list_item_eni_parking_subscription_container));
        return AppHost.start(started(list, EniParkingSubscriptionDetailActivity.class.getName(), 3000));
    }

    @Test
    public void aSubscriptionBoughtAtTheCarParkOpensItsGate() throws Exception {
        buy();
        // Its month paid with the card the payment screen showed.
        JsonObject payment = account.transactions.values().iterator().next();
        assertEquals("PARKING_SUBSCRIPTION", payment.get("kind").getAsString());
        // 0.001 is the tolerance for the double comparison; 7 is the id of the payment method
        // used.
        assertEquals(45.0, payment.get("amount").getAsDouble(), 0.001);
        assertEquals(7, payment.getAsJsonObject("paymentMethod").get("id").getAsInt());

        // Back at the car park, the subscription opens the gate, with no payment.
        HomeEniParkingActivity home = EniParkingTest.carPark("G20002", true);
        tap(home.findViewById(R.id.fragment_home_eni_parking_tariff_subscription));
        assertEquals(home.getString(R.string.open_eni_parking), ((Button) home.findViewById(R.id.fragment_home_eni_parking_button)).getText().toString());
        tap(home.findViewById(R.id.fragment_home_eni_parking_button));
        Intent gateIntent = started(home, OpenEniParkingActivity.class.getName(), 10000);
        assertNotNull("the gate does not open", gateIntent);
        Activity gate = AppHost.start(gateIntent);
        assertTrue(shows(gate.getWindow().getDecorView(), gate.getString(R.string.open_eni_parking_title, "Piazza Missori 2")));
        JsonObject parking = null;
        // Keeps the last transaction of kind PARKING; if there is none, parking stays null and the
        // next line throws NullPointerException rather than failing an assertion.
        for (JsonObject tx : account.transactions.values()) if ("PARKING".equals(tx.get("kind").getAsString())) parking = tx;
        assertEquals("CREATED", parking.get("status").getAsString());
        // The gate transaction carries the bought subscription's id, tying the opening to the
        // subscription rather than to a new payment.
        assertEquals(mine().getSubscriptionId(), parking.get("subscriptionId").getAsString());
    }

    @Test
    public void aSubscriptionIsMovedToAnotherCar() throws Exception {
        Activity detail = detail(buy());
        assertTrue(shows(detail.getWindow().getDecorView(), "AB123CD"));
        tap(detail.findViewById(R.id.activity_eni_parking_subscription_detail_change_car_cta));
        // The plate spinner has to be visible once the change-car button is tapped, hence the
        // isShown check.
        Spinner plates = detail.findViewById(R.id.spinner);
        assertTrue(plates.isShown());
        // Position 1 is the second plate from setUp.
        plates.setSelection(1);
        // The confirmation is a MessageDialog fragment found by EniParkingTest.dialog, and its
        // continue button applies the change.
        ShopTest.tapLabelled(EniParkingTest.dialog(detail).getDialog().getWindow().getDecorView(), detail.getString(R.string.continue_));
        Intent back = started(detail, EniParkingSubscriptionsListActivity.class.getName(), 10000);
        assertNotNull("not back to the subscriptions", back);
        // Checked on the backend right after the list is started, so the new plate is stored
        // before the list screen loads.
        assertEquals("EF456GH", mine().getPlateNumber());
        Activity list = AppHost.start(back);
        assertTrue(shows(row(subscriptions(list), 0), "EF456GH"));
        // The list's back arrow has to finish it.
        tap(AppHost.backArrow(list));
        assertTrue(list.isFinishing());
    }

    @Test
    public void aSubscriptionIsCancelledWithAReason() throws Exception {
        Activity detail = detail(buy());
        tap(detail.findViewById(R.id.activity_eni_parking_subscription_detail_cancel_button));
        ShopTest.tapLabelled(EniParkingTest.dialog(detail).getDialog().getWindow().getDecorView(), detail.getString(R.string.go_on_cancel));
        Intent cancelIntent = started(detail, EniParkingUnsubscribeActivity.class.getName(), 2000);
        assertNotNull("no cancellation", cancelIntent);

        EniParkingUnsubscribeActivity cancel = (EniParkingUnsubscribeActivity) AppHost.start(cancelIntent);
        RecyclerView reasons = cancel.findViewById(R.id.items_list);
        // The reasons come from the settings loaded in setUp, and row 2's text confirms that list
        // is the one in use.
        assertTrue(shows(row(reasons, 2), "Altro"));
        // Row 0 is the reason later expected as the stored cancellation reason.
        tap(row(reasons, 0));
        tap(EniParkingTest.withText(cancel.getWindow().getDecorView(), cancel.getString(R.string.cancel_subscription)));
        Intent doneIntent = started(cancel, "com.garsalio.mpay.activity.EniParkingCancelSubscribeSuccessActivity", 5000);
        assertNotNull("not cancelled", doneIntent);
        Activity done = AppHost.start(doneIntent);
        assertTrue(shows(done.getWindow().getDecorView(), done.getString(R.string.subscription_cancelled_message)));
        tap(done.findViewById(R.id.activity_eni_parking_cancel_subscription_success_button));
        assertNotNull("not back to the subscriptions", started(done, EniParkingSubscriptionsListActivity.class.getName(), 3000));
        EniParkingSubscription cancelled = mine();
        // The backend still returns the subscription after cancelling, now disabled and carrying
        // row 0's text as its reason.
        assertFalse(cancelled.isEnabled());
        assertEquals("Non uso più il parcheggio", cancelled.getCancellationReason());
    }

    @Test
    public void aCheckedReasonStaysOnItsRowWhenTheReasonsScroll() throws Exception {
        // a longer list of reasons in the backend's settings, loaded as the splash loads them
        com.google.gson.JsonArray more = backend.state().settings.getAsJsonObject("parkingGPGUnsubscription").getAsJsonArray("reasons");
        // Twenty extra reasons make the list longer than the screen, so its row views get recycled
        // while scrolling.
        for (int i = 1; i <= 20; i++) more.add("Motivo " + i);
        // Reloaded because setUp already put the shorter settings into the session; without this
        // the screen would read the old list.
        Object settings = EniParkingTest.call((NetworkApiClient c, ResponseListener<RetrieveApplicationSettingsResponse> l)
                -> c.retrieveApplicationSettings(new RetrieveApplicationSettingsRequest(), l));
        AppSession.getInstance().setApplicationSettings(((RetrieveApplicationSettingsResponse) settings).getBody());
        Activity detail = detail(buy());
        tap(detail.findViewById(R.id.activity_eni_parking_subscription_detail_cancel_button));
        ShopTest.tapLabelled(EniParkingTest.dialog(detail).getDialog().getWindow().getDecorView(), detail.getString(R.string.go_on_cancel));
        Activity cancel = AppHost.start(started(detail, EniParkingUnsubscribeActivity.class.getName(), 2000));
        RecyclerView reasons = cancel.findViewById(R.id.items_list);
        tap(row(reasons, 0));
        // the user scrolls down the reasons, past the checked first one
        for (int i = 0; i < 12; i++) {
            // A third of the list's height per step over twelve steps scrolls four list heights in
            // all, taking the checked first row well off screen.
            reasons.scrollBy(0, reasons.getHeight() / 3);
            idle(50);
        }
        // Only attached rows are checked; any of them reusing the first row's view must not keep
        // its check.
        for (int i = 0; i < reasons.getChildCount(); i++) {
            // The cast expects each reason row to be a CheckBox itself.
            android.widget.CheckBox box = (android.widget.CheckBox) reasons.getChildAt(i);
            assertFalse(box.getText() + " shown checked", box.isChecked());
        }
    }

    @Test
    public void aSingleLotSubscriptionIsChosenWithItsConditionsAndGoesOnToThePayment() throws Exception {
        // As the car park's card opens it when the user has no subscription there.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SelectEniParkingSubscriptionActivity.class)
                .putExtra("com.garsalio.mpay.ENI_PARKING", (java.io.Serializable) EniParkingTest.parking("G20001"))
                .putExtra("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", false);
        Activity offers = Robolectric.buildActivity(SelectEniParkingSubscriptionActivity.class, intent).setup().get();
        RecyclerView rows = offers.findViewById(R.id.activity_select_eni_parking_subscription_recycler);
        assertTrue(shows(row(rows, 0), "Mensile"));

        // The info icon opens the conditions, while the main container of the same row, tapped
        // next, opens the order.
        tap(row(rows, 0).findViewById(R.id.list_item_eni_parking_subscription_type_info_image));
        Intent conditions = started(offers, EniParkingSubscriptionConditionsActivity.class.getName(), 2000);
        assertNotNull("no conditions", conditions);
        // Started only to check its text; the offers screen is still the one tapped afterwards.
        Activity shown = AppHost.start(conditions);
        assertTrue(shows(shown.getWindow().getDecorView(), "Mensile per Via Orefici 5"));

        tap(row(rows, 0).findViewById(R.id.list_item_eni_parking_subscription_type_main_container));
        Activity order = AppHost.start(started(offers, EniParkingSubscriptionOrderActivity.class.getName(), 2000));
        idle(200);
        tap(order.findViewById(R.id.activity_eni_parking_subscription_order_buy_button));
        Intent pay = started(order, EniParkingTest.PAYMENT, 2000);
        assertNotNull("no payment", pay);
        // The collector passed to the payment carries the source type and the chosen lot; 7 is the
        // lot number seen in the lot tests.
        TransactionDataCollector collector = (TransactionDataCollector) pay.getSerializableExtra(EniParkingTest.COLLECTOR);
        assertEquals("ENIPARKING_SUBSCRIPTION", collector.getSourceType());
        assertEquals(Integer.valueOf(7), collector.getEniParkingSingleLotSelected());
    }
}
