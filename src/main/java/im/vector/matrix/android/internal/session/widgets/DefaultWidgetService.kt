/*
 * The session's public widget service; it only delegates. Queries, creation and removal go to
 * WidgetManager, and the URL formatter and post message mediator are returned as injected. It
 * keeps no state of its own, so results and threading are those of the objects it calls or
 * returns.
 */
package im.vector.matrix.android.internal.session.widgets

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.widgets.WidgetPostAPIMediator
import im.vector.matrix.android.api.session.widgets.WidgetService
import im.vector.matrix.android.api.session.widgets.WidgetURLFormatter
import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.matrix.android.api.util.Cancelable
import javax.inject.Inject

internal class DefaultWidgetService @Inject constructor(private val widgetManager: WidgetManager,
                                                        private val widgetURLFormatter: WidgetURLFormatter,
                                                        private val widgetPostAPIMediator: WidgetPostAPIMediator) : WidgetService {

    /**
     * Returns the single instance injected into this service, the same one on every call.
     */
    override fun getWidgetURLFormatter(): WidgetURLFormatter = widgetURLFormatter

    /**
     * Returns the single instance injected into this service, so any WebView or handler set on it
     * is shared by all callers.
     */
    override fun getWidgetPostAPIMediator(): WidgetPostAPIMediator = widgetPostAPIMediator

    /**
     * A null widgetId means every widget of the room. A null widgetTypes allows any type, and a
     * null excludedTypes excludes none.
     */
    override fun getRoomWidgets(roomId: String, widgetId: String?, widgetTypes: Set<String>?, excludedTypes: Set<String>?): List<Widget> {
        return widgetManager.getRoomWidgets(roomId, widgetId, widgetTypes, excludedTypes)
    }

    /**
     * User widgets come from the user's widgets account data, not from any room.
     */
    override fun getUserWidgets(widgetTypes: Set<String>?, excludedTypes: Set<String>?): List<Widget> {
        return widgetManager.getUserWidgets(widgetTypes, excludedTypes)
    }

    /**
     * Emits again whenever that account data changes, filtered by the same type sets each time.
     */
    override fun getUserWidgetsLive(widgetTypes: Set<String>?, excludedTypes: Set<String>?): LiveData<List<Widget>> {
        return widgetManager.getUserWidgetsLive(widgetTypes, excludedTypes)
    }

    /**
     * The callback gets the widget as read back from local room state after the sync has shown it.
     * The Cancelable is the running task.
     */
    override fun createRoomWidget(roomId: String, widgetId: String, content: Content, callback: MatrixCallback<Widget>): Cancelable {
        return widgetManager.createRoomWidget(roomId, widgetId, content, callback)
    }

    /**
     * Removal sends the same state event with empty content. The callback fires once the sync
     * shows that content.
     */
    override fun destroyRoomWidget(roomId: String, widgetId: String, callback: MatrixCallback<Unit>): Cancelable {
        return widgetManager.destroyRoomWidget(roomId, widgetId, callback)
    }
}
