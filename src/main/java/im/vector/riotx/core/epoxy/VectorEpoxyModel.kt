package im.vector.riotx.core.epoxy

import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * The base of every epoxy model of the app; its holder is a [VectorEpoxyHolder].
 */
abstract class VectorEpoxyModel<H : VectorEpoxyHolder> : EpoxyModelWithHolder<H>()
