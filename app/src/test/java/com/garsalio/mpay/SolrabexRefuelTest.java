/*
 * Drives one refuel order end to end under Robolectric. A local gateway server, the test backend
 * and a loyalty server rule are started in that order. A signed-in account has its user data
 * marked enrolled, and a fake payment app is registered with the shadow package manager. The
 * confirm screen is then opened with a prepared transaction. The test checks the started order
 * intent, the activated key store and the single transaction the backend received.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.TransactionConfirmPaymentActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.PaymentData;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.syroto.mobile.android.m2ppay.M2PPayLibrary;
import org.syroto.mobile.android.m2ppay.NoShowAct;

import java.security.Security;

import it.reply.loyalty.card.sdk.LoyaltyTestServer;
import solrabex.payment.SecureKeyStore;
import stubs.backend.Account;
import stubs.backend.BackendServer;
import stubs.gateway.GatewayServer;

/**
 * A refuel paid with the device-bound payment (the user's only method, enrolled as the backend
 * reports and handed on as "isSolrabex" the way the refuel screens do): the
 * confirm screen registers the device with the backend's one-time token at the payment service's
 * registry, creates the refuel on the backend and places its order with the payment service.
 */
@RunWith(RobolectricTestRunner.class)
public class SolrabexRefuelTest {

    /**
     * Rule-managed loyalty server: JUnit starts and stops it around each test, unlike the gateway
     * and backend, which setUp and tearDown handle by hand.
     */
    @Rule
    public LoyaltyTestServer loyalty = new LoyaltyTestServer();

    BackendServer backend;
    GatewayServer gateway;
    Account account;

    @Before
    public void setUp() throws Exception {
        // as M2PPayRegistrationTest: SpongyCastle's DRBG cannot seed itself first on the JVM
        Security.addProvider(new BouncyCastleProvider());
        gateway = GatewayServer.start(GatewayServer.DEFAULT_PORT);
        // Clears the library's static singleton so this test does not reuse one built by an
        // earlier test against another gateway.
        M2PPayLibrary.instance = null;
        backend = AppHost.startBackend();
        account = backend.state().addAccount(RefuelTest.EMAIL, RefuelTest.PASSWORD);
        // An empty paymentMethodList next to the enrolled flag leaves the account with no other
        // method, so the confirm screen can only offer the device-bound one.
        account.userData.add("paymentData", com.google.gson.JsonParser.parseString("{\"solrabexEnrolled\":true,\"paymentMethodList\":[]}"));
        AppHost.signIn(RefuelTest.EMAIL, RefuelTest.PASSWORD);
        installPaymentApp();
    }

    /** The payment app that the device-bound payment needs on the device. */
    static void installPaymentApp() {
        // One package with one activity is enough for package manager queries for that package or
        // activity to find it.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.posteitaliane.spim";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        ActivityInfo pay = new ActivityInfo();
        pay.packageName = app.packageName;
        pay.name = "it.posteitaliane.df_masterpass.MasterpassActivity";
        app.activities = new ActivityInfo[] {pay};
        Shadows.shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(app);
    }

    @After
    public void tearDown() {
        backend.stop();
        gateway.stop();
        Security.removeProvider("SC");
    }

    @Test
    public void aPrePaidRefuelRegistersTheDeviceAndIsPaidThroughThePaymentService() throws Exception {
        // The source's pump ID is the one asserted on the backend's transaction at the end.
        TransactionDataCollector collector = RefuelCheckoutTest.source("50101-1");
        collector.getTransaction().setAmount(2000);
        collector.getTransaction().setAmountType("default_amount");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionConfirmPaymentActivity.class)
                .putExtra("com.garsalio.mpay.transaction_data_collector", collector)
                .putExtra("isSolrabex", app.session.SessionManager.getInstance().getUserData().getPaymentData().isSolrabexEnrolled());
        TransactionConfirmPaymentActivity confirm = Robolectric.buildActivity(TransactionConfirmPaymentActivity.class, intent).setup().get();
        // The label is computed by the screen itself, so the test does not depend on the string's
        // wording.
        String label = confirm.getPaymentMethodLabel(new PaymentData().getSolrabexPaymentMethod());
        MulticardTest.waitFor("the device-bound method", () -> PagopaTest.texts(confirm.getWindow().getDecorView()).contains(label));
        StartTest.tap(confirm.findViewById(R.id.activity_transaction_confirm_payment_yellow_button));

        // Waits up to 20000 for the next started activity, since registration and refuel creation
        // happen before the order is placed.
        Intent order = AppHost.nextStarted(confirm, 20000);
        assertNotNull("no order was placed with the payment service", order);
        assertEquals(NoShowAct.class.getName(), order.getComponent().getClassName());
        assertNotNull(order.getStringExtra("transactionId"));
        // A newly built key store reports activation only if the device registration stored its
        // data.
        assertTrue(new SecureKeyStore(confirm).isActivated());
        // Exactly one transaction proves the refuel was created once, with the amount and pump
        // checked below.
        assertEquals(1, account.transactions.size());
        JsonObject sent = account.transactions.values().iterator().next();
        assertEquals(2000, sent.get("amount").getAsInt());
        assertEquals("50101-1", sent.get("pumpID").getAsString());
    }
}
