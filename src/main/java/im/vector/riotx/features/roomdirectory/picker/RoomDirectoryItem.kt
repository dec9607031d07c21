/*
 * Epoxy model for one row of the directory picker: an icon, a name, an optional description and a
 * click. bind sets the click listener and loads the avatar with Glide over a placeholder chosen by
 * includeAllNetworks. It also hides the description when there is none. The picker controller
 * fills these attributes from each RoomDirectoryData.
 */
package im.vector.riotx.features.roomdirectory.picker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * The row's layout, whose view ids the Holder binds.
 */
@EpoxyModelClass(layout = R.layout.item_room_directory)
abstract class RoomDirectoryItem : VectorEpoxyModel<RoomDirectoryItem.Holder>() {

    @EpoxyAttribute
    var directoryAvatarUrl: String? = null

    @EpoxyAttribute
    var directoryName: String? = null

    @EpoxyAttribute
    var directoryDescription: String? = null

    @EpoxyAttribute
    var includeAllNetworks: Boolean = false

    /**
     * Left out of equals and hashCode, so a new lambda on each build alone does not count as a
     * change and does not rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var globalListener: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Set on each bind, so a recycled view calls the listener of the row it now shows.
        holder.view.setOnClickListener { globalListener?.invoke() }
        // the directory's own icon if it has one, the network icon for all networks, else the server icon
        val placeholder = if (includeAllNetworks) R.drawable.ic_room_directory_networks else R.drawable.ic_room_directory_server
        // Null or blank shows the placeholder directly; otherwise Glide shows it until the image
        // loads, and it stays if the load fails.
        if (directoryAvatarUrl.isNullOrBlank()) {
            holder.avatarView.setImageResource(placeholder)
        } else {
            Glide.with(holder.avatarView).load(directoryAvatarUrl).placeholder(placeholder).into(holder.avatarView)
        }
        holder.nameView.text = directoryName
        holder.descriptionView.text = directoryDescription
        // A null or blank description is hidden rather than left as an empty line; third-party
        // rows have none.
        holder.descriptionView.visibility = if (directoryDescription.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Each view is looked up by id in the row's layout.
     */
    class Holder : VectorEpoxyHolder() {
        val avatarView by bind<ImageView>(R.id.itemRoomDirectoryAvatar)
        val nameView by bind<TextView>(R.id.itemRoomDirectoryName)
        val descriptionView by bind<TextView>(R.id.itemRoomDirectoryDescription)
    }
}
