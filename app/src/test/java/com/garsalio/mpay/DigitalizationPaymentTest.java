/*
 * Drives the receipt-registration screen under Robolectric against a signed-in local backend, then
 * registers the same receipt a second time. setUp signs in and keeps the backend handle so that
 * tearDown can stop it. register opens the screen, answers its camera request with a denial, fills
 * every field through the Compose rule and taps the submit button. The first run has to start a
 * success landing; the second has to show the duplicate-code error and start nothing.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.common.DigitalizationPaymentActivity;
import com.garsalio.mpay.activity.common.ResultCenteredLandingActivity;
import com.garsalio.mpay.ui.model.ResultLandingUiModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import it.reply.loyalty.card.sdk.LoyaltyTestServer;
import stubs.backend.BackendServer;

/**
 * A cash refuel's receipt registered in the app: its data typed in (the camera refused) and sent
 * to the backend stand-in, which takes each receipt's unique code once.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalizationPaymentTest {

    /**
     * The same value is typed in both registrations, which is what makes the second one a
     * duplicate.
     */
    static final String UNIQUE_CODE = "AB12CD34EF56GH78IJ90KL12MN3";

    @Rule
    public LoyaltyTestServer loyalty = new LoyaltyTestServer();

    /**
     * The empty rule launches nothing itself and only searches the Compose content of activities
     * Robolectric builds, so register must create the screen before any lookup.
     */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startSignedIn(RefuelTest.EMAIL, RefuelTest.PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the screen as the station's receipt button does (no extras), refuses the camera and sends the receipt's data. */
    ActivityController<DigitalizationPaymentActivity> register() {
        // setup() takes the activity through create, start and resume, which is when the screen
        // has already issued the permission request checked next.
        ActivityController<DigitalizationPaymentActivity> opened = Robolectric.buildActivity(DigitalizationPaymentActivity.class).setup();
        DigitalizationPaymentActivity screen = opened.get();
        // getNextStartedActivity pops the intent off the shadow's queue, so later checks for a
        // started screen only see what comes after this request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        // Calling the callback directly with a denial simulates the user's refusal, and the
        // manual-entry heading awaited next is the screen's answer to it.
        screen.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // The wait throws a timeout once 20000 ms pass without the heading, failing the test
        // there.
        compose.waitUntilAtLeastOneExists(FiltersKt.hasText(screen.getString(R.string.insert_the_receipt_data), false, false), 20000);
        CheckoutChangesTest.type(screen, screen.getString(R.string.bin), "123456");
        CheckoutChangesTest.type(screen, screen.getString(R.string.product_code), "01");
        CheckoutChangesTest.type(screen, screen.getString(R.string.amount_euro), "1250");
        CheckoutChangesTest.type(screen, screen.getString(R.string.liters_quantity), "675");
        CheckoutChangesTest.type(screen, screen.getString(R.string.pos_progressive), "000123");
        CheckoutChangesTest.type(screen, screen.getString(R.string.terminal_code), "12345678");
        CheckoutChangesTest.type(screen, screen.getString(R.string.code_hint), UNIQUE_CODE);
        // The empty fields' placeholders read "Insert" too: once all are filled, the button is the only one.
        SemanticsMatcher insert = FiltersKt.hasText(screen.getString(R.string.insert), false, false);
        // onNode fails when more than one node matches, so this exact-one wait ensures the click
        // below hits the button and not an empty field.
        compose.waitUntilExactlyOneExists(insert, 20000);
        // The click goes through the semantics action, so it does not depend on where the button
        // is laid out.
        ActionsKt.performSemanticsAction(compose.onNode(insert, false), SemanticsActions.INSTANCE.getOnClick());
        return opened;
    }

    @Test
    public void aTypedReceiptIsRegisteredWithItsLandingAndRefusedTheSecondTime() throws Exception {
        ActivityController<DigitalizationPaymentActivity> registered = register();
        DigitalizationPaymentActivity first = registered.get();
        // The landing has to be the next activity this screen starts after the submission.
        Intent landing = AppHost.nextStarted(first, 15000);
        assertNotNull("the registered receipt showed no landing", landing);
        assertEquals(ResultCenteredLandingActivity.class.getName(), landing.getComponent().getClassName());
        // The landing's model travels as a parcelable extra, and its title tells success apart
        // from other outcomes.
        ResultLandingUiModel shown = landing.getParcelableExtra("com.garsalio.mpay.RESULT_LANDING_DATA");
        assertEquals(first.getString(R.string.transaction_registered), shown.getTitle());

        // The user leaves the screen behind the landing, and registers the same receipt again.
        registered.pause().stop().destroy();
        DigitalizationPaymentActivity again = register().get();
        // A substring match, so the message may sit inside longer text.
        compose.waitUntilAtLeastOneExists(FiltersKt.hasText("Codice univoco già utilizzato", true, false), 20000);
        // A null next intent means the refused registration opened no landing.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
