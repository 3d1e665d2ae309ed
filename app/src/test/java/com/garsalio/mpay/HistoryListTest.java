/*
 * Robolectric tests for the transaction history list, each run against a stub backend that is
 * started already signed in before the test and stopped after it. Each test fills the signed-in
 * account's transaction map while holding the account's lock. It then opens the history either
 * through the charging home's history card or with a bare intent. It waits on the list adapter's
 * item count, which in these tests is one row per transaction plus one header per month shown. The
 * filter dialog and the month picker are found by their fragment tags and driven through their own
 * views.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.HistoryListActivity;
import com.garsalio.mpay.activity.HomeSmartchargeActivity;
import com.garsalio.mpay.fragment.FilterHistoryDialog;
import com.garsalio.mpay.fragment.EniChargeHomeFragment;
import com.garsalio.mpay.ui.MonthYearPickerDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import stubs.backend.Account;
import stubs.backend.BackendServer;

import app.databinding.PaymentHistoryItemBinding;
import format.Formatters;

/**
 * The older transaction history, as the charging home's history card opens it, and narrowed by its
 * filter's type and month.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryListTest {

    /**
     * Credentials used to start the signed-in backend, to look up the seeded account and to walk
     * the charging path in the first test.
     */
    static final String EMAIL = "anna.neri@example.com";
    static final String PASSWORD = "Secret-789";

    /**
     * An empty compose rule launches no activity of its own; activities come from AppHost, and the
     * rule is only handed on to the charging navigation.
     */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    /**
     * Set in setUp and stopped in tearDown, so each test gets its own server and account state.
     */
    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startSignedIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds one completed transaction created a minute before now, with its amount in cents; for
     * example, 780 is shown as the euro amount that formatCentsWithComma(780) gives.
     */
    private static JsonObject transaction(String id, String kind, int cents) {
        JsonObject tx = new JsonObject();
        tx.addProperty("transactionID", id);
        tx.addProperty("kind", kind);
        tx.addProperty("status", "COMPLETED");
        tx.addProperty("created", System.currentTimeMillis() - 60_000);
        tx.addProperty("amount", cents);
        return tx;
    }

    /** Each view is shown with a size, and none lies over another. */
    static void apart(View... views) {
        // Rectangles are in window coordinates, and each view is checked only against the views
        // before it, so three views give three pairwise checks. Rect.intersects is strict, so
        // views that only share an edge pass.
        Rect[] at = new Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            // A hidden or zero-sized view has no real area to overlap with, so its visibility and
            // size are asserted first.
            assertTrue(views[i] + " is not shown with a size", views[i].isShown() && views[i].getWidth() > 0 && views[i].getHeight() > 0);
            int[] xy = new int[2];
            views[i].getLocationInWindow(xy);
            at[i] = new Rect(xy[0], xy[1], xy[0] + views[i].getWidth(), xy[1] + views[i].getHeight());
            for (int j = 0; j < i; j++) assertFalse(views[j] + " lies over " + views[i], Rect.intersects(at[i], at[j]));
        }
    }

    @Test
    public void theChargingHistoryListsTheAccountsChargesAndARowOpensItsReceipt() throws Exception {
        Account account = backend.state().account(EMAIL);
        // Both puts are made under the account's monitor, the same lock taken wherever these tests
        // seed transactions.
        synchronized (account) {
            account.transactions.put("C-1", transaction("C-1", "RECHARGE", 780));
            account.transactions.put("R-2", transaction("R-2", "REFUEL", 2000));
        }
        // Account, Garage, the car, its charging service: the charging home, whose history card opens this history.
        HomeSmartchargeActivity home = (HomeSmartchargeActivity) ChargingMapSearchTest.chargingFromTheCar(account, EMAIL, PASSWORD, compose);
        // Tapping before the home fragment and its card exist would find a null view, hence the
        // wait on both.
        MulticardTest.waitFor("the charging home", () -> SmartchargeTest.shown(home) instanceof EniChargeHomeFragment
                && home.findViewById(R.id.fragment_enicharge_home_history_card_container) != null);
        // the tickets have run out, as time does: the history's request renews them on its way
        backend.state().expireTickets();
        StartTest.tap(home.findViewById(R.id.fragment_enicharge_home_history_card_container));
        // The intent the card started is captured within 5000 ms and then launched explicitly, so
        // its extras, including the charge filter, reach the history.
        Intent opened = AppHost.nextStarted(home, 5000);
        assertNotNull("the history card opened nothing", opened);
        HistoryListActivity history = (HistoryListActivity) AppHost.start(opened);

        // Only the charge comes back (the card hands on the charge filter): the month's header, then the charge.
        RecyclerView[] list = new RecyclerView[1];
        // The lambda stores the list in a one-element array because it can only capture
        // effectively final locals. A count of 2 with a bound holder at position 1 means the
        // header and the single charge row are both laid out.
        assertNotNull("no charge in the list", SmartchargeTest.waitFor(() -> {
            list[0] = history.findViewById(R.id.fragment_history_list_recyclerview);
            return list[0] != null && list[0].getAdapter().getItemCount() == 2 && list[0].findViewHolderForAdapterPosition(1) != null ? list[0] : null;
        }));
        // two seconds on, no progress dialog covers the list
        SmartchargeTest.idle(2000);
        // Checked after two idle seconds, so a progress fragment that lingers once loading ends
        // still fails the test.
        assertNull("a progress dialog covers the history", history.getSupportFragmentManager().findFragmentByTag("progress"));
        RecyclerView.ViewHolder row = list[0].findViewHolderForAdapterPosition(1);
        // The row's binding is taken from its item view; title carries the formatted amount and
        // amount carries the type label, as asserted below.
        PaymentHistoryItemBinding shown = DataBindingUtil.getBinding(row.itemView);
        assertEquals("€ " + Formatters.formatCentsWithComma(780), shown.title.getText().toString());
        assertEquals(history.getString(R.string.charge), shown.amount.getText().toString());
        // the row's date, type and amount side by side, none drawn over another; the toolbar's back arrow shown
        apart(shown.date, shown.amount, shown.title);
        assertNotNull("no back arrow", AppHost.toolbarItem(history, android.R.id.home));
        // Tapping the row's card must start the receipt screen with the transaction's id, its kind
        // and the history flag.
        StartTest.tap(shown.card);

        Intent receipt = AppHost.nextStarted(history, 5000);
        assertNotNull("the row opened nothing", receipt);
        assertEquals("com.garsalio.mpay.activity.common.TransactionReceiptV2Activity", receipt.getComponent().getClassName());
        assertEquals("C-1", receipt.getStringExtra("com.garsalio.mpay.TRANSACTION_ID"));
        assertEquals("RECHARGE", receipt.getStringExtra("SERVICE_TYPE"));
        assertTrue(receipt.getBooleanExtra("com.garsalio.mpay.IS_HISTORY", false));
    }

    @Test
    public void aFilterChosenInTheMenuNarrowsTheList() throws Exception {
        Account account = backend.state().account(EMAIL);
        synchronized (account) {
            account.transactions.put("C-1", transaction("C-1", "RECHARGE", 780));
            account.transactions.put("R-2", transaction("R-2", "REFUEL", 2000));
        }
        // as the menu opens it, with no filter: the month's header and both transactions
        Activity history = AppHost.start(new Intent().setClassName(ApplicationProvider.getApplicationContext(), HistoryListActivity.class.getName()));
        MulticardTest.waitFor("both transactions", () -> {
            RecyclerView list = history.findViewById(R.id.fragment_history_list_recyclerview);
            return list != null && list.getAdapter().getItemCount() == 3;
        });

        StartTest.tap(AppHost.toolbarItem(history, R.id.menu_filters));
        FilterHistoryDialog[] dialog = new FilterHistoryDialog[1];
        // getDialog stays null until the fragment's dialog exists, and position 1 must have a
        // holder before its checkbox can be set.
        MulticardTest.waitFor("the filters", () -> {
            dialog[0] = (FilterHistoryDialog) ((HistoryListActivity) history).getSupportFragmentManager().findFragmentByTag("FilterDialog");
            RecyclerView options = dialog[0] == null || dialog[0].getDialog() == null ? null : dialog[0].getDialog().findViewById(R.id.dialog_filter_history_list);
            return options != null && options.findViewHolderForAdapterPosition(1) != null;
        });
        RecyclerView options = dialog[0].getDialog().findViewById(R.id.dialog_filter_history_list);
        // the first option under the header: fuel
        ((android.widget.CompoundButton) options.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.list_item_icon_checkbox_filter_revert_check)).setChecked(true);
        StartTest.tap(dialog[0].getDialog().findViewById(R.id.dialog_filter_history_confirm_button));

        // 2 items are one header and the single remaining transaction, whose amount is then
        // checked as 2000 cents.
        MulticardTest.waitFor("only the refuel", () -> {
            RecyclerView list = history.findViewById(R.id.fragment_history_list_recyclerview);
            return list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null;
        });
        RecyclerView list = history.findViewById(R.id.fragment_history_list_recyclerview);
        PaymentHistoryItemBinding shown = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("€ " + Formatters.formatCentsWithComma(2000), shown.title.getText().toString());
    }

    @Test
    public void aMonthPickedInTheFilterListsThatMonthsTransactions() throws Exception {
        Calendar earlier = Calendar.getInstance();
        // Day 15 is set before going back two months, so the refuel sits mid-month whatever
        // today's day is and stays inside the month picked below.
        earlier.set(Calendar.DAY_OF_MONTH, 15);
        earlier.add(Calendar.MONTH, -2);
        Activity history = historyOfTwo(earlier);
        FilterHistoryDialog dialog = filters(history);
        // the last option: a month of a year, chosen on the calendar
        RecyclerView options = dialog.getDialog().findViewById(R.id.dialog_filter_history_list);
        // The month option is the last one; scrolling to it makes RecyclerView create its holder,
        // which is null while off screen.
        int last = options.getAdapter().getItemCount() - 1;
        options.scrollToPosition(last);
        MulticardTest.waitFor("the month option", () -> options.findViewHolderForAdapterPosition(last) != null);
        StartTest.tap(options.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.icon));
        MonthYearPickerDialog[] picker = new MonthYearPickerDialog[1];
        MulticardTest.waitFor("the month picker", () -> {
            picker[0] = (MonthYearPickerDialog) ((HistoryListActivity) history).getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog");
            return picker[0] != null && picker[0].getDialog() != null && picker[0].getDialog().isShowing();
        });
        ((android.widget.NumberPicker) picker[0].getDialog().findViewById(R.id.dialog_month_year_picker_month)).setValue(earlier.get(Calendar.MONTH));
        ((android.widget.NumberPicker) picker[0].getDialog().findViewById(R.id.dialog_month_year_picker_year)).setValue(earlier.get(Calendar.YEAR));
        // The picker is confirmed before the filter dialog, so the chosen month is already in the
        // filter when the filter is applied.
        StartTest.tap(picker[0].getDialog().findViewById(R.id.dialog_month_year_picker_confirm_button));
        StartTest.tap(dialog.getDialog().findViewById(R.id.dialog_filter_history_confirm_button));

        // 2 items: the picked month's header and the refuel; today's recharge falls outside that
        // month.
        MulticardTest.waitFor("only that month's refuel", () -> {
            RecyclerView list = history.findViewById(R.id.fragment_history_list_recyclerview);
            return list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null;
        });
        RecyclerView list = history.findViewById(R.id.fragment_history_list_recyclerview);
        PaymentHistoryItemBinding shown = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("€ " + Formatters.formatCentsWithComma(2000), shown.title.getText().toString());
    }

    @Test
    public void aDateOptionCheckedAndUncheckedAgainLeavesTheListUndated() throws Exception {
        Calendar earlier = Calendar.getInstance();
        // Five months back is more than 90 days, so if the 90-day option were still on, the refuel
        // would drop out and the final count would not be 4.
        earlier.add(Calendar.MONTH, -5);
        Activity history = historyOfTwo(earlier);
        // Kept so that the wait below accepts only a different list view, one created after the
        // confirm.
        RecyclerView before = history.findViewById(R.id.fragment_history_list_recyclerview);
        FilterHistoryDialog dialog = filters(history);
        // "last 90 days" checked, then unchecked again: no period is chosen
        RecyclerView options = dialog.getDialog().findViewById(R.id.dialog_filter_history_list);
        View[] box = new View[1];
        // Options are scanned one at a time, each scrolled into view, until a row whose label
        // reads the 90-day text is found; its checkbox is kept.
        for (int i = 0; i < options.getAdapter().getItemCount() && box[0] == null; i++) {
            int at = i;
            options.scrollToPosition(at);
            MulticardTest.waitFor("option " + at, () -> options.findViewHolderForAdapterPosition(at) != null);
            View row = options.findViewHolderForAdapterPosition(at).itemView;
            android.widget.TextView label = row.findViewById(R.id.label);
            if (label != null && history.getString(R.string.last_90_days).equals(label.getText().toString())) box[0] = row.findViewById(R.id.check_box);
        }
        StartTest.tap(box[0]);
        // A short idle between the two taps lets the first one settle before the second undoes it.
        SmartchargeTest.idle(200);
        StartTest.tap(box[0]);
        assertFalse(((android.widget.CompoundButton) box[0]).isChecked());
        StartTest.tap(dialog.getDialog().findViewById(R.id.dialog_filter_history_confirm_button));

        // the list comes back from the backend with both transactions, the older one too
        RecyclerView[] list = new RecyclerView[1];
        MulticardTest.waitFor("the reloaded list", () -> {
            list[0] = history.findViewById(R.id.fragment_history_list_recyclerview);
            return list[0] != null && list[0] != before && list[0].getAdapter().getItemCount() > 0;
        });
        SmartchargeTest.idle(500);
        // 4 items: a header for each of the two months plus both transactions.
        assertEquals(4, list[0].getAdapter().getItemCount());
    }

    /** The history, as the menu opens it, of a recharge of today and a refuel of the given day. */
    Activity historyOfTwo(Calendar refuelDay) throws Exception {
        Account account = backend.state().account(EMAIL);
        synchronized (account) {
            account.transactions.put("C-1", transaction("C-1", "RECHARGE", 780));
            JsonObject older = transaction("R-2", "REFUEL", 2000);
            older.addProperty("created", refuelDay.getTimeInMillis());
            account.transactions.put("R-2", older);
        }
        Activity history = AppHost.start(new Intent().setClassName(ApplicationProvider.getApplicationContext(), HistoryListActivity.class.getName()));
        MulticardTest.waitFor("both transactions", () -> {
            RecyclerView list = history.findViewById(R.id.fragment_history_list_recyclerview);
            return list != null && list.getAdapter().getItemCount() == 4;
        });
        return history;
    }

    /** The filters, opened from the toolbar. */
    static FilterHistoryDialog filters(Activity history) throws Exception {
        StartTest.tap(AppHost.toolbarItem(history, R.id.menu_filters));
        FilterHistoryDialog[] dialog = new FilterHistoryDialog[1];
        MulticardTest.waitFor("the filters", () -> {
            dialog[0] = (FilterHistoryDialog) ((HistoryListActivity) history).getSupportFragmentManager().findFragmentByTag("FilterDialog");
            return dialog[0] != null && dialog[0].getDialog() != null && dialog[0].getDialog().findViewById(R.id.dialog_filter_history_list) != null;
        });
        return dialog[0];
    }
}
