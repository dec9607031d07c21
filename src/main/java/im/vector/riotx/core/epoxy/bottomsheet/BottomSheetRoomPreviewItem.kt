/*
 * Binds the room header of a bottom sheet: the avatar and best name come from the MatrixItem, and
 * the favourite star's tint and spoken description both follow izFavorite. Taps on the star and on
 * the settings icon go to the optional callbacks. The model never changes izFavorite itself, so
 * the star only changes after a new value is set and the model is bound again.
 */
package im.vector.riotx.core.epoxy.bottomsheet

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.AvatarRenderer

/**
 * The room that a bottom sheet acts on: its avatar and name, a star that adds it to or removes it from
 * the favourites, and a button that opens its settings.
 */
@EpoxyModelClass(layout = R.layout.item_bottom_sheet_room_preview)
abstract class BottomSheetRoomPreviewItem : VectorEpoxyModel<BottomSheetRoomPreviewItem.Holder>() {

    @EpoxyAttribute
    lateinit var avatarRenderer: AvatarRenderer

    @EpoxyAttribute
    lateinit var matrixItem: MatrixItem

    @EpoxyAttribute
    lateinit var stringProvider: StringProvider

    @EpoxyAttribute
    var izFavorite: Boolean = false

    @EpoxyAttribute
    var settingsClickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var favoriteClickListener: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        avatarRenderer.render(matrixItem, holder.avatar)
        holder.roomName.text = matrixItem.getBestName()
        // The accent colour marks a favourite; the secondary text colour marks a room that is not
        // one.
        val starColor = if (izFavorite) R.color.riotx_accent else R.color.riotx_text_secondary
        ImageViewCompat.setImageTintList(holder.roomFavorite, ColorStateList.valueOf(ContextCompat.getColor(holder.view.context, starColor)))
        // The description names what a tap would do, "remove" for a favourite and "add" otherwise,
        // so a screen reader announces the change the star will make.
        holder.roomFavorite.contentDescription = stringProvider.getString(
                if (izFavorite) R.string.room_list_quick_actions_favorite_remove else R.string.room_list_quick_actions_favorite_add)
        // The listener is attached even when the callback is null; the lambda checks the callback
        // at tap time, and without one a tap does nothing.
        holder.roomFavorite.setOnClickListener { favoriteClickListener?.invoke() }
        holder.roomSettings.setOnClickListener { settingsClickListener?.invoke() }
    }

    class Holder : VectorEpoxyHolder() {
        val avatar by bind<ImageView>(R.id.bottomSheetRoomPreviewAvatar)
        val roomName by bind<TextView>(R.id.bottomSheetRoomPreviewName)
        val roomFavorite by bind<ImageView>(R.id.bottomSheetRoomPreviewFavorite)
        val roomSettings by bind<ImageView>(R.id.bottomSheetRoomPreviewSettings)
    }
}
