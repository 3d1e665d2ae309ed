package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationTestSupport.waitFor;
import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitDialog;
import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.FilterNotificationsDialog;
import com.google.gson.JsonObject;

import app.databinding.NotificationItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Notifications: the inbox shows the user's notifications from the backend and deletes one; the
 * Multicard list shows the Multicard ones; the inbox's filter menu narrows it to a type.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AccountTestSupport {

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
        RecyclerView.ViewHolder row = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(row, 1);
        ((NotificationItemBinding) DataBindingUtil.getBinding(row.itemView)).footerContainer.performClick();
        awaitDialog(inbox).getDialog().findViewById(R.id.dialog_message_negative_button).performClick();

        waitFor("the notification deleted", () -> recycler.getAdapter().getItemCount() == 1);
        synchronized (account) {
            assertEquals(1, account.notifications.size());
            assertEquals("1", account.notifications.get(0).get("id").getAsString());
        }
    }

    @Test
    public void aTypeChosenInTheFilterMenuNarrowsTheInbox() {
        synchronized (account) {
            account.notifications.add(notification("1", "INFO"));
            account.notifications.add(notification("2", "ENI"));
        }
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView recycler = inbox.findViewById(R.id.activity_notifications_recycler_view);
        waitFor("the notifications", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 2);

        Shadows.shadowOf(inbox).clickMenuItem(R.id.menu_filters);
        FilterNotificationsDialog[] dialog = new FilterNotificationsDialog[1];
        waitFor("the filters", () -> {
            dialog[0] = (FilterNotificationsDialog) inbox.getSupportFragmentManager().findFragmentByTag("FilterNotificationsDialog");
            return dialog[0] != null && dialog[0].getDialog() != null
                    && dialog[0].getDialog().findViewById(R.id.dialog_filter_notifications_checkbox_filter_type_app) != null;
        });
        ((android.widget.CompoundButton) dialog[0].getDialog().findViewById(R.id.dialog_filter_notifications_checkbox_filter_type_app)).setChecked(true);
        dialog[0].getDialog().findViewById(R.id.dialog_filter_notifications_confirm_button).performClick();

        waitFor("only the app's notification", () -> recycler.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(row, 0);
        assertEquals("Avviso 1", ((NotificationItemBinding) DataBindingUtil.getBinding(row.itemView)).timeText.getText().toString());
    }
}
