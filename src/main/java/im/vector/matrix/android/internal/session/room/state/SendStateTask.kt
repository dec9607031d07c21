/*
 * Sends one state event of a room to the homeserver. The params carry the room, type, optional
 * state key and JSON body. The default task picks between two RoomAPI calls depending on whether a
 * state key is given, and runs the request through executeRequest.
 */
package im.vector.matrix.android.internal.session.room.state

import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * The task's result is Unit, so callers learn only whether it succeeded or failed.
 */
internal interface SendStateTask : Task<SendStateTask.Params, Unit> {
    data class Params(
            val roomId: String,
            val stateKey: String?,
            val eventType: String,
            val body: JsonDict
    )
}

/**
 * The event bus is passed through to executeRequest.
 */
internal class DefaultSendStateTask @Inject constructor(private val roomAPI: RoomAPI,
                                                        private val eventBus: EventBus) : SendStateTask {

    override suspend fun execute(params: SendStateTask.Params) {
        return executeRequest(eventBus) {
            // A null stateKey uses the RoomAPI overload that takes no state key; any other value,
            // the empty string included, is passed to the other overload.
            apiCall = if (params.stateKey == null) {
                roomAPI.sendStateEvent(params.roomId, params.eventType, params.body)
            } else {
                roomAPI.sendStateEvent(params.roomId, params.eventType, params.stateKey, params.body)
            }
        }
    }
}
