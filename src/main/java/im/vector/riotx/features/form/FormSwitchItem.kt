/*
 * Binds a switch row with a title and summary. A tap anywhere on an enabled row toggles the
 * switch, and the switch's change listener passes the new state to listener. Bind mutes that
 * listener while it copies switchChecked into the switch, and unbind removes it.
 */
package im.vector.riotx.features.form

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A switch of a form, with its title and summary; tapping the row flips it, and [listener] hears each flip.
 */
@EpoxyModelClass(layout = R.layout.item_form_switch)
abstract class FormSwitchItem : VectorEpoxyModel<FormSwitchItem.Holder>() {

    @EpoxyAttribute
    var listener: ((Boolean) -> Unit)? = null

    @EpoxyAttribute
    var enabled: Boolean = true

    @EpoxyAttribute
    var switchChecked: Boolean = false

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var summary: String? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener {
            // A disabled row ignores taps, and the switch itself is disabled below as well.
            if (enabled) {
                holder.switchView.toggle()
            }
        }
        holder.titleView.text = title
        holder.summaryView.text = summary
        // A null or empty summary takes no space.
        holder.summaryView.visibility = if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.switchView.isEnabled = enabled
        // The listener is muted first, so restoring switchChecked isn't reported as a flip, for
        // example false on a recycled switch that was left checked.
        holder.switchView.setOnCheckedChangeListener(null)
        holder.switchView.isChecked = switchChecked
        holder.switchView.setOnCheckedChangeListener { _, isChecked ->
            listener?.invoke(isChecked)
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // A recycled switch must not call this model's listener.
        holder.switchView.setOnCheckedChangeListener(null)
    }

    class Holder : VectorEpoxyHolder() {
        val titleView by bind<TextView>(R.id.formSwitchTitle)
        val summaryView by bind<TextView>(R.id.formSwitchSummary)
        val switchView by bind<SwitchCompat>(R.id.formSwitchSwitch)
    }
}
