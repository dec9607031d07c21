/*
 * Holds the latest upload state per key in a concurrent map and relays each change to the
 * listeners registered for that key, always posting the callback to the main looper. The uploader
 * calls setUploading, setSuccess or setFailure, and each one stores the state before posting it.
 * Because the state is stored first, a listener that calls track later gets the stored state and
 * not Idle.
 */
package im.vector.matrix.android.internal.session.content

import android.os.Handler
import android.os.Looper
import im.vector.matrix.android.api.session.content.ContentUploadStateTracker
import im.vector.matrix.android.internal.session.SessionScope
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Keeps the upload state of each file being sent (by the local id of its event) and tells the listeners of that key,
 * on the main thread.
 */
@SessionScope
internal class DefaultContentUploadStateTracker @Inject constructor() : ContentUploadStateTracker {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val states: MutableMap<String, ContentUploadStateTracker.State> = ConcurrentHashMap()
    private val listeners = mutableMapOf<String, MutableList<ContentUploadStateTracker.UpdateListener>>()

    override fun track(key: String, updateListener: ContentUploadStateTracker.UpdateListener) {
        listeners.getOrPut(key) { ArrayList() }.add(updateListener)
        val currentState = states[key] ?: ContentUploadStateTracker.State.Idle
        // The state is read now, before posting, so the new listener first hears the state as it
        // stood when it registered; a key that was never set reports Idle.
        mainHandler.post { updateListener.onUpdate(currentState) }
    }

    override fun untrack(key: String, updateListener: ContentUploadStateTracker.UpdateListener) {
        listeners[key]?.remove(updateListener)
    }

    internal fun setUploading(key: String, current: Long, total: Long) = updateState(key, ContentUploadStateTracker.State.Uploading(current, total))

    internal fun setSuccess(key: String) = updateState(key, ContentUploadStateTracker.State.Success)

    internal fun setFailure(key: String, throwable: Throwable) = updateState(key, ContentUploadStateTracker.State.Failure(throwable))

    private fun updateState(key: String, state: ContentUploadStateTracker.State) {
        states[key] = state
        // The list is copied inside the posted block, so a listener may untrack itself during
        // onUpdate without disturbing the loop.
        mainHandler.post { listeners[key]?.toList()?.forEach { it.onUpdate(state) } }
    }
}
