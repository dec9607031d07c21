/*
 * An Epoxy model for one suggested command that supplies its own layout and holder, so it is built
 * with its constructor and added straight to a controller. bind writes the name, parameters,
 * description and click listener into the row.
 */
package im.vector.riotx.features.autocomplete.command

import android.view.View
import android.widget.TextView
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/** A suggested command: its name, parameters and what it does (a model of its own, with no generated subclass). */
data class AutocompleteCommandItem(val name: String,
                                   val parameters: String,
                                   val description: String,
                                   val clickListener: View.OnClickListener?) : VectorEpoxyModel<AutocompleteCommandItem.Holder>() {

    init {
        // The command text, such as /me, becomes the row's id; it is unique because every Command
        // has a distinct command string.
        id(name)
    }

    override fun getDefaultLayout() = R.layout.item_autocomplete_command

    override fun createNewHolder() = Holder()

    override fun bind(holder: Holder) {
        holder.view.setOnClickListener(clickListener)
        holder.nameView.text = name
        holder.parametersView.text = parameters
        holder.descriptionView.text = description
    }

    class Holder : VectorEpoxyHolder() {
        val nameView by bind<TextView>(R.id.commandName)
        val parametersView by bind<TextView>(R.id.commandParameter)
        val descriptionView by bind<TextView>(R.id.commandDescription)
    }
}
