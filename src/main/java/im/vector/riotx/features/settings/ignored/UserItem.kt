/*
 * Epoxy model for one user row in item_user. The generated UserItem_ receives the renderer, the
 * user and the click action, and bind copies them into the views.
 */
package im.vector.riotx.features.settings.ignored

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
 * An ignored user: avatar, name and id.
 */
@EpoxyModelClass(layout = R.layout.item_user)
abstract class UserItem : VectorEpoxyModel<UserItem.Holder>() {

    @EpoxyAttribute
    lateinit var avatarRenderer: AvatarRenderer

    @EpoxyAttribute
    lateinit var matrixItem: MatrixItem

    /**
     * Left out of equals and hashCode, so the new lambda created on each rebuild does not make
     * Epoxy treat the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemClickAction: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        holder.view.setOnClickListener { itemClickAction?.invoke() }
        avatarRenderer.render(matrixItem, holder.avatarImage)
        holder.userIdText.text = matrixItem.id
        // A user with no display name shows the id in both text views.
        holder.displayNameText.text = matrixItem.displayName ?: matrixItem.id
    }

    class Holder : VectorEpoxyHolder() {
        val avatarImage by bind<ImageView>(R.id.userAvatar)
        val userIdText by bind<TextView>(R.id.userId)
        val displayNameText by bind<TextView>(R.id.userDisplayName)
    }
}
