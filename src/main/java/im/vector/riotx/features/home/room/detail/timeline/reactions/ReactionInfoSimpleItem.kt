/*
 * Shows one reaction as a row. Bind copies the key, the sender's name and the formatted time into
 * the holder, and sets an optional click handler on the whole row.
 */
package im.vector.riotx.features.home.room.detail.timeline.reactions

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/** One who reacted to a message: the reaction's key, their name and when. */
@EpoxyModelClass(layout = R.layout.item_simple_reaction_info)
abstract class ReactionInfoSimpleItem : VectorEpoxyModel<ReactionInfoSimpleItem.Holder>() {

    /**
     * reactionKey and authorDisplayName must be set before bind, because reading an unset lateinit
     * property throws.
     */
    @EpoxyAttribute
    lateinit var reactionKey: CharSequence

    @EpoxyAttribute
    lateinit var authorDisplayName: CharSequence

    @EpoxyAttribute
    var timeStamp: CharSequence? = null

    @EpoxyAttribute
    var userClicked: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        holder.emojiReactionView.text = reactionKey
        holder.displayNameView.text = authorDisplayName
        // A null timestamp leaves the time empty.
        holder.timeStampView.text = timeStamp
        // A null userClicked passes a null listener, which clears any handler a recycled row still
        // holds.
        holder.view.setOnClickListener(userClicked?.let { clicked -> View.OnClickListener { clicked() } })
    }

    class Holder : VectorEpoxyHolder() {
        val emojiReactionView by bind<TextView>(R.id.itemSimpleReactionInfoKey)
        val displayNameView by bind<TextView>(R.id.itemSimpleReactionInfoMemberName)
        val timeStampView by bind<TextView>(R.id.itemSimpleReactionInfoTime)
    }
}
