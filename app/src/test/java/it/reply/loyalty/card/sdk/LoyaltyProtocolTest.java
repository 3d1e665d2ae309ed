/*
 * Checks three ways a wallet request is refused: it is signed with a key the server never issued,
 * it cannot be signed at all, or it is sent after the session has lapsed. Each case expects a code
 * from a different StatusCode family: Http, Mobile or Server.
 */
package it.reply.loyalty.card.sdk;

import static it.reply.loyalty.card.sdk.LoyaltyTestServer.SESSION;
import static it.reply.loyalty.card.sdk.LoyaltyTestServer.USER;
import static it.reply.loyalty.card.sdk.LoyaltyTestServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPairGenerator;

import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWallet;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

/** The message rules between the SDK and the server: signatures and sessions. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyProtocolTest {

    @Rule
    public LoyaltyTestServer server = new LoyaltyTestServer(500);

    private final LoyaltySdkInterface sdk = LoyaltySdkInterface.Factory.getInstance();

    @Test
    public void aRequestSignedWithAKeyTheServerDidNotIssueIsRefused() throws Exception {
        LoyaltyTestServer.init();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // After init, the stored private key is replaced with a fresh 2048-bit RSA key, PKCS#8
        // encoded and Base64 without line breaks. The request is therefore still signed, but with
        // a key the server has no match for.
        LoyaltyDataManager.getInstance().storeMobilePrivateKey(
                Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(), Base64.NO_WRAP));

        Result<LoyaltyWallet> wallet = call(l -> sdk.getLoyaltyWallet(l, USER, SESSION));
        assertEquals(StatusCode.Http.UNAUTHORISED.getStatusCode(), wallet.getStatusCode());
        assertNull(wallet.getResult());
    }

    @Test
    public void aRequestThatCannotBeSignedIsNotSent() throws Exception {
        LoyaltyTestServer.init();
        // The stored value decodes to plain text bytes rather than a key, so signing fails on the
        // device and a Mobile code is expected instead of an HTTP one.
        LoyaltyDataManager.getInstance().storeMobilePrivateKey(Base64.encodeToString("not a key".getBytes(), Base64.NO_WRAP));

        Result<LoyaltyWallet> wallet = call(l -> sdk.getLoyaltyWallet(l, USER, SESSION));
        assertEquals(StatusCode.Mobile.SECURITY.getStatusCode(), wallet.getStatusCode());
    }

    @Test
    public void aSessionUnusedPastItsTimeIsRefused() throws Exception {
        LoyaltyTestServer.init();
        // 800 ms of real time exceeds the 500 ms session by 300 ms, and no request is made between
        // init and the wallet call.
        Thread.sleep(800);

        Result<LoyaltyWallet> wallet = call(l -> sdk.getLoyaltyWallet(l, USER, SESSION));
        assertEquals(StatusCode.Server.UNAUTHORISED.getStatusCode(), wallet.getStatusCode());
    }
}
