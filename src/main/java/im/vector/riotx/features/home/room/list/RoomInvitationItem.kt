/*
 * Binds an invitation row from four flags: while an accept or a reject is running, both buttons
 * are disabled, and each button's label shows in-progress, retry or plain wording. A click on the
 * row, on accept and on reject each calls its own optional lambda.
 */
package im.vector.riotx.features.home.room.list

import android.view.View
import android.widget.Button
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
 * A room that the user is invited to: its avatar, name and inviter, with buttons to accept or reject the
 * invitation, each showing its progress and its failure.
 */
@EpoxyModelClass(layout = R.layout.item_room_invitation)
abstract class RoomInvitationItem : VectorEpoxyModel<RoomInvitationItem.Holder>() {

    /**
     * avatarRenderer and matrixItem are lateinit and must be set before bind, or bind throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute lateinit var matrixItem: MatrixItem
    @EpoxyAttribute var secondLine: CharSequence? = null
    @EpoxyAttribute var listener: (() -> Unit)? = null
    @EpoxyAttribute var invitationAcceptInProgress: Boolean = false
    @EpoxyAttribute var invitationAcceptInError: Boolean = false
    @EpoxyAttribute var invitationRejectInProgress: Boolean = false
    @EpoxyAttribute var invitationRejectInError: Boolean = false
    @EpoxyAttribute var acceptListener: (() -> Unit)? = null
    @EpoxyAttribute var rejectListener: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.rootView.setOnClickListener { listener?.invoke() }
        // One busy flag covers both buttons, so a reject cannot start while an accept is pending,
        // and the other way round.
        val busy = invitationAcceptInProgress || invitationRejectInProgress
        holder.acceptView.isEnabled = !busy
        // In progress wins over error. Example: when accept is both in progress and in error, the
        // joining label shows; the error flag alone shows the retry label.
        holder.acceptView.setText(when {
            invitationAcceptInProgress -> R.string.room_list_invitation_joining
            invitationAcceptInError    -> R.string.room_list_invitation_retry_accept
            else                       -> R.string.room_list_invitation_accept
        })
        // The click listeners are set even while the buttons are disabled; a disabled button takes
        // no clicks, so they fire only once busy clears.
        holder.acceptView.setOnClickListener { acceptListener?.invoke() }
        holder.rejectView.isEnabled = !busy
        holder.rejectView.setText(when {
            invitationRejectInProgress -> R.string.room_list_invitation_rejecting
            invitationRejectInError    -> R.string.room_list_invitation_retry_reject
            else                       -> R.string.room_list_invitation_reject
        })
        holder.rejectView.setOnClickListener { rejectListener?.invoke() }
        holder.titleView.text = matrixItem.getBestName()
        holder.subtitleView.text = secondLine
        // Blank text, such as only spaces, also hides the second line, although the text is still
        // set.
        holder.subtitleView.visibility = if (secondLine.isNullOrBlank()) View.GONE else View.VISIBLE
        avatarRenderer.render(matrixItem, holder.avatarImageView)
    }

    class Holder : VectorEpoxyHolder() {
        val titleView by bind<TextView>(R.id.roomInvitationNameView)
        val subtitleView by bind<TextView>(R.id.roomInvitationSubTitle)
        val acceptView by bind<Button>(R.id.roomInvitationAccept)
        val rejectView by bind<Button>(R.id.roomInvitationReject)
        val avatarImageView by bind<ImageView>(R.id.roomAvatarImageView)
        val rootView by bind<View>(R.id.itemRoomInvitationLayout)
    }
}
