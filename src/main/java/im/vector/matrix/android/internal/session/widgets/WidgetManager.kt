/*
 * Reads widgets from two sources and runs room widget changes through one task. Room widgets are
 * the room's state events of both widget types. User widgets are the entries of the user's widgets
 * account data. Both kinds go through WidgetFactory, which drops entries without a URL or id, and
 * are then filtered by type. Creation and removal both run CreateWidgetTask on the TaskExecutor;
 * creation then reads the widget back from local state so the callback gets a parsed Widget.
 */
package im.vector.matrix.android.internal.session.widgets

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.accountdata.UserAccountDataTypes
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManager
import im.vector.matrix.android.internal.session.room.state.StateEventDataSource
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource
import im.vector.matrix.android.internal.session.widgets.helper.WidgetFactory
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import im.vector.matrix.android.api.session.accountdata.UserAccountDataEvent
import javax.inject.Inject

/**
 * Finds the widgets of rooms (state events) and of the user (account data), and adds or removes room widgets.
 */
@SessionScope
internal class WidgetManager @Inject constructor(integrationManager: IntegrationManager,
                                                 private val accountDataDataSource: AccountDataDataSource,
                                                 private val stateEventDataSource: StateEventDataSource,
                                                 private val taskExecutor: TaskExecutor,
                                                 private val createWidgetTask: CreateWidgetTask,
                                                 private val widgetFactory: WidgetFactory,
                                                 @UserId private val userId: String) {

    fun getRoomWidgets(roomId: String,
                       widgetId: String? = null,
                       widgetTypes: Set<String>? = null,
                       excludedTypes: Set<String>? = null): List<Widget> {
        // Both current and legacy types are read. The state key of each event is the widget id.
        return stateEventDataSource.getStateEvents(roomId, setOf(WIDGET_EVENT_TYPE, WIDGET_EVENT_TYPE_LEGACY))
                .filter { widgetId == null || it.stateKey == widgetId }
                .mapNotNull { widgetFactory.create(it) }
                .filterByType(widgetTypes, excludedTypes)
    }

    fun getUserWidgets(widgetTypes: Set<String>? = null, excludedTypes: Set<String>? = null): List<Widget> {
        // A missing account data event gives an empty list.
        return userWidgets(accountDataDataSource.getAccountDataEvent(UserAccountDataTypes.TYPE_WIDGETS), widgetTypes, excludedTypes)
    }

    fun getUserWidgetsLive(widgetTypes: Set<String>? = null, excludedTypes: Set<String>? = null): LiveData<List<Widget>> {
        // Only the first event of the watched type is used, and an empty list gives no widgets.
        val liveData = accountDataDataSource.getLiveAccountDataEvents(setOf(UserAccountDataTypes.TYPE_WIDGETS))
        // Transformations.map runs the conversion on the main thread each time the account data
        // changes.
        return Transformations.map(liveData) { events -> userWidgets(events.firstOrNull(), widgetTypes, excludedTypes) }
    }

    fun createRoomWidget(roomId: String, widgetId: String, content: Content, callback: MatrixCallback<Widget>): Cancelable {
        return createWidgetTask
                .configureWith(CreateWidgetTask.Params(roomId, widgetId, content)) {
                    this.callback = object : MatrixCallback<Unit> {
                        override fun onSuccess(data: Unit) {
                            // Runs on the task's callback thread, which is MAIN unless the builder
                            // changes it.
                            val widget = getRoomWidgets(roomId, widgetId).firstOrNull()
                            if (widget == null) {
                                // The event has been sent, but the widget can still be missing.
                                // For example, content without a url makes the factory return
                                // null, and the caller then gets a failure.
                                callback.onFailure(IllegalStateException("The widget $widgetId isn't in the room"))
                            } else {
                                callback.onSuccess(widget)
                            }
                        }

                        // Send failures and the sync timeout are passed on unchanged.
                        override fun onFailure(failure: Throwable) = callback.onFailure(failure)
                    }
                }
                .executeBy(taskExecutor)
    }

    /** Removes the widget: its state event is set again with no content. */
    fun destroyRoomWidget(roomId: String, widgetId: String, callback: MatrixCallback<Unit>): Cancelable {
        return createWidgetTask
                .configureWith(CreateWidgetTask.Params(roomId, widgetId, emptyMap())) {
                    // The caller's callback is used directly and nothing is read back.
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /** The account data event m.widgets holds the user's widgets by id, each as an event. */
    private fun userWidgets(accountData: UserAccountDataEvent?, widgetTypes: Set<String>?, excludedTypes: Set<String>?): List<Widget> {
        // Values that aren't maps are skipped. Each remaining map is rebuilt as an Event for the
        // factory.
        return accountData?.content.orEmpty().values
                .mapNotNull { it as? Map<*, *> }
                .mapNotNull { event ->
                    @Suppress("UNCHECKED_CAST")
                    widgetFactory.create(Event(type = event["type"] as? String ?: WIDGET_EVENT_TYPE,
                            content = event["content"] as? Map<String, Any>,
                            senderId = event["sender"] as? String ?: userId,
                            stateKey = event["state_key"] as? String))
                }
                .filterByType(widgetTypes, excludedTypes)
    }

    private fun List<Widget>.filterByType(widgetTypes: Set<String>?, excludedTypes: Set<String>?): List<Widget> {
        // Both conditions must hold. With widgetTypes {a} and excludedTypes null, only type a
        // remains; with both null, everything remains.
        return filter { widget ->
            val type = widget.widgetContent.type
            (widgetTypes == null || type in widgetTypes) && (excludedTypes == null || type !in excludedTypes)
        }
    }

    companion object {
        /**
         * The two state event types read for room widgets. CreateWidgetTask writes only the legacy
         * one.
         */
        const val WIDGET_EVENT_TYPE = "m.widget"
        const val WIDGET_EVENT_TYPE_LEGACY = "im.vector.modular.widgets"
    }
}
