/*
 * Handles the page's post-message requests for one widget id. handleWidgetRequest returns false
 * for requests it leaves to others, and true once it has answered, whether with data, success or
 * an error. Requests other than close must name a room that holds this widget, and the answer goes
 * back through the mediator that passed the request in. close is forwarded to the
 * NavigationCallback, which WidgetViewModel implements.
 */
package im.vector.riotx.features.widgets

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.widgets.WidgetPostAPIMediator
import im.vector.matrix.android.api.util.JsonDict
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider

/**
 * Answers what a widget's page asks the app through its post-message API: the room's membership count, encryption and
 * a user's membership, the room's widgets, an invitation; `close` ends the widget screen.
 */
class WidgetPostAPIHandler @AssistedInject constructor(@Assisted private val widgetId: String,
                                                       @Assisted private val navigationCallback: NavigationCallback,
                                                       private val stringProvider: StringProvider,
                                                       private val session: Session) : WidgetPostAPIMediator.Handler {

    /**
     * widgetId and the navigation callback come from the caller; the string provider and session
     * are injected.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(widgetId: String, navigationCallback: NavigationCallback): WidgetPostAPIHandler
    }

    interface NavigationCallback {
        fun close()
    }

    /**
     * Returns false when the request has no action, names another widget or has an unknown action;
     * a request without widget_id is still taken.
     */
    override fun handleWidgetRequest(mediator: WidgetPostAPIMediator, eventData: JsonDict): Boolean {
        val action = eventData["action"] as? String ?: return false
        // a request of another widget isn't this one's to answer
        if ((eventData["widget_id"] as? String)?.let { it != widgetId } == true) return false
        // close is checked before the room lookup, so it needs no room_id.
        if (action == "close") {
            navigationCallback.close()
            return true
        }
        // The room must hold this widget. With widget w1 in room !a, a request naming !b finds no
        // w1 among !b's widgets and gets the missing-room error. A missing room_id or a room the
        // session lacks gets the same error.
        val room = (eventData["room_id"] as? String)
                ?.takeIf { roomId -> session.widgetService().getRoomWidgets(roomId).any { it.widgetId == widgetId } }
                ?.let { session.getRoom(it) }
        if (room == null) {
            mediator.sendError(stringProvider.getString(R.string.widget_integration_missing_room_id), eventData)
            return true
        }
        when (action) {
            "get_membership_count" -> mediator.sendIntegerResponse(room.getNumberOfJoinedMembers(), eventData)
            "get_room_enc_state"   -> mediator.sendBoolResponse(room.isEncrypted(), eventData)
            "membership_state"     -> {
                // A missing user_id is answered with an error, and true is returned because the
                // request was handled.
                val userId = eventData["user_id"] as? String
                        ?: return true.also { mediator.sendError(stringProvider.getString(R.string.widget_integration_missing_user_id), eventData) }
                // When the user has no member event, null content is sent.
                val member = room.getStateEvent(EventType.STATE_ROOM_MEMBER, userId)
                mediator.sendObjectResponse(Map::class.java, member?.content, eventData)
            }
            "get_widgets"          -> {
                // Each widget's event content, or an empty map, plus a state_key holding its
                // widget id; this replaces any state_key already in the content.
                val widgets = session.widgetService().getRoomWidgets(room.roomId).map { it.event.content.orEmpty() + ("state_key" to it.widgetId) }
                mediator.sendObjectResponse(List::class.java, widgets, eventData)
            }
            "invite"               -> {
                val userId = eventData["user_id"] as? String
                        ?: return true.also { mediator.sendError(stringProvider.getString(R.string.widget_integration_missing_user_id), eventData) }
                // The invite answers later through its callback, while true is returned at once.
                room.invite(userId, null, object : MatrixCallback<Unit> {
                    override fun onSuccess(data: Unit) = mediator.sendSuccess(eventData)

                    override fun onFailure(failure: Throwable) = mediator.sendError(stringProvider.getString(R.string.widget_integration_unable_to_invite), eventData)
                })
            }
            else                   -> return false
        }
        return true
    }
}
