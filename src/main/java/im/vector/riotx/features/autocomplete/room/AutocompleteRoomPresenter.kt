/*
 * Supplies the popup list for rooms from live data. While the popup is shown, it observes the
 * session's room summaries and keeps the latest list. Both a new list and a new query run update,
 * which filters that list with the stored query and hands the result to the controller.
 */
package im.vector.riotx.features.autocomplete.room

import android.content.Context
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.autocomplete.RecyclerViewPresenter
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.features.autocomplete.AutocompleteClickListener
import javax.inject.Inject

/** The user's rooms with an address, whose name or address holds what follows the `#`. */
class AutocompleteRoomPresenter @Inject constructor(context: Context,
                                                    private val controller: AutocompleteRoomController,
                                                    session: Session
) : RecyclerViewPresenter<RoomSummary>(context), AutocompleteClickListener<RoomSummary> {

    private val roomSummariesLive = session.getRoomSummariesLive()
    private var query: CharSequence? = null
    /**
     * Stays empty until the first emission after onViewShown, so a query before that shows no
     * rooms.
     */
    private var roomSummaries: List<RoomSummary> = emptyList()
    private val observer = Observer<List<RoomSummary>> {
        roomSummaries = it
        update()
    }

    init {
        controller.listener = this
    }

    override fun instantiateAdapter(): RecyclerView.Adapter<*> = controller.adapter

    override fun onViewShown() {
        // observeForever is not tied to a lifecycle, so onViewHidden must remove this same
        // observer; each show adds it again.
        roomSummariesLive.observeForever(observer)
    }

    override fun onViewHidden() {
        roomSummariesLive.removeObserver(observer)
    }

    override fun onItemClick(t: RoomSummary) {
        dispatchClick(t)
    }

    override fun onQuery(query: CharSequence?) {
        this.query = query
        update()
    }

    private fun update() {
        // The field is copied to a local val so the smart cast after isNullOrEmpty holds inside
        // the lambdas.
        val query = query
        controller.setData(roomSummaries
                .filter { it.canonicalAlias != null }
                .filter { query.isNullOrEmpty() || it.displayName.contains(query, true) || it.canonicalAlias?.contains(query, true) == true })
    }
}
