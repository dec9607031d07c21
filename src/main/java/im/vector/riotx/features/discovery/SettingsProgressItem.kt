package im.vector.riotx.features.discovery

import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A spinner in a settings list, while a part of it loads.
 */
@EpoxyModelClass(layout = R.layout.item_settings_progress)
abstract class SettingsProgressItem : VectorEpoxyModel<SettingsProgressItem.Holder>() {

    class Holder : VectorEpoxyHolder()
}
