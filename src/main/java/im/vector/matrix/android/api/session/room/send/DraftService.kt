package im.vector.matrix.android.api.session.room.send

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable

/**
 * The drafts of a room, kept in the store; the last one is the current draft.
 */
interface DraftService {

    /**
     * Saves the current draft.
     */
    fun saveDraft(draft: UserDraft, callback: MatrixCallback<Unit>): Cancelable

    /**
     * Deletes the current draft, going back to the one before.
     */
    fun deleteDraft(callback: MatrixCallback<Unit>): Cancelable

    /**
     * The drafts, the current one last, kept up to date.
     */
    fun getDraftsLive(): LiveData<List<UserDraft>>
}
