/*
 * Shows the first event of a room as a line of text whose links can be tapped. Epoxy sets the text
 * through the builder, and bind copies it into the holder's view.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/** The head of an upgraded room: its text links to the room it continues. */
@EpoxyModelClass(layout = R.layout.item_timeline_event_create)
abstract class RoomCreateItem : VectorEpoxyModel<RoomCreateItem.Holder>() {

    @EpoxyAttribute
    @JvmField
    var text: CharSequence? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // LinkMovementMethod makes clickable spans in the text respond to taps; without it, links
        // render but do nothing. A null text shows as empty.
        holder.description.movementMethod = LinkMovementMethod.getInstance()
        holder.description.text = text
    }

    class Holder : VectorEpoxyHolder() {
        val description by bind<TextView>(R.id.roomCreateItemDescription)
    }
}
