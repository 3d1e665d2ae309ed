/*
 * Drives the SDK's PIN creation for one card from end to end under Robolectric. A host activity
 * launches the flow, and the test then steps through the create screen, two keypad screens and the
 * OTP screen before asking the SDK for the card's PIN status. LoyaltyScreens.finish hands each
 * screen's result back to the screen that opened it, so the steps must follow the order in which
 * the screens start one another. The OTP comes from the outbox of the test server that the rule
 * starts for each test.
 */
package it.reply.loyalty.card.sdk;

import static it.reply.loyalty.card.sdk.LoyaltyScreens.enterPin;
import static it.reply.loyalty.card.sdk.LoyaltyScreens.finish;
import static it.reply.loyalty.card.sdk.LoyaltyScreens.open;
import static it.reply.loyalty.card.sdk.LoyaltyTestServer.OK;
import static it.reply.loyalty.card.sdk.LoyaltyTestServer.SESSION;
import static it.reply.loyalty.card.sdk.LoyaltyTestServer.USER;
import static it.reply.loyalty.card.sdk.LoyaltyTestServer.call;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import it.reply.loyalty.card.sdk.manager.activity.CreatePinActivity;
import it.reply.loyalty.card.sdk.manager.activity.InsertOtpActivity;
import it.reply.loyalty.card.sdk.manager.activity.PinKeyboardActivity;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.task.model.StatusCheckPinResponse;

/** The PIN of a fleet card, created through the SDK's screens, then checked. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyPinFlowTest {

    /**
     * pinCard puts this PAN on the card, so the PIN creation and the later status check both refer
     * to the same card.
     */
    static final String PAN = "710200123456789012";

    @Rule
    public LoyaltyTestServer server = new LoyaltyTestServer();

    static PinUser pinUser() {
        PinUser user = new PinUser();
        user.setUserId(USER);
        user.setPhoneNumber("3331234567");
        user.setName("Anna");
        user.setSurname("Rossi");
        user.setEmail("anna@example.org");
        return user;
    }

    static PinCard pinCard() {
        PinCard card = new PinCard();
        card.setPan(PAN);
        return card;
    }

    /** The app's screen that starts the flows, with its result launcher. */
    static final class Host {
        final ComponentActivity activity;
        final ActivityResultLauncher<Intent> launcher;
        /**
         * Stays null until the launcher's callback stores the flow's final result, and the test
         * polls it with until.
         */
        final AtomicReference<ActivityResult> result = new AtomicReference<>();

        Host() {
            ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
            activity = controller.get();
            // Registration happens between create and start because AndroidX rejects
            // registerForActivityResult once an activity has reached STARTED.
            launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result::set);
            controller.start().resume();
        }
    }

    @Test
    public void createsThePinThroughTheScreensThenTheCardReportsIt() {
        LoyaltyTestServer.init();
        Host host = new Host();
        LoyaltySdkInterface.Factory.getInstance().createPin(host.activity, SESSION, USER, pinUser(), pinCard(), host.launcher);

        CreatePinActivity create = open(host.activity, CreatePinActivity.class);
        create.findViewById(it.reply.loyalty.card.sdk.R.id.continue_button).performClick();
        // The same PIN goes in twice, each time on its own keypad screen. The second keypad opens
        // from the create screen only after the first one's result has been handed back.
        PinKeyboardActivity first = open(create, PinKeyboardActivity.class);
        enterPin(first, "2580");
        finish(first, create);
        PinKeyboardActivity repeat = open(create, PinKeyboardActivity.class);
        enterPin(repeat, "2580");
        finish(repeat, create);

        InsertOtpActivity otp = open(create, InsertOtpActivity.class);
        List<String> sms = server.server.outbox();
        // The newest message is the one the OTP step caused. The code is whatever follows the
        // first ": ", so a message ending in ": 123456" yields 123456.
        String sent = sms.get(sms.size() - 1);
        ((EditText) otp.findViewById(it.reply.loyalty.card.sdk.R.id.insert_otp_edit_text)).setText(sent.substring(sent.indexOf(": ") + 2));
        otp.findViewById(it.reply.loyalty.card.sdk.R.id.insert_otp_button).performClick();
        finish(otp, create);
        // Closing the create screen passes its result to the host, where it reaches the launcher
        // callback that fills host.result.
        finish(create, host.activity);

        ActivityResult done = LoyaltyTestServer.until(host.result::get);
        assertEquals(Activity.RESULT_OK, done.getResultCode());
        assertEquals(OK, ((Result<?>) done.getData().getSerializableExtra(Constant.CREATE_PIN_RESULT)).getStatusCode());

        // A separate call in the same session, made without the launcher, reads the server's view
        // of the card after the flow. The test expects status E there.
        Result<StatusCheckPinResponse> status = call(l -> LoyaltySdkInterface.Factory.getInstance().statusCheckPin(l, SESSION, USER, pinUser(), pinCard()));
        assertEquals(OK, status.getStatusCode());
        assertEquals("E", status.getResult().getStatusPin());
    }
}
