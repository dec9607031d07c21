/*
 * Keeps one upload listener per local event id, so that an item's progress layout follows its
 * media upload as the session's upload tracker reports states. bind creates a listener over the
 * given layout, stores it under the event id and registers it with the tracker. unbind and clear
 * later untrack that same stored instance. Each reported state rewrites the layout's visibility,
 * the progress bar's mode and the text line. While no session is active, bind and unbind do
 * nothing, and clear only empties the map.
 */
package im.vector.riotx.features.home.room.detail.timeline.helper

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import im.vector.matrix.android.api.session.content.ContentUploadStateTracker
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.di.ScreenScope
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.features.home.room.detail.timeline.MessageColorProvider
import javax.inject.Inject

/** Shows the upload of a local media event (encrypting, sending with its progress, failure) in an item's progress layout. */
@ScreenScope
class ContentUploadStateTrackerBinder @Inject constructor(private val activeSessionHolder: ActiveSessionHolder,
                                                          private val messageColorProvider: MessageColorProvider,
                                                          private val errorFormatter: ErrorFormatter) {

    /**
     * Keyed by event id. It holds the exact listener registered with the tracker, because untrack
     * is given that same instance. A second bind for the same id replaces the stored entry.
     */
    private val updateListeners = mutableMapOf<String, ContentUploadStateTracker.UpdateListener>()

    fun bind(eventId: String, isLocalFile: Boolean, progressLayout: ViewGroup) {
        // Without an active session, nothing is tracked and no listener is stored.
        activeSessionHolder.getSafeActiveSession()?.also { session ->
            val uploadStateTracker = session.contentUploadProgressTracker()
            val updateListener = ContentMediaProgressUpdater(progressLayout, isLocalFile, errorFormatter)
            updateListeners[eventId] = updateListener
            uploadStateTracker.track(eventId, updateListener)
        }
    }

    fun unbind(eventId: String) {
        activeSessionHolder.getSafeActiveSession()?.also { session ->
            val uploadStateTracker = session.contentUploadProgressTracker()
            updateListeners[eventId]?.also {
                uploadStateTracker.untrack(eventId, it)
            }
            // The entry is removed even when no listener was stored, so a repeated unbind has no
            // further effect.
            updateListeners.remove(eventId)
        }
    }

    fun clear() {
        activeSessionHolder.getSafeActiveSession()?.also { session ->
            updateListeners.forEach { (eventId, listener) -> session.contentUploadProgressTracker().untrack(eventId, listener) }
        }
        // The map is emptied even when no session is active; the listeners are then dropped
        // without being untracked.
        updateListeners.clear()
    }

    private class ContentMediaProgressUpdater(private val progressLayout: ViewGroup,
                                              private val isLocalFile: Boolean,
                                              private val errorFormatter: ErrorFormatter) : ContentUploadStateTracker.UpdateListener {

        override fun onUpdate(state: ContentUploadStateTracker.State) {
            val progressBar = progressLayout.findViewById<ProgressBar>(R.id.mediaProgressBar)
            val progressTextView = progressLayout.findViewById<TextView>(R.id.mediaProgressTextView)
            when (state) {
                is ContentUploadStateTracker.State.Idle               -> {
                    // Before any upload work starts, a remote file's layout stays hidden. Only a
                    // local file shows the indeterminate waiting state.
                    progressLayout.visibility = if (isLocalFile) View.VISIBLE else View.GONE
                    progressBar.visibility = View.VISIBLE
                    progressBar.isIndeterminate = true
                    progressTextView.setText(R.string.send_file_step_idle)
                }
                is ContentUploadStateTracker.State.EncryptingThumbnail,
                is ContentUploadStateTracker.State.Encrypting         -> {
                    progressLayout.visibility = View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                    progressBar.isIndeterminate = true
                    progressTextView.setText(R.string.send_file_step_encrypting)
                }
                is ContentUploadStateTracker.State.UploadingThumbnail -> showProgress(progressBar, progressTextView, state.current, state.total)
                is ContentUploadStateTracker.State.Uploading          -> showProgress(progressBar, progressTextView, state.current, state.total)
                is ContentUploadStateTracker.State.Failure            -> {
                    progressLayout.visibility = View.VISIBLE
                    // On failure the bar is hidden and the layout stays visible, so the formatted
                    // error text takes its place.
                    progressBar.visibility = View.GONE
                    progressTextView.text = errorFormatter.toHumanReadable(state.throwable)
                }
                is ContentUploadStateTracker.State.Success            -> progressLayout.visibility = View.GONE
            }
        }

        private fun showProgress(progressBar: ProgressBar, progressTextView: TextView, current: Long, total: Long) {
            progressLayout.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            progressBar.isIndeterminate = false
            progressBar.max = 100
            // The percentage is computed in Long before it is narrowed to Int. For example, 3 000
            // of 12 000 bytes gives 3 000 × 100 / 12 000 = 25. A total of 0 or less shows 0
            // instead of dividing by it.
            progressBar.progress = if (total > 0) (current * 100 / total).toInt() else 0
            progressTextView.text = progressTextView.context.getString(R.string.send_file_step_sending, current, total)
        }
    }
}
