package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.EniParkingSubscriptionConditionsActivity;
import com.garsalio.mpay.activity.EniParkingSubscriptionDetailActivity;
import com.garsalio.mpay.activity.EniParkingSubscriptionOrderActivity;
import com.garsalio.mpay.activity.EniParkingSubscriptionsListActivity;
import com.garsalio.mpay.activity.EniParkingUnsubscribeActivity;
import com.garsalio.mpay.activity.SelectEniParkingSubscriptionActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.CreateEniParkingSubscriptionRequest;
import com.garsalio.mpay.library.network.message.CreateEniParkingSubscriptionResponse;
import com.garsalio.mpay.library.network.message.GetSubscriptionsByUserRequest;
import com.garsalio.mpay.library.network.message.GetSubscriptionsByUserResponse;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsRequest;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsResponse;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscription;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.NetworkApiClient;
import app.network.ResponseListener;
import app.session2.AppSession;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * A car park subscription with the backend stand-in answering: the user's subscriptions, one's
 * detail, its cancellation with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class EniParkingSubscriptionTest {

    BackendServer backend;
    Account account;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        account = backend.state().addAccount(EniParkingTest.EMAIL, EniParkingTest.PASSWORD);
        AppHost.addDefaultCard(account);
        AppHost.signIn(EniParkingTest.EMAIL, EniParkingTest.PASSWORD);
        // The application settings, as the splash loads them.
        Object settings = EniParkingTest.call((NetworkApiClient c, ResponseListener<RetrieveApplicationSettingsResponse> l)
                -> c.retrieveApplicationSettings(new RetrieveApplicationSettingsRequest(), l));
        AppSession.getInstance().setApplicationSettings(((RetrieveApplicationSettingsResponse) settings).getBody());
        // A monthly subscription bought at Piazza Missori, as the order screen buys it.
        CreateEniParkingSubscriptionRequest order = new CreateEniParkingSubscriptionRequest();
        order.getBody().setStationId("G20002");
        order.getBody().setSubscriptionCode("MONTH");
        order.getBody().setPlateNumber("AB123CD");
        order.getBody().setPaymentMethodId(7);
        Object bought = EniParkingTest.call((NetworkApiClient c, ResponseListener<CreateEniParkingSubscriptionResponse> l)
                -> c.createGpgParkingSubscription(order, l));
        assertTrue(String.valueOf(bought), bought instanceof GenericResponse);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static EniParkingSubscription mine() throws InterruptedException {
        Object reply = EniParkingTest.call((NetworkApiClient c, ResponseListener<GetSubscriptionsByUserResponse> l)
                -> c.getSubscriptionsByUser(new GetSubscriptionsByUserRequest(), l));
        return ((GetSubscriptionsByUserResponse.ResonseBody) ((GetSubscriptionsByUserResponse) reply).getBody()).getSubscriptions().get(0);
    }

    @Test
    public void aSubscriptionIsListedAndCancelledWithAReason() throws Exception {
        // As openParkingSubscriptionsList opens it from the account.
        Activity list = Robolectric.buildActivity(EniParkingSubscriptionsListActivity.class).setup().get();
        SmartchargeTest.idle(1000);
        assertTrue(EniParkingTest.shows(list.getWindow().getDecorView(), "Piazza Missori 2"));
        RecyclerView rows = list.findViewById(R.id.fragment_eni_parking_subscriptions_list_recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(1, rows.getAdapter().getItemCount());
        ((EniParkingSubscriptionsListActivity) list).onSubscriptionSelected(mine());
        Intent detailIntent = SmartchargeTest.started(list, EniParkingSubscriptionDetailActivity.class.getName(), 2000);
        assertNotNull("no detail", detailIntent);

        Activity detail = AppHost.start(detailIntent);
        assertTrue(EniParkingTest.shows(detail.getWindow().getDecorView(), "AB123CD"));
        detail.findViewById(R.id.activity_eni_parking_subscription_detail_cancel_button).performClick();
        MessageDialog ask = EniParkingTest.dialog(detail);
        assertNotNull("no question", ask);
        ask.getDialog().findViewById(R.id.dialog_message_negative_button).performClick();
        Intent cancelIntent = SmartchargeTest.started(detail, EniParkingUnsubscribeActivity.class.getName(), 2000);
        assertNotNull("no cancellation", cancelIntent);

        EniParkingUnsubscribeActivity cancel = (EniParkingUnsubscribeActivity) AppHost.start(cancelIntent);
        RecyclerView reasons = cancel.findViewById(R.id.items_list);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 2000);
        assertEquals(3, reasons.getAdapter().getItemCount());
        ((CompoundButton) reasons.findViewHolderForAdapterPosition(0).itemView).setChecked(true);
        cancel.findViewById(R.id.action_button).performClick();
        Intent done = SmartchargeTest.started(cancel, "com.garsalio.mpay.activity.EniParkingCancelSubscribeSuccessActivity", 5000);
        assertNotNull("not cancelled", done);
        EniParkingSubscription cancelled = mine();
        assertFalse(cancelled.isEnabled());
        assertEquals("Non uso più il parcheggio", cancelled.getCancellationReason());
    }

    @Test
    public void aSubscriptionIsChosenWithItsConditionsAndGoesOnToThePayment() throws Exception {
        // As the car park's card opens it when the user has no subscription there.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SelectEniParkingSubscriptionActivity.class)
                .putExtra("com.garsalio.mpay.ENI_PARKING", (java.io.Serializable) EniParkingTest.parking("G20001"))
                .putExtra("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", false);
        Activity offers = Robolectric.buildActivity(SelectEniParkingSubscriptionActivity.class, intent).setup().get();
        SmartchargeTest.idle(1000);
        RecyclerView rows = offers.findViewById(R.id.activity_select_eni_parking_subscription_recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(EniParkingTest.shows(offers.getWindow().getDecorView(), "Mensile"));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_eni_parking_subscription_type_info_image).performClick();
        Intent conditions = SmartchargeTest.started(offers, EniParkingSubscriptionConditionsActivity.class.getName(), 2000);
        assertNotNull("no conditions", conditions);
        Activity shown = AppHost.start(conditions);
        assertTrue(EniParkingTest.shows(shown.getWindow().getDecorView(), "Mensile per Via Orefici 5"));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_eni_parking_subscription_type_main_container).performClick();
        Intent orderIntent = SmartchargeTest.started(offers, EniParkingSubscriptionOrderActivity.class.getName(), 2000);
        assertNotNull("no order", orderIntent);
        Activity order = AppHost.start(orderIntent);
        SmartchargeTest.idle(200);
        order.findViewById(R.id.activity_eni_parking_subscription_order_buy_button).performClick();
        Intent pay = SmartchargeTest.started(order, "com.garsalio.mpay.activity.TransactionConfirmPaymentActivity", 2000);
        assertNotNull("no payment", pay);
        TransactionDataCollector collector = (TransactionDataCollector) pay.getSerializableExtra(EniParkingTest.COLLECTOR);
        assertEquals("ENIPARKING_SUBSCRIPTION", collector.getSourceType());
        assertEquals(Integer.valueOf(7), collector.getEniParkingSingleLotSelected());
    }
}
