/*
 * Writes a widget's state event to a room, then waits until the local Realm's current room state
 * shows that event. execute sends the event under the legacy widget type, with the widget id as
 * state key. It then calls isSynced every 50 ms for at most 30 seconds. The wait lets callers read
 * the widget from local state as soon as the task succeeds.
 */
package im.vector.matrix.android.internal.session.widgets

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.internal.database.mapper.asDomain
import im.vector.matrix.android.internal.database.model.CurrentStateEventEntity
import im.vector.matrix.android.internal.database.query.whereStateKey
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import io.realm.Realm
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** Sets the widget state event of a room, and waits until the sync has brought it back. */
internal interface CreateWidgetTask : Task<CreateWidgetTask.Params, Unit> {

    data class Params(
            val roomId: String,
            val widgetId: String,
            val content: Content
    )
}

internal class DefaultCreateWidgetTask @Inject constructor(private val monarchy: Monarchy,
                                                           private val roomAPI: RoomAPI,
                                                           @UserId private val userId: String,
                                                           private val eventBus: EventBus) : CreateWidgetTask {

    override suspend fun execute(params: CreateWidgetTask.Params) {
        executeRequest<Unit>(eventBus) {
            // Only the legacy type is written, although WidgetManager reads both widget types.
            apiCall = roomAPI.sendStateEvent(params.roomId, WidgetManager.WIDGET_EVENT_TYPE_LEGACY, params.widgetId, params.content)
        }
        // When the sync never shows the content, withTimeout throws after 30 s. By then the state
        // event has already been sent.
        withTimeout(SYNC_TIMEOUT_MILLIS) {
            // The check runs before the first delay, so state that has already synced ends the
            // wait at once.
            while (!isSynced(params)) {
                delay(POLL_MILLIS)
            }
        }
    }

    /** True once the room's current state holds the content that the user has just sent. */
    private fun isSynced(params: CreateWidgetTask.Params): Boolean {
        // use closes the Realm instance opened for this one check, including when the query
        // throws.
        return Realm.getInstance(monarchy.realmConfiguration).use { realm ->
            val event = CurrentStateEventEntity.whereStateKey(realm, params.roomId, WidgetManager.WIDGET_EVENT_TYPE_LEGACY, params.widgetId)
                    .findFirst()?.root?.asDomain()
            // The sender must be this user, so an identical event from someone else doesn't end
            // the wait. orEmpty turns null content into an empty map, so removal (empty content
            // sent) matches a state event whose content is null.
            event != null && event.senderId == userId && event.content.orEmpty() == params.content
        }
    }

    companion object {
        /**
         * Total wait for the sync. About 600 polls of 50 ms fit in it.
         */
        private const val SYNC_TIMEOUT_MILLIS = 30_000L
        private const val POLL_MILLIS = 50L
    }
}
