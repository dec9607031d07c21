/*
 * Turns the matching communities into AutocompleteMatrixItem_ rows, keyed and subtitled by group
 * id, and reports a tapped row's GroupSummary to listener.
 */
package im.vector.riotx.features.autocomplete.group

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.session.group.model.GroupSummary
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.features.autocomplete.AutocompleteClickListener
import im.vector.riotx.features.autocomplete.AutocompleteMatrixItem_
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

class AutocompleteGroupController @Inject constructor() : TypedEpoxyController<List<GroupSummary>>() {

    var listener: AutocompleteClickListener<GroupSummary>? = null

    /**
     * Field injection fills this after construction, and buildModels reads it, so it must be set
     * before the first build.
     */
    @Inject lateinit var avatarRenderer: AvatarRenderer

    override fun buildModels(data: List<GroupSummary>?) {
        // A null list builds no rows.
        data?.forEach { groupSummary ->
            AutocompleteMatrixItem_()
                    .id(groupSummary.groupId)
                    .matrixItem(groupSummary.toMatrixItem())
                    .subName(groupSummary.groupId)
                    .avatarRenderer(avatarRenderer)
                    .clickListener { _ -> listener?.onItemClick(groupSummary) }
                    .addTo(this)
        }
    }
}
