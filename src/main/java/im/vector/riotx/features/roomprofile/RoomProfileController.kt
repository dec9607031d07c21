/*
 * Turns `RoomProfileViewState` into the profile's list, and builds nothing until the room summary
 * has loaded. A security section states whether the room is encrypted. A "more" section has five
 * action rows, each passing clicks to `Callback`. In developer mode an advanced section also shows
 * the room id. `RoomProfileFragment` sets the callback with its view and clears it when the view
 * goes. The top-level `titleRes` gives each notification state its label, both for the subtitle
 * here and for the fragment's choice dialog.
 */
package im.vector.riotx.features.roomprofile

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.session.room.notification.RoomNotificationState
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.profiles.ProfileActionItem_
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericFooterItem_
import im.vector.riotx.core.ui.list.GenericItemHeader_
import im.vector.riotx.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * The room profile's list: the room's encryption, its members, notifications, uploads, settings, and leaving it.
 */
class RoomProfileController @Inject constructor(
        private val stringProvider: StringProvider,
        private val vectorPreferences: VectorPreferences,
        private val colorProvider: ColorProvider
) : TypedEpoxyController<RoomProfileViewState>() {

    /**
     * Read when a row is clicked, so a click after `onDestroyView` sets this to null does nothing.
     */
    var callback: Callback? = null

    interface Callback {
        fun onMemberListClicked()
        fun onNotificationsClicked()
        fun onUploadsClicked()
        fun onSettingsClicked()
        fun onLeaveRoomClicked()
    }

    override fun buildModels(data: RoomProfileViewState?) {
        // `invoke()` yields the summary only once the request has succeeded; before that, the list
        // stays empty.
        val roomSummary = data?.roomSummary?.invoke() ?: return

        // Security
        GenericItemHeader_().id("security").text(stringProvider.getString(R.string.room_profile_section_security)).addTo(this)
        // Encrypted rooms use the accent colour, and unencrypted ones the notice colour.
        GenericFooterItem_()
                .id("encryption")
                .text(stringProvider.getString(if (roomSummary.isEncrypted) R.string.room_profile_encrypted else R.string.room_profile_not_encrypted))
                .textColor(colorProvider.getColor(if (roomSummary.isEncrypted) R.color.riotx_accent else R.color.riotx_notice))
                .addTo(this)

        // More
        GenericItemHeader_().id("more").text(stringProvider.getString(R.string.room_profile_section_more)).addTo(this)
        // A missing count is shown as 0.
        val membersCount = roomSummary.joinedMembersCount ?: 0
        // The count picks the plural form and also fills it in. With 3 joined members, for
        // example, the form for 3 is chosen and shows 3.
        action("members", stringProvider.getQuantityString(R.plurals.room_profile_members, membersCount, membersCount),
                R.drawable.ic_room_profile_members) { callback?.onMemberListClicked() }
        action("notifications", stringProvider.getString(R.string.room_profile_notifications),
                R.drawable.ic_room_profile_notification,
                subtitle = stringProvider.getString(data.roomNotificationState.titleRes())) { callback?.onNotificationsClicked() }
        action("uploads", stringProvider.getString(R.string.room_profile_uploads), R.drawable.ic_room_profile_uploads) { callback?.onUploadsClicked() }
        action("settings", stringProvider.getString(R.string.room_profile_settings), R.drawable.ic_room_profile_settings) { callback?.onSettingsClicked() }
        // Only this row is marked `destructive`; the fragment asks for confirmation before
        // leaving.
        action("leave", stringProvider.getString(R.string.room_profile_leave_room), R.drawable.ic_room_profile_leave, destructive = true) {
            callback?.onLeaveRoomClicked()
        }

        if (vectorPreferences.developerMode()) {
            GenericItemHeader_().id("advanced").text(stringProvider.getString(R.string.room_profile_section_advanced)).addTo(this)
            // Shows the raw room id as plain footer text.
            GenericFooterItem_().id("roomId").text(roomSummary.roomId).addTo(this)
        }
    }

    /**
     * Each call adds one row. `id` must differ between rows of a build, since Epoxy matches rows
     * by id.
     */
    private fun action(id: String, title: String, iconRes: Int, subtitle: String? = null, destructive: Boolean = false, onClick: () -> Unit) {
        ProfileActionItem_()
                .id(id)
                .title(title)
                .subtitle(subtitle)
                .iconRes(iconRes)
                .destructive(destructive)
                .listener(View.OnClickListener { onClick() })
                .addTo(this)
    }
}

/**
 * The `when` covers every enum value with no `else`, so a new value must get a label here before
 * the code compiles.
 */
fun RoomNotificationState.titleRes(): Int = when (this) {
    RoomNotificationState.ALL_MESSAGES_NOISY -> R.string.room_settings_all_messages_noisy
    RoomNotificationState.ALL_MESSAGES       -> R.string.room_settings_all_messages
    RoomNotificationState.MENTIONS_ONLY      -> R.string.room_settings_mention_only
    RoomNotificationState.MUTE               -> R.string.room_settings_mute
}
