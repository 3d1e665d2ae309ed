/*
 * Drives the voucher screens end to end against a stub backend and the loyalty SDK's test server,
 * with each test signed in as a fresh account. Screens are built with Robolectric and their
 * started intents are read from the activity shadows, while the empty Compose rule only finds and
 * taps the Compose nodes of whatever screens are live. The SDK's own screens are bypassed by
 * retargeting the intent it was started with to its manual entry and feeding that screen's result
 * back by hand. Wallet contents are seeded through SDK calls before a screen is opened, so lists
 * and refusals see them.
 */
package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.AssertionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.AddVoucherChooseActivity;
import com.garsalio.mpay.activity.AddVoucherOrBceActivity;
import com.garsalio.mpay.activity.ResultLandingActivity;
import com.garsalio.mpay.activity.account.AccountActivity;
import com.garsalio.mpay.activity.voucher.VoucherAddChooserActivity;
import com.garsalio.mpay.activity.voucher.VoucherAddVoucherOrBceActivity;
import com.garsalio.mpay.activity.voucher.VoucherDetailActivity;
import com.garsalio.mpay.activity.voucher.VoucherListActivity;
import com.garsalio.mpay.ui.composable.common.ButtonActionId;
import com.garsalio.mpay.ui.model.ResultLandingUiModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;


