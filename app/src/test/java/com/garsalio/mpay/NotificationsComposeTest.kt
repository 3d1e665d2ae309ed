/*
 * Robolectric tests drive the Compose notification inbox against a local backend whose account is
 * seeded with three notifications: ids 1 and 2 unread, id 3 read. setUp starts the backend, seeds
 * the account while holding its lock, then signs in, and tearDown stops the backend. Each test
 * opens the inbox directly through inbox() or reaches it from the home screen. Rows are found by
 * their semantics, and the backend's state is read back under the same lock to confirm that
 * marking read and deleting reached the server.
 */
package com.garsalio.mpay

import android.app.Activity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.NotificationsActivityV2
import com.garsalio.mpay.activity.home.HomeMainComposeActivity
import com.garsalio.mpay.library.network.message.model.Notification
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.Account
import stubs.backend.BackendServer

/**
 * The notification inbox (Compose): opened from the home's bell, it lists the backend's
 * notifications, opens one, marks one read, deletes one and filters by read state.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsComposeTest {

    /**
     * The empty rule launches nothing itself, so the tests launch their own activities and the
     * rule queries whatever Compose content is on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendServer
    private lateinit var account: Account

    /**
     * The read flag is an int, 0 unread and 1 read, and the title comes from the id, so id "2"
     * gives "Avviso 2", the text the row matchers look for.
     */
    private fun notification(id: String, read: Int) = JsonObject().apply {
        addProperty("id", id)
        addProperty("title", "Avviso $id")
        addProperty("short_text", "Testo $id")
        addProperty("category", "INFO")
        addProperty("start_date", "2026-12-01T10:00:00")
        addProperty("read", read)
        addProperty("position", 1)
    }

    @Before
    fun setUp() {
        backend = AppHost.startBackend()
        account = backend.state().addAccount("anna.bianchi@example.com", "Secret-123")
        // Every read of the account's lists in this class holds this same lock.
        synchronized(account) {
            account.notifications.add(notification("1", 0))
            account.notifications.add(notification("2", 0))
            account.notifications.add(notification("3", 1))
        }
        AppHost.signIn("anna.bianchi@example.com", "Secret-123")
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * A substring match is used, so "Avviso 1" would also match "Avviso 10"; ids 1 to 3 keep each
     * title unique.
     */
    private fun row(title: String) = hasClickAction() and hasContentDescription(title, substring = true)

    /** A text, or a button that shows it as its description. */
    private fun label(text: String) = hasText(text) or hasContentDescription(text)

    /**
     * This only counts nodes and asserts nothing, so waitUntil can poll for 0 or 1 while the list
     * is still loading.
     */
    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().size

    private fun inbox(): Activity {
        var activity: Activity? = null
        ActivityScenario.launch(NotificationsActivityV2::class.java).onActivity { activity = it }
        // The first row appearing means the list has arrived; the activity is kept so that tests
        // can resolve string resources.
        compose.waitUntil(15000) { shown(row("Avviso 1")) == 1 }
        return activity!!
    }

    private fun read(id: String) = synchronized(account) {
        // first throws if that id is no longer on the server.
        account.notifications.first { it.get("id").asString == id }.get("read").asInt
    }

    @Test
    fun homeBellOpensTheInboxWhichOpensANotification() {
        val home = Robolectric.buildActivity(HomeMainComposeActivity::class.java).setup().get()
        // The text "2" matches the two unread notifications seeded in setUp.
        compose.waitUntil(15000) { AppHost.composeTexts(home).contains("2") }
        AppHost.clickComposeText(home, "2")
        val next = AppHost.nextStarted(home, 5000)
        assertEquals(NotificationsActivityV2::class.java.name, next!!.component!!.className)

        var inbox: Activity? = null
        // The inbox is launched with the intent the home started, so it runs with the same extras.
        ActivityScenario.launch<NotificationsActivityV2>(next).onActivity { inbox = it }
        // Waiting for row 3, the read one, shows that the list is unfiltered.
        compose.waitUntil(15000) { shown(row("Avviso 3")) == 1 }
        assertEquals(1, shown(row("Avviso 1")))
        compose.onNode(row("Avviso 2")).performClick()

        val detail = AppHost.nextStarted(inbox!!, 15000)
        assertEquals("com.garsalio.mpay.activity.NotificationDetailActivityV2", detail!!.component!!.className)
        // Checking the title carried in the extra shows that row 2 opened notification 2 and not
        // another one.
        assertEquals("Avviso 2", (detail.getSerializableExtra("com.garsalio.enilive.NOTIFICATION") as Notification).title)
    }

    @Test
    fun optionsMarkOneReadAndDeleteAnother() {
        val inbox = inbox()
        // The options button is a clickable node whose direct parent is the row.
        val more = { title: String -> hasClickAction() and hasParent(row(title)) }

        compose.onNode(more("Avviso 1")).performClick()
        compose.onNode(hasText(inbox.getString(R.string.mark_as_read))).performClick()
        // This polls the backend's state, not the screen.
        compose.waitUntil(15000) { read("1") == 1 }

        compose.onNode(more("Avviso 2")).performClick()
        compose.onNode(hasText(inbox.getString(R.string.delete))).performClick()
        // Delete asks for confirmation first, so the dialog is awaited by its title before its own
        // delete button is tapped.
        compose.waitUntil(15000) { shown(hasText(inbox.getString(R.string.delete_notification_title))) == 1 }
        compose.onNode(label(inbox.getString(R.string.delete))).performClick()
        // Deleting one of the three leaves two on the server; only then is the row checked gone.
        compose.waitUntil(15000) { synchronized(account) { account.notifications.size == 2 } }
        assertEquals(0, shown(row("Avviso 2")))
    }

    @Test
    fun readStateFilterKeepsTheUnreadOnes() {
        val inbox = inbox()
        compose.onNode(hasText(inbox.getString(R.string.filter_label))).performClick()
        // the chip group also composes each chip unplaced, to measure it
        val placed = SemanticsMatcher("placed") { it.layoutInfo.isPlaced }
        compose.onNode(hasText(inbox.getString(R.string.notifications_not_read)) and placed).performClick()
        // The apply button may lie below the visible part of the panel, so it is scrolled into
        // view first.
        compose.onNode(label(inbox.getString(R.string.apply))).performScrollTo().performClick()

        // Row 3 vanishing shows that the filter was applied; the two unread rows must remain.
        compose.waitUntil(15000) { shown(row("Avviso 3")) == 0 }
        assertEquals(1, shown(row("Avviso 1")))
        assertEquals(1, shown(row("Avviso 2")))
    }
}
