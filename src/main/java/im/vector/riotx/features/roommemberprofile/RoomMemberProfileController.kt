/*
 * Builds the Epoxy rows under a member's profile from RoomMemberProfileViewState and reports
 * clicks through a Callback that the fragment sets. buildModels adds up to three parts, in order:
 * the power level footer, a security section, and a 'more' section. The devices row and the rows
 * after it appear only once the devices have loaded. The 'more' section appears only once the
 * ignore state has loaded, and only for a user other than the session's own.
 */
package im.vector.riotx.features.roommemberprofile

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.profiles.ProfileActionItem_
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericFooterItem_
import im.vector.riotx.core.ui.list.GenericItemHeader_
import javax.inject.Inject

/**
 * The member's profile list: their power in the room, their devices and their trust, and ignoring them.
 */
class RoomMemberProfileController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val session: Session
) : TypedEpoxyController<RoomMemberProfileViewState>() {

    /**
     * Implemented by RoomMemberProfileFragment, which opens the device sheet or turns each other
     * click into a RoomMemberProfileAction.
     */
    interface Callback {
        fun onShowDeviceList()
        fun onIgnoreClicked()
        fun onVerifyClicked()
        fun onDirectMessageClicked()
        fun onInviteClicked()
    }

    /**
     * Listeners read this at click time with ?., so a click arriving after the fragment clears it
     * in onDestroyView is dropped.
     */
    var callback: Callback? = null

    override fun buildModels(data: RoomMemberProfileViewState?) {
        // Until a state is set, the list stays empty.
        data ?: return
        // powerLevel stays null until a power levels event has been parsed, and stays null for
        // good when the profile has no room.
        data.powerLevel?.let { level ->
            GenericFooterItem_()
                    .id("power")
                    .text(stringProvider.getString(R.string.room_member_profile_power_level, level))
                    .addTo(this)
        }

        // Security: the member's devices and whether each is trusted
        GenericItemHeader_().id("security").text(stringProvider.getString(R.string.room_profile_section_security)).addTo(this)
        // Async's invoke yields the value only on Success; while loading or after a failed key
        // download it is null, and only the security header shows.
        val devices = data.devices()
        if (devices != null) {
            // An empty device list counts as untrusted even though all() on an empty list is true:
            // zero devices gives the 'not trusted' subtitle and, for another user, the verify row.
            val allTrusted = devices.isNotEmpty() && devices.all { it.isVerified }
            ProfileActionItem_()
                    .id("devices")
                    .title(stringProvider.getQuantityString(R.plurals.room_member_profile_devices, devices.size, devices.size))
                    .subtitle(stringProvider.getString(
                            if (allTrusted) R.string.room_member_profile_devices_trusted else R.string.room_member_profile_devices_not_trusted))
                    .iconRes(R.drawable.ic_room_profile_settings)
                    .listener(View.OnClickListener { callback?.onShowDeviceList() })
                    .addTo(this)
            // Verification is offered only for another user with at least one unverified device.
            if (!allTrusted && data.userId != session.myUserId) {
                ProfileActionItem_()
                        .id("verify")
                        .title(stringProvider.getString(R.string.room_member_profile_verify))
                        .iconRes(R.drawable.ic_shield_black)
                        .listener(View.OnClickListener { callback?.onVerifyClicked() })
                        .addTo(this)
            }
            // The notice is added only in an encrypted room, under the same untrusted condition.
            if (data.isRoomEncrypted && !allTrusted) {
                GenericFooterItem_()
                        .id("untrusted")
                        .text(stringProvider.getString(R.string.room_member_profile_verify_notice))
                        .textColor(colorProvider.getColor(R.color.riotx_notice))
                        .addTo(this)
            }
        }

        // Ignoring oneself makes no sense
        val isIgnored = data.isIgnored() ?: return
        // The direct message, invite and ignore rows all sit inside this check.
        if (data.userId != session.myUserId) {
            GenericItemHeader_().id("more").text(stringProvider.getString(R.string.room_profile_section_more)).addTo(this)
            ProfileActionItem_()
                    .id("direct")
                    .title(stringProvider.getString(R.string.room_member_profile_direct_message))
                    .iconRes(R.drawable.ic_message_reply)
                    .listener(View.OnClickListener { callback?.onDirectMessageClicked() })
                    .addTo(this)
            // canInvite comes from the view model, which sets it only when the profile has a room
            // and the member is not active in it, and clears it after a successful invite.
            if (data.canInvite) {
                ProfileActionItem_()
                        .id("invite")
                        .title(stringProvider.getString(R.string.room_member_profile_invite))
                        .iconRes(R.drawable.ic_room_profile_members)
                        .listener(View.OnClickListener { callback?.onInviteClicked() })
                        .addTo(this)
            }
            // The title and the destructive flag both follow isIgnored: the row is marked
            // destructive only when a click would ignore the user, not when it would unignore.
            ProfileActionItem_()
                    .id("ignore")
                    .title(stringProvider.getString(if (isIgnored) R.string.room_member_profile_unignore else R.string.room_member_profile_ignore))
                    .iconRes(R.drawable.ic_room_profile_leave)
                    .destructive(!isIgnored)
                    .listener(View.OnClickListener { callback?.onIgnoreClicked() })
                    .addTo(this)
        }
    }
}
