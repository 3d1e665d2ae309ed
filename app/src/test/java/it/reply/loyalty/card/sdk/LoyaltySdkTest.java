/*
 * Calls the SDK facade the way the app does. Each call goes through call, which passes a listener
 * and runs the main looper until a Result arrives. The tests cover init followed by card creation,
 * reading a card's code and wallet after init, and getting a code without a session.
 */
package it.reply.loyalty.card.sdk;

import static it.reply.loyalty.card.sdk.LoyaltyTestServer.OK;
import static it.reply.loyalty.card.sdk.LoyaltyTestServer.SESSION;
import static it.reply.loyalty.card.sdk.LoyaltyTestServer.USER;
import static it.reply.loyalty.card.sdk.LoyaltyTestServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.reply.loyalty.card.sdk.manager.task.model.Init;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCard;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWallet;

/** The facade's task jobs against the server stand-in, called as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltySdkTest {

    @Rule
    public LoyaltyTestServer server = new LoyaltyTestServer();

    private final LoyaltySdkInterface sdk = LoyaltySdkInterface.Factory.getInstance();

    @Test
    public void initThenCreateCard() {
        Result<Init> init = call(l -> sdk.doInit(l, USER, SESSION));
        assertEquals(OK, init.getStatusCode());
        // The init reports NFC as NOT_PRESENT on the test device.
        assertEquals(Init.NfcState.NOT_PRESENT, init.getResult().getNfcState());

        // The card is expected back as virtual, with a PAN of 18 characters.
        Result<LoyaltyCard> card = call(l -> sdk.createLoyaltyCard(l, USER, SESSION, "3331234567", true));
        assertEquals(OK, card.getStatusCode());
        assertTrue(card.getResult().getVirtual());
        assertEquals(18, card.getResult().getPanCode().length());
    }

    @Test
    public void readsTheCodeAndTheWalletOfTheCard() {
        LoyaltyTestServer.init();
        // The lambda's parameter type is written out because T cannot be inferred when getResult
        // is chained onto call. The PAN is kept so it can be matched against the wallet below.
        String pan = call((OnCompleteListener<LoyaltyCard> l) -> sdk.createLoyaltyCard(l, USER, SESSION, "3331234567", true)).getResult().getPanCode();

        Result<LoyaltyCode> code = call(l -> sdk.getLoyaltyCode(l, USER, SESSION));
        assertEquals(OK, code.getStatusCode());
        // With a session, the code is an OTP of exactly 12 digits.
        assertEquals(LoyaltyCode.Type.OTP, code.getResult().getType());
        assertTrue(code.getResult().getCode().matches("\\d{12}"));

        Result<LoyaltyWallet> wallet = call(l -> sdk.getLoyaltyWallet(l, USER, SESSION));
        assertEquals(OK, wallet.getStatusCode());
        assertEquals(1, wallet.getResult().getCardList().size());
        assertEquals(pan, wallet.getResult().getCardList().get(0).getPanCode());
    }

    @Test
    public void withoutASessionTheCodeIsMadeOnTheDevice() {
        LoyaltyTestServer.init();
        // Both results are discarded, which leaves T with no target, so the listener type is
        // written out again. These calls only prepare a card and read the wallet before the
        // session-less request.
        call((OnCompleteListener<LoyaltyCard> l) -> sdk.createLoyaltyCard(l, USER, SESSION, "3331234567", true));
        call((OnCompleteListener<LoyaltyWallet> l) -> sdk.getLoyaltyWallet(l, USER, SESSION));

        // A null session makes the code come back as TOTP, with validity 30 and 10 digits.
        Result<LoyaltyCode> code = call(l -> sdk.getLoyaltyCode(l, USER, null));
        assertEquals(OK, code.getStatusCode());
        assertEquals(LoyaltyCode.Type.TOTP, code.getResult().getType());
        assertEquals(30, code.getResult().getValidity());
        // TOTP digits interleaved with the (encoded) 5-digit account id
        assertTrue(code.getResult().getCode().matches("\\d{10}"));
    }
}