import app.session.SessionManager;
import it.reply.loyalty.card.sdk.LoyaltySdkInterface;
import it.reply.loyalty.card.sdk.LoyaltyTestServer;
import it.reply.loyalty.card.sdk.manager.activity.StartQRCodeActivity;
import it.reply.loyalty.card.sdk.manager.activity.WriteQRCodeActivity;
import it.reply.loyalty.card.sdk.manager.task.InsertVoucherTask;
import it.reply.loyalty.card.sdk.manager.ui.SdkEditText;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * Vouchers: adding a digital voucher refreshes the user and hands over to the loyalty SDK's voucher
 * insertion for the user and the session; a physical voucher opens the choice of the paper flow.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    static final String EMAIL = "sara.gialli@example.com";
    static final String PASSWORD = "Segreta-2024!";

    @Rule
    public LoyaltyTestServer loyalty = new LoyaltyTestServer();

    /**
     * An empty rule launches no activity, so each test builds its own screens and this rule only
     * queries the Compose hierarchy they set.
     */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // A new backend per test, stopped in tearDown, so accounts and settings never carry over
        // between tests.
        backend = AppHost.startBackend();
        Account account = backend.state().addAccount(EMAIL, PASSWORD);
        // The same value as FISCAL_CODE; the SDK intents and wallet calls identify the user by it,
        // so the two must stay equal.
        account.userData.addProperty("fiscalCode", "GLLSRA85B41F205X");
        AppHost.signIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aDigitalVoucherIsInsertedThroughTheLoyaltySdk() {
        // setup() takes the screen through create, start and resume, so its views are laid out and
        // tappable.
        AddVoucherOrBceActivity screen = Robolectric.buildActivity(AddVoucherOrBceActivity.class).setup().get();
        StartTest.tap(PagopaTest.card(screen.getWindow().getDecorView(),
                screen.getString(R.string.digital_voucher_and_bce_enilive)));

        // The digital card starts the SDK screen some time after the tap, so the test polls; peek
        // leaves the intent queued for the next line to take.
        waitFor("the SDK's voucher screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent sdk = shadowOf(screen).getNextStartedActivity();
        assertEquals(StartQRCodeActivity.class.getName(), sdk.getComponent().getClassName());
        // The user id handed to the SDK is the account's fiscal code set in setUp, and the token
        // is the session's loyalty ticket.
        assertEquals("GLLSRA85B41F205X", sdk.getStringExtra("userId"));
        assertEquals(SessionManager.getInstance().getLoyaltyTicket(), sdk.getStringExtra("sessionToken"));
    }

    @Test
    public void aPhysicalVoucherOpensThePaperVoucherChoice() {
        AddVoucherOrBceActivity screen = Robolectric.buildActivity(AddVoucherOrBceActivity.class).setup().get();
        StartTest.tap(PagopaTest.card(screen.getWindow().getDecorView(),
                screen.getString(R.string.physical_enilive_bce)));

        // The physical card starts its screen straight from the tap, so no wait is needed here.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddVoucherChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("IS_EPIPOLI", false));
        // Built from the very intent just started, so the chooser reads the same extras,
        // IS_EPIPOLI included.
        AddVoucherChooseActivity choice = Robolectric.buildActivity(AddVoucherChooseActivity.class, next).setup().get();
        String shown = PagopaTest.texts(choice.getWindow().getDecorView());
        assertEquals(true, shown.contains(choice.getString(R.string.activate_enilive_refuel_voucher)));
        StartTest.tap(AppHost.backArrow(choice));
        assertEquals(true, choice.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVoucherOfTheWalletShowsItsMaskedCodeWhichIsCopied() {
        addToWallet("55556666777788");
        VoucherListActivity list = openList();
        shows(list, list.getString(R.string.voucher_no_name, 1));
        // The row may be below the fold of the lazy list, so it is scrolled to and checked as
        // displayed before the click.
        ActionsKt.performClick(AssertionsKt.assertIsDisplayed(ActionsKt.performScrollTo(
                compose.onNode(FiltersKt.hasText(list.getString(R.string.voucher_no_name, 1), false, false), false))));

        VoucherDetailActivity screen = (VoucherDetailActivity) MulticardTest.next(list, VoucherDetailActivity.class);
        // the code as the wallet keeps it masked
        shows(screen, "5555******7788");
        ActionsKt.performClick(AssertionsKt.assertIsDisplayed(compose.onNode(FiltersKt.hasText(screen.getString(R.string.alt_copy), false, false), false)));

        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the masked text as shown, not the full code that was added.
        assertEquals("5555******7788", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    static final String FISCAL_CODE = "GLLSRA85B41F205X";

    @Test
    public void theVoucherListFromTheAccountShowsTheWalletsVouchers() {
        addToWallet("11112222333344");

        VoucherListActivity list = openList();
        shows(list, list.getString(R.string.voucher_no_name, 1));
        assertEquals(false, AppHost.composeTexts(list).contains(list.getString(R.string.voucher_no_name, 2)));
    }

    @Test
    public void usingTheWalletsVouchersShowsTheCodeTheServerIssues() {
        addToWallet("11112222333344");
        // the user's loyalty card, for which the code is issued
        String ticket = SessionManager.getInstance().getLoyaltyTicket();
        // LoyaltyTestServer.call runs the listener-based SDK call to completion and returns its
        // answer; the card must exist before a code can be issued for it.
        assertEquals(LoyaltyTestServer.OK, LoyaltyTestServer.call(l -> LoyaltySdkInterface.Factory.getInstance().createLoyaltyCard(
                (it.reply.loyalty.card.sdk.OnCompleteListener) l, FISCAL_CODE, ticket, "3331234567", true)).getStatusCode());
        // Built directly rather than through the account screen, since only the use action is
        // under test.
        VoucherListActivity list = Robolectric.buildActivity(VoucherListActivity.class).setup().get();
        shows(list, list.getString(R.string.voucher_no_name, 1));

        ActionsKt.performClick(compose.onNode(FiltersKt.hasContentDescription(list.getString(R.string.use_voucher), false, false), false));
        // Any node whose text is exactly twelve digits counts as the issued code; the wait gives
        // up after twenty seconds.
        compose.waitUntilAtLeastOneExists(new androidx.compose.ui.test.SemanticsMatcher("a 12-digit code",
                node -> AppHost.text(node) != null && AppHost.text(node).matches("\\d{12}")), 20000);
    }

    @Test
    public void aCodeAddedThroughTheAddScreensJoinsTheWalletAndTheList() {
        VoucherListActivity list = openList();
        // A new account starts with an empty wallet, so the no-vouchers text shows before anything
        // is added.
        shows(list, list.getString(R.string.voucher_activity_no_vouchers));
        VoucherAddVoucherOrBceActivity add = openAdd(list);

        assertEquals(Activity.RESULT_OK, insertCode(add, "55556666777788"));
        ResultLandingActivity landing = (ResultLandingActivity) MulticardTest.next(add, ResultLandingActivity.class);
        // The add screen closes itself once the landing is started, so back does not return to it.
        assertTrue(add.isFinishing());
        shows(landing, landing.getString(R.string.voucher_added_success));
        AppHost.clickComposeText(landing, landing.getString(R.string.see_your_vouchers));

        VoucherListActivity again = (VoucherListActivity) MulticardTest.next(landing, VoucherListActivity.class);
        shows(again, again.getString(R.string.voucher_no_name, 1));
    }

    @Test
    public void aCodeAlreadyInTheWalletIsRefusedWithTheSdksCodeInAPopup() {
        // The same code is put in the wallet first, so the insertion below hits a duplicate.
        addToWallet("55556666777788");
        VoucherAddVoucherOrBceActivity add = Robolectric.buildActivity(VoucherAddVoucherOrBceActivity.class).setup().get();
        shows(add, add.getString(R.string.digital_voucher_and_bce_enilive));
        AppHost.clickComposeText(add, add.getString(R.string.digital_voucher_and_bce_enilive));

        // the server's 5406 (already in the wallet) reaches the screen as the SDK's own code, 3806
        assertEquals(Activity.RESULT_OK, insertCode(add, "55556666777788"));
        compose.waitUntilAtLeastOneExists(FiltersKt.hasText(add.getString(R.string.loyalty_sdk_generic_error, "3806"), false, false), 20000);
        // On refusal nothing is started and the add screen stays open behind its popup.
        assertEquals(null, shadowOf(add).peekNextStartedActivity());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void aPaperVoucherChosenOnTheAddScreenIsActivatedOnThePageTheSettingsName() {
        // A deep copy, so the backend's own settings stay as they were for the other tests.
        com.google.gson.JsonObject settings = backend.state().settings.deepCopy();
        settings.add("staticPage", com.google.gson.JsonParser.parseString("{\"epipoliUrl\":\"https://vouchers.example.com/activate\","
                + "\"epipoliDematUrl\":\"https://vouchers.example.com/digital\",\"epipoliCadhocUrl\":\"https://vouchers.example.com/partner\"}"));
        // Parsed with the app's Gson into the settings model and set on the session, where the
        // chooser reads its pages.
        app.session2.AppSession.getInstance().setApplicationSettings(format.GsonProvider.createGson()
                .fromJson(settings, com.garsalio.mpay.library.network.message.model.ApplicationSettings.class));
        VoucherAddVoucherOrBceActivity add = Robolectric.buildActivity(VoucherAddVoucherOrBceActivity.class).setup().get();
        shows(add, add.getString(R.string.physical_enilive_bce));
        AppHost.clickComposeText(add, add.getString(R.string.physical_enilive_bce));

        VoucherAddChooserActivity chooser = (VoucherAddChooserActivity) MulticardTest.next(add, VoucherAddChooserActivity.class);
        shows(chooser, chooser.getString(R.string.activate_enilive_refuel_voucher));
        AppHost.clickComposeText(chooser, chooser.getString(R.string.activate_enilive_refuel_voucher));
        Intent web = shadowOf(chooser).getNextStartedActivity();
        assertTrue(web.getComponent().getClassName().endsWith(".WebContentActivity"));
        // The activation option opens the URL given under epipoliUrl, not either of the other two.
        assertEquals("https://vouchers.example.com/activate", web.getStringExtra("com.garsalio.mpay.WEBCONTENT_URL"));
    }

    @Test
    public void theResultLandingShowsWhatItIsHandedAndItsButtonsAct() {
        // Two buttons with two actions: the first label goes with REDIRECT_TO_VOUCHER and the
        // second with FINISH_ACTION.
        ResultLandingUiModel model = new ResultLandingUiModel(R.drawable.ds_success_alert, "Done", "All went well",
                "Home", "Close", ButtonActionId.REDIRECT_TO_VOUCHER, ButtonActionId.FINISH_ACTION);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ResultLandingActivity.class)
                .putExtra("com.garsalio.mpay.RESULT_LANDING_DATA", (android.os.Parcelable) model);
        ResultLandingActivity landing = Robolectric.buildActivity(ResultLandingActivity.class, intent).setup().get();
        waitFor("the result", () -> AppHost.composeTexts(landing).containsAll(java.util.Arrays.asList("Done", "All went well", "Home", "Close")));

        AppHost.clickComposeText(landing, "Home");
        assertEquals(VoucherListActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        AppHost.clickComposeText(landing, "Close");
        assertTrue(landing.isFinishing());
    }

    @Test
    public void theManualEntrysMessageStaysWhenTheScreenTurns() {
        VoucherAddVoucherOrBceActivity add = Robolectric.buildActivity(VoucherAddVoucherOrBceActivity.class).setup().get();
        shows(add, add.getString(R.string.digital_voucher_and_bce_enilive));
        AppHost.clickComposeText(add, add.getString(R.string.digital_voucher_and_bce_enilive));
        waitFor("the SDK's voucher screen", () -> shadowOf(add).peekNextStartedActivity() != null);
        // the manual entry, which the SDK's scan screen opens with the same extras
        Intent manual = new Intent(shadowOf(add).getNextStartedActivity()).setClass(add, WriteQRCodeActivity.class);
        // The controller is kept, not just its activity, so the screen can be recreated below.
        ActivityController<WriteQRCodeActivity> write = Robolectric.buildActivity(WriteQRCodeActivity.class, manual).setup();
        ((SdkEditText) write.get().findViewById(it.reply.loyalty.card.sdk.R.id.sdk_edit_text)).getText().append("123");
        android.widget.Button go = write.get().findViewById(it.reply.loyalty.card.sdk.R.id.add_qr_code_button);
        assertEquals(write.get().getString(it.reply.loyalty.card.sdk.R.string.sdk_continue), go.getText().toString());
        StartTest.tap(go);
        // The error text formatted as the SDK formats it, read now to compare with what the new
        // instance shows.
        String said = write.get().getString(it.reply.loyalty.card.sdk.R.string.sdk_write_qr_code_edit_error, 14);

        // Recreation destroys the activity and builds a new one from saved state, so the message
        // and the typed text must survive that round trip.
        write.recreate();
        android.widget.TextView note = write.get().findViewById(it.reply.loyalty.card.sdk.R.id.note_description);
        assertTrue(note.isShown());
        assertEquals(said, note.getText().toString());
        assertEquals("123", ((SdkEditText) write.get().findViewById(it.reply.loyalty.card.sdk.R.id.sdk_edit_text)).getText().toString());
    }

    /** Lays the screen out again until it shows the text (a lazy list composes its rows as it lays them out). */
    private void shows(Activity screen, String text) {
        // The first wait can match a node of any live screen; the second ties the text to this
        // screen's own Compose content.
        compose.waitUntilAtLeastOneExists(FiltersKt.hasText(text, false, false), 20000);
        compose.waitUntil(20000, () -> AppHost.composeTexts(screen).contains(text));
    }

    /** Adds the code to the user's wallet through the SDK, as its insertion does. */
    private static void addToWallet(String code) {
        String ticket = SessionManager.getInstance().getLoyaltyTicket();
        // The SDK is initialised for the user and ticket first; its answer is not checked, only
        // the insertion's.
        LoyaltyTestServer.call(l -> LoyaltySdkInterface.Factory.getInstance().doInit((it.reply.loyalty.card.sdk.OnCompleteListener) l, FISCAL_CODE, ticket));
        // The task posts the code the same way the SDK's insertion screen does, so the wallet
        // holds it before any screen is opened.
        assertEquals(LoyaltyTestServer.OK, LoyaltyTestServer.call(l -> new InsertVoucherTask((it.reply.loyalty.card.sdk.OnCompleteListener) l, FISCAL_CODE, ticket, code).start()).getStatusCode());
    }

    /** The voucher list as the account screen opens it. */
    private VoucherListActivity openList() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        shows(account, account.getString(R.string.account_voucher));
        AppHost.clickComposeText(account, account.getString(R.string.account_voucher));
        // The tap on the voucher entry starts the list, which this built activity stands in for.
        return (VoucherListActivity) MulticardTest.next(account, VoucherListActivity.class);
    }

    /** The add screen as the list opens it; its digital voucher hands over to the SDK's insertion. */
    private VoucherAddVoucherOrBceActivity openAdd(VoucherListActivity list) {
        // The card's buttons are announced by their descriptions, which the tap goes to.
        ActionsKt.performClick(compose.onNode(FiltersKt.hasContentDescription(list.getString(R.string.add), false, false), false));
        VoucherAddVoucherOrBceActivity add = (VoucherAddVoucherOrBceActivity) MulticardTest.next(list, VoucherAddVoucherOrBceActivity.class);
        shows(add, add.getString(R.string.digital_voucher_and_bce_enilive));
        // Choosing the digital card starts the SDK screen, which insertCode then picks up.
        AppHost.clickComposeText(add, add.getString(R.string.digital_voucher_and_bce_enilive));
        return add;
    }

    /**
     * Types the code into the SDK's manual entry, which the SDK's scan screen opens with the same
     * extras, and hands its answer back to the screen that asked; the answer's result code.
     */
    private static int insertCode(Activity from, String code) {
        waitFor("the SDK's voucher screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        // Taking the intent removes it from the queue, so a later look at started activities sees
        // only what follows.
        Intent sdk = shadowOf(from).getNextStartedActivity();
        assertEquals(StartQRCodeActivity.class.getName(), sdk.getComponent().getClassName());
        // A copy with only its class changed keeps every extra the SDK screen was given, user id
        // and token included.
        Intent manual = new Intent(sdk).setClass(from, WriteQRCodeActivity.class);
        WriteQRCodeActivity write = Robolectric.buildActivity(WriteQRCodeActivity.class, manual).setup().get();
        ((SdkEditText) write.findViewById(it.reply.loyalty.card.sdk.R.id.sdk_edit_text)).getText().append(code);
        StartTest.tap(write.findViewById(it.reply.loyalty.card.sdk.R.id.add_qr_code_button));
        // The screen finishes only once the server has answered, so the test polls until then.
        waitFor("the SDK's answer", write::isFinishing);
        // Delivers the entry screen's result to the caller as if it had come back for the request
        // that started the SDK.
        shadowOf(from).receiveResult(sdk, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        return shadowOf(write).getResultCode();
    }
}
