package com.garsalio.mpay;

import static com.garsalio.mpay.SmartchargeTest.idle;
import static com.garsalio.mpay.SmartchargeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.EniParkingReservationActivity;
import com.garsalio.mpay.activity.HomeEniParkingActivity;
import com.garsalio.mpay.activity.OpenEniParkingActivity;
import com.garsalio.mpay.fragment.HomeEniParkingFragment;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.CreateEniParkingReservationRequest;
import com.garsalio.mpay.library.network.message.CreateEniParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.GetStationDetailRequest;
import com.garsalio.mpay.library.network.message.GetStationDetailResponse;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BiConsumer;

import app.network.NetworkApiClient;
import app.network.ResponseListener;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * Parking at a car park with the backend stand-in answering: the car park's card and the way in,
 * a parking waiting at the gate, a reserved lot cancelled to its receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class EniParkingTest {

    static final String EMAIL = "mario.rossi@example.com";
    static final String PASSWORD = "Secret-123";
    static final String COLLECTOR = "com.garsalio.mpay.transaction_data_collector";

    BackendServer backend;
    Account account;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        account = backend.state().addAccount(EMAIL, PASSWORD);
        AppHost.addDefaultCard(account);
        account.userData.add("plateNumberList", JsonParser.parseString("[{\"plateNumber\":\"AB123CD\",\"defaultPlateNumber\":true}]"));
        AppHost.signIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Calls the backend as a screen does and waits for the answer (the response, or the error code). */
    static <T extends GenericResponse> Object call(BiConsumer<NetworkApiClient, ResponseListener<T>> request) throws InterruptedException {
        Object[] reply = new Object[1];
        request.accept(new NetworkApiClient(ApplicationProvider.getApplicationContext()), new ResponseListener<T>() {
            @Override public void onSuccess(T r) { reply[0] = r; }
            @Override public void deliverResult(T r, String code) { reply[0] = code; }
            @Override public void hideProgress() { }
            @Override public void onFinish2() { }
        });
        long end = System.currentTimeMillis() + 10000;
        while (reply[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return reply[0];
    }

    /** The car park as the station search hands it to the parking home. */
    static EniParking parking(String id) throws InterruptedException {
        GetStationDetailRequest request = new GetStationDetailRequest();
        request.getBody().setCodeType("STATION_ID");
        request.getBody().setStationId(id);
        request.getBody().setDetailReq(true);
        Object reply = call((NetworkApiClient c, ResponseListener<GetStationDetailResponse> l) -> c.getStationDetail(request, l));
        assertTrue(String.valueOf(reply), reply instanceof GetStationDetailResponse);
        return ((GetStationDetailResponse) reply).getBody().getStationDetailList().get(0);
    }

    /** True when a text view of the screen shows the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static MessageDialog dialog(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof MessageDialog) return (MessageDialog) f;
            }
            idle(50);
        }
        return null;
    }

    @Test
    public void aCarParkFromItsCardGoesOnToThePayment() throws Exception {
        // As openEniParking opens it from the car park chosen in the station list.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeEniParkingActivity.class)
                .putExtra("com.garsalio.mpay.ENI_PARKING", (java.io.Serializable) parking("G20002"))
                .putExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW", true);
        HomeEniParkingActivity home = Robolectric.buildActivity(HomeEniParkingActivity.class, intent).setup().get();
        idle(300);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.activity_home_eni_parking_fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof HomeEniParkingFragment);
        assertTrue(shows(home.getWindow().getDecorView(), "Piazza Missori 2"));

        home.findViewById(R.id.fragment_home_eni_parking_tariff_alminuto).performClick();
        home.findViewById(R.id.fragment_home_eni_parking_button).performClick();
        Intent pay = started(home, "com.garsalio.mpay.activity.TransactionConfirmPaymentActivity", 3000);
        assertNotNull("no payment", pay);
        TransactionDataCollector collector = (TransactionDataCollector) pay.getSerializableExtra(COLLECTOR);
        assertEquals("G20002", collector.getEniParking().getStationId());
        assertEquals("ENIPARKING", collector.getSourceType());
    }

    @Test
    public void aParkingWaitingAtTheGateShowsTheWayIn() throws Exception {
        CreateEniParkingTransactionRequest request = new CreateEniParkingTransactionRequest();
        request.getBody().setStationId("G20002");
        request.getBody().setPlateNum("AB123CD");
        request.getBody().setPaymentMethodId(7);
        Object created = call((NetworkApiClient c, ResponseListener<com.garsalio.mpay.library.network.message.CreateEniParkingTransactionResponse> l)
                -> c.createGpgParkingTransaction(request, l));
        assertTrue(String.valueOf(created), created instanceof GenericResponse);

        HomeEniParkingActivity home = Robolectric.buildActivity(HomeEniParkingActivity.class).setup().get();
        Intent gate = started(home, OpenEniParkingActivity.class.getName(), 10000);
        assertNotNull("not routed to the gate", gate);
        Activity open = AppHost.start(gate);
        idle(200);
        assertTrue(shows(open.getWindow().getDecorView(), "Piazza Missori 2"));
    }

    @Test
    public void aReservedLotIsCancelledToItsReceipt() throws Exception {
        CreateEniParkingReservationRequest request = new CreateEniParkingReservationRequest();
        request.getBody().setStationId("G20001");
        request.getBody().setIdSingleLot(7);
        request.getBody().setPaymentMethodId(7);
        Object created = call((NetworkApiClient c, ResponseListener<com.garsalio.mpay.library.network.message.CreateEniParkingReservationResponse> l)
                -> c.createGpgParkingReservation(request, l));
        assertTrue(String.valueOf(created), created instanceof GenericResponse);

        HomeEniParkingActivity home = Robolectric.buildActivity(HomeEniParkingActivity.class).setup().get();
        Intent reserved = started(home, EniParkingReservationActivity.class.getName(), 10000);
        assertNotNull("not routed to the reservation", reserved);
        EniParkingReservationActivity reservation = (EniParkingReservationActivity) AppHost.start(reserved);
        idle(200);
        assertTrue(shows(reservation.getWindow().getDecorView(), "Via Orefici 5"));

        reservation.findViewById(R.id.activity_eni_parking_reservation_cancel_button).performClick();
        MessageDialog confirm = dialog(reservation);
        assertNotNull("no confirmation", confirm);
        confirm.getDialog().findViewById(R.id.dialog_message_negative_button).performClick();
        Intent receipt = started(reservation, "com.garsalio.mpay.activity.EniParkingReceiptActivity", 15000);
        assertNotNull("no receipt", receipt);
        TransactionDataCollector collector = (TransactionDataCollector) receipt.getSerializableExtra(COLLECTOR);
        assertEquals("CANCELLED", collector.getEniParkingTransaction().getTransactionFinalStatus());
    }

    @Test
    public void theCarParksTariffIsShownFromItsCard() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeEniParkingActivity.class)
                .putExtra("com.garsalio.mpay.ENI_PARKING", (java.io.Serializable) parking("G20002"))
                .putExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW", true);
        HomeEniParkingActivity home = Robolectric.buildActivity(HomeEniParkingActivity.class, intent).setup().get();
        idle(300);
        home.findViewById(R.id.fragment_home_eni_parking_show_tariff_arrow).performClick();
        Intent tariffIntent = started(home, "com.garsalio.mpay.activity.EniParkingTariffDetailActivity", 2000);
        assertNotNull("no tariff", tariffIntent);
        Activity tariff = AppHost.start(tariffIntent);
        View page = tariff.getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        page.layout(0, 0, 1080, 4000);
        assertTrue(shows(page, "aperto 24 ore su 24"));
        assertTrue(shows(page, "Tariffa oraria"));
        // The section's rows: the column labels, then the price by the minute.
        androidx.recyclerview.widget.RecyclerView rows = find(page, androidx.recyclerview.widget.RecyclerView.class);
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
