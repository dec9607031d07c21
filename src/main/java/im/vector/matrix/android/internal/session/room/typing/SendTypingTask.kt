/*
 * Tells the homeserver through RoomAPI.sendTypingState whether the session's user is typing in a
 * room. executeRequest runs the call and reports through the event bus.
 */
package im.vector.matrix.android.internal.session.room.typing

import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface SendTypingTask : Task<SendTypingTask.Params, Unit> {
    /**
     * typingTimeoutMillis defaults to 30000 and may be passed as null.
     */
    data class Params(
            val roomId: String,
            val isTyping: Boolean,
            val typingTimeoutMillis: Int? = 30_000
    )
}

internal class DefaultSendTypingTask @Inject constructor(private val roomAPI: RoomAPI,
                                                         private val userId: String,
                                                         private val eventBus: EventBus) : SendTypingTask {

    override suspend fun execute(params: SendTypingTask.Params) {
        executeRequest<Unit>(eventBus) {
            // The timeout goes out only while typing. A stop sends null, so isTyping false with
            // 30000 gives TypingBody(false, null).
            apiCall = roomAPI.sendTypingState(params.roomId, userId,
                    TypingBody(params.isTyping, params.typingTimeoutMillis?.takeIf { params.isTyping }))
        }
    }
}
