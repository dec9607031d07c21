package im.vector.matrix.android.api.session.room.state

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.api.util.Optional

/**
 * The state of a room: reading its state events and sending new ones.
 */
interface StateService {

    /**
     * Changes the topic of the room.
     */
    fun updateTopic(topic: String, callback: MatrixCallback<Unit>): Cancelable

    /**
     * Changes the name of the room.
     */
    fun updateName(name: String, callback: MatrixCallback<Unit>): Cancelable

    fun sendStateEvent(eventType: String, stateKey: String?, body: JsonDict, callback: MatrixCallback<Unit>): Cancelable

    fun getStateEvent(eventType: String, stateKey: String = ""): Event?

    fun getStateEventLive(eventType: String, stateKey: String = ""): LiveData<Optional<Event>>
}
