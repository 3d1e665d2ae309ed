/*
 * Drives the checkout's side flows end to end under Robolectric, against a backend started for
 * each test in setUp and stopped in tearDown, with the user signed in and holding a default card.
 * verifiedNotice fetches a pagoPA notice through the API client and packs it into a
 * TransactionDataCollector. paidThroughTheIssuersPage hands such a collector to the confirm
 * screen, goes through the 3-D Secure web page and returns the success result screen. touchLabel
 * and shown reach views and dialogs the way a user's touch does. Each test seeds the account's
 * JSON on the backend and signs in again before driving the screens, then checks both what is
 * shown and what the backend recorded.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.MultiplePendingPaymentActivity;
import com.garsalio.mpay.activity.PaymentMethodSelectionActivity;
import com.garsalio.mpay.activity.PaymentResultActivity;
import com.garsalio.mpay.activity.ProfileContactActivity;
import com.garsalio.mpay.activity.TransactionConfirmPaymentActivity;
import com.garsalio.mpay.activity.TransactionPsd2Activity;
import com.garsalio.mpay.fragment.AddEditVehicleDialog;
import com.garsalio.mpay.fragment.SelectBillingProfileDialog;
import com.garsalio.mpay.fragment.SolraBexDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.PagopaPaymentInfoTemp;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.NetworkApiClient;
import app.network.ResponseListener;
import it.reply.loyalty.card.sdk.LoyaltyTestServer;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * The checkout's side branches, with the backend stand-in answering: a payment that the card's
 * issuer confirms on its own page, and the choices the checkout asks for on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutBranchesTest {

    static final String EMAIL = "luca.bianchi@example.com";
    static final String PASSWORD = "Segreta-2025!";

    /**
     * Applied by JUnit around each test, as a rule.
     */
    @Rule
    public LoyaltyTestServer loyalty = new LoyaltyTestServer();

    /**
     * Replaced in every setUp, so no test sees another's backend.
     */
    BackendServer backend;
    /**
     * The backend's record of the signed-in user; tests change its userData before signing in, and
     * read its transactions and vehicles afterwards.
     */
    Account account;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startSignedIn(EMAIL, PASSWORD);
        account = backend.state().account(EMAIL);
        // The card the confirm screens wait for by its label before paying.
        AppHost.addDefaultCard(account);
        // The manifest's image loader provider, as the app has it when it starts.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    @After
    public void tearDown() {
        // Every test starts its own backend in setUp, so each one is stopped here.
        backend.stop();
        // the shop's cart sets this flag in the session, which outlives the test
        app.session2.AppSession.getInstance().setLoyaltyTutorialSkipped(false);
    }

    /** The notice verified on the backend, as the notice entry hands it on to the summary. */
    static TransactionDataCollector verifiedNotice() throws InterruptedException {
        // Asks by authority id and notice number, the same pair the test registers with addNotice,
        // so the backend finds that notice.
        GetVerifyPagoPaRequest request = new GetVerifyPagoPaRequest();
        request.setPaId(PagopaTest.PA);
        request.setNumAvviso(PagopaTest.NOTICE);
        // The call throws InterruptedException, so it waits for the reply; its body holds the
        // verified amounts and the transaction id.
        GetVerifyPagoPaResponse.ResponseBody notice = ((GetVerifyPagoPaResponse) EniParkingTest.call(
                (NetworkApiClient c, ResponseListener<GetVerifyPagoPaResponse> l) -> c.getVerifyPagoPa(request, l))).getBody();
        // Only notice fields are copied: plate, year and code stay unset, unlike the stamp's
        // payment info built in the stamp test.
        PagopaPaymentInfoTemp info = new PagopaPaymentInfoTemp();
        info.setReason(notice.getReason());
        info.setDutyAmount(notice.getAmount());
        info.setCommissionAmount(notice.getCommission());
        info.setTotalAmount(notice.getAmountTot());
        info.setNotifyNumber(notice.getNotifyNumber());
        info.setPaId(notice.getPaId());
        info.setTransactionId(notice.getTransactionId());
        // The "PAGO_PA" source type with a null second argument is the shape of collector the
        // summary takes for a notice.
        return new TransactionDataCollector("PAGO_PA", null, info);
    }

    /** The pagoPA payment confirmed on the payment screen and on the card issuer's page: its result screen. */
    static Activity paidThroughTheIssuersPage(TransactionDataCollector collector) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionConfirmPaymentActivity.class)
                .putExtra("com.garsalio.mpay.transaction_data_collector", collector);
        // setup() runs the screen through create, start and resume, so its layout and network
        // requests are live.
        FragmentActivity confirm = Robolectric.buildActivity(TransactionConfirmPaymentActivity.class, intent).setup().get();
        // Waits until the window shows the card's label, so the payment methods have loaded before
        // the pay button is touched.
        MulticardTest.waitFor("the user's card", () -> PagopaTest.texts(confirm.getWindow().getDecorView()).contains(confirm.getString(R.string.visa)));
        // Touched through its label, so the clickable view under the text takes the tap.
        touchLabel(confirm.getWindow().getDecorView(), confirm.getString(R.string.proceed_payment));
        // The pay button first asks for confirmation in a dialog.
        ShopTest.tapDialogButton(confirm, R.string.confirm);

        // Waits up to 15000 ms for the next screen the confirm screen starts; a null means none
        // was started.
        Intent next = AppHost.nextStarted(confirm, 15000);
        assertNotNull("the issuer's page was not opened", next);
        assertEquals(TransactionPsd2Activity.class.getName(), next.getComponent().getClassName());
        Activity psd2 = AppHost.start(next);
        WebView page = psd2.findViewById(R.id.activity_web_content_web_webview);
        // The issuer's page is HTML loaded into the WebView with a base URL, so its content is
        // read from the shadow's last load.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("3-D Secure"));
        // the user confirms on the issuer's page, which leads back to the app
        PagopaTest.answerPage(psd2, "Conferma");

        // The issuer's page leads back to the app, which then opens the result screen.
        Intent result = AppHost.nextStarted(psd2, 15000);
        assertNotNull("the payment's result was not shown", result);
        assertEquals(PaymentResultActivity.class.getName(), result.getComponent().getClassName());
        Activity shown = AppHost.start(result);
        // Only a successful payment passes; any other title fails here.
        assertEquals(shown.getString(R.string.payment_result_success_title), ((TextView) shown.findViewById(R.id.title_text)).getText().toString());
        return shown;
    }

    @Test
    public void aNoticePaidThroughTheIssuersPageShowsItsResult() throws Exception {
        // The notice's amount, 12345, is what the checks below build on.
        backend.multicard().addNotice(PagopaTest.PA, PagopaTest.NOTICE, "TARI 2026", 12345);
        // Turns on the PAGOPA function in the user's status; the sign-in that follows reads it.
        account.userData.getAsJsonObject("userStatus").add("enabledFunctions", JsonParser.parseString("[\"PAGOPA\"]"));
        AppHost.signIn(EMAIL, PASSWORD);
        paidThroughTheIssuersPage(verifiedNotice());
        // The account starts with no transactions, so the first one held is this payment.
        JsonObject paid = account.transactions.values().iterator().next();
        // The stored amount is the notice's 12345 plus 100, that is 12445.
        assertEquals(12345 + 100, paid.get("amount").getAsInt());
        assertEquals(7, paid.getAsJsonObject("paymentMethod").get("id").getAsInt());
    }

    @Test
    public void aStampPaidForAPlateTypedInSavesItsVehicleAndShowsItsDetails() throws Exception {
        // A stamp for that plate and year, with amount 8900.
        backend.multicard().addStamp("AB123CD", "2026", 8900);
        account.userData.getAsJsonObject("userStatus").add("enabledFunctions", JsonParser.parseString("[\"PAGOPA\"]"));
        AppHost.signIn(EMAIL, PASSWORD);
        // The plate typed in on the stamp's vehicle choice (not one of the user's vehicles), verified as the choice does.
        Vehicle typed = new Vehicle();
        // Not one of the user's saved vehicles, which is why the result screen then offers to save
        // it.
        typed.setPlateNumber("AB123CD");
        typed.setType("CAR");
        typed.setNationality("IT");
        // Verified by plate and vehicle type instead of an authority id and notice number.
        GetVerifyPagoPaRequest request = new GetVerifyPagoPaRequest();
        request.setPlateNumber(typed.getPlateNumber());
        request.setVehicleType(typed.getType());
        GetVerifyPagoPaResponse.ResponseBody stamp = ((GetVerifyPagoPaResponse) EniParkingTest.call(
                (NetworkApiClient c, ResponseListener<GetVerifyPagoPaResponse> l) -> c.getVerifyPagoPa(request, l))).getBody();
        // Besides the amounts, the stamp's info carries code, plate and year, which a notice's
        // does not.
        PagopaPaymentInfoTemp info = new PagopaPaymentInfoTemp();
        info.setReason(stamp.getReason());
        info.setCode(stamp.getContextCode());
        info.setCommissionAmount(stamp.getCommission());
        info.setDutyAmount(stamp.getAmount());
        info.setTotalAmount(stamp.getAmountTot());
        info.setPlate(stamp.getPlateNumber());
        info.setNotifyNumber(stamp.getNotifyNumber());
        info.setYear(stamp.getYear());
        info.setTransactionId(stamp.getTransactionId());
        // Cast so the dialog helpers can reach the result screen's fragment manager.
        FragmentActivity result = (FragmentActivity) paidThroughTheIssuersPage(new TransactionDataCollector(typed, info));

        // The result offers to save the vehicle; its name is typed in the form, then "Mostra dettagli" opens it.
        TextView save = result.findViewById(R.id.activity_payment_result_secondary_button);
        assertEquals(result.getString(R.string.save_your_vehicle), save.getText().toString());
        TextView receipt = result.findViewById(R.id.activity_payment_result_primary_button);
        assertEquals(result.getString(R.string.see_receipt), receipt.getText().toString());
        // the result's title read first, its buttons below it
        int title = result.findViewById(R.id.title_text).getBottom();
        assertTrue(receipt.getTop() >= title && save.getTop() >= title);
        StartTest.tap(save);
        // Waits until the vehicle form is a fragment with a live dialog.
        AddEditVehicleDialog form = shown(result, AddEditVehicleDialog.class);
        ((android.widget.EditText) form.requireView().findViewById(R.id.dialog_add_edit_vehicle_nickname_edit_text)).setText("Auto di famiglia");
        // The insert button is only enabled once the form is valid, so the wait keeps the tap from
        // landing on a disabled button.
        MulticardTest.waitFor("the form filled", () -> form.requireView().findViewById(R.id.dialog_add_edit_vehicle_insert_button).isEnabled());
        StartTest.tap(form.requireView().findViewById(R.id.dialog_add_edit_vehicle_insert_button));
        // Once saved, a dialog offers to open the vehicle's details.
        ShopTest.tapDialogButton(result, R.string.show_details);
        Intent detail = AppHost.nextStarted(result, 5000);
        assertNotNull("the saved vehicle's details were not opened", detail);
        assertEquals("com.garsalio.mpay.activity.VehicleDetailActivity", detail.getComponent().getClassName());
        // The details screen gets the vehicle as a serializable extra, carrying the typed plate.
        assertEquals("AB123CD", ((Vehicle) detail.getSerializableExtra("com.garsalio.mpay.GARAGE_VEHICLE")).getPlateNumber());
        // Read under the account's lock, as the other test class's reads of the account are.
        synchronized (account) {
            assertEquals("Auto di famiglia", account.vehicles.get(0).get("description").getAsString());
        }
    }

    /** Touches the text as a finger does: the clickable view under its centre (a row, a button) takes the touch. */
    static void touchLabel(android.view.View root, String label) {
        // Finds the view reading the label; it may be a plain text inside a clickable row.
        android.view.View text = LoyaltyScreensTest.withText(root, label);
        assertNotNull("nothing reads " + label, text);
        // The text's centre in window coordinates: for example, a 200x48 text at (40, 100) is
        // touched at (140, 124).
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // The view that would take a touch at that point, the text itself or a clickable parent.
        android.view.View under = StartTest.touched(root, at[0] + text.getWidth() / 2, at[1] + text.getHeight() / 2);
        assertNotNull("nothing takes a touch on " + label, under);
        StartTest.tap(under);
    }

    /** The dialog of that kind the screen shows, once it is on screen. */
    static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) {
        // A fragment of the type whose dialog is still null is not yet shown, so the wait holds
        // until the dialog exists.
        MulticardTest.waitFor(type.getSimpleName(), () -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && ((DialogFragment) f).getDialog() != null));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Reached only if no fragment of the type is left after the wait.
        return null;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h900dp") // the shop's screens as ShopTest sees them
    public void anOrderIsBilledToTheProfileChosenInTheBillingDialog() throws Exception {
        // Two billing profiles, a business one and a customer business one, so the dialog has a
        // choice to make.
        account.userData.add("businessData", JsonParser.parseString("{\"businessName\":\"Officina Verdi Srl\"}"));
        account.userData.add("customerBusinessData", JsonParser.parseString("{\"businessName\":\"Luca Bianchi\"}"));
        AppHost.signIn(EMAIL, PASSWORD);
        android.app.Activity cart = ShopTest.cartWithTwoWaters();
        cart.findViewById(R.id.activity_emporium_cart_go_to_checkout_button).performClick();
        FragmentActivity pay = (FragmentActivity) MulticardTest.next(cart, TransactionConfirmPaymentActivity.class);
        MulticardTest.waitFor("the user's card", () -> PagopaTest.texts(pay.getWindow().getDecorView()).contains(pay.getString(R.string.visa)));
        // Touching the billing container opens the profile choice dialog.
        StartTest.tap(pay.findViewById(R.id.activity_transaction_confirm_payment_selected_billing_method_container));
        SelectBillingProfileDialog billing = shown(pay, SelectBillingProfileDialog.class);
        // the row that reads the company's name, then the dialog's confirm
        touchLabel(billing.getDialog().getWindow().getDecorView(), "Officina Verdi Srl");
        touchLabel(billing.getDialog().getWindow().getDecorView(), pay.getString(R.string.confirm));
        // Once chosen, the payment screen shows the company's name in place of the earlier
        // profile.
        MulticardTest.waitFor("the company's profile", () -> PagopaTest.texts(pay.getWindow().getDecorView()).contains("Officina Verdi Srl"));

        touchLabel(pay.getWindow().getDecorView(), pay.getString(R.string.proceed_payment));
        ShopTest.tapDialogButton(pay, R.string.confirm);
        // Up to 20000 ms for the order to be placed and the next screen started.
        Intent status = AppHost.nextStarted(pay, 20000);
        assertNotNull("the order was not placed", status);
        // the order as the backend keeps it
        assertEquals("BUSINESS", ((TransactionDataCollector) status.getSerializableExtra("com.garsalio.mpay.transaction_data_collector"))
                .getEmporiumTransaction().getBillingTransactionType());
    }

    @Test
    public void theDeviceBoundPaymentIsChosenAfterItsNoticeAndTheCardsShown() throws Exception {
        SolrabexRefuelTest.installPaymentApp();
        // Built without an intent, with no signed-in session change needed to show the methods.
        FragmentActivity selection = Robolectric.buildActivity(PaymentMethodSelectionActivity.class).setup().get();
        com.garsalio.mpay.activity.PaymentMethodsTest.tapMethod(selection, R.id.fragment_payment_method_selection_solrabex_button, R.string.solrabex_label);
        // The option in the method's dialog that starts the enrolment.
        touchLabel(shown(selection, SolraBexDialog.class).getDialog().getWindow().getDecorView(), selection.getString(R.string.link_poste_pay));

        Intent next = AppHost.nextStarted(selection, 15000);
        assertNotNull("the enrolment was not followed", next);
        assertEquals("com.garsalio.mpay.activity.ProfileCreditCardListActivity", next.getComponent().getClassName());
        // Both the backend's record and the app's session must show the enrolment, so the session
        // was refreshed as well.
        assertTrue(account.userData.getAsJsonObject("paymentData").get("solrabexEnrolled").getAsBoolean());
        assertTrue(app.session.SessionManager.getInstance().getUserData().getPaymentData().isSolrabexEnrolled());
    }

    @Test
    public void pendingPaymentsThatHoldBackTheAccountsDeletionAreTakenToTheCheckout() throws Exception {
        // Two unresolved pending payments of 350 and 200 cents, which hold back the account's
        // deletion.
        account.userData.add("pendingPaymentsData", JsonParser.parseString("[{\"id\":1,\"amount\":350,\"transactionType\":\"REFUEL\",\"resolved\":false},"
                + "{\"id\":2,\"amount\":200,\"transactionType\":\"PARKING_GPG\",\"resolved\":false}]"));
        // the personal data the profile shows
        account.userData.addProperty("sex", "M");
        // Without these personal fields the profile's data screen may not show the delete button
        // the test waits for.
        account.userData.add("dateOfBirth", JsonParser.parseString("{\"year\":1985,\"month\":3,\"day\":2}"));
        AppHost.signIn(EMAIL, PASSWORD);
        FragmentActivity contact = Robolectric.buildActivity(ProfileContactActivity.class).setup().get();
        // The delete button belongs to a fragment that appears after the screen loads, so the test
        // waits for it before clicking.
        MulticardTest.waitFor("the personal data", () -> contact.findViewById(R.id.fragment_profile_user_data_delete_profile_button) != null);
        contact.findViewById(R.id.fragment_profile_user_data_delete_profile_button).performClick();
        // Confirming the deletion makes the app find the pending payments and show their notice
        // instead.
        ShopTest.tapDialogButton(contact, R.string.confirm_delete);
        String pending = contact.getString(R.string.delete_user_pending_payments_message);
        // The dialog must exist and show the pending payments' message before its button is
        // tapped.
        MulticardTest.waitFor("the pending payments' notice", () -> MulticardTest.dialog(contact) != null
                && PagopaTest.texts(MulticardTest.dialog(contact).getDialog().getWindow().getDecorView()).contains(pending));
        ShopTest.tapDialogButton(contact, R.string.go_to_pending_payments);

        FragmentActivity payments = (FragmentActivity) MulticardTest.next(contact, MultiplePendingPaymentActivity.class);
        android.view.View content = payments.findViewById(R.id.activity_multiple_pending_payment_container);
        // The list must have height and start below the toolbar, so it is not hidden under it.
        assertTrue("the payments do not lie under the toolbar", content.getHeight() > 0 && content.getTop() >= payments.findViewById(R.id.toolbar).getBottom());
        // The total the screen must show: 350 + 200 = 550 cents, formatted with the euro unit.
        String total = format.Formatters.formatCentsWithUnit(550, payments.getString(R.string.euro));
        MulticardTest.waitFor("the total due", () -> PagopaTest.texts(payments.getWindow().getDecorView()).contains(total));
        // The button that pays the pending payments opens the checkout.
        payments.findViewById(R.id.fragment_defaulting_customer_yellow_button).performClick();
        Intent checkout = AppHost.nextStarted(payments, 5000);
        assertEquals(TransactionConfirmPaymentActivity.class.getName(), checkout.getComponent().getClassName());
        TransactionDataCollector collector = (TransactionDataCollector) checkout.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        // The checkout is opened for pending payments, carrying both of the seeded payments.
        assertEquals("PENDING_PAYMENTS", collector.getSourceType());
        assertEquals(2, collector.getPendingPaymentDataList().size());
    }
}
