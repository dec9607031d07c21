/*
 * Draws a verification request as a state tile with a fixed title, the request's description, and
 * accept and decline buttons shown only when the user may respond. A click reports the other
 * user's id, the request's transaction id and the choice to the timeline callback. Unbind removes
 * the click handlers so that a recycled view cannot report an earlier request.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController

/** A verification request held in the room: who asked whom; the user it is addressed to accepts or declines it. */
@EpoxyModelClass(layout = R.layout.item_timeline_event_base_state)
abstract class VerificationRequestItem : BaseEventItem<VerificationRequestItem.Holder>() {

    @EpoxyAttribute
    @JvmField
    var attributes: Attributes? = null

    /**
     * Read at click time, so a callback set after bind still receives the answer. A null callback
     * makes both buttons do nothing.
     */
    var callback: TimelineEventController.Callback? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The click handlers capture this local copy, so they report the values held when the row
        // was bound.
        val attributes = attributes ?: return
        holder.titleView.setText(R.string.verification_request_alert_title)
        holder.descriptionView.text = attributes.description
        // GONE rather than INVISIBLE frees the buttons' space when the user cannot respond.
        val buttonsVisibility = if (attributes.canRespond) View.VISIBLE else View.GONE
        holder.acceptButton.visibility = buttonsVisibility
        holder.declineButton.visibility = buttonsVisibility
        holder.acceptButton.setOnClickListener {
            callback?.onVerificationRequestResponse(attributes.otherUserId, attributes.transactionId, accept = true)
        }
        holder.declineButton.setOnClickListener {
            callback?.onVerificationRequestResponse(attributes.otherUserId, attributes.transactionId, accept = false)
        }
    }

    override fun unbind(holder: Holder) {
        holder.acceptButton.setOnClickListener(null)
        holder.declineButton.setOnClickListener(null)
        super.unbind(holder)
    }

    /**
     * Shares its layout with StatusTileTimelineItem. Using the stub id as the view type keeps
     * Epoxy from giving this item the other item's views.
     */
    override fun getViewType() = STUB_ID

    class Holder : BaseHolder(STUB_ID) {
        val titleView by bind<TextView>(R.id.itemVerificationRequestTitle)
        val descriptionView by bind<TextView>(R.id.itemVerificationRequestDescription)
        val acceptButton by bind<Button>(R.id.itemVerificationRequestAcceptButton)
        val declineButton by bind<Button>(R.id.itemVerificationRequestDeclineButton)
    }

    data class Attributes(
            val otherUserId: String,
            /** The request event's id, which names the verification in the room. */
            val transactionId: String,
            val description: CharSequence,
            /** True when the request is addressed to the user. */
            val canRespond: Boolean,
            val informationData: MessageInformationData
    )

    companion object {
        private const val STUB_ID = R.id.messageVerificationRequestStub
    }
}
