/*
 * Supplies the popup list for slash commands. onQuery receives the text after the slash, filters
 * the Command values and hands them to the controller, whose adapter fills the popup. A tap comes
 * back through onItemClick to dispatchClick.
 */
package im.vector.riotx.features.autocomplete.command

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.autocomplete.RecyclerViewPresenter
import im.vector.riotx.features.autocomplete.AutocompleteClickListener
import im.vector.riotx.features.command.Command
import javax.inject.Inject

/** The commands that start with what is typed after the `/`. */
class AutocompleteCommandPresenter @Inject constructor(context: Context,
                                                       private val controller: AutocompleteCommandController
) : RecyclerViewPresenter<Command>(context), AutocompleteClickListener<Command> {

    init {
        controller.listener = this
    }

    override fun instantiateAdapter(): RecyclerView.Adapter<*> = controller.adapter

    override fun onItemClick(t: Command) {
        dispatchClick(t)
    }

    override fun onQuery(query: CharSequence?) {
        // The prefix match ignores case: a query of RA keeps /rainbow and /rainbowme, while an
        // empty or null query keeps all twelve commands.
        controller.setData(Command.values().filter { query.isNullOrEmpty() || it.command.startsWith("/$query", true) })
    }
}
