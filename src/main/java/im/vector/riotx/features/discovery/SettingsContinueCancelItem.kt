/*
 * A model with continue and cancel buttons that both report to one Listener.
 */
package im.vector.riotx.features.discovery

import android.widget.Button
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * The continue and cancel buttons of a step of a settings list.
 */
@EpoxyModelClass(layout = R.layout.item_settings_continue_cancel)
abstract class SettingsContinueCancelItem : VectorEpoxyModel<SettingsContinueCancelItem.Holder>() {

    @EpoxyAttribute
    var interactionListener: Listener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Both click listeners are set on each bind and read interactionListener at tap time, so a
        // recycled view reports to the model bound last, and a null listener ignores taps.
        holder.continueButton.setOnClickListener { interactionListener?.onContinue() }
        holder.cancelButton.setOnClickListener { interactionListener?.onCancel() }
    }

    class Holder : VectorEpoxyHolder() {
        val cancelButton by bind<Button>(R.id.settings_item_cancel_button)
        val continueButton by bind<Button>(R.id.settings_item_continue_button)
    }

    interface Listener {
        fun onContinue()
        fun onCancel()
    }
}
