/*
 * Shows a poll that has votes, with one result line per option. Each line gets the option's label,
 * its share of the votes as a whole percent, and whether it is the user's own vote. Bind clears
 * the container and rebuilds the lines, counting the votes in the information data's summary by
 * option index. A click on a line votes for that option through the callback, just as in the item
 * for an unvoted poll. Unbind removes the lines.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.session.room.model.message.MessageOptionsContent
import im.vector.riotx.R
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController

/** A poll that has votes: each option's share of the users' last votes, the user's own vote marked; a click on an option votes for it. */
@EpoxyModelClass(layout = R.layout.item_timeline_event_base)
abstract class MessagePollItem : AbsMessageItem<MessagePollItem.Holder>() {

    /**
     * Option positions in this list are the indexes that the votes refer to.
     */
    var optionsContent: MessageOptionsContent? = null

    var callback: TimelineEventController.Callback? = null

    /**
     * Holds the poll summary; this field is separate from the attributes' information data.
     */
    var informationData: MessageInformationData? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.labelText.text = optionsContent?.label ?: optionsContent?.body
        holder.resultsContainer.removeAllViews()
        val summary = informationData?.pollResponseSummary
        // A missing summary counts as no votes, so every line shows 0 percent.
        val votes = summary?.votes.orEmpty()
        optionsContent?.options?.forEachIndexed { index, option ->
            val count = votes.count { it.optionIndex == index }
            // Integer percent, rounded down. With 3 votes and 1 for this option, 1 * 100 / 3 gives
            // 33, so the shares can add up to less than 100. With no votes the share is 0, which
            // also avoids dividing by zero.
            val percent = if (votes.isEmpty()) 0 else count * 100 / votes.size
            val line = PollResultLineView(holder.view.context)
            // Without a summary, myVote is null and no line is marked.
            line.bind(option.label, percent, summary?.myVote == index)
            line.setOnClickListener {
                // Read when the line is clicked. A null field, a null value or a null callback
                // makes the click do nothing.
                val data = informationData ?: return@setOnClickListener
                option.value?.let { value -> callback?.onPollOptionClicked(data, value) }
            }
            holder.resultsContainer.addView(line, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun unbind(holder: Holder) {
        holder.resultsContainer.removeAllViews()
        super.unbind(holder)
    }

    override fun getViewType() = STUB_ID

    class Holder : AbsMessageItem.Holder(STUB_ID) {
        val labelText by bind<TextView>(R.id.pollLabelText)
        val resultsContainer by bind<LinearLayout>(R.id.pollResultsContainer)
    }

    companion object {
        private const val STUB_ID = R.id.messageContentPollStub
    }
}
