package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.TransactionHelpActivity;
import com.garsalio.mpay.activity.TransactionSourceListActivity;
import com.garsalio.mpay.fragment.TransactionSourceListFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.network.message.model.Station;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.network.NetworkApiClient;
import app.network.ResponseListener;
import app.session.SessionManager;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * Paying a refuel at the pump, with the backend stand-in answering: the pump list of a station,
 * the refuel the chosen pump holds, its checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class RefuelTest {

    static final String EMAIL = "mario.rossi@example.com";
    static final String PASSWORD = "Secret-123";

    BackendServer backend;
    Account account;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        account = backend.state().addAccount(EMAIL, PASSWORD);
        JsonObject card = JsonParser.parseString("{\"id\":7,\"type\":\"credit_card\",\"brand\":\"Visa\","
                + "\"identifier\":\"4111\",\"status\":2,\"defaultMethod\":true}").getAsJsonObject();
        JsonArray methods = new JsonArray();
        methods.add(card);
        JsonObject paymentData = new JsonObject();
        paymentData.add("paymentMethodList", methods);
        account.userData.add("paymentData", paymentData);
        AppHost.signIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Station 50101 as the station finder hands it to the screens: a self and an attended pump. */
    static Station station() {
        return new Gson().fromJson("{\"stationID\":\"50101\",\"pumpList\":["
                + "{\"pumpID\":\"50101-1\",\"number\":1,\"refuelMode\":\"Self\",\"status\":\"PUMP_AVAILABLE_200\"},"
                + "{\"pumpID\":\"50101-2\",\"number\":2,\"refuelMode\":\"Servito\",\"status\":\"PUMP_AVAILABLE_200\"}],"
                + "\"locationData\":{\"stationId\":\"50101\",\"address\":\"Via Dante 1\",\"city\":\"Milano\"}}", Station.class);
    }

    @Test
    public void attendedPumpShowsItsRefuelAndGoesToCheckout() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionSourceListActivity.class);
        intent.putExtra("com.garsalio.mpay.station", (java.io.Serializable) station());
        intent.putExtra("com.garsalio.mpay.source_type", "FUEL");
        intent.putExtra("com.garsalio.mpay.source_mode", "Servito");
        TransactionSourceListActivity activity = Robolectric.buildActivity(TransactionSourceListActivity.class, intent).setup().get();

        TransactionSourceListFragment list = (TransactionSourceListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_transaction_shop_list_fragment);
        list.onItemSelected(0);

        DialogFragment recap = null;
        long end = System.currentTimeMillis() + 15000;
        while (recap == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            recap = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PostPaidRecapDialog");
            Thread.sleep(10);
        }
        assertNotNull("the attended pump's refuel was not shown", recap);
        recap.requireView().findViewById(R.id.dialog_post_paid_recap_confirm_button).performClick();

        Intent next = AppHost.nextStarted(activity, 5000);
        assertNotNull(next);
        assertEquals("com.garsalio.mpay.activity.TransactionConfirmPaymentActivity", next.getComponent().getClassName());
        TransactionDataCollector collector = (TransactionDataCollector) next.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        assertTrue(collector.isFuelPostPaid());
        assertEquals("50101-2", collector.getPump().getPumpID());
        assertEquals(4550, collector.getTransaction().getAmount());
        assertTrue(account.transactions.containsKey(collector.getTransaction().getTransactionID()));
    }

    @Test
    public void helpLeadsToTheSelfPumpsAndAPrePaidRefuelToItsAmount() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionHelpActivity.class);
        intent.putExtra("com.garsalio.mpay.station", (java.io.Serializable) station());
        TransactionHelpActivity help = Robolectric.buildActivity(TransactionHelpActivity.class, intent).setup().get();
        help.findViewById(R.id.fragment_transaction_help_iperself_button).performClick();

        Intent next = AppHost.nextStarted(help, 2000);
        assertNotNull(next);
        assertEquals(TransactionSourceListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Self", next.getStringExtra("com.garsalio.mpay.source_mode"));
        TransactionSourceListActivity list = (TransactionSourceListActivity) AppHost.start(next);
        ((TransactionSourceListFragment) list.getSupportFragmentManager()
                .findFragmentById(R.id.activity_transaction_shop_list_fragment)).onItemSelected(0);

        Intent amount = AppHost.nextStarted(list, 15000);
        assertNotNull("the self pump's refuel did not go on", amount);
        assertEquals("com.garsalio.mpay.activity.TransactionConfirmActivity", amount.getComponent().getClassName());
        TransactionDataCollector collector = (TransactionDataCollector) amount.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        assertTrue(collector.isFuelPrePaid());
        assertEquals("50101-1", collector.getPump().getPumpID());
    }

    @Test
    public void aPumpTheBackendDoesNotKnowShowsTheError() throws Exception {
        Station station = station();
        station.getPumpList().get(1).setPumpID("99999-9");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionSourceListActivity.class);
        intent.putExtra("com.garsalio.mpay.station", (java.io.Serializable) station);
        intent.putExtra("com.garsalio.mpay.source_type", "FUEL");
        intent.putExtra("com.garsalio.mpay.source_mode", "Servito");
        TransactionSourceListActivity activity = Robolectric.buildActivity(TransactionSourceListActivity.class, intent).setup().get();
        ((TransactionSourceListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_transaction_shop_list_fragment)).onItemSelected(0);

        DialogFragment error = null;
        long end = System.currentTimeMillis() + 15000;
        while (error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            error = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MessageDialog");
            Thread.sleep(10);
        }
        assertNotNull("no error was shown", error);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PostPaidRecapDialog"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(account.transactions.isEmpty());
    }
}
