/*
 * Supplies the popup list for room members. The assisted Factory creates it with a room id, and it
 * looks that room up once. Each query filters the room's members, sorts them and hands them to the
 * controller. A tap returns the RoomMemberSummary through dispatchClick.
 */
package im.vector.riotx.features.autocomplete.member

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.autocomplete.RecyclerViewPresenter
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomMemberSummary
import im.vector.riotx.features.autocomplete.AutocompleteClickListener

/** The room's joined members whose name or id holds what follows the `@`. */
class AutocompleteMemberPresenter @AssistedInject constructor(context: Context,
                                                              @Assisted val roomId: String,
                                                              session: Session,
                                                              private val controller: AutocompleteMemberController
) : RecyclerViewPresenter<RoomMemberSummary>(context), AutocompleteClickListener<RoomMemberSummary> {

    /**
     * The room is read once at construction. If the session has no such room, this stays null and
     * every query shows an empty list.
     */
    private val room = session.getRoom(roomId)

    init {
        controller.listener = this
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(roomId: String): AutocompleteMemberPresenter
    }

    override fun instantiateAdapter(): RecyclerView.Adapter<*> = controller.adapter

    override fun onItemClick(t: RoomMemberSummary) {
        dispatchClick(t)
    }

    override fun onQuery(query: CharSequence?) {
        val members = room?.getRoomMembers().orEmpty()
                .filter { it.membership == Membership.JOIN }
                .filter { query.isNullOrEmpty() || it.displayName?.contains(query, true) == true || it.userId.contains(query, true) }
                .sortedBy { (it.displayName ?: it.userId).lowercase() }
        // The list was sorted case-insensitively by display name, or by user id where the name is
        // null, so Bob and alice come out as alice, Bob.
        controller.setData(members)
    }
}
