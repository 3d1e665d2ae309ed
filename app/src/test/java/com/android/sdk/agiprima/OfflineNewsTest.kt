/*
 * Exercises offline-news storage in the app's database through MainViewModel and OfflineViewModel.
 * Reads and writes are asynchronous: load() turns getOfflineItem's success and failure callbacks
 * into a blocking read with waitFor, and each write is confirmed by polling load until the row
 * matches. The database singleton is closed and cleared after each test so the next one gets a new
 * instance.
 */
package com.android.sdk.agiprima

import com.android.sdk.agiprima.NewsTestSupport.waitFor
import com.android.sdk.agiprima.api.viewmodels.MainViewModel
import com.android.sdk.agiprima.api.viewmodels.OfflineViewModel
import com.android.sdk.agiprima.database.AppDatabase
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.models.Hit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OfflineNewsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        // Clearing the singleton after closing it makes the next test open a new database instead
        // of a closed one.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * done is set by either callback, so a missing row returns null instead of waiting until the
     * timeout.
     */
    private fun load(model: MainViewModel, id: String): OfflineNews? {
        var result: OfflineNews? = null
        var done = false
        model.getOfflineItem(id, { result = it; done = true }, { done = true })
        waitFor("offline item") { done }
        return result
    }

    @Test
    fun savedArticleIsReadBackAndUpdatedThroughRoom() {
        val model = MainViewModel(app)
        val hit = Hit(id = "agi:sur:1001", title = "Titolo", isFavorite = true)
        // Saving a Hit stores its favourite flag and the JSON; newsType is the id without its last
        // part, agi:sur from agi:sur:1001.
        model.insertOrUpdateOffline(hit, """{"data":{"id":"agi:sur:1001"}}""")
        waitFor("insert") { load(model, "agi:sur:1001") != null }

        val saved = load(model, "agi:sur:1001")!!
        assertTrue(saved.favorite)
        assertEquals("agi:sur", saved.newsType)
        assertEquals("""{"data":{"id":"agi:sur:1001"}}""", saved.json)

        hit.isFavorite = false
        // Saving the same id again updates that row: both the favourite flag and the JSON change.
        model.insertOrUpdateOffline(hit, """{"data":{"id":"agi:sur:1001","v":2}}""")
        waitFor("update") { load(model, "agi:sur:1001")?.favorite == false }
        assertEquals("""{"data":{"id":"agi:sur:1001","v":2}}""", load(model, "agi:sur:1001")!!.json)
        // An id never saved gives null.
        assertEquals(null, load(model, "agi:sur:missing"))
    }

    @Test
    fun favoritesSurviveDeletionOfCachedRows() {
        val offline = OfflineViewModel(app)
        val model = MainViewModel(app)
        // A row built from only an id and JSON; the checks below show it is not a favourite.
        offline.insertOrUpdateOffline(OfflineNews("MY_AGI_SUR_energia", "{}"))
        // A favourite row with type agi:sur.
        offline.insertOrUpdateOffline(OfflineNews("agi:sur:1002", true, "agi:sur", "{}"))
        waitFor("rows") { load(model, "MY_AGI_SUR_energia") != null && load(model, "agi:sur:1002") != null }

        var favorites: List<OfflineNews>? = null
        // getOfflineList returns only the favourite row.
        model.getOfflineList { favorites = it }
        waitFor("favorites") { favorites != null }
        assertEquals(listOf("agi:sur:1002"), favorites!!.map { it.newsId })

        var deleted = false
        // deleteOffline removes the cached non-favourite row and keeps the favourite.
        model.deleteOffline { deleted = true }
        waitFor("delete") { deleted }
        assertEquals(null, load(model, "MY_AGI_SUR_energia"))
        assertFalse(load(model, "agi:sur:1002") == null)
    }
}
