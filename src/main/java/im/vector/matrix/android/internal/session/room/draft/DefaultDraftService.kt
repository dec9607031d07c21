/*
 * Serves the drafts of one room, whose id comes from the assisted factory. The two write calls
 * launch DraftRepository work on the TaskExecutor's scope and report to a MatrixCallback. The read
 * call hands back the repository's LiveData directly.
 */
package im.vector.matrix.android.internal.session.room.draft

import androidx.lifecycle.LiveData
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.send.DraftService
import im.vector.matrix.android.api.session.room.send.UserDraft
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.launchToCallback
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers

internal class DefaultDraftService @AssistedInject constructor(@Assisted private val roomId: String,
                                                               private val draftRepository: DraftRepository,
                                                               private val taskExecutor: TaskExecutor,
                                                               private val coroutineDispatchers: MatrixCoroutineDispatchers
) : DraftService {

    /**
     * Dagger supplies the other constructor arguments, so callers give only the room id.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(roomId: String): DraftService
    }

    override fun saveDraft(draft: UserDraft, callback: MatrixCallback<Unit>): Cancelable {
        // launchToCallback runs the block with the given dispatchers. The returned Cancelable
        // belongs to that launched job.
        return taskExecutor.executorScope.launchToCallback(coroutineDispatchers, callback) {
            draftRepository.saveDraft(roomId, draft)
        }
    }

    override fun deleteDraft(callback: MatrixCallback<Unit>): Cancelable {
        // This removes only the newest draft, so an older one the repository kept underneath
        // becomes current again.
        return taskExecutor.executorScope.launchToCallback(coroutineDispatchers, callback) {
            draftRepository.deleteDraft(roomId)
        }
    }

    /**
     * No coroutine is started here; the LiveData comes from the repository, which builds it over a
     * store query.
     */
    override fun getDraftsLive(): LiveData<List<UserDraft>> {
        return draftRepository.getDraftsLive(roomId)
    }
}
