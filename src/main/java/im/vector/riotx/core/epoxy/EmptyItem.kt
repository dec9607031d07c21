package im.vector.riotx.core.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R

/**
 * A row that shows nothing: a list that needs at least one model (or a blank gap) uses it.
 */
@EpoxyModelClass(layout = R.layout.item_empty)
abstract class EmptyItem : VectorEpoxyModel<EmptyItem.Holder>() {

    class Holder : VectorEpoxyHolder()
}
