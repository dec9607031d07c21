/*
 * Epoxy model for one term row: bind sets the check box, the name, the description and a click
 * listener on the whole row. Both listeners are marked DoNotHash, so a new listener instance alone
 * does not count as a change of the model.
 */
package im.vector.riotx.features.terms

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * One document of terms: its name and description, a check box to accept it; a click opens it.
 */
@EpoxyModelClass(layout = R.layout.item_tos)
abstract class TermItem : VectorEpoxyModel<TermItem.Holder>() {

    @EpoxyAttribute
    var checked: Boolean = false

    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var description: String? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var checkChangeListener: CompoundButton.OnCheckedChangeListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        // The check-change listener is detached before isChecked is set, so restoring the bound
        // value is not reported as a user tick.
        holder.checkbox.setOnCheckedChangeListener(null)
        holder.checkbox.isChecked = checked
        holder.checkbox.setOnCheckedChangeListener(checkChangeListener)
        holder.title.text = name
        holder.description.text = description
        // A null or blank description hides its view instead of leaving an empty line.
        holder.description.visibility = if (description.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.view.setOnClickListener(clickListener)
    }

    class Holder : VectorEpoxyHolder() {
        val checkbox by bind<CheckBox>(R.id.term_accept_checkbox)
        val title by bind<TextView>(R.id.term_name)
        val description by bind<TextView>(R.id.term_description)
    }
}
