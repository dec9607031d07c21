/*
 * Turns keystroke notifications into throttled typing requests for one room. Each userIsTyping
 * call re-arms a main-thread timer that later calls userStopsTyping. A typing request is sent only
 * when none was sent in the previous 10 seconds. userStopsTyping sends a stop request only when
 * typing was last reported, and each send cancels the previously tracked request first.
 */
package im.vector.matrix.android.internal.session.room.typing

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.room.typing.TypingService
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith

/**
 * Sends "typing" at most every [MIN_DELAY_BETWEEN_TWO_USER_IS_TYPING_REQUESTS_MILLIS], and "stopped typing" when
 * the user stops, or [MIN_DELAY_TO_SEND_STOP_TYPING_REQUEST_WHEN_NO_USER_ACTIVITY_MILLIS] after the last key stroke.
 */
internal class DefaultTypingService @AssistedInject constructor(
        @Assisted private val roomId: String,
        private val taskExecutor: TaskExecutor,
        private val sendTypingTask: SendTypingTask
) : TypingService {

    @AssistedInject.Factory
    interface Factory {
        fun create(roomId: String): TypingService
    }

    /**
     * The last request handed to the task executor. It is cancelled before the next request is
     * sent.
     */
    private var currentTask: Cancelable? = null
    private var currentAutoStopTask: Runnable? = null
    /**
     * Bound to the main looper, so the auto-stop callback runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // What the homeserver was last told: the time of the last "typing" request, 0 when it was "stopped"
    private var userIsTyping = false
    /**
     * Holds an elapsedRealtime value, which is not affected by wall-clock changes.
     */
    private var lastRequestTimestamp: Long = 0

    override fun userIsTyping() {
        // The auto-stop timer is pushed back on every keystroke, including throttled ones.
        scheduleAutoStop()
        val now = SystemClock.elapsedRealtime()
        // Throttle example: after a request at t=0 ms, calls until t=10000 ms send nothing.
        if (userIsTyping && now < lastRequestTimestamp + MIN_DELAY_BETWEEN_TWO_USER_IS_TYPING_REQUESTS_MILLIS) {
            return
        }
        userIsTyping = true
        lastRequestTimestamp = now
        sendRequest(true)
    }

    override fun userStopsTyping() {
        // With no typing state reported there is nothing to stop, so a second call, such as a late
        // timer, does nothing.
        if (!userIsTyping) {
            return
        }
        userIsTyping = false
        // Reset so that the next keystroke sends a typing request at once.
        lastRequestTimestamp = 0
        // Cancels the pending auto-stop so it cannot fire after an explicit stop.
        currentAutoStopTask?.let { handler.removeCallbacks(it) }
        currentAutoStopTask = null
        sendRequest(false)
    }

    private fun scheduleAutoStop() {
        // Removing the previous runnable keeps only one auto-stop pending, due 10 seconds after
        // the latest keystroke.
        currentAutoStopTask?.let { handler.removeCallbacks(it) }
        currentAutoStopTask = Runnable { userStopsTyping() }.also {
            handler.postDelayed(it, MIN_DELAY_TO_SEND_STOP_TYPING_REQUEST_WHEN_NO_USER_ACTIVITY_MILLIS)
        }
    }

    private fun sendRequest(isTyping: Boolean) {
        // Only the newest request is kept in currentTask.
        currentTask?.cancel()
        val params = SendTypingTask.Params(roomId, isTyping)
        currentTask = sendTypingTask
                .configureWith(params)
                .executeBy(taskExecutor)
    }

    companion object {
        private const val MIN_DELAY_BETWEEN_TWO_USER_IS_TYPING_REQUESTS_MILLIS = 10_000L
        private const val MIN_DELAY_TO_SEND_STOP_TYPING_REQUEST_WHEN_NO_USER_ACTIVITY_MILLIS = 10_000L
    }
}
