package im.vector.matrix.android.api.session.widgets

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.matrix.android.api.util.Cancelable

/**
 * The widgets of rooms and of the user.
 */
interface WidgetService {

    fun getWidgetURLFormatter(): WidgetURLFormatter

    fun getWidgetPostAPIMediator(): WidgetPostAPIMediator

    /** The widgets of the room, optionally only of [widgetId], of [widgetTypes] and not of [excludedTypes]. */
    fun getRoomWidgets(roomId: String,
                       widgetId: String? = null,
                       widgetTypes: Set<String>? = null,
                       excludedTypes: Set<String>? = null): List<Widget>

    /** The user's widgets, of [widgetTypes] and not of [excludedTypes]. */
    fun getUserWidgets(widgetTypes: Set<String>? = null, excludedTypes: Set<String>? = null): List<Widget>

    fun getUserWidgetsLive(widgetTypes: Set<String>? = null, excludedTypes: Set<String>? = null): LiveData<List<Widget>>

    /** Adds a widget to the room, as a state event. */
    fun createRoomWidget(roomId: String, widgetId: String, content: Content, callback: MatrixCallback<Widget>): Cancelable

    /** Removes the widget from the room. */
    fun destroyRoomWidget(roomId: String, widgetId: String, callback: MatrixCallback<Unit>): Cancelable
}
