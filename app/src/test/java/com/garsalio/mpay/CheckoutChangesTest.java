package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.content.Intent;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.common.TransactionChangeBillingModeActivity;
import com.garsalio.mpay.activity.common.TransactionChangePaymentMethodActivity;
import com.garsalio.mpay.activity.common.TransactionCheckoutActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.automotive.CarHost;
import app.session.SessionManager;
import it.reply.loyalty.card.sdk.LoyaltyTestServer;
import stubs.backend.Account;
import stubs.backend.BackendServer;
import stubs.maps.MapsServer;

/**
 * The checkout's change screens with the backend stand-in answering: another of the user's payment
 * methods, or the business billing profile, chosen and handed back to the checkout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class CheckoutChangesTest {

    @Rule
    public LoyaltyTestServer loyalty = new LoyaltyTestServer();

    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    BackendServer backend;
    Account account;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        account = backend.state().addAccount(RefuelTest.EMAIL, RefuelTest.PASSWORD);
        account.userData.add("paymentData", JsonParser.parseString("{\"paymentMethodList\":["
                + "{\"id\":7,\"type\":\"credit_card\",\"brand\":\"Visa\",\"identifier\":\"4111\",\"status\":2,\"defaultMethod\":true},"
                + "{\"id\":8,\"type\":\"credit_card\",\"brand\":\"MasterCard\",\"identifier\":\"5555444433331111\",\"status\":2}]}"));
        account.userData.add("businessData", JsonParser.parseString("{\"businessName\":\"Officina Rossi\",\"vatNumber\":\"12345678903\","
                + "\"fiscalCode\":\"12345678903\",\"pecEmail\":\"rossi@pec.it\",\"billingAddress\":{\"address\":\"Via Roma\","
                + "\"streetNumber\":\"1\",\"city\":\"Milano\",\"zipCode\":\"20100\",\"province\":\"MI\"}}"));
        AppHost.signIn(RefuelTest.EMAIL, RefuelTest.PASSWORD);
        // The location on, as the billing screen's GPS check asks (else its warning popup redraws every frame).
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CarHost.FixedLocation.at(45.4640, 9.1895);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Waits until the condition holds, letting the main looper (network replies, the compositions'
     * state changes) and the compose frames catch up before each look.
     */
    static void await(ComposeTestRule compose, BooleanSupplier condition) {
        compose.waitUntil(20000, () -> {
            compose.waitForIdle();
            return condition.getAsBoolean();
        });
    }

    /** Waits for the condition, letting the frames run that show and hide the address sheet. */
    void withFrames(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("waited in vain for " + what, System.currentTimeMillis() < end);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            compose.waitForIdle();
        }
    }

    boolean shown(SemanticsMatcher matcher) {
        return !compose.onAllNodes(matcher, true).fetchSemanticsNodes(false, "").isEmpty();
    }

    /** The checkout of a pre-paid refuel of 20 euros, as the amount choice opens it. */
    Activity checkout() {
        TransactionDataCollector collector = RefuelCheckoutTest.source("50101-1");
        collector.getTransaction().setAmount(2000);
        collector.getTransaction().setAmountType("default_amount");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionCheckoutActivity.class)
                .putExtra("com.garsalio.mpay.transaction_data_collector", collector);
        Activity checkout = Robolectric.buildActivity(TransactionCheckoutActivity.class, intent).setup().get();
        await(compose, () -> AppHost.composeTexts(checkout).contains(checkout.getString(R.string.pay)));
        return checkout;
    }

    /** Taps the card that shows the text on the checkout and opens the screen it starts. */
    static Activity change(Activity checkout, String card, Class<? extends Activity> screen) throws Exception {
        AppHost.clickComposeText(checkout, card);
        Intent opened = AppHost.nextStarted(checkout, 10000);
        assertNotNull(card + " opened nothing", opened);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    /** Hands the finished change screen's result back to the checkout. */
    void handBack(Activity checkout, Activity screen) {
        await(compose, screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(checkout).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Types the text into the first text field after the label. */
    static void type(Activity activity, String label, String text) {
        boolean seen = false;
        for (SemanticsNode node : AppHost.composeNodes(activity.getWindow().getDecorView(), new ArrayList<>())) {
            seen |= label.equals(AppHost.text(node));
            if (seen && node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>> set =
                        node.getConfig().get(SemanticsActions.INSTANCE.getSetText());
                set.getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        org.junit.Assert.fail("no text field after \"" + label + "\"");
    }

    @Test
    public void theRefuelIsPaidWithTheMethodChosenOnTheChangeScreen() throws Exception {
        Activity checkout = checkout();
        Activity methods = change(checkout, checkout.getString(R.string.payment_method), TransactionChangePaymentMethodActivity.class);
        await(compose, () -> AppHost.composeTexts(methods).contains(methods.getString(R.string.mastercard)));
        AppHost.clickComposeText(methods, methods.getString(R.string.mastercard));
        AppHost.clickComposeText(methods, methods.getString(R.string.confirm));
        handBack(checkout, methods);

        await(compose, () -> AppHost.composeTexts(checkout).contains(checkout.getString(R.string.mastercard)));
        AppHost.clickComposeText(checkout, checkout.getString(R.string.pay));
        assertNotNull("the refuel was not paid", AppHost.nextStarted(checkout, 15000));
        JsonObject paid = account.transactions.values().iterator().next();
        assertEquals(8, paid.getAsJsonObject("paymentMethod").get("id").getAsInt());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChangedBusinessProfileIsSavedAndBillsTheRefuel() throws Exception {
        // The business profile has no address yet: it is found on the address search.
        MapsServer maps = signedInWithoutBillingAddress();
        try {
            Activity checkout = checkout();
            Activity billing = businessFormWithTheAddressFound(checkout);
            // The form's address field shows the place the search found.
            withFrames("the chosen address", () -> shown(FiltersKt.hasText("20124", true, false)));
            type(billing, billing.getString(R.string.registration_billing_pec), "amministrazione@pec.it");
            // The confirm button is enabled once the form, address included, is complete.
            confirmEnabled(billing);
            AppHost.clickComposeText(billing, billing.getString(R.string.confirm));
            // The save question is a popup in a dialog window of its own, which the compose rule reaches.
            SemanticsMatcher yes = FiltersKt.hasText(billing.getString(R.string.yes_save), false, false);
            withFrames("the save question", () -> shown(yes));
            ActionsKt.performSemanticsAction(compose.onNode(yes, false), SemanticsActions.INSTANCE.getOnClick());
            handBack(checkout, billing);
            await(compose, () -> AppHost.composeTexts(checkout).contains(checkout.getString(R.string.companies_p_iva)));
        } finally {
            maps.stop();
        }

        synchronized (account) {
            JsonObject business = account.userData.getAsJsonObject("businessData");
            assertEquals("amministrazione@pec.it", business.get("pecEmail").getAsString());
            assertEquals("Corso Buenos Aires", business.getAsJsonObject("billingAddress").get("address").getAsString());
            assertEquals("20124", business.getAsJsonObject("billingAddress").get("zipCode").getAsString());
        }
        assertEquals("amministrazione@pec.it", SessionManager.getInstance().getUserData().getBusinessData().getPecEmail());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAddressChosenLastCompletesTheFilledBusinessForm() throws Exception {
        // Every other field of the business profile is filled: the address found last completes it.
        MapsServer maps = signedInWithoutBillingAddress();
        try {
            Activity checkout = checkout();
            Activity billing = businessFormWithTheAddressFound(checkout);
            confirmEnabled(billing);
            AppHost.clickComposeText(billing, billing.getString(R.string.confirm));
            handBack(checkout, billing);
            await(compose, () -> AppHost.composeTexts(checkout).contains(checkout.getString(R.string.companies_p_iva)));
        } finally {
            maps.stop();
        }
    }

    /** The user signed in, whose business profile has no address, and the maps stand-in that finds one. */
    MapsServer signedInWithoutBillingAddress() throws Exception {
        synchronized (account) {
            account.userData.getAsJsonObject("businessData").remove("billingAddress");
        }
        AppHost.signIn(RefuelTest.EMAIL, RefuelTest.PASSWORD);
        return new MapsServer().start(MapsServer.DEFAULT_PORT);
    }

    /** The checkout's business form, whose empty address is then chosen on the address search. */
    Activity businessFormWithTheAddressFound(Activity checkout) throws Exception {
        Activity billing = change(checkout, checkout.getString(R.string.billing_method), TransactionChangeBillingModeActivity.class);
        await(compose, () -> AppHost.composeTexts(billing).contains("Officina Rossi"));
        AppHost.clickComposeText(billing, billing.getString(R.string.companies_p_iva));
        await(compose, () -> AppHost.composeTexts(billing).contains(billing.getString(R.string.registration_billing_pec)));
        // The empty address field opens its search, a sheet in a window of its own, which the compose rule reaches.
        AppHost.clickComposeText(billing, billing.getString(R.string.search_address));
        SemanticsMatcher searchField = FiltersKt.hasSetTextAction().and(FiltersKt.isEnabled())
                .and(FiltersKt.hasAnySibling(FiltersKt.hasText(billing.getString(R.string.search_address), false, false)));
        withFrames("the address search", () -> shown(searchField));
        TextActionsKt.performTextInput(compose.onNode(searchField, true), "Corso Buenos Aires");
        SemanticsMatcher found = FiltersKt.hasText("Corso Buenos Aires, 33, Milano, MI, Italia", false, false);
        withFrames("the address found", () -> shown(found));
        ActionsKt.performClick(compose.onNode(found, true));
        return billing;
    }

    void confirmEnabled(Activity billing) {
        withFrames("the confirm button enabled", () -> shown(FiltersKt.isEnabled().and(FiltersKt.hasClickAction())
                .and(FiltersKt.hasAnyDescendant(FiltersKt.hasText(billing.getString(R.string.confirm), false, false)))));
    }
}
