/*
 * Robolectric tests of the loyalty SDK's fleet-card flows against LoyaltyTestServer, with the
 * SDK's screens started from a LoyaltyPinFlowTest.Host. enrolled drives the enrolment and PIN
 * screens and returns the stored DPAN; authorizing then starts an authorisation, types a PIN on
 * the PIN screen and reads the Result the host receives. serverVerdict plays the payment backend:
 * it forwards the cryptogram to the loyalty server and returns its decrypted status code, so a
 * wrong PIN shows up only there, not in the device's result. A single host serves several flows in
 * a test, which is why its result is cleared before each authorisation.
 */
package it.reply.loyalty.card.sdk;

import static it.reply.loyalty.card.sdk.LoyaltyPinFlowTest.PAN;
import static it.reply.loyalty.card.sdk.LoyaltyScreens.enterPin;
import static it.reply.loyalty.card.sdk.LoyaltyScreens.finish;
import static it.reply.loyalty.card.sdk.LoyaltyScreens.open;
import static it.reply.loyalty.card.sdk.LoyaltyTestServer.OK;
import static it.reply.loyalty.card.sdk.LoyaltyTestServer.SESSION;
import static it.reply.loyalty.card.sdk.LoyaltyTestServer.USER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garsalio.mpay.StartTest;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.reply.loyalty.card.sdk.manager.activity.McCardDriverAuthorizeActivity;
import it.reply.loyalty.card.sdk.manager.activity.McCardEnrollmentActivity;
import it.reply.loyalty.card.sdk.manager.activity.PinAuthorizeActivity;
import it.reply.loyalty.card.sdk.manager.activity.PinEnrollmentActivity;
import it.reply.loyalty.card.sdk.manager.network.api.LoyaltyServerApi;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoSvc;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoServerResponse;
import it.reply.loyalty.card.sdk.manager.security.encryption.RsaMessageEncryption;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.MulticardList;
import it.reply.loyalty.card.sdk.manager.task.model.AuthorizeResponse;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCodeServer;

