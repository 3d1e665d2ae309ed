package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Notifications: the Multicard list shows the user's Multicard notifications from the backend.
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
}
