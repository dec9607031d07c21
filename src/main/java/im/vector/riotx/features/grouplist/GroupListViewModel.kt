/*
 * Turns the session's live group summaries into the drawer's list and tracks the selected entry.
 * Once loaded, the list starts with a synthetic all-communities entry, followed by the joined
 * groups. A selection sets the state and publishes the choice to SelectedGroupDataSource, where
 * all communities becomes an empty Optional. It then emits OpenGroupSummary.
 */
package im.vector.riotx.features.grouplist

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.group.model.GroupSummary
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.riotx.R
import im.vector.riotx.core.extensions.asObservable
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.core.resources.StringProvider
import java.util.Optional

sealed class GroupListAction : VectorViewModelAction {
    data class SelectGroup(val groupSummary: GroupSummary) : GroupListAction()
}

sealed class GroupListViewEvents : VectorViewEvents {
    object OpenGroupSummary : GroupListViewEvents()
}

/**
 * The user's communities, after one for all of them; the one selected filters the home screen's rooms.
 */
class GroupListViewModel @AssistedInject constructor(@Assisted initialState: GroupListViewState,
                                                     private val selectedGroupStore: SelectedGroupDataSource,
                                                     private val session: Session,
                                                     private val stringProvider: StringProvider)
    : VectorViewModel<GroupListViewState, GroupListAction, GroupListViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: GroupListViewState): GroupListViewModel
    }

    /**
     * MvRx calls this to build the view model. It expects a fragment context and takes the
     * dependencies from that fragment's injected factory.
     */
    companion object : MvRxViewModelFactory<GroupListViewModel, GroupListViewState> {

        /**
         * Id of the synthetic entry; a selection with this id is published as no group.
         */
        const val ALL_COMMUNITIES_GROUP_ID = "+ALL_COMMUNITIES_GROUP_ID"

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: GroupListViewState): GroupListViewModel? {
            val fragment: GroupListFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.groupListViewModelFactory.create(state)
        }
    }

    init {
        session.getGroupSummariesLive().asObservable()
                .map { groups ->
                    val allCommunities = GroupSummary(groupId = ALL_COMMUNITIES_GROUP_ID,
                            membership = Membership.JOIN,
                            displayName = stringProvider.getString(R.string.home_all_communities))
                    // For example, group A joined and group B invited give the list [all
                    // communities, A].
                    listOf(allCommunities) + groups.filter { it.membership == Membership.JOIN }
                }
                .execute { async ->
                    val groups = async()
                    // The selection is kept if its id is still in the list; otherwise the first
                    // entry, all communities, is taken. While loading or after a failure, async()
                    // is null and the old selection stays.
                    copy(asyncGroups = async,
                            selectedGroup = groups?.find { it.groupId == selectedGroup?.groupId } ?: groups?.firstOrNull() ?: selectedGroup)
                }
    }

    override fun handle(action: GroupListAction) {
        when (action) {
            is GroupListAction.SelectGroup -> {
                setState { copy(selectedGroup = action.groupSummary) }
                // Posting an empty Optional removes the community filter.
                val group = action.groupSummary.takeIf { it.groupId != ALL_COMMUNITIES_GROUP_ID }
                selectedGroupStore.post(Optional.ofNullable(group))
                // The fragment turns this event into the OpenGroup action, which closes the
                // drawer.
                _viewEvents.post(GroupListViewEvents.OpenGroupSummary)
            }
        }
    }
}
