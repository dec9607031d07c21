/*
 * Builds one clickable row per widget, keyed by widget id, and passes each click to the listener.
 */
package im.vector.riotx.features.home.room.detail.widget

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.session.widgets.model.Widget
import javax.inject.Inject

/** The room's widgets. */
class RoomWidgetController @Inject constructor() : TypedEpoxyController<List<Widget>>() {

    /**
     * Read when a row is clicked, not when rows are built. A null listener makes clicks do
     * nothing.
     */
    var listener: Listener? = null

    override fun buildModels(widgets: List<Widget>) {
        widgets.forEach { widget ->
            RoomWidgetItem_()
                    .id(widget.widgetId)
                    .widget(widget)
                    .widgetClicked { listener?.didSelectWidget(widget) }
                    .addTo(this)
        }
    }

    interface Listener {
        fun didSelectWidget(widget: Widget)
    }
}
