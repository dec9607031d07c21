/*
 * Gives one room its tag operations. Each call builds the params of the matching task, runs the
 * task on the TaskExecutor with the caller's callback, and returns the Cancelable from that run.
 * The room id comes from the assisted factory.
 */
package im.vector.matrix.android.internal.session.room.tags

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.tags.TagsService
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith

/**
 * Only roomId is assisted; the executor and the two tasks are injected.
 */
internal class DefaultTagsService @AssistedInject constructor(
        @Assisted private val roomId: String,
        private val taskExecutor: TaskExecutor,
        private val addTagToRoomTask: AddTagToRoomTask,
        private val deleteTagFromRoomTask: DeleteTagFromRoomTask
) : TagsService {

    /**
     * Dagger builds this factory, so a per-room service can be made at run time.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(roomId: String): TagsService
    }

    /**
     * A null order is allowed and is left out of the request.
     */
    override fun addTag(tag: String, order: Double?, callback: MatrixCallback<Unit>): Cancelable {
        val params = AddTagToRoomTask.Params(roomId, tag, order)
        return addTagToRoomTask
                .configureWith(params) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * Deleting needs only the room and the tag; the user is fixed by the task.
     */
    override fun deleteTag(tag: String, callback: MatrixCallback<Unit>): Cancelable {
        val params = DeleteTagFromRoomTask.Params(roomId, tag)
        return deleteTagFromRoomTask
                .configureWith(params) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }
}
