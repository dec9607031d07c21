package im.vector.riotx.features.userdirectory

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.user.model.User

/**
 * The users that the user picks (to chat with, to invite): those the session knows, filtered, and those that the
 * homeserver's user directory finds; [excludedUserIds] (the members of a room, say) are never offered.
 */
data class UserDirectoryViewState(
        val excludedUserIds: Set<String>? = null,
        val knownUsers: Async<List<User>> = Uninitialized,
        val directoryUsers: Async<List<User>> = Uninitialized,
        val selectedUsers: Set<User> = emptySet(),
        val directorySearchTerm: String = "",
        val filterKnownUsersValue: String = ""
) : MvRxState {

    constructor(args: KnownUsersFragmentArgs) : this(excludedUserIds = args.excludedUserIds)
}
