/*
 * An Epoxy row for one reader of a message. DisplayReadReceiptsController sets its attributes, and
 * bind copies them into the three views that the holder finds by id in the row's layout.
 */
package im.vector.riotx.features.home.room.detail.readreceipts

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.home.AvatarRenderer

/** One who read up to a message: avatar, name and when. */
@EpoxyModelClass(layout = R.layout.item_display_read_receipt)
abstract class DisplayReadReceiptItem : VectorEpoxyModel<DisplayReadReceiptItem.Holder>() {

    @EpoxyAttribute
    lateinit var matrixItem: MatrixItem

    @EpoxyAttribute
    var timestamp: CharSequence? = null

    @EpoxyAttribute
    lateinit var avatarRenderer: AvatarRenderer

    @EpoxyAttribute
    var userClicked: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        avatarRenderer.render(matrixItem, holder.avatarView)
        // A display name that is null, empty or only whitespace gives way to the user id, so the
        // row never shows a blank name.
        holder.displayNameView.text = matrixItem.displayName?.takeIf { it.isNotBlank() } ?: matrixItem.id
        holder.timestampView.text = timestamp
        // With no userClicked, the listener is set to null, so a recycled row keeps no click from
        // the reader it showed before. The inner lambda turns the no-argument function into a
        // listener that takes a View.
        holder.view.setOnClickListener(userClicked?.let { clicked -> { _: android.view.View -> clicked() } })
    }

    class Holder : VectorEpoxyHolder() {
        val avatarView by bind<ImageView>(R.id.readReceiptAvatar)
        val displayNameView by bind<TextView>(R.id.readReceiptName)
        val timestampView by bind<TextView>(R.id.readReceiptDate)
    }
}
