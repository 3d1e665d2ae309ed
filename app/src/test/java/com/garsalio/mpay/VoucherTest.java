package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.AddVoucherChooseActivity;
import com.garsalio.mpay.activity.AddVoucherOrBceActivity;
import com.garsalio.mpay.activity.voucher.VoucherDetailActivity;
import com.garsalio.mpay.library.network.message.model.Voucher;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.SessionManager;
import it.reply.loyalty.card.sdk.LoyaltyTestServer;
import it.reply.loyalty.card.sdk.manager.activity.StartQRCodeActivity;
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

    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        Account account = backend.state().addAccount(EMAIL, PASSWORD);
        account.userData.addProperty("fiscalCode", "GLLSRA85B41F205X");
        AppHost.signIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aDigitalVoucherIsInsertedThroughTheLoyaltySdk() {
        AddVoucherOrBceActivity screen = Robolectric.buildActivity(AddVoucherOrBceActivity.class).setup().get();
        PagopaTest.card(screen.getWindow().getDecorView(),
                screen.getString(R.string.digital_voucher_and_bce_enilive)).performClick();

        waitFor("the SDK's voucher screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent sdk = shadowOf(screen).getNextStartedActivity();
        assertEquals(StartQRCodeActivity.class.getName(), sdk.getComponent().getClassName());
        assertEquals("GLLSRA85B41F205X", sdk.getStringExtra("userId"));
        assertEquals(SessionManager.getInstance().getLoyaltyTicket(), sdk.getStringExtra("sessionToken"));
    }

    @Test
    public void aPhysicalVoucherOpensThePaperVoucherChoice() {
        AddVoucherOrBceActivity screen = Robolectric.buildActivity(AddVoucherOrBceActivity.class).setup().get();
        PagopaTest.card(screen.getWindow().getDecorView(),
                screen.getString(R.string.physical_enilive_bce)).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddVoucherChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("IS_EPIPOLI", false));
        AddVoucherChooseActivity choice = Robolectric.buildActivity(AddVoucherChooseActivity.class, next).setup().get();
        String shown = PagopaTest.texts(choice.getWindow().getDecorView());
        assertEquals(true, shown.contains(choice.getString(R.string.activate_enilive_refuel_voucher)));
    }

    @Test
    public void aVouchersDetailShowsItsCodeWhichIsCopied() {
        Voucher voucher = new Gson().fromJson("{\"classType\":\"VOUCHER_BSD\",\"voucherOffusc\":\"AB12-CD34\",\"promoDescription\":\"10 euro off\"}", Voucher.class);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VoucherDetailActivity.class).putExtra("com.garsalio.mpay.voucher", voucher);
        VoucherDetailActivity screen = Robolectric.buildActivity(VoucherDetailActivity.class, intent).setup().get();
        waitFor("the voucher", () -> AppHost.composeTexts(screen).contains("AB12-CD34"));
        AppHost.clickComposeText(screen, screen.getString(R.string.alt_copy));

        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12-CD34", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
