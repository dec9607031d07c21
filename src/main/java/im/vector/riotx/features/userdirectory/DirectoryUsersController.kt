/*
 * Builds the directory search results from UserDirectoryViewState.directoryUsers. It shows a
 * spinner while loading, and an error row whose retry goes to the callback. On success it shows
 * one row per found user, with the picked users marked. Before any search it shows nothing. The
 * fragment's setData drives buildModels, and clicks go out through the nullable callback.
 */
package im.vector.riotx.features.userdirectory

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.user.model.User
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.ErrorWithRetryItem_
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.epoxy.NoResultItem_
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

/**
 * The users that the homeserver's user directory found for the search term.
 */
class DirectoryUsersController @Inject constructor(private val session: Session,
                                                   private val avatarRenderer: AvatarRenderer,
                                                   private val stringProvider: StringProvider,
                                                   private val errorFormatter: ErrorFormatter
) : TypedEpoxyController<UserDirectoryViewState>() {

    var callback: Callback? = null

    override fun buildModels(viewState: UserDirectoryViewState) {
        when (val directoryUsers = viewState.directoryUsers) {
            is Loading -> LoadingItem_().id("loading").addTo(this)
            is Fail    -> ErrorWithRetryItem_()
                    .id("error")
                    .text(errorFormatter.toHumanReadable(directoryUsers.error))
                    .listener { callback?.retryDirectoryUsersRequest() }
                    .addTo(this)
            is Success -> {
                // The signed-in user is dropped even if the directory returns them, so a result
                // holding only oneself shows the no-result row.
                val users = directoryUsers().filter { it.userId != session.myUserId }
                // There is no early return: with an empty list the loop below adds nothing, so
                // only the no-result row shows.
                if (users.isEmpty()) {
                    NoResultItem_()
                            .id("noResult")
                            .text(stringProvider.getString(R.string.user_directory_no_result))
                            .addTo(this)
                }
                // Selection is matched by user id alone, so a result whose id equals a picked
                // user's id shows ticked, whatever its other fields hold.
                val selectedUserIds = viewState.selectedUsers.map { it.userId }
                // Each row's id is the user id, which lets Epoxy keep rows stable as results
                // change between rebuilds.
                users.forEach { user ->
                    UserDirectoryUserItem_()
                            .id(user.userId)
                            .selected(user.userId in selectedUserIds)
                            .matrixItem(user.toMatrixItem())
                            .avatarRenderer(avatarRenderer)
                            .clickListener { _ -> callback?.onItemClick(user) }
                            .addTo(this)
                }
            }
            else       -> Unit // nothing searched yet
        }
    }

    interface Callback {
        fun onItemClick(user: User)
        fun retryDirectoryUsersRequest()
    }
}
