/*
 * Shows the room's creation as one collapsible line. Bind writes the creator's name into the
 * summary, renders the creator's avatar and sets the expand or collapse label from the collapsed
 * flag. A click on the label sends the opposite flag through the callback in the attributes. The
 * item keeps no state of its own, so a new state only shows once new attributes are set and the
 * item is bound again.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.features.home.AvatarRenderer

/**
 * The room's creation and the state events that its creator set up with it, told in one line with the creator's
 * avatar; a click expands them into their own notices (the controller then shows them) or collapses them again.
 */
@EpoxyModelClass(layout = R.layout.item_timeline_event_base_noinfo)
abstract class MergedRoomCreationItem : BaseEventItem<MergedRoomCreationItem.Holder>() {

    /**
     * Epoxy compares this attribute with equals to decide whether to rebind. As a data class, a
     * change in any field counts as a change, the callback included.
     */
    @EpoxyAttribute
    @JvmField
    var attributes: Attributes? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // With no attributes, nothing beyond the base binding is set.
        val attributes = attributes ?: return
        holder.expandView.setText(if (attributes.isCollapsed) R.string.merged_events_expand else R.string.merged_events_collapse)
        // The flag is the one captured at this bind, so a click on a collapsed item sends false,
        // asking to expand.
        holder.expandView.setOnClickListener { attributes.onCollapsedStateChanged(!attributes.isCollapsed) }
        holder.summaryView.text = holder.view.context.getString(R.string.merged_room_creation_summary, attributes.creatorName)
        attributes.avatarRenderer.render(attributes.creatorAvatarUrl, attributes.creatorId, attributes.creatorName, holder.avatarView)
    }

    override fun unbind(holder: Holder) {
        // Cleared before the base unbinds, so a recycled view keeps no callback into old
        // attributes.
        holder.expandView.setOnClickListener(null)
        super.unbind(holder)
    }

    override fun getViewType() = STUB_ID

    class Holder : BaseHolder(STUB_ID) {
        val avatarView by bind<ImageView>(R.id.itemCreationAvatarView)
        val summaryView by bind<TextView>(R.id.itemCreationSummaryTextView)
        val expandView by bind<TextView>(R.id.itemCreationExpandTextView)
    }

    data class Attributes(
            val creatorId: String,
            val creatorName: String,
            val creatorAvatarUrl: String?,
            val isCollapsed: Boolean,
            val avatarRenderer: AvatarRenderer,
            val onCollapsedStateChanged: (Boolean) -> Unit
    )

    companion object {
        private const val STUB_ID = R.id.messageContentMergedCreationStub
    }
}
