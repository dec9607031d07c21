package im.vector.riotx.features.userdirectory

import im.vector.matrix.android.api.session.user.model.User
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModelAction

sealed class UserDirectoryAction : VectorViewModelAction {
    data class FilterKnownUsers(val value: String) : UserDirectoryAction()
    data class SearchDirectoryUsers(val value: String) : UserDirectoryAction()
    data class SelectUser(val user: User) : UserDirectoryAction()
    data class RemoveSelectedUser(val user: User) : UserDirectoryAction()
}

/** The user directory shows everything from its state: it has no one-time events. */
sealed class UserDirectoryViewEvents : VectorViewEvents
