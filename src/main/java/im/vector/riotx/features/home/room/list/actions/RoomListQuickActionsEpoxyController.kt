/*
 * Builds a room's quick actions from RoomListQuickActionsState. It shows the room preview, then
 * the four notification choices, then low priority and leave, with a divider before each group.
 * Every item reports its own action object through the one listener. Nothing is built until the
 * room summary has a value.
 */
package im.vector.riotx.features.home.room.list.actions

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.session.room.model.tag.RoomTag
import im.vector.matrix.android.api.session.room.notification.RoomNotificationState
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.core.epoxy.DividerItem_
import im.vector.riotx.core.epoxy.bottomsheet.BottomSheetActionItem_
import im.vector.riotx.core.epoxy.bottomsheet.BottomSheetRoomPreviewItem_
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

/**
 * A room's quick actions: the room (with its favourite and settings buttons), how to be notified of it (the
 * current way selected), low priority, and leave.
 */
class RoomListQuickActionsEpoxyController @Inject constructor(private val avatarRenderer: AvatarRenderer,
                                                              private val stringProvider: StringProvider)
    : TypedEpoxyController<RoomListQuickActionsState>() {

    var listener: Listener? = null

    override fun buildModels(state: RoomListQuickActionsState) {
        // Until the summary has a value, the sheet stays empty.
        val roomSummary = state.roomSummary() ?: return
        BottomSheetRoomPreviewItem_()
                .id("roomPreview")
                .avatarRenderer(avatarRenderer)
                .matrixItem(roomSummary.toMatrixItem())
                .stringProvider(stringProvider)
                .izFavorite(roomSummary.isFavorite)
                .settingsClickListener { listener?.didSelectMenuAction(RoomListQuickActionsSharedAction.Settings(roomSummary.roomId)) }
                .favoriteClickListener { listener?.didSelectMenuAction(RoomListQuickActionsSharedAction.Favorite(roomSummary.roomId)) }
                .addTo(this)

        DividerItem_().id("notificationsSeparator").addTo(this)
        // Only the choice that equals the current state is marked selected. With the default
        // ALL_MESSAGES, that is the second one.
        val selectedNotificationState = state.roomNotificationState
        RoomListQuickActionsSharedAction.NotificationsAllNoisy(roomSummary.roomId)
                .toBottomSheetItem(selectedNotificationState == RoomNotificationState.ALL_MESSAGES_NOISY)
        RoomListQuickActionsSharedAction.NotificationsAll(roomSummary.roomId)
                .toBottomSheetItem(selectedNotificationState == RoomNotificationState.ALL_MESSAGES)
        RoomListQuickActionsSharedAction.NotificationsMentionsOnly(roomSummary.roomId)
                .toBottomSheetItem(selectedNotificationState == RoomNotificationState.MENTIONS_ONLY)
        RoomListQuickActionsSharedAction.NotificationsMute(roomSummary.roomId)
                .toBottomSheetItem(selectedNotificationState == RoomNotificationState.MUTE)

        DividerItem_().id("tagsSeparator").addTo(this)
        RoomListQuickActionsSharedAction.LowPriority(roomSummary.roomId)
                .toBottomSheetItem(roomSummary.tags.any { it.name == RoomTag.ROOM_TAG_LOW_PRIORITY })
        // Leave is never marked selected.
        RoomListQuickActionsSharedAction.Leave(roomSummary.roomId).toBottomSheetItem(false)
    }

    /**
     * The model id is the action's class simple name, such as NotificationsMute. Each action kind
     * appears at most once, so the ids stay unique.
     */
    private fun RoomListQuickActionsSharedAction.toBottomSheetItem(selected: Boolean) {
        BottomSheetActionItem_()
                .id(javaClass.simpleName)
                .iconRes(iconResId)
                .textRes(titleRes)
                .selected(selected)
                .destructive(destructive)
                .listener { _ -> listener?.didSelectMenuAction(this) }
                .addTo(this@RoomListQuickActionsEpoxyController)
    }

    interface Listener {
        fun didSelectMenuAction(quickAction: RoomListQuickActionsSharedAction)
    }
}
