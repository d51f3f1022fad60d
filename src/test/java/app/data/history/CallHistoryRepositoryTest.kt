/*
 * Checks the ActiveAndroid history storage under Robolectric. The database is initialized before
 * each test, rows are written with the models' own save(), and CallHistoryRepository reads them
 * back from the first list its streams emit. Search and call records come back newest time first
 * with every field kept. Saving a model again updates its row. CallModel.getCallModel finds a row
 * by id and returns null for an unknown id, and deletes remove only the rows they match.
 */
package app.data.history

import com.activeandroid.ActiveAndroid
import com.renbero.kashif.data.model.db.CallModel
import com.renbero.kashif.data.model.db.SearchModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallHistoryRepositoryTest {

    private val repository = CallHistoryRepository()

    @Before
    fun initialize() {
        // As the app does at start.
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Fixes every field but name and time, so order and deletion in these tests depend only on
     * those two.
     */
    private fun call(name: String, time: String) =
        CallModel(name, "+20100", "EG", "incoming", time, "5", "0100", "", false)

    /**
     * blockingFirst waits for the first list the stream emits and ignores any later ones.
     */
    private fun names() = repository.loadCalls().blockingFirst().map { it.name }

    @Test
    fun savedRecordsComeBackNewestFirstWithTheirFields() {
        SearchModel("Old", "+201001", "EG", "1", "01001", "").save()
        SearchModel("New", "+201002", "EG", "2", "01002", "http://127.0.0.1/p.png").save()
        call("Caller", "3").save()

        val searches = repository.loadSearches().blockingFirst()
        assertEquals(listOf("New", "Old"), searches.map { it.name })
        with(searches[0]) {
            assertEquals(listOf("+201002", "EG", "2", "01002", "http://127.0.0.1/p.png"),
                listOf(formattedPhone, country_code, time, displayPhone, photo))
        }
        with(repository.loadCalls().blockingFirst().single()) {
            assertEquals(listOf("Caller", "+20100", "EG", "incoming", "3", "5", "0100", ""),
                listOf(name, formattedPhone, country_code, call_type, time, duration, displayPhone, image))
        }
    }

    @Test
    fun savingAgainUpdatesTheRowAndGetCallModelFindsItById() {
        val model = call("Unknown", "1")
        model.save()
        model.name = "Found"
        model.save()

        assertEquals(listOf("Found"), names())
        assertEquals("Found", CallModel.getCallModel(model.id.toString())!!.name)
        // An id with no row gives null rather than throwing.
        assertNull(CallModel.getCallModel("999"))
    }

    @Test
    fun deletesRemoveOnlyTheirRows() {
        call("A", "1").save()
        call("B", "2").save()
        call("C", "1").save()
        val d = call("D", "3").apply { save() }

        // A and C, the two rows with time "1", both disappear, leaving D (time 3) then B (time 2).
        CallModel.deleteCallModel("1")
        assertEquals(listOf("D", "B"), names())
        d.delete()
        assertEquals(listOf("B"), names())
    }
}
