/*
 * Ignores one user directly through the session. The ignored users view model must then list
 * exactly him, and its UnIgnore must empty both its own list and the user's ignored list on the
 * homeserver.
 */
package im.vector.riotx.features.settings

import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.settings.ignored.IgnoredUsersAction
import im.vector.riotx.features.settings.ignored.IgnoredUsersViewModel_AssistedFactory
import im.vector.riotx.features.settings.ignored.IgnoredUsersViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

class IgnoredUsersViewModelTest : SignedInAppTest() {

    @Test
    fun anIgnoredUserIsListedAndUnignored() {
        val session = signInToApp("r_ivy")
        val bob = signIn("r_ignored_bob")
        // The ignore is awaited before the view model is created, so the view model's first load
        // can already contain bob.
        await<Unit> { session.ignoreUserIds(listOf(bob.myUserId), it) }

        val viewModel = IgnoredUsersViewModel_AssistedFactory(Provider { session }).create(IgnoredUsersViewState())
        val listed = awaitState(viewModel) { it.ignoredUsers.isNotEmpty() }
        assertEquals(listOf(bob.myUserId), listed.ignoredUsers.map { it.userId })

        viewModel.handle(IgnoredUsersAction.UnIgnore(bob.myUserId))
        awaitState(viewModel) { it.ignoredUsers.isEmpty() }
        // the homeserver no longer has him in the user's ignored list
        val ignored = homeserver.users.getValue(session.myUserId).accountData["m.ignored_user_list"] as Map<*, *>
        assertEquals(emptyMap<String, Any>(), ignored["ignored_users"])
    }
}
