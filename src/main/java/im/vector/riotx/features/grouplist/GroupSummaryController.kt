/*
 * Builds one row per entry of the loaded community list, keyed by group id. It marks the entry
 * whose id matches the selected one and routes taps to callback.
 */
package im.vector.riotx.features.grouplist

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.session.group.model.GroupSummary
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

/**
 * The communities of the drawer, the selected one marked.
 */
class GroupSummaryController @Inject constructor(private val avatarRenderer: AvatarRenderer) : TypedEpoxyController<GroupListViewState>() {

    /**
     * Null while no fragment view is attached, and taps are then ignored.
     */
    var callback: Callback? = null

    override fun buildModels(viewState: GroupListViewState?) {
        // Builds nothing until the list has loaded, so loading and failure show an empty list.
        val groups = viewState?.asyncGroups?.invoke() ?: return
        groups.forEach { groupSummary ->
            GroupSummaryItem_()
                    .id(groupSummary.groupId)
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(groupSummary.toMatrixItem())
                    .selected(groupSummary.groupId == viewState.selectedGroup?.groupId)
                    .listener { callback?.onGroupSelected(groupSummary) }
                    .addTo(this)
        }
    }

    interface Callback {
        fun onGroupSelected(groupSummary: GroupSummary)
    }
}
