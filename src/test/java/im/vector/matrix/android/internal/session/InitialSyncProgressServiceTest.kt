/*
 * Checks that a subtask reported inside a parent task of the initial sync progress service fills
 * only its given share of the parent's range. Each reading first runs the main looper, so that
 * posted progress is visible.
 */
package im.vector.matrix.android.internal.session

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InitialSyncProgressServiceTest {

    private val service = DefaultInitialSyncProgressService_Factory.newInstance()

    private fun percent(): Int? {
        shadowOf(Looper.getMainLooper()).idle()
        return service.getInitialSyncProgressStatus().value?.percentProgress
    }

    @Test
    fun subStepsFillTheirShareOfTheirParent() {
        service.startTask(1, 100)
        // A subtask of 10 steps that takes 0.5 of the parent: 5 of 10 steps is half of half, so
        // 25.
        reportSubtask(service, 2, 10, 0.5f) {
            service.reportProgress(5)
            assertEquals(25, percent())
            assertEquals(2, service.getInitialSyncProgressStatus().value?.statusText)
        }
        // Leaving the block completes the subtask, which counts its whole share, 50.
        assertEquals(50, percent())
        reportSubtask(service, 3, 4, 0.5f) {
            service.reportProgress(2)
            // The second subtask starts at 50, and 2 of its 4 steps add 0.5 × 0.5 = 25, giving 75.
            assertEquals(75, percent())
        }
        service.endTask(1)
        // Ending the top task leaves no status, so the percentage is null.
        assertNull(percent())
    }
}
