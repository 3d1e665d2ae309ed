/*
 * Builds a notification with notification() plus a long title and text, adds it to the account
 * under its lock, and opens the inbox. Once the adapter holds one row and that row is laid out,
 * the test taps the row's content container, reached through its binding. It then launches the
 * detail screen from the intent the inbox started, and looks for both texts in its Compose tree.
 */
package com.garsalio.mpay.activity

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.databinding.NotificationItemBinding
import com.garsalio.enilive.R
import com.garsalio.mpay.StartTest
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Notifications: a notification of the inbox opens with the full text the backend keeps for it.
 */
@RunWith(RobolectricTestRunner::class)
internal class NotificationDetailTest : AccountTestSupport() {

    /**
     * An empty rule starts no activity; it finds Compose content in whatever activity is running,
     * which is why the detail screen is launched through ActivityScenario below.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aNotificationOpensWithItsFullText() {
        val sent = NotificationsTest.notification("3", "INFO")
        sent.addProperty("long_title", "Nuove condizioni")
        sent.addProperty("long_text", "Dal primo gennaio cambiano le condizioni del servizio.")
        synchronized(account) { account.notifications.add(sent) }

        val inbox = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val recycler = inbox.findViewById<RecyclerView>(R.id.activity_notifications_recycler_view)
        RegistrationTestSupport.waitFor("the notification") { recycler.adapter != null && recycler.adapter!!.itemCount == 1 }
        // The adapter can already count the row before the RecyclerView has laid it out, so the
        // holder is awaited separately; until then, position 0 has no holder.
        RegistrationTestSupport.waitFor("the row laid out") { recycler.findViewHolderForAdapterPosition(0) != null }
        val row = recycler.findViewHolderForAdapterPosition(0)!!
        StartTest.tap(DataBindingUtil.getBinding<NotificationItemBinding>(row.itemView)!!.contentContainer)

        ActivityScenario.launch<NotificationDetailActivityV2>(
            RegistrationTestSupport.awaitStarted(inbox, NotificationDetailActivityV2::class.java.name))
        compose.onNodeWithText("Nuove condizioni").assertIsDisplayed()
        compose.onNodeWithText("Dal primo gennaio cambiano le condizioni del servizio.").assertIsDisplayed()
    }
}
