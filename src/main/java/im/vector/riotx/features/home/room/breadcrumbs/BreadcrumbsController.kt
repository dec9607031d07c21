package im.vector.riotx.features.home.room.breadcrumbs

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.home.room.typing.TypingHelper
import javax.inject.Inject

/**
 * The items of the rooms last opened, in their order.
 */
class BreadcrumbsController @Inject constructor(private val typingHelper: TypingHelper,
                                                private val avatarRenderer: AvatarRenderer)
    : TypedEpoxyController<BreadcrumbsViewState>() {

    var listener: Listener? = null

    override fun buildModels(viewState: BreadcrumbsViewState?) {
        val breadcrumbs = viewState?.asyncBreadcrumbs?.invoke() ?: return
        breadcrumbs.forEach { roomSummary ->
            BreadcrumbsItem_()
                    .id(roomSummary.roomId)
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(roomSummary.toMatrixItem())
                    .unreadNotificationCount(roomSummary.notificationCount)
                    .showHighlighted(roomSummary.highlightCount > 0)
                    .hasUnreadMessage(roomSummary.hasUnreadMessages)
                    .hasDraft(roomSummary.userDrafts.isNotEmpty())
                    .hasTypingUsers(typingHelper.getTypingMessage(roomSummary.typingRoomMemberIds).isNotEmpty())
                    .itemClickListener { _ -> listener?.onBreadcrumbClicked(roomSummary.roomId) }
                    .addTo(this)
        }
    }

    interface Listener {
        fun onBreadcrumbClicked(roomId: String)
    }
}
