/*
 * Turns the matching rooms into AutocompleteMatrixItem_ rows keyed by room id, with the canonical
 * alias as the second line. A tapped row's RoomSummary is reported to listener. Unlike the group
 * and member controllers, it receives the avatar renderer through its constructor.
 */
package im.vector.riotx.features.autocomplete.room

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.features.autocomplete.AutocompleteClickListener
import im.vector.riotx.features.autocomplete.AutocompleteMatrixItem_
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

class AutocompleteRoomController @Inject constructor(private val avatarRenderer: AvatarRenderer) : TypedEpoxyController<List<RoomSummary>>() {

    var listener: AutocompleteClickListener<RoomSummary>? = null

    override fun buildModels(data: List<RoomSummary>?) {
        // A row whose alias is null would show no second line; the presenter only passes rooms
        // that have an alias.
        data?.forEach { roomSummary ->
            AutocompleteMatrixItem_()
                    .id(roomSummary.roomId)
                    .matrixItem(roomSummary.toMatrixItem())
                    .subName(roomSummary.canonicalAlias)
                    .avatarRenderer(avatarRenderer)
                    .clickListener { _ -> listener?.onItemClick(roomSummary) }
                    .addTo(this)
        }
    }
}
