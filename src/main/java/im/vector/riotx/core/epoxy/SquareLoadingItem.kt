package im.vector.riotx.core.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R

/**
 * A spinner in a square cell, for grids that are still loading.
 */
@EpoxyModelClass(layout = R.layout.item_loading_square)
abstract class SquareLoadingItem : VectorEpoxyModel<SquareLoadingItem.Holder>() {

    class Holder : VectorEpoxyHolder()
}
