/*
 * Tests the user service's directory search and its ignored users list against a homeserver that
 * this class starts and stops itself around each test. setUp installs AndroidKeyStoreStandIn and
 * starts the homeserver, then makes alice's session. From that session it builds the service out
 * of a store data source, a search task and an ignored ids update task. Tests seed users straight
 * into the homeserver's map under its lock.
 */
package im.vector.matrix.android.internal.session.user

import androidx.lifecycle.Observer
import device.AndroidKeyStoreStandIn
import homeserver.Homeserver
import homeserver.User as ServerUser
import im.vector.matrix.android.api.session.user.UserService
import im.vector.matrix.android.api.session.user.model.User
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataModule
import im.vector.matrix.android.internal.session.user.accountdata.DefaultSaveIgnoredUsersTask_Factory
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateIgnoredUserIdsTask_Factory
import im.vector.matrix.android.internal.session.user.model.DefaultSearchUserTask_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class UserServiceTest {

    private val homeserver = Homeserver()
    private lateinit var session: SessionHarness
    private lateinit var userService: UserService

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        homeserver.start()
        session = SessionHarness(homeserver, "alice", "secret")
        userService = DefaultUserService_Factory.newInstance(
                UserDataSource_Factory.newInstance(session.monarchy),
                DefaultSearchUserTask_Factory.newInstance(UserModule.providesSearchUserAPI(session.retrofit), session.eventBus),
                DefaultUpdateIgnoredUserIdsTask_Factory.newInstance(AccountDataModule.providesAccountDataAPI(session.retrofit), session.monarchy,
                        DefaultSaveIgnoredUsersTask_Factory.newInstance(session.monarchy), session.userId, session.eventBus),
                session.taskExecutor)
    }

    @After
    fun tearDown() {
        homeserver.stop()
    }

    @Test
    fun searchesTheUserDirectory() {
        homeserver.lock.withLock {
            // Adds three server users; carol then gets a display name containing "Bob".
            listOf("bob", "bobby", "carol").forEach { homeserver.users[homeserver.userId(it)] = ServerUser(homeserver.userId(it), "pw") }
            homeserver.users.getValue("@carol:localhost").displayName = "Bob's friend"
        }

        // Searches for "BOB" with a limit of 10 and @bobby:localhost excluded.
        val found = await<List<User>> { userService.searchUsersDirectory("BOB", 10, setOf("@bobby:localhost"), it) }

        // Expects bob to match by id and carol by display name, with the case ignored, and bobby
        // to be left out. Bob's expected display name is his localpart.
        assertEquals(listOf(User("@bob:localhost", "bob"), User("@carol:localhost", "Bob's friend")), found)
    }

    @Test
    fun ignoredUsersGoToTheAccountDataAndTheStore() {
        val ignored = mutableListOf<List<User>>()
        // Records every emission of the live list; only the last one is checked.
        userService.getIgnoredUsersLive().observeForever(Observer { ignored += it })
        // Gives bob the display name "Bob" in the local store, and the live list is expected to
        // show it.
        RealmUserStore_Factory.newInstance(session.monarchy).createOrUpdate("@bob:localhost", "Bob")

        await<Unit> { userService.ignoreUserIds(listOf("@bob:localhost", "@eve:localhost"), it) }
        // eve is ignored and then unignored, so only bob stays ignored.
        await<Unit> { userService.unIgnoreUserIds(listOf("@eve:localhost"), it) }

        val accountData = homeserver.lock.withLock { homeserver.users.getValue(session.userId).accountData["m.ignored_user_list"] }
        // The account data maps each ignored id to an empty object.
        assertEquals(mapOf("ignored_users" to mapOf("@bob:localhost" to emptyMap<String, Any>())), accountData)
        // eve, who has no store entry and is no longer ignored, does not appear.
        assertEquals(listOf(User("@bob:localhost", "Bob")), ignored.last())
    }
}
