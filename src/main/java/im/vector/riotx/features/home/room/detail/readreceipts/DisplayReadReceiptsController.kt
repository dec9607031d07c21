/*
 * Builds the read receipts rows from TimelineEventFragmentArgs. Each setData call runs
 * buildModels, which looks up the room, reads the event's receipts, sorts them and adds one
 * DisplayReadReceiptItem per receipt, keyed by the reader's user id. A click calls the current
 * listener with that user id.
 */
package im.vector.riotx.features.home.room.detail.readreceipts

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.core.date.VectorDateFormatter
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.home.room.detail.timeline.action.TimelineEventFragmentArgs
import javax.inject.Inject

/** Who read up to the event of [TimelineEventFragmentArgs], latest first, with when. */
class DisplayReadReceiptsController @Inject constructor(private val dateFormatter: VectorDateFormatter,
                                                        private val session: Session,
                                                        private val avatarRender: AvatarRenderer)
    : TypedEpoxyController<TimelineEventFragmentArgs>() {

    interface Listener {
        fun didSelectUser(userId: String)
    }

    /**
     * Read when a row is clicked, so a listener set after the build, or cleared later, still takes
     * effect.
     */
    var listener: Listener? = null

    override fun buildModels(data: TimelineEventFragmentArgs) {
        // A room that the session doesn't know, or no receipts, gives an empty list and so no
        // rows.
        val receipts = session.getRoom(data.roomId)?.getEventReadReceipts(data.eventId).orEmpty()
        // Largest timestamp first: a receipt at 2000 comes before one at 1000. The sort is stable,
        // so equal timestamps keep the order the room gave them.
        receipts.sortedByDescending { it.originServerTs }.forEach { receipt ->
            DisplayReadReceiptItem_()
                    .id(receipt.user.userId)
                    .matrixItem(receipt.user.toMatrixItem())
                    .avatarRenderer(avatarRender)
                    .timestamp(dateFormatter.formatRelativeDateTime(receipt.originServerTs))
                    .userClicked { listener?.didSelectUser(receipt.user.userId) }
                    .addTo(this)
        }
    }
}
