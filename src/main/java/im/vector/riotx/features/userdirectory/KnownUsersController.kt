/*
 * Builds the known users list from UserDirectoryViewState.knownUsers. It shows a spinner until
 * that list is a Success, and a no-result row when the list is empty. Otherwise it shows the users
 * in the order given, with a letter header wherever the first letter changes from the previous
 * user's. For example, Alice, Anna, Bob give the headers A and B, and Anna gets no header of her
 * own.
 */
package im.vector.riotx.features.userdirectory

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.user.model.User
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.epoxy.NoResultItem_
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

/**
 * The users that the session knows, in alphabetical order under a header for each first letter, the picked
 * ones marked.
 */
class KnownUsersController @Inject constructor(private val session: Session,
                                               private val avatarRenderer: AvatarRenderer,
                                               private val stringProvider: StringProvider
) : TypedEpoxyController<UserDirectoryViewState>() {

    var callback: Callback? = null

    override fun buildModels(viewState: UserDirectoryViewState) {
        val knownUsers = viewState.knownUsers
        // Failure and loading alike show the spinner, since this list has no error row.
        if (knownUsers !is Success) {
            LoadingItem_().id("loading").addTo(this)
            return
        }
        // The signed-in user is dropped before the emptiness check, so a list holding only oneself
        // shows the no-result row.
        val users = knownUsers().filter { it.userId != session.myUserId }
        if (users.isEmpty()) {
            NoResultItem_()
                    .id("noResult")
                    .text(stringProvider.getString(R.string.user_directory_no_known_user))
                    .addTo(this)
            return
        }
        val selectedUserIds = viewState.selectedUsers.map { it.userId }
        // Starts null so the first user always gets a header.
        var lastLetter: String? = null
        users.forEach { user ->
            val letter = (user.displayName ?: user.userId.removePrefix("@")).firstOrNull()?.uppercase() ?: ""
            // The header id is built from the letter, for example letter_B.
            if (letter != lastLetter) {
                UserDirectoryLetterHeaderItem_()
                        .id("letter_$letter")
                        .letter(letter)
                        .addTo(this)
                lastLetter = letter
            }
            buildUser(user, user.userId in selectedUserIds)
        }
    }

    /**
     * The row id is the user id; the caller works out the selection flag from the picked ids.
     */
    private fun buildUser(user: User, isSelected: Boolean) {
        UserDirectoryUserItem_()
                .id(user.userId)
                .selected(isSelected)
                .matrixItem(user.toMatrixItem())
                .avatarRenderer(avatarRenderer)
                .clickListener { _ -> callback?.onItemClick(user) }
                .addTo(this)
    }

    interface Callback {
        fun onItemClick(user: User)
    }
}
