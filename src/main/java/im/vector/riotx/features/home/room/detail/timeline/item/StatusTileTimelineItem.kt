/*
 * Fills a status tile from one Attributes value. Bind copies its icon, title and description into
 * the holder. The stub id serves both as the tile's view type and as the value passed to the base
 * holder.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R

/** A tile in the middle of the timeline telling a room's security step: encryption turned on, a verification's end. */
@EpoxyModelClass(layout = R.layout.item_timeline_event_base_state)
abstract class StatusTileTimelineItem : BaseEventItem<StatusTileTimelineItem.Holder>() {

    @EpoxyAttribute
    @JvmField
    var attributes: Attributes? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // With no attributes set, bind stops after the base class and fills none of the tile's
        // views.
        val attributes = attributes ?: return
        holder.iconView.setImageResource(attributes.iconRes)
        holder.titleView.text = attributes.title
        holder.descriptionView.text = attributes.description
    }

    /**
     * VerificationRequestItem uses the same layout. Returning the stub id as the view type keeps
     * Epoxy from recycling one kind's views into the other.
     */
    override fun getViewType() = STUB_ID

    class Holder : BaseHolder(STUB_ID) {
        val iconView by bind<ImageView>(R.id.itemStatusTileIcon)
        val titleView by bind<TextView>(R.id.itemStatusTileTitle)
        val descriptionView by bind<TextView>(R.id.itemStatusTileDescription)
    }

    data class Attributes(
            val title: CharSequence,
            val description: CharSequence,
            @DrawableRes val iconRes: Int,
            val informationData: MessageInformationData
    )

    companion object {
        private const val STUB_ID = R.id.messageContentStatusTileStub
    }
}
