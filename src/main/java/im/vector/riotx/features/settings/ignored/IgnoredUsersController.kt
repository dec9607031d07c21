/*
 * Turns an IgnoredUsersViewState into list items. An empty list gives one placeholder item, and
 * any other list gives one UserItem per ignored user. A click on a user goes through the callback,
 * which the fragment sets and clears along with its view.
 */
package im.vector.riotx.features.settings.ignored

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.NoResultItem_
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * The ignored users; a click on one offers to unignore them.
 */
class IgnoredUsersController @Inject constructor(
        private val stringProvider: StringProvider,
        private val avatarRenderer: AvatarRenderer
) : TypedEpoxyController<IgnoredUsersViewState>() {

    /**
     * While this is null, which is the case when no fragment view is attached, clicks on users do
     * nothing.
     */
    var callback: Callback? = null

    override fun buildModels(data: IgnoredUsersViewState?) {
        // A null state builds no items at all.
        val state = data ?: return
        if (state.ignoredUsers.isEmpty()) {
            NoResultItem_()
                    .id("empty")
                    .text(stringProvider.getString(R.string.settings_ignored_users_empty))
                    .addTo(this)
            return
        }
        // The user id is the item's Epoxy id, so each row keeps its identity across rebuilds.
        state.ignoredUsers.forEach { user ->
            UserItem_()
                    .id(user.userId)
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(user.toMatrixItem())
                    .itemClickAction { callback?.onUserIdClicked(user.userId) }
                    .addTo(this)
        }
    }

    interface Callback {
        fun onUserIdClicked(userId: String)
    }
}
