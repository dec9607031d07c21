/*
 * An Epoxy row for one user, showing the avatar, the name, an optional user id line, and a check
 * mark over the avatar when the user is picked. Both the known users list and the directory
 * results use it, and both controllers set every attribute before adding the row.
 */
package im.vector.riotx.features.userdirectory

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

@EpoxyModelClass(layout = R.layout.item_known_user)
abstract class UserDirectoryUserItem : VectorEpoxyModel<UserDirectoryUserItem.Holder>() {

    @EpoxyAttribute
    lateinit var avatarRenderer: AvatarRenderer

    @EpoxyAttribute
    lateinit var matrixItem: MatrixItem

    /**
     * DoNotHash keeps the listener out of the model's equality, so a fresh lambda on each rebuild
     * does not mark an otherwise identical row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null

    /**
     * Drives only the check mark; the click listener decides what a tap does.
     */
    @EpoxyAttribute
    var selected: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Set on every bind, since a recycled view may still carry the listener of an earlier
        // user.
        holder.view.setOnClickListener(clickListener)
        // the user id shows under the name only when the user has a display name
        if (matrixItem.displayName.isNullOrEmpty()) {
            // With no display name, the id takes the name line, so an id such as @bob is not shown
            // twice.
            holder.nameView.text = matrixItem.id
            holder.userIdView.visibility = View.GONE
        } else {
            holder.nameView.text = matrixItem.displayName
            holder.userIdView.text = matrixItem.id
            holder.userIdView.visibility = View.VISIBLE
        }
        avatarRenderer.render(matrixItem, holder.avatarImageView)
        holder.avatarCheckedImageView.visibility = if (selected) View.VISIBLE else View.GONE
    }

    class Holder : VectorEpoxyHolder() {
        val userIdView by bind<TextView>(R.id.knownUserID)
        val nameView by bind<TextView>(R.id.knownUserName)
        val avatarImageView by bind<ImageView>(R.id.knownUserAvatar)
        val avatarCheckedImageView by bind<ImageView>(R.id.knownUserAvatarChecked)
    }
}
