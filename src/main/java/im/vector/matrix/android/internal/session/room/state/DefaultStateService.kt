/*
 * Gives one room a read and write view of its state. Reads go straight to StateEventDataSource
 * with the room's id added. Writes build SendStateTask.Params and run that task on the
 * TaskExecutor, with the caller's callback. The topic and name helpers are writes with a null
 * state key and a one-entry body.
 */
package im.vector.matrix.android.internal.session.room.state

import androidx.lifecycle.LiveData
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.state.StateService
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.api.util.Optional
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith

/**
 * The room id comes from the caller through the assisted factory; the other constructor values are
 * injected.
 */
internal class DefaultStateService @AssistedInject constructor(@Assisted private val roomId: String,
                                                               private val stateEventDataSource: StateEventDataSource,
                                                               private val taskExecutor: TaskExecutor,
                                                               private val sendStateTask: SendStateTask
) : StateService {

    /**
     * Dagger builds this factory, so a per-room service can be made from a room id at run time.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(roomId: String): StateService
    }

    /**
     * Synchronous: it reads the store on the calling thread.
     */
    override fun getStateEvent(eventType: String, stateKey: String): Event? {
        return stateEventDataSource.getStateEvent(roomId, eventType, stateKey)
    }

    /**
     * The LiveData holds an empty Optional while no such state event is stored.
     */
    override fun getStateEventLive(eventType: String, stateKey: String): LiveData<Optional<Event>> {
        return stateEventDataSource.getStateEventLive(roomId, eventType, stateKey)
    }

    /**
     * The returned Cancelable is the one from executeBy, so cancelling it cancels the task run.
     */
    override fun sendStateEvent(eventType: String, stateKey: String?, body: JsonDict, callback: MatrixCallback<Unit>): Cancelable {
        val params = SendStateTask.Params(roomId, stateKey, eventType, body)
        return sendStateTask
                .configureWith(params) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    override fun updateTopic(topic: String, callback: MatrixCallback<Unit>): Cancelable {
        // For example, updateTopic("Hi") sends a STATE_ROOM_TOPIC event with a null state key and
        // body {"topic": "Hi"}.
        return sendStateEvent(EventType.STATE_ROOM_TOPIC, null, mapOf("topic" to topic), callback)
    }

    /**
     * Same shape as updateTopic, with a "name" body.
     */
    override fun updateName(name: String, callback: MatrixCallback<Unit>): Cancelable {
        return sendStateEvent(EventType.STATE_ROOM_NAME, null, mapOf("name" to name), callback)
    }
}
