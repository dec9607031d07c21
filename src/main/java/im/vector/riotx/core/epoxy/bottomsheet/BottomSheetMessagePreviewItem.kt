/*
 * Fills the message preview of a bottom sheet. The avatar is drawn through the shared
 * AvatarRenderer, and the sender, body and time views are written from the model's attributes on
 * each bind. Taps on the avatar and on the name both lead to the same optional callback.
 */
package im.vector.riotx.core.epoxy.bottomsheet

import android.text.method.MovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.home.AvatarRenderer

/**
 * The message that a bottom sheet acts on: its sender's avatar and name, its body and its time.
 */
@EpoxyModelClass(layout = R.layout.item_bottom_sheet_message_preview)
abstract class BottomSheetMessagePreviewItem : VectorEpoxyModel<BottomSheetMessagePreviewItem.Holder>() {

    @EpoxyAttribute
    lateinit var avatarRenderer: AvatarRenderer

    @EpoxyAttribute
    lateinit var matrixItem: MatrixItem

    @EpoxyAttribute
    lateinit var body: CharSequence

    @EpoxyAttribute
    var time: CharSequence? = null

    @EpoxyAttribute
    var movementMethod: MovementMethod? = null

    @EpoxyAttribute
    var userClicked: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        avatarRenderer.render(matrixItem, holder.avatar)
        // The lambda reads userClicked when the tap happens, not at bind time, so a null callback
        // turns a tap into a no-op.
        holder.avatar.setOnClickListener { userClicked?.invoke() }
        holder.sender.text = matrixItem.getBestName()
        holder.sender.setOnClickListener { userClicked?.invoke() }
        // The movement method is assigned on every bind, null included, so a reused body view does
        // not keep a movement method from an earlier message.
        holder.body.movementMethod = movementMethod
        holder.body.text = body
        holder.timestamp.text = time
        // A null or empty time gives GONE; for example, "" hides the timestamp view rather than
        // leaving a blank gap beside the body.
        holder.timestamp.visibility = if (time.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    class Holder : VectorEpoxyHolder() {
        val avatar by bind<ImageView>(R.id.bottomSheetMessagePreviewAvatar)
        val sender by bind<TextView>(R.id.bottomSheetMessagePreviewSender)
        val body by bind<TextView>(R.id.bottomSheetMessagePreviewBody)
        val timestamp by bind<TextView>(R.id.bottomSheetMessagePreviewTimestamp)
    }
}
