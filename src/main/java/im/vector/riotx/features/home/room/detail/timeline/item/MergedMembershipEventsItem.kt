/*
 * Binds a toggle row for a run of membership events. The toggle's label and click switch between
 * the collapsed and expanded states through the attributes' callback. Only the collapsed state
 * shows a summary line and up to three avatars. The item keeps no state of its own: isCollapsed
 * arrives with the attributes, so a click shows its effect only once the model is rebuilt with the
 * new value.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.features.home.AvatarRenderer

/**
 * Several membership events in a row, told in one line with the members' avatars; a click expands them into their
 * own notices (the controller then shows them) or collapses them again.
 */
@EpoxyModelClass(layout = R.layout.item_timeline_event_base_noinfo)
abstract class MergedMembershipEventsItem : BaseEventItem<MergedMembershipEventsItem.Holder>() {

    @EpoxyAttribute
    @JvmField
    var attributes: Attributes? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        val attributes = attributes ?: return
        holder.expandView.setText(if (attributes.isCollapsed) R.string.merged_events_expand else R.string.merged_events_collapse)
        // The click reports the wished state, which is the opposite of the current one. The label
        // only changes after a rebind.
        holder.expandView.setOnClickListener { attributes.onCollapsedStateChanged(!attributes.isCollapsed) }
        if (attributes.isCollapsed) {
            holder.summaryView.visibility = View.VISIBLE
            holder.summaryView.text = summaryOf(holder.view.context, attributes.mergeData)
            // There are exactly three avatar slots. With two members the third slot is hidden, and
            // members past the third get no avatar.
            holder.avatarViews.forEachIndexed { index, imageView ->
                val data = attributes.mergeData.getOrNull(index)
                if (data == null) {
                    imageView.visibility = View.GONE
                } else {
                    imageView.visibility = View.VISIBLE
                    attributes.avatarRenderer.render(data.avatarUrl, data.userId, data.memberName, imageView)
                }
            }
        } else {
            holder.summaryView.visibility = View.GONE
            holder.avatarViews.forEach { it.visibility = View.GONE }
        }
    }

    /** "alice joined, bob left", from the oldest event of the run. */
    private fun summaryOf(context: Context, mergeData: List<Data>): String {
        // The summary reverses the list, while the avatars take the first three entries in the
        // list's own order, so the two start from opposite ends of the run.
        return mergeData.asReversed().joinToString(", ") {
            // Any membership other than join or leave, including null, uses the generic "changed"
            // text.
            context.getString(when (it.membership) {
                "join"  -> R.string.merged_events_summary_joined
                "leave" -> R.string.merged_events_summary_left
                else    -> R.string.merged_events_summary_changed
            }, it.memberName)
        }
    }

    override fun unbind(holder: Holder) {
        holder.expandView.setOnClickListener(null)
        super.unbind(holder)
    }

    override fun getViewType() = STUB_ID

    class Holder : BaseHolder(STUB_ID) {
        val expandView by bind<TextView>(R.id.itemMergedExpandTextView)
        val summaryView by bind<TextView>(R.id.itemMergedSummaryTextView)
        val avatarListView by bind<View>(R.id.itemMergedAvatarListView)
        /**
         * These views are looked up once inside the avatar list view, on first access after the
         * holder's view is bound.
         */
        val avatarViews: List<ImageView> by lazy {
            listOf(R.id.itemMergedAvatarImage1, R.id.itemMergedAvatarImage2, R.id.itemMergedAvatarImage3)
                    .map { avatarListView.findViewById<ImageView>(it) }
        }
    }

    /** A member whose membership events the item merges. */
    data class Data(
            val localId: Long,
            val eventId: String,
            val userId: String,
            val memberName: String,
            val avatarUrl: String?,
            /** The member's membership after their latest event of the run. */
            val membership: String?
    )

    data class Attributes(
            val isCollapsed: Boolean,
            val mergeData: List<Data>,
            val avatarRenderer: AvatarRenderer,
            val onCollapsedStateChanged: (Boolean) -> Unit
    )

    companion object {
        private const val STUB_ID = R.id.messageContentMergedHeaderStub
    }
}
