/*
 * Epoxy model for one row of the room directory: it binds the avatar, the name, an optional alias
 * and topic, the member count and one of three join indicators chosen from joinState. The two
 * listener attributes are left out of hashing, so a new lambda alone does not count as a change to
 * the row, while the room data and join state do. A click on the whole row calls globalListener,
 * and a click on the join button calls joinListener.
 */
package im.vector.riotx.features.roomdirectory

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.home.AvatarRenderer

@EpoxyModelClass(layout = R.layout.item_public_room)
abstract class PublicRoomItem : VectorEpoxyModel<PublicRoomItem.Holder>() {

    @EpoxyAttribute
    lateinit var avatarRenderer: AvatarRenderer

    @EpoxyAttribute
    lateinit var matrixItem: MatrixItem

    @EpoxyAttribute
    var roomAlias: String? = null

    @EpoxyAttribute
    var roomTopic: String? = null

    @EpoxyAttribute
    var nbOfMembers: Int = 0

    @EpoxyAttribute
    var joinState: JoinState = JoinState.NOT_JOINED

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var globalListener: (() -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var joinListener: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { globalListener?.invoke() }
        avatarRenderer.render(matrixItem, holder.avatarView)
        holder.nameView.text = matrixItem.getBestName()
        holder.aliasView.text = roomAlias
        // A null or blank alias is hidden with GONE so the row closes the gap; the topic below
        // follows the same rule.
        holder.aliasView.visibility = if (roomAlias.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.topicView.text = roomTopic
        holder.topicView.visibility = if (roomTopic.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.counterView.text = nbOfMembers.toString()
        // NOT_JOINED or JOINING_ERROR shows the button, so a failed join can be retried; JOINING
        // shows the progress bar and JOINED the joined label. INVISIBLE rather than GONE keeps the
        // button's space, so the row does not shift while the indicators swap.
        holder.joinButton.visibility = if (joinState == JoinState.NOT_JOINED || joinState == JoinState.JOINING_ERROR) View.VISIBLE else View.INVISIBLE
        holder.joinButton.setOnClickListener { joinListener?.invoke() }
        holder.joiningView.visibility = if (joinState == JoinState.JOINING) View.VISIBLE else View.GONE
        holder.joinedView.visibility = if (joinState == JoinState.JOINED) View.VISIBLE else View.GONE
    }

    class Holder : VectorEpoxyHolder() {
        val avatarView by bind<ImageView>(R.id.itemPublicRoomAvatar)
        val nameView by bind<TextView>(R.id.itemPublicRoomName)
        val aliasView by bind<TextView>(R.id.itemPublicRoomAlias)
        val topicView by bind<TextView>(R.id.itemPublicRoomTopic)
        val counterView by bind<TextView>(R.id.itemPublicRoomMembersCount)
        val joinButton by bind<Button>(R.id.itemPublicRoomJoin)
        val joiningView by bind<ProgressBar>(R.id.itemPublicRoomJoining)
        val joinedView by bind<TextView>(R.id.itemPublicRoomJoined)
    }
}