/** A fleet card enrolled on the device with its PIN, then payments authorised with it. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyMcCardFlowTest {

    /**
     * The PIN the server is told the card has. Any other PIN still yields an OK result and a
     * cryptogram on the device, which only serverVerdict rejects.
     */
    private static final String PIN = "2580";

    @Rule
    public LoyaltyTestServer server = new LoyaltyTestServer();

    private final LoyaltySdkInterface sdk = LoyaltySdkInterface.Factory.getInstance();

    /** The payment backend's part: it hands the cryptogram to the loyalty server. */
    private String serverVerdict(AuthorizeResponse response) throws Exception {
        // Reverses the SDK's packing: the Base64 is decoded without line wraps, and the JSON is
        // read into DtoSvc, which is sent to the loyalty server unchanged.
        DtoSvc svc = new Gson().fromJson(new String(Base64.decode(response.getAuthorizationCryptogram(), Base64.NO_WRAP)), DtoSvc.class);
        // A synchronous execute on the test thread; the body's DtoSvc holds the encrypted answer
        // in its field b.
        DtoServerResponse reply = LoyaltyServerApi.getLoyaltyServer().handleRequest(svc).execute().body();
        // The decrypted text is JSON, and its dtoAppResponse.dtoStatus.statusCode is returned,
        // "0000" for an accepted PIN.
        String plain = new RsaMessageEncryption().getDecryptedMessage(reply.getDtoSvc().getB(), null);
        return JsonParser.parseString(plain).getAsJsonObject().getAsJsonObject("dtoAppResponse")
                .getAsJsonObject("dtoStatus").get("statusCode").getAsString();
    }

    private AuthorizeResponse authorize(LoyaltyPinFlowTest.Host host, String dpan, String pin) {
        return authorize(host, dpan, pin, false);
    }

    /** amountFirst: the same payment through the call that takes the amount before the DPAN. */
    private AuthorizeResponse authorize(LoyaltyPinFlowTest.Host host, String dpan, String pin, boolean amountFirst) {
        Result<?> result = authorizing(host, dpan, pin, amountFirst);
        // Only the device-side status is checked here; the server's decision on the PIN comes
        // later, from serverVerdict.
        assertEquals(OK, result.getStatusCode());
        return (AuthorizeResponse) result.getResult();
    }

    private Result<?> authorizing(LoyaltyPinFlowTest.Host host, String dpan, String pin, boolean amountFirst) {
        // Cleared first, as otherwise the result of the previous flow on this host could be read
        // back at once.
        host.result.set(null);
        if (amountFirst) {
            // Both overloads carry the same values, 1500 in EUR with reference REF-1; only the
            // order of the amount and the DPAN differs.
            sdk.doMcCardAuthorize(host.activity, SESSION, 1500L, dpan, "EUR", USER, "REF-1", host.launcher);
        } else {
            sdk.doMcCardAuthorize(host.activity, SESSION, dpan, 1500L, "EUR", USER, "REF-1", host.launcher);
        }
        // The SDK shows its PIN screen from the host; the test types the PIN and finishes the
        // screen into the host.
        PinAuthorizeActivity screen = open(host.activity, PinAuthorizeActivity.class);
        enterPin(screen, pin);
        finish(screen, host.activity);
        // The result arrives as a Serializable extra of the activity result, under
        // MC_CARD_AUTHORIZE_RESULT.
        return (Result<?>) LoyaltyTestServer.until(host.result::get).getData().getSerializableExtra(Constant.MC_CARD_AUTHORIZE_RESULT);
    }

    /** Enrols the card with its PIN through the SDK's screens and returns its DPAN. */
    private String enrolled(LoyaltyPinFlowTest.Host host) {
        // The SDK is set up and the card's PIN is registered on the server before the enrolment
        // flow starts.
        LoyaltyTestServer.init();
        server.cardHasPin(SESSION, USER, PAN, PIN);
        sdk.doMcCardEnrollment(host.activity, SESSION, USER, "op-1", host.launcher);
        McCardEnrollmentActivity enrol = open(host.activity, McCardEnrollmentActivity.class);
        ((EditText) enrol.findViewById(it.reply.loyalty.card.sdk.R.id.pan_edit_text)).setText(PAN);
        StartTest.tap(enrol.findViewById(it.reply.loyalty.card.sdk.R.id.save_button));
        // The PIN screen is started by the enrolment screen, not by the host, so it is opened and
        // finished against enrol, and only then is enrol finished into the host.
        PinEnrollmentActivity pinScreen = open(enrol, PinEnrollmentActivity.class);
        enterPin(pinScreen, PIN);
        finish(pinScreen, enrol);
        finish(enrol, host.activity);
        Result<?> enrolled = (Result<?>) LoyaltyTestServer.until(host.result::get).getData().getSerializableExtra(Constant.MC_CARD_ENROLLMENT_RESULT);
        assertEquals(OK, enrolled.getStatusCode());
        // The result does not carry the DPAN, so it is read from the first card the SDK stored, on
        // the assumption that this is the card just enrolled.
        return LoyaltyDataManager.getInstance().getMCCardList().getMulticardList().get(0).getMcCardDpan();
    }

    @Test
    public void enrolsTheCardThenAuthorisesWithItsPinAndRefusesAWrongOne() throws Exception {
        LoyaltyPinFlowTest.Host host = new LoyaltyPinFlowTest.Host();
        String dpan = enrolled(host);

        AuthorizeResponse right = authorize(host, dpan, PIN);
        // The first six and the last four digits stay visible, and the middle six are starred.
        assertEquals("710200******9012", right.getMcMaskedPan());
        assertEquals("0000", serverVerdict(right));

        AuthorizeResponse wrong = authorize(host, dpan, "1357");
        // The expected code is the enum name without its first four characters, so SCS_1004 gives
        // "1004".
        assertEquals(StatusCodeServer.SCS_1004.name().substring(4), serverVerdict(wrong));
    }

    @Test
    public void theAmountFirstCallAuthorisesTheSameCard() throws Exception {
        LoyaltyPinFlowTest.Host host = new LoyaltyPinFlowTest.Host();
        assertEquals("0000", serverVerdict(authorize(host, enrolled(host), PIN, true)));
    }

    @Test
    public void theArrowLeavesTheDriverCardScreenOpenWhileItsNumberIsChecked() {
        LoyaltyPinFlowTest.Host host = new LoyaltyPinFlowTest.Host();
        // The card is added on the server directly rather than through the enrolment screens, and
        // the server returns its DPAN.
        String dpan = server.server.addMulticard(USER, PAN);
        LoyaltyTestServer.init();
        // the stand-in issues PIN cards only: the card as the SDK stores a driver card (PIN type 4)
        MulticardList cards = LoyaltyDataManager.getInstance().getMCCardList();
        // The type is changed in the stored list and the list is written back, so the SDK reads
        // type 4 when the authorisation starts.
        cards.getMulticardList().get(0).setMcCardPinType(4);
        LoyaltyDataManager.getInstance().storeMCCardList(cards);
        // With a type 4 card, the authorisation opens the driver-number screen rather than the PIN
        // screen.
        sdk.doMcCardAuthorize(host.activity, SESSION, dpan, 1500L, "EUR", USER, "REF-1", host.launcher);
        McCardDriverAuthorizeActivity screen = open(host.activity, McCardDriverAuthorizeActivity.class);

        ((EditText) screen.findViewById(it.reply.loyalty.card.sdk.R.id.card_driver_number_edit_text)).setText("123456");
        Button go = screen.findViewById(it.reply.loyalty.card.sdk.R.id.continue_button);
        // Before the tap the button reads sdk_continue; once the check is under way, the
        // navigation icon reads sdk_back, which is checked next.
        assertEquals(screen.getString(it.reply.loyalty.card.sdk.R.string.sdk_continue), go.getText().toString());
        StartTest.tap(go);
        TextView arrow = screen.findViewById(it.reply.loyalty.card.sdk.R.id.nav_bar_icon);
        assertEquals(screen.getString(it.reply.loyalty.card.sdk.R.string.sdk_back), arrow.getText().toString());
        StartTest.tap(arrow);

        // as system back, the arrow waits for the check, whose answer opens the PIN screen
        assertFalse(screen.isFinishing());
        // The PIN screen is started from the driver screen, not from the host, once the number
        // check answers.
        open(screen, PinAuthorizeActivity.class);
    }

    @Test
    public void aPaymentTheDeviceKeyCannotSignEndsInASecurityError() throws Exception {
        LoyaltyPinFlowTest.Host host = new LoyaltyPinFlowTest.Host();
        String dpan = enrolled(host);
        // A Base64 text that is not a key replaces the stored private key, so signing the payment
        // fails after the PIN is typed.
        LoyaltyDataManager.getInstance().storeMobilePrivateKey(Base64.encodeToString("not a key".getBytes(), Base64.NO_WRAP));
        // Unlike authorize, authorizing does not assert OK, so the SECURITY status can be
        // compared.
        assertEquals(StatusCode.Mobile.SECURITY.getStatusCode(), authorizing(host, dpan, PIN, false).getStatusCode());
    }
}
