/*
 * Binds a list row for a MatrixItem. The title is the best name, and the raw id is shown as a
 * subtitle only when it differs from that name. The click listener also sets whether the row is
 * clickable. The optional trust level maps to one of three shield drawables, and null hides the
 * shield.
 */
package im.vector.riotx.core.epoxy.profiles

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.crypto.RoomEncryptionTrustLevel
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.home.AvatarRenderer

/**
 * A user, room or group in a list: avatar, best name, its id under the name when that differs, and
 * the shield of [userEncryptionTrustLevel] when one is given.
 */
@EpoxyModelClass(layout = R.layout.item_profile_matrix_item)
abstract class ProfileMatrixItem : VectorEpoxyModel<ProfileMatrixItem.Holder>() {

    @EpoxyAttribute
    lateinit var matrixItem: MatrixItem

    @EpoxyAttribute
    lateinit var avatarRenderer: AvatarRenderer

    @EpoxyAttribute
    var userEncryptionTrustLevel: RoomEncryptionTrustLevel? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        val bestName = matrixItem.getBestName()
        // takeIf gives null when the id equals the best name, so if getBestName returns the id
        // itself, the subtitle is hidden instead of repeating the title.
        val matrixId = matrixItem.id.takeIf { it != bestName }
        holder.view.setOnClickListener(clickListener)
        // This comes after setOnClickListener, since attaching even a null listener makes the view
        // clickable.
        holder.view.isClickable = clickListener != null
        holder.title.text = bestName
        holder.subtitle.text = matrixId
        holder.subtitle.visibility = if (matrixId == null) View.GONE else View.VISIBLE
        avatarRenderer.render(matrixItem, holder.avatar)
        val shield = when (userEncryptionTrustLevel) {
            RoomEncryptionTrustLevel.Trusted -> R.drawable.ic_shield_trusted
            RoomEncryptionTrustLevel.Warning -> R.drawable.ic_shield_warning
            RoomEncryptionTrustLevel.Default -> R.drawable.ic_shield_black
            // A null trust level maps to 0, the value the check below treats as no shield.
            null                             -> 0
        }
        if (shield != 0) {
            holder.shield.setImageResource(shield)
            holder.shield.visibility = View.VISIBLE
        } else {
            holder.shield.visibility = View.GONE
        }
    }

    class Holder : VectorEpoxyHolder() {
        val avatar by bind<ImageView>(R.id.matrixItemAvatar)
        val shield by bind<ImageView>(R.id.matrixItemAvatarDecoration)
        val title by bind<TextView>(R.id.matrixItemTitle)
        val subtitle by bind<TextView>(R.id.matrixItemSubtitle)
    }
}
