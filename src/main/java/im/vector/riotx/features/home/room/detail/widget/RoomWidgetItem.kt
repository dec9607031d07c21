/*
 * Shows one widget as a row. Bind writes the widget's name and computed URL, and forwards clicks
 * on the whole row to widgetClicked.
 */
package im.vector.riotx.features.home.room.detail.widget

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/** A widget of the room: its name and where its page comes from; a click opens it. */
@EpoxyModelClass(layout = R.layout.item_room_widget)
abstract class RoomWidgetItem : VectorEpoxyModel<RoomWidgetItem.Holder>() {

    @EpoxyAttribute
    lateinit var widget: Widget

    @EpoxyAttribute
    var widgetClicked: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        // A widget with no name in its content shows its id instead.
        holder.widgetName.text = widget.widgetContent.name ?: widget.widgetId
        holder.widgetUrl.text = widget.computedUrl
        // The handler is set even when widgetClicked is null, in which case a click does nothing.
        holder.view.setOnClickListener { widgetClicked?.invoke() }
    }

    class Holder : VectorEpoxyHolder() {
        val widgetName by bind<TextView>(R.id.roomWidgetName)
        val widgetUrl by bind<TextView>(R.id.roomWidgetUrl)
    }
}
