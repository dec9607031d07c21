/*
 * State of the community list: the loading, failed or loaded entries, and the selected entry,
 * which is null before any list has arrived.
 */
package im.vector.riotx.features.grouplist

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.group.model.GroupSummary

data class GroupListViewState(
        val asyncGroups: Async<List<GroupSummary>> = Uninitialized,
        val selectedGroup: GroupSummary? = null
) : MvRxState
