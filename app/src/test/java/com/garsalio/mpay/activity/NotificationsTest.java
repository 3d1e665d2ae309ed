/*
 * Each test puts notifications made by notification() into the account under its lock, builds the
 * screen with Robolectric, and polls with waitFor until the adapter, row or dialog it needs
 * exists. Rows are reached through their data-binding objects, so taps land on the binding's named
 * containers instead of being searched for by text. What the backend did, such as read flags or a
 * deletion, is checked on the account's notification list under the same lock. The detail tests
 * skip the inbox: olderDetail() turns the JSON into the app's Notification model and passes it in
 * the intent, and button() finds a button by its label.
 */
package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationTestSupport.waitFor;
import static com.garsalio.mpay.ShopTest.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.StartTest;
import com.garsalio.mpay.fragment.FilterNotificationsDialog;
import com.garsalio.mpay.library.network.message.model.Notification;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.databinding.NotificationItemBinding;
import format.GsonProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Notifications: the inbox shows the user's notifications from the backend and deletes one; the
 * Multicard list shows the Multicard ones; the inbox's filter menu narrows it to a type. The older
 * detail screen (nothing opens it) shows the notification handed to it, with its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AccountTestSupport {

    /**
     * Every field but id and category is fixed, and the title and short text come from the id: for
     * example, notification("2", "ENI") gives title "Avviso 2" and short text "Testo 2". Each one
     * starts unread (read 0), so the read test can watch the flag turn to 1.
     */
    static JsonObject notification(String id, String category) {
        JsonObject notification = new JsonObject();
        notification.addProperty("id", id);
        notification.addProperty("title", "Avviso " + id);
        notification.addProperty("short_text", "Testo " + id);
        notification.addProperty("category", category);
        notification.addProperty("start_date", "2026-12-01T10:00:00");
        notification.addProperty("read", 0);
        notification.addProperty("position", 1);
        return notification;
    }

    @Test
    public void multicardListShowsTheMulticardNotifications() {
        synchronized (account) {
            account.notifications.add(notification("1", "MULTICARD"));
            account.notifications.add(notification("2", "LOYALTY"));
        }

        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();

        RecyclerView recycler = list.findViewById(R.id.recycler_list);
        waitFor("the notifications", () -> recycler.getAdapter() != null);
        assertEquals(1, recycler.getAdapter().getItemCount());
        // the back arrow, at the top, leaves the list
        StartTest.tap(com.garsalio.mpay.AppHost.backArrow(list));
        assertTrue(list.isFinishing());
    }

    @Test
    public void twoNotificationsMarkedReadOneRightAfterTheOtherAreBothReadAtTheBackend() {
        synchronized (account) {
            account.notifications.add(notification("1", "INFO"));
            account.notifications.add(notification("2", "ENI"));
        }

        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class).setup().get();

        RecyclerView recycler = inbox.findViewById(R.id.activity_notifications_recycler_view);
        waitFor("the notifications", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 2);
        // Each row is scrolled to and awaited before it is tapped, because the RecyclerView
        // creates holders only for rows it has laid out.
        for (int position = 0; position < 2; position++) {
            recycler.scrollToPosition(position);
            final int at = position;
            waitFor("row " + at + " laid out", () -> recycler.findViewHolderForAdapterPosition(at) != null);
            NotificationItemBinding row = DataBindingUtil.getBinding(recycler.findViewHolderForAdapterPosition(at).itemView);
            // the row's "Letta" action, tapped within the half second the first one waits
            assertEquals(inbox.getString(R.string.notification_read), row.actionLabel.getText().toString());
            StartTest.tap(row.actionContainer);
        }
        // The main looper's clock is moved a full second on, past the wait before the first
        // marking is sent, so both taps can reach the backend before the check below.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        waitFor("both notifications read at the backend", () -> {
            synchronized (account) {
                // Both entries must read 1; if only the last tap got through, the first
                // notification stays at 0 and the wait fails.
                return account.notifications.stream().allMatch(n -> n.get("read").getAsInt() == 1);
            }
        });
    }

    @Test
    public void inboxShowsAllAndDeletesOne() {
        synchronized (account) {
            account.notifications.add(notification("1", "INFO"));
            account.notifications.add(notification("2", "ENI"));
        }

        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class).setup().get();

        RecyclerView recycler = inbox.findViewById(R.id.activity_notifications_recycler_view);
        waitFor("the notifications", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 2);
        // Scrolling first makes sure the second row has a holder before its footer is tapped.
        recycler.scrollToPosition(1);
        waitFor("the second row laid out", () -> recycler.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(1);
        // The footer container starts the deletion, and the confirm button of the dialog that
        // follows completes it.
        StartTest.tap(((NotificationItemBinding) DataBindingUtil.getBinding(row.itemView)).footerContainer);
        tapDialogButton(inbox, R.string.confirm);

        // The wait ends when the adapter drops to one row; the account's list is then checked too,
        // so both the screen and the backend agree that only id "1" remains.
        waitFor("the notification deleted", () -> recycler.getAdapter().getItemCount() == 1);
        synchronized (account) {
            assertEquals(1, account.notifications.size());
            assertEquals("1", account.notifications.get(0).get("id").getAsString());
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h900dp")
    public void aTypeChosenInTheFilterMenuNarrowsTheInbox() {
        synchronized (account) {
            account.notifications.add(notification("1", "INFO"));
            account.notifications.add(notification("2", "ENI"));
        }
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView recycler = inbox.findViewById(R.id.activity_notifications_recycler_view);
        waitFor("the notifications", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 2);

        StartTest.tap(com.garsalio.mpay.AppHost.toolbarItem(inbox, R.id.menu_filters));
        // A one-slot array lets the polling lambda store the dialog it found, since a lambda
        // cannot assign a local variable.
        FilterNotificationsDialog[] dialog = new FilterNotificationsDialog[1];
        waitFor("the filters", () -> {
            dialog[0] = (FilterNotificationsDialog) inbox.getSupportFragmentManager().findFragmentByTag("FilterNotificationsDialog");
            // The fragment, its dialog and the checkbox inside it appear at different moments, so
            // all three are checked before the checkbox is used.
            return dialog[0] != null && dialog[0].getDialog() != null
                    && dialog[0].getDialog().findViewById(R.id.dialog_filter_notifications_checkbox_filter_type_app) != null;
        });
        ((android.widget.CompoundButton) dialog[0].getDialog().findViewById(R.id.dialog_filter_notifications_checkbox_filter_type_app)).setChecked(true);
        StartTest.tap(dialog[0].getDialog().findViewById(R.id.dialog_filter_notifications_confirm_button));

        // With only the app type checked, the ENI notification is filtered out and the INFO one
        // stays.
        waitFor("only the app's notification", () -> recycler.getAdapter().getItemCount() == 1);
        // A holder is created and bound by hand for position 0, so the text can be read without
        // waiting for the filtered list to be laid out again.
        RecyclerView.ViewHolder row = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(row, 0);
        // The assertion reads the binding's timeText view and expects the title of notification 1.
        assertEquals("Avviso 1", ((NotificationItemBinding) DataBindingUtil.getBinding(row.itemView)).timeText.getText().toString());
    }

    /** The older detail screen, started with the notification as the inbox hands one on. */
    static NotificationDetailActivity olderDetail(String buttons) {
        JsonObject sent = notification("4", "INFO");
        sent.addProperty("long_title", "Nuove condizioni");
        sent.addProperty("long_text", "Dal primo gennaio cambiano le condizioni del servizio.");
        // The buttons argument is JSON text parsed into an array, so each test can choose its own
        // labels and links.
        sent.add("buttons", JsonParser.parseString(buttons));
        // The JSON is converted to the Notification model with the app's own Gson setup, then
        // passed under the extra key the detail screen reads.
        Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), NotificationDetailActivity.class.getName())
                .putExtra("com.garsalio.enilive.NOTIFICATION", GsonProvider.createGson().fromJson(sent, Notification.class));
        return RegistrationTestSupport.start(NotificationDetailActivity.class, intent);
    }

    static Button button(NotificationDetailActivity detail, String label) {
        android.view.ViewGroup buttons = detail.findViewById(R.id.activity_notification_detail_buttons_container);
        // Every child of the buttons container is read as a Button and compared by its exact text;
        // if no label matches, the test fails with an AssertionError naming the label.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (label.equals(((Button) buttons.getChildAt(i)).getText().toString())) return (Button) buttons.getChildAt(i);
        }
        throw new AssertionError("no button " + label);
    }

    @Test
    public void theOlderDetailShowsTheNotificationAndItsButtonOpensTheLink() {
        NotificationDetailActivity detail = olderDetail("[{\"label\":\"Scopri\",\"link\":\"https://example.com/condizioni\",\"primaryColor\":true}]");

        // All the texts on the screen are collected, so the check does not depend on which view
        // shows the long title or text.
        java.util.List<String> shown = DocumentsTest.textsOf(detail.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.contains("Nuove condizioni") && shown.contains("Dal primo gennaio cambiano le condizioni del servizio."));
        StartTest.tap(button(detail, "Scopri"));
        // A plain https link stays inside the app, so the test expects the web content screen with
        // the same address in its URL extra.
        Intent web = RegistrationTestSupport.awaitStarted(detail, WebContentActivity.class.getName());
        assertEquals("https://example.com/condizioni", web.getStringExtra("com.garsalio.mpay.WEBCONTENT_URL"));
    }

    @Test
    public void theOlderDetailAsksBeforeAnOutsideLinkAndABareButtonCloses() {
        // The first button's link uses the app's own scheme and carries an https address in its
        // url parameter; the second button has no link at all.
        NotificationDetailActivity detail = olderDetail("[{\"label\":\"Esterno\",\"link\":\"app://open?url=https://example.org/\"},{\"label\":\"Chiudi\"}]");

        StartTest.tap(button(detail, "Esterno"));
        // the confirm button, styled as the secondary one, opens the address outside the app
        tapDialogButton(detail, R.string.confirm);
        // The activity started after the confirmation is a VIEW intent for the inner address,
        // taken out of the app link's url parameter.
        Intent outside = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.org/", outside.getDataString());

        StartTest.tap(button(detail, "Chiudi"));
        // A button with no link closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theMulticardListHidesItsProgressOnceLoaded() {
        synchronized (account) {
            account.notifications.add(notification("1", "MULTICARD"));
        }

        // One MULTICARD notification is enough for the list to finish loading.
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();

        RecyclerView recycler = list.findViewById(R.id.recycler_list);
        waitFor("the notifications", () -> recycler.getAdapter() != null);
        // the list is not left under the progress dialog
        waitFor("the progress hidden", () -> list.getSupportFragmentManager().findFragmentByTag("progress") == null);
    }
}
