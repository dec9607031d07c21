/*
 * Turns one room summary into the Epoxy model of its row, chosen by membership. An invited room
 * gets a row with accept and reject buttons; any other room gets a plain row. Both kinds use the
 * room id as the model id. The id sets from the list state decide whether an invitation's accept
 * or reject shows as in progress or in error. The listener, which may be null, receives the rows'
 * clicks.
 */
package im.vector.riotx.features.home.room.list

import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.date.VectorDateFormatter
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.home.room.detail.timeline.format.DisplayableEventFormatter
import im.vector.riotx.features.home.room.typing.TypingHelper
import javax.inject.Inject

/**
 * The item of a room of the room list: an invitation for a room that the user is invited to, else the room
 * with its last event, its time and who is typing.
 */
class RoomSummaryItemFactory @Inject constructor(private val displayableEventFormatter: DisplayableEventFormatter,
                                                 private val dateFormatter: VectorDateFormatter,
                                                 private val stringProvider: StringProvider,
                                                 private val typingHelper: TypingHelper,
                                                 private val session: Session,
                                                 private val avatarRenderer: AvatarRenderer) {

    /**
     * Any membership but INVITE gives a plain room row.
     */
    fun create(roomSummary: RoomSummary,
               joiningRoomsIds: Set<String>,
               joiningErrorRoomsIds: Set<String>,
               rejectingRoomsIds: Set<String>,
               rejectingErrorRoomsIds: Set<String>,
               listener: RoomSummaryController.Listener?): VectorEpoxyModel<*> {
        return when (roomSummary.membership) {
            Membership.INVITE -> createInvitationItem(roomSummary, joiningRoomsIds, joiningErrorRoomsIds, rejectingRoomsIds, rejectingErrorRoomsIds, listener)
            else              -> createRoomItem(roomSummary, listener)
        }
    }

    private fun createInvitationItem(roomSummary: RoomSummary,
                                     joiningRoomsIds: Set<String>,
                                     joiningErrorRoomsIds: Set<String>,
                                     rejectingRoomsIds: Set<String>,
                                     rejectingErrorRoomsIds: Set<String>,
                                     listener: RoomSummaryController.Listener?): VectorEpoxyModel<*> {
        // With no inviter id there is no second line. Otherwise it uses the inviter's display
        // name, or the inviter id when the user is unknown or the name is blank.
        val secondLine = roomSummary.inviterId?.let { inviterId ->
            val inviterName = session.getUser(inviterId)?.displayName?.takeIf { it.isNotBlank() } ?: inviterId
            stringProvider.getString(R.string.room_list_invited_by, inviterName)
        }
        return RoomInvitationItem_()
                .id(roomSummary.roomId)
                .avatarRenderer(avatarRenderer)
                .matrixItem(roomSummary.toMatrixItem())
                .secondLine(secondLine)
                .invitationAcceptInProgress(roomSummary.roomId in joiningRoomsIds)
                .invitationAcceptInError(roomSummary.roomId in joiningErrorRoomsIds)
                .invitationRejectInProgress(roomSummary.roomId in rejectingRoomsIds)
                .invitationRejectInError(roomSummary.roomId in rejectingErrorRoomsIds)
                .acceptListener { listener?.onAcceptRoomInvitation(roomSummary) }
                .rejectListener { listener?.onRejectRoomInvitation(roomSummary) }
                .listener { listener?.onRoomClicked(roomSummary) }
    }

    private fun createRoomItem(roomSummary: RoomSummary, listener: RoomSummaryController.Listener?): VectorEpoxyModel<*> {
        val latestEvent = roomSummary.latestPreviewableEvent
        val latestFormattedEvent = latestEvent?.let {
            // In a direct room the author isn't prepended to the event text.
            displayableEventFormatter.format(it.root, it.getDisambiguatedDisplayName(), appendAuthor = !roomSummary.isDirect)
        } ?: ""
        // With no event, a null timestamp is passed on, and the formatter decides what it shows.
        val latestEventTime = dateFormatter.formatRelativeDateTime(latestEvent?.root?.originServerTs)
        val typingString = typingHelper.getTypingMessage(roomSummary.typingRoomMemberIds)
        return RoomSummaryItem_()
                .id(roomSummary.roomId)
                .avatarRenderer(avatarRenderer)
                .encryptionTrustLevel(roomSummary.roomEncryptionTrustLevel)
                .matrixItem(roomSummary.toMatrixItem())
                .lastEventTime(latestEventTime)
                .typingString(typingString)
                .lastFormattedEvent(latestFormattedEvent)
                .showHighlighted(roomSummary.highlightCount > 0)
                .unreadNotificationCount(roomSummary.notificationCount)
                .hasUnreadMessage(roomSummary.hasUnreadMessages)
                .hasDraft(roomSummary.userDrafts.isNotEmpty())
                .itemLongClickListener { _ -> listener?.onRoomLongClicked(roomSummary) ?: false }
                .itemClickListener { _ -> listener?.onRoomClicked(roomSummary) }
    }
}
