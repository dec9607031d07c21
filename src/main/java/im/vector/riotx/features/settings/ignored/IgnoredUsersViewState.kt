/*
 * State, action and view event types shared by the ignored-users view model and fragment. The
 * state starts with an empty list and an Uninitialized unignore request.
 */
package im.vector.riotx.features.settings.ignored

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.user.model.User
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModelAction

data class IgnoredUsersViewState(
        val ignoredUsers: List<User> = emptyList(),
        val unIgnoreRequest: Async<Unit> = Uninitialized
) : MvRxState

sealed class IgnoredUsersAction : VectorViewModelAction {
    data class UnIgnore(val userId: String) : IgnoredUsersAction()
}

sealed class IgnoredUsersViewEvents : VectorViewEvents {
    /**
     * Posted once for each failed unignore, alongside Fail in the state.
     */
    data class Failure(val throwable: Throwable) : IgnoredUsersViewEvents()
}
