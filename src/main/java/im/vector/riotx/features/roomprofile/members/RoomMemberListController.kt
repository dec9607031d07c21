/*
 * Turns the member list state into list rows: a header for each power-level category followed by
 * its members, or a single notice when no member matches. Taps on a member go to the callback that
 * the fragment sets.
 */
package im.vector.riotx.features.roomprofile.members

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.session.room.model.RoomMemberSummary
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.profiles.ProfileMatrixItem_
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericFooterItem_
import im.vector.riotx.core.ui.list.GenericItemHeader_
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

/**
 * The room's members, under the header of each power-level category.
 */
class RoomMemberListController @Inject constructor(
        private val avatarRenderer: AvatarRenderer,
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : TypedEpoxyController<RoomMemberListViewState>() {

    interface Callback {
        fun onRoomMemberClicked(roomMember: RoomMemberSummary)
    }

    /**
     * Set by the fragment while its view exists and cleared afterwards; while it is null, taps do
     * nothing.
     */
    var callback: Callback? = null

    override fun buildModels(data: RoomMemberListViewState?) {
        // Builds nothing until the grouped members have loaded, since invoke() yields null for any
        // state other than success.
        val roomMemberSummaries = data?.roomMemberSummaries?.invoke() ?: return
        if (roomMemberSummaries.isEmpty()) {
            // An empty list means no joined or invited member matched, so the notice quotes the
            // current filter.
            GenericFooterItem_()
                    .id("no_result")
                    .text(stringProvider.getString(R.string.room_member_list_no_result, data.filter))
                    .textColor(colorProvider.getColor(R.color.riotx_notice))
                    .addTo(this)
            return
        }
        // Headers are keyed by category name and member rows by user id, so the same rows keep
        // their ids across rebuilds.
        roomMemberSummaries.forEach { (category, members) ->
            GenericItemHeader_()
                    .id(category.name)
                    .text(stringProvider.getString(category.titleRes))
                    .addTo(this)
            members.forEach { member ->
                ProfileMatrixItem_()
                        .id(member.userId)
                        .matrixItem(member.toMatrixItem())
                        .avatarRenderer(avatarRenderer)
                        .clickListener(View.OnClickListener { callback?.onRoomMemberClicked(member) })
                        .addTo(this)
            }
        }
    }
}
