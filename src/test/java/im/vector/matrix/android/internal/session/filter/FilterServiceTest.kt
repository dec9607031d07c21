/*
 * Checks that choosing a sync filter preset uploads the filter to the homeserver once and stores
 * the returned id in the filter repository. The service is built by hand from its generated
 * factories over a session harness. Because setFilter works in the background, awaitFilterId polls
 * the repository while running the main looper.
 */
package im.vector.matrix.android.internal.session.filter

import android.os.Looper
import device.AndroidKeyStoreStandIn
import homeserver.Homeserver
import im.vector.matrix.android.api.session.sync.FilterService
import im.vector.matrix.android.internal.session.SessionHarness
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class FilterServiceTest {

    private val homeserver = Homeserver()
    private lateinit var session: SessionHarness
    private lateinit var filterRepository: FilterRepository
    private lateinit var filterService: FilterService

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        homeserver.start()
        session = SessionHarness(homeserver, "alice", "secret")
        filterRepository = DefaultFilterRepository_Factory.newInstance(session.monarchy)
        filterService = DefaultFilterService_Factory.newInstance(
                DefaultSaveFilterTask_Factory.newInstance(session.userId, FilterModule.providesFilterApi(session.retrofit), filterRepository,
                        session.eventBus),
                session.taskExecutor)
    }

    @After
    fun tearDown() {
        homeserver.stop()
    }

    private fun uploadedFilters() = homeserver.lock.withLock { homeserver.users.getValue(session.userId).filters.toList() }

    /**
     * Polls every 10 ms for up to 10 000 ms, idling the main looper on each pass so posted work
     * runs. If the deadline passes, the final assert reports the last value read.
     */
    private fun awaitFilterId(expected: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (runBlocking { filterRepository.getFilter() } != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected, runBlocking { filterRepository.getFilter() })
    }

    @Test
    fun aChangedPresetIsUploadedOnceAndSyncsUseItsId() {
        filterService.setFilter(FilterService.FilterPreset.LazyLoadingFilter)
        // The first uploaded filter gets id 0 and the next one 1, as these waits expect.
        awaitFilterId("0")
        assertEquals(listOf(mapOf("room" to mapOf("state" to mapOf("lazy_load_members" to true)))), uploadedFilters())
        // The room part of the filter is also kept locally, as JSON text.
        assertEquals("""{"lazy_load_members":true}""", runBlocking { filterRepository.getRoomFilter() })

        // The same preset again: nothing new to upload
        filterService.setFilter(FilterService.FilterPreset.LazyLoadingFilter)
        // There is no completion to wait on when nothing uploads. So this runs 20 rounds of looper
        // idling with about 10 ms sleeps, then checks that no second filter reached the server.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, uploadedFilters().size)
        // A different preset counts as a change and uploads a second filter.
        filterService.setFilter(FilterService.FilterPreset.NoFilter)
        awaitFilterId("1")
        assertEquals(2, uploadedFilters().size)
    }
}
