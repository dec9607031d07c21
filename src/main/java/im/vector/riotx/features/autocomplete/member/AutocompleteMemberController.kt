/*
 * Turns the matching room members into AutocompleteMatrixItem_ rows keyed and subtitled by user
 * id. Two members with the same display name are therefore told apart by their second line. A
 * tapped member is reported to listener.
 */
package im.vector.riotx.features.autocomplete.member

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.session.room.model.RoomMemberSummary
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.features.autocomplete.AutocompleteClickListener
import im.vector.riotx.features.autocomplete.AutocompleteMatrixItem_
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

class AutocompleteMemberController @Inject constructor() : TypedEpoxyController<List<RoomMemberSummary>>() {

    var listener: AutocompleteClickListener<RoomMemberSummary>? = null

    /**
     * Field injection fills this after construction, and buildModels reads it, so it must be set
     * before the first build.
     */
    @Inject lateinit var avatarRenderer: AvatarRenderer

    override fun buildModels(data: List<RoomMemberSummary>?) {
        data?.forEach { member ->
            AutocompleteMatrixItem_()
                    .id(member.userId)
                    .matrixItem(member.toMatrixItem())
                    .subName(member.userId)
                    .avatarRenderer(avatarRenderer)
                    .clickListener { _ -> listener?.onItemClick(member) }
                    .addTo(this)
        }
    }
}
