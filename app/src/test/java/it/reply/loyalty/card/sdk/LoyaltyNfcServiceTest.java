/*
 * A Robolectric test that feeds LoyaltyNfcService two command APDUs built from hex and checks its
 * byte answers and broadcasts. The answer to the select must carry the AID, end in status 9000 and
 * hold a 16-digit DPAN, which is rebuilt from a time code and the holder prefix to show how it was
 * made. The payment command must get the same bytes back, and the service must then leave exactly
 * two broadcasts, the second reporting a completed transaction with status OK.
 */
package it.reply.loyalty.card.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

import it.reply.loyalty.card.sdk.manager.hce.LoyaltyNfcService;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.utility.bertlv.Utility;
import it.reply.loyalty.card.sdk.manager.utility.datamanipulator.DataManipulatorManager;

/** Card emulation: a terminal's APDUs are answered with the card the device holds. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyNfcServiceTest {

    /**
     * Hex text of 16 bytes, spliced both into the select command and into the expected answer.
     */
    private static final String AID = "4170702E456E6953646B2E3030303032";

    @Rule
    public LoyaltyTestServer server = new LoyaltyTestServer();

    @Test
    public void answersSelectAndPaymentWithTheDynamicPanOfTheCard() throws Exception {
        LoyaltyTestServer.init();
        LoyaltyNfcService service = Robolectric.setupService(LoyaltyNfcService.class);

        // Select by name: header 00A40400, then Lc 10, which is hex for the AID's 16 bytes, then
        // the AID and Le 00.
        byte[] select = service.processCommandApdu(Utility.buildByteArrayFromHexString("00A4040010" + AID + "00"), null);
        String hex = Utility.buildHexStringFromByteArray(select).toUpperCase();
        assertTrue(hex.startsWith("6F"));
        assertTrue(hex.contains("84" + "10" + AID));
        assertTrue(hex.endsWith("9000"));

        // Tag DF01 is followed by the length byte 10, so the DPAN starts 6 hex characters after
        // the tag and spans 32 of them; a tag found at index 40 gives characters 46 to 78.
        int at = hex.indexOf("DF0110") + 6;
        String dpan = new String(Utility.buildByteArrayFromHexString(hex.substring(at, at + 32)), StandardCharsets.US_ASCII);
        assertTrue(dpan.matches("\\d{16}"));
        String holder = LoyaltyDataManager.getInstance().getInitConfiguration().getNfcData().getPrefixCode();
        // the code's 6 time digits, interleaved with the holder's id encoded under them
        assertEquals(dpan, DataManipulatorManager.offuscaTOTP(DataManipulatorManager.getOtp(dpan, 6), holder));

        // Header 80A80000, two data bytes 8300 and Le 00; the service must answer it with exactly
        // the bytes it gave for the select.
        byte[] payment = service.processCommandApdu(Utility.buildByteArrayFromHexString("80A8000002830000"), null);
        assertArrayEquals(select, payment);

        Application app = ApplicationProvider.getApplicationContext();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Exactly two broadcasts; only the second, at index 1, carries the result of the completed
        // transaction.
        assertEquals(2, sent.size());
        Result<?> result = (Result<?>) sent.get(1).getSerializableExtra(Constant.NFC_TRANSACTION_RESULT_KEY);
        assertEquals(Constant.NFC_TRANSACTION_COMPLETED, sent.get(1).getAction());
        assertEquals(LoyaltyTestServer.OK, result.getStatusCode());
    }
}
