/*
 * Robolectric UI tests of the account's transaction history, the café menu reached from the
 * services screen and the food-station screen, each run against a stub backend. setUp starts a
 * fresh backend with an account already signed in, and tearDown stops it, so anything a test seeds
 * lives only for that test. Screens are started through AppHost, and the intent a screen launches
 * is read back from that screen and started by hand. waitForText polls the Compose tree while
 * advancing the main looper. paidParkingInTheHistory lets other test classes reuse the path from
 * the account screen through the history to a receipt, using their own rule.
 */
package com.garsalio.mpay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.account.AccountActivity
import com.garsalio.mpay.activity.alt.Alt3Activity
import com.garsalio.mpay.activity.services.ServicesActivity
import com.garsalio.mpay.library.network.message.model.alt.AltStation
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The account's transaction history (opened from the account screen, filtered by service), the
 * café menu reached from the services tab, and the food station's services screen.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryServicesTest {

    /**
     * createEmptyComposeRule sets no content of its own; the activities started through AppHost
     * supply the Compose trees that this rule queries and polls.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // The same credentials are used in the history test to find the account whose transactions
        // it seeds.
        backend = AppHost.startSignedIn(EMAIL, PASSWORD)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Builds a completed transaction as the backend stores it, with the amount in cents under a
     * field the caller names and a creation time agoMs before now; for example, 60_000 dates it
     * one minute ago.
     */
    private fun transaction(id: String, kind: String, amountField: String, cents: Int, agoMs: Long) = JsonObject().apply {
        addProperty("transactionID", id)
        addProperty("kind", kind)
        addProperty("status", "COMPLETED")
        addProperty("created", System.currentTimeMillis() - agoMs)
        addProperty(amountField, cents)
    }

    private fun start(intent: Intent?): Activity {
        // Fails with an assertion when the previous screen started nothing, rather than handing
        // null on to AppHost.start.
        assertEquals(true, intent != null)
        return AppHost.start(intent)
    }

    /**
     * Binds the companion's looper-driven wait to this test's rule.
     */
    private fun waitForText(activity: Activity, text: String) = waitForText(compose, activity, text)

    @Test
    fun historyListsTheAccountsTransactionsAndAFilterNarrowsThem() {
        val account = backend.state().account(EMAIL)
        // Locks the account while inserting, because the backend answers requests on another
        // thread and reads this same transactions map.
        synchronized(account) {
            // 1234 cents from a refuel one minute ago and 560 cents from a recharge one hour ago;
            // the history prints them as "12,34 €" and "5,60 €".
            account.transactions["R-1"] = transaction("R-1", "REFUEL", "amount", 1234, 60_000)
            account.transactions["E-2"] = transaction("E-2", "RECHARGE", "amount", 560, 3_600_000)
        }
        val accountScreen = AppHost.start(Intent(ApplicationProvider.getApplicationContext(), AccountActivity::class.java))
        waitForText(accountScreen, accountScreen.getString(R.string.account_history))
        AppHost.clickComposeText(accountScreen, accountScreen.getString(R.string.account_history))
        // The account screen only launches an intent; it is caught within 5 seconds and started
        // here.
        val history = start(AppHost.nextStarted(accountScreen, 5000))
        waitForText(history, "12,34 €")
        waitForText(history, "5,60 €")

        AppHost.clickComposeText(history, history.getString(R.string.filter_label))
        // The chips group lays out a measuring copy of each chip too, which takes no tap.
        val fuel = hasText(history.getString(R.string.fuel_service))
        // Each pass taps the next node with the fuel label and stops as soon as any of those nodes
        // reports itself selected, so taps on a measuring copy just move on to the following node.
        var chip = 0
        while (compose.onAllNodes(fuel and isSelected()).fetchSemanticsNodes().isEmpty()) {
            compose.onAllNodes(fuel)[chip++].performSemanticsAction(SemanticsActions.OnClick)
        }
        // The apply control is found by its content description, not by its text.
        compose.onNode(hasContentDescription(history.getString(R.string.apply))).performClick()
        // After filtering by fuel the recharge's amount must vanish within 15 seconds, while the
        // refuel's amount must stay.
        compose.waitUntil(15000) { !AppHost.composeTexts(history).contains("5,60 €") }
        waitForText(history, "12,34 €")
    }

    @Test
    fun cafeMenuShowsTheBackendsProducts() {
        // Setting "BOTTOM_SHEET" to "CAFE" opens the services screen with the café sheet, whose
        // entry card is then waited for.
        val services = AppHost.start(Intent(ApplicationProvider.getApplicationContext(), ServicesActivity::class.java)
            .putExtra("BOTTOM_SHEET", "CAFE"))
        val entry = services.getString(R.string.enilivecafe_first_card_title_landing)
        compose.waitUntil(15000) { compose.onAllNodes(hasText(entry)).fetchSemanticsNodes().isNotEmpty() }
        // A semantics click needs no real touch, so the card does not have to be laid out inside
        // the visible window.
        compose.onNode(hasText(entry)).performSemanticsAction(SemanticsActions.OnClick)
        val intent = AppHost.nextStarted(services, 5000)
        // The catalog screen learns which catalog to load from this extra.
        assertEquals("ENICAFE", intent!!.getStringExtra("com.garsalio.mpay.CATALOG_TYPE"))

        val menu = start(intent)
        waitForText(menu, "Cappuccino")
        val texts = AppHost.composeTexts(menu)
        // The menu must show both the backend's category name and the screen's own title.
        assertEquals(true, texts.contains("Caffetteria") && texts.contains(menu.getString(R.string.catalog_menu_activity_enilive_cafe_title)))
    }

    @Test
    fun foodStationShowsItsServicesAndTakeAwayOpensTheStation() {
        // "ALT_STATION_ID" asks the screen for a single station; A40001 has take-away, while
        // A40002 in the next test is closed.
        val alt3 = AppHost.start(Intent(ApplicationProvider.getApplicationContext(), Alt3Activity::class.java)
            .putExtra("ALT_STATION_ID", "A40001"))
        // The station asked for by id opens on its detail as soon as it arrives.
        val detail = AppHost.nextStarted(alt3, 15000)
        // The detail activity is checked by its class name string, since that class is not
        // imported here.
        assertEquals("com.garsalio.mpay.activity.alt.AltStationDetailActivity", detail!!.component!!.className)
        assertEquals("A40001", (detail.getSerializableExtra("com.garsalio.mpay.ALT_STATION") as AltStation).id)

        waitForText(alt3, alt3.getString(R.string.alt3_take_away))
        // Once the take-away section shows, click-and-get starts the same detail activity again.
        AppHost.clickComposeText(alt3, alt3.getString(R.string.alt3_click_and_get))
        val again = AppHost.nextStarted(alt3, 15000)
        assertEquals("com.garsalio.mpay.activity.alt.AltStationDetailActivity", again!!.component!!.className)
    }

    @Test
    fun closedFoodStationOffersNoTakeAway() {
        val alt3 = AppHost.start(Intent(ApplicationProvider.getApplicationContext(), Alt3Activity::class.java)
            .putExtra("ALT_STATION_ID", "A40002"))
        // The detail launched for the requested station is consumed first, so the later checks
        // look at the services screen itself.
        AppHost.nextStarted(alt3, 15000)
        waitForText(alt3, alt3.getString(R.string.closed_now))
        // Waiting for the closed label first ensures the station has rendered before the take-away
        // label's absence is checked.
        assertFalse(AppHost.composeTexts(alt3).contains(alt3.getString(R.string.alt3_take_away)))
    }

    companion object {
        const val EMAIL = "marta.rossi@example.com"
        const val PASSWORD = "Segreta-2025!"

        /**
         * The account's history (from the account screen) lists the user's paid parking at its amount,
         * and its receipt, opened from that row, reads completed.
         */
        @JvmStatic
        fun paidParkingInTheHistory(compose: ComposeTestRule, cents: Int) {
            val accountScreen = AppHost.start(Intent(ApplicationProvider.getApplicationContext(), AccountActivity::class.java))
            waitForText(compose, accountScreen, accountScreen.getString(R.string.account_history))
            AppHost.clickComposeText(accountScreen, accountScreen.getString(R.string.account_history))
            val history = AppHost.start(AppHost.nextStarted(accountScreen, 5000))
            // The amount is formatted with the app's formatter, so the awaited and tapped text
            // matches the history row exactly.
            val amount = format.Formatters.formatCentsWithUnitComma(cents, "\u20ac")
            waitForText(compose, history, amount)
            AppHost.clickComposeText(history, amount)
            val receipt = AppHost.start(AppHost.nextStarted(history, 5000))
            waitForText(compose, receipt, receipt.getString(R.string.completed_label))
        }

        /** Lets the main thread run its replies and frames (lazy lists lay out what arrived) until the text shows. */
        private fun waitForText(compose: ComposeTestRule, activity: Activity, text: String) =
            compose.waitUntil(15000) {
                // Each poll advances the paused main looper by 50 ms, so backend replies and
                // frames actually run; without this the awaited text could never appear.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                AppHost.composeTexts(activity).contains(text)
            }
    }
}
