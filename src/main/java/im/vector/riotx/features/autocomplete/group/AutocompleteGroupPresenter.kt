/*
 * Supplies the popup list for communities. On each query it reads the session's group summaries,
 * keeps the matching ones and hands them to the controller. A tap returns the GroupSummary through
 * dispatchClick.
 */
package im.vector.riotx.features.autocomplete.group

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.autocomplete.RecyclerViewPresenter
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.group.model.GroupSummary
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.riotx.features.autocomplete.AutocompleteClickListener
import javax.inject.Inject

/** The user's communities whose name or id holds what follows the `+`. */
class AutocompleteGroupPresenter @Inject constructor(context: Context,
                                                     private val controller: AutocompleteGroupController,
                                                     private val session: Session
) : RecyclerViewPresenter<GroupSummary>(context), AutocompleteClickListener<GroupSummary> {

    init {
        controller.listener = this
    }

    override fun instantiateAdapter(): RecyclerView.Adapter<*> = controller.adapter

    override fun onItemClick(t: GroupSummary) {
        dispatchClick(t)
    }

    override fun onQuery(query: CharSequence?) {
        // Only joined communities pass. The query is then sought anywhere in the display name or
        // the id, ignoring case, so ab matches a name Lab Notes. An empty query keeps every joined
        // community.
        controller.setData(session.getGroupSummaries()
                .filter { it.membership == Membership.JOIN }
                .filter { query.isNullOrEmpty() || it.displayName.contains(query, true) || it.groupId.contains(query, true) })
    }
}
