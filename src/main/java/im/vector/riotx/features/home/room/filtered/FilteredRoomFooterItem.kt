/*
 * Footer model whose two buttons pass the current search text to a FilteredRoomFooterItemListener,
 * one to create a room and one to open the room directory; bind wires the clicks, and the listener
 * decides where each goes.
 */
package im.vector.riotx.features.home.room.filtered

import android.widget.Button
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * The end of the rooms found by name: create a room, or look for one in the room directory, with the name
 * searched.
 */
@EpoxyModelClass(layout = R.layout.item_room_filter_footer)
abstract class FilteredRoomFooterItem : VectorEpoxyModel<FilteredRoomFooterItem.Holder>() {

    @EpoxyAttribute var listener: FilteredRoomFooterItemListener? = null
    @EpoxyAttribute var currentFilter: String? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Both lambdas read currentFilter when the button is clicked, not at bind; null goes out
        // as "", and with no listener the click does nothing.
        holder.createRoomButton.setOnClickListener { listener?.createRoom(currentFilter.orEmpty()) }
        holder.browseDirectoryButton.setOnClickListener { listener?.openRoomDirectory(currentFilter.orEmpty()) }
    }

    class Holder : VectorEpoxyHolder() {
        val createRoomButton by bind<Button>(R.id.roomFilterFooterCreateRoom)
        val browseDirectoryButton by bind<Button>(R.id.roomFilterFooterOpenRoomDirectory)
    }
}

interface FilteredRoomFooterItemListener {
    fun createRoom(initialName: String)
    fun openRoomDirectory(initialFilter: String)
}
