package im.vector.riotx.features.home.room.detail.timeline.item

import android.view.View
import android.view.ViewStub
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyAttribute
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.core.utils.DimensionConverter

/**
 * Every timeline item: a base layout whose content is the item's own view stub, indented by the left guideline,
 * its background marked when the event is highlighted. Each item has its own view type (its stub's id), as items
 * share the base layouts.
 */
abstract class BaseEventItem<H : BaseEventItem.BaseHolder> : VectorEpoxyModel<H>() {

    var highlighted: Boolean = false

    var leftGuideline: Int = 0

    @EpoxyAttribute
    @JvmField
    var dimensionConverter: DimensionConverter? = null

    override fun bind(holder: H) {
        super.bind(holder)
        holder.contentContainer.setPadding(leftGuideline, 0, 0, 0)
        holder.view.isActivated = highlighted
        holder.highlightView.visibility = if (highlighted) View.VISIBLE else View.INVISIBLE
    }

    abstract override fun getViewType(): Int

    abstract class BaseHolder(@IdRes val stubId: Int) : VectorEpoxyHolder() {
        val contentContainer by bind<View>(R.id.viewStubContainer)
        val highlightView by bind<View>(R.id.messageSelectedBackground)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            itemView.findViewById<ViewStub>(stubId).inflate()
        }
    }
}
