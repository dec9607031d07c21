/*
 * Turns the list of matching commands into one AutocompleteCommandItem row each, resolving each
 * description from its string resource. A tap on a row reaches listener with that row's Command. A
 * null list builds no rows, and a null listener drops the tap.
 */
package im.vector.riotx.features.autocomplete.command

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.autocomplete.AutocompleteClickListener
import im.vector.riotx.features.command.Command
import javax.inject.Inject

class AutocompleteCommandController @Inject constructor(private val stringProvider: StringProvider) : TypedEpoxyController<List<Command>>() {

    var listener: AutocompleteClickListener<Command>? = null

    override fun buildModels(data: List<Command>?) {
        data?.forEach { command ->
            AutocompleteCommandItem(command.command, command.parameters, stringProvider.getString(command.description)) { listener?.onItemClick(command) }
                    .addTo(this)
        }
    }
}
