/*
 * Lists each quick action a room's sheet can report, with the title and icon of its item and
 * whether the item is drawn as destructive. Each subclass carries the id of the room it acts on.
 * As data classes, two actions of the same kind for the same room compare equal.
 */
package im.vector.riotx.features.home.room.list.actions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorSharedAction

/**
 * What the user picked in a room's quick actions, for the room list to apply.
 */
sealed class RoomListQuickActionsSharedAction(
        @StringRes val titleRes: Int,
        @DrawableRes val iconResId: Int,
        val destructive: Boolean = false)
    : VectorSharedAction {

    /**
     * The four notification actions match, one for one, the RoomNotificationState values the
     * controller compares them with.
     */
    data class NotificationsAllNoisy(val roomId: String) : RoomListQuickActionsSharedAction(
            R.string.room_list_quick_actions_notifications_all_noisy, R.drawable.ic_room_actions_notifications_noisy)

    data class NotificationsAll(val roomId: String) : RoomListQuickActionsSharedAction(
            R.string.room_list_quick_actions_notifications_all, R.drawable.ic_room_actions_notifications_all)

    data class NotificationsMentionsOnly(val roomId: String) : RoomListQuickActionsSharedAction(
            R.string.room_list_quick_actions_notifications_mentions, R.drawable.ic_room_actions_notifications_mentions)

    data class NotificationsMute(val roomId: String) : RoomListQuickActionsSharedAction(
            R.string.room_list_quick_actions_notifications_mute, R.drawable.ic_room_actions_notifications_mute)

    data class Settings(val roomId: String) : RoomListQuickActionsSharedAction(
            R.string.room_list_quick_actions_settings, R.drawable.ic_room_settings)

    data class Favorite(val roomId: String) : RoomListQuickActionsSharedAction(
            R.string.room_list_quick_actions_favorite_add, R.drawable.ic_star)

    data class LowPriority(val roomId: String) : RoomListQuickActionsSharedAction(
            R.string.room_list_quick_actions_low_priority, R.drawable.ic_room_actions_low_priority)

    /**
     * The only action built as destructive.
     */
    data class Leave(val roomId: String) : RoomListQuickActionsSharedAction(
            R.string.room_list_quick_actions_leave, R.drawable.ic_room_actions_leave, destructive = true)
}
