/*
 * Checks that setting a room's notification state through the room push rule service changes the
 * push rules on the test homeserver, and that reading the state back gives the value just set. The
 * service and its tasks are built by hand from generated factories on alice's harness, and they
 * share her store, event bus and task executor. After each set, `fetch` pulls the global rules
 * back into the store before the state is read. The states go from all messages to mentions only,
 * then to mute, then back to all messages.
 */
package im.vector.matrix.android.internal.session.room

import device.AndroidKeyStoreStandIn
import homeserver.Homeserver
import im.vector.matrix.android.api.session.room.notification.RoomNotificationState
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.pushers.DefaultAddPushRuleTask_Factory
import im.vector.matrix.android.internal.session.pushers.DefaultGetPushRulesTask_Factory
import im.vector.matrix.android.internal.session.pushers.DefaultRemovePushRuleTask_Factory
import im.vector.matrix.android.internal.session.pushers.DefaultSavePushRulesTask_Factory
import im.vector.matrix.android.internal.session.pushers.GetPushRulesTask
import im.vector.matrix.android.internal.session.pushers.PushersModule
import im.vector.matrix.android.internal.session.room.notification.DefaultRoomPushRuleService_AssistedFactory
import im.vector.matrix.android.internal.session.room.notification.DefaultSetRoomNotificationStateTask_Factory
import im.vector.matrix.android.internal.task.configureWith
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * JUnit 4 makes a new instance for each test method, so each test gets its own homeserver and runs
 * the `init` block again.
 */
@RunWith(RobolectricTestRunner::class)
class RoomPushRuleServiceTest {

    /**
     * Property initializers and `init` blocks run in declaration order, so the homeserver is
     * started before the key store is installed.
     */
    private val homeserver = Homeserver().apply { start() }

    init {
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun tearDown() {
        // Stops the homeserver that this instance started, so one test's server never serves the
        // next test.
        homeserver.stop()
    }

    @Test
    fun theNotificationStateGoesThroughTheRoomsPushRule() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        // One push rules API is shared by the fetch task and the remove and add tasks, so every
        // read and write goes to the same server.
        val api = PushersModule.providesPushRulesApi(alice.retrofit)
        val getPushRulesTask = DefaultGetPushRulesTask_Factory.newInstance(api, DefaultSavePushRulesTask_Factory.newInstance(alice.monarchy), alice.eventBus)
        // `await` blocks until the callback that `configureWith` installs is answered. Rules are
        // fetched for the "global" scope and saved into alice's store by the save task.
        fun fetch() = await<Unit> { getPushRulesTask.configureWith(GetPushRulesTask.Params("global")) { callback = it }.executeBy(alice.taskExecutor) }
        // The set task is given a remove task and an add task, so moving between states can drop
        // one rule and create another.
        val setTask = DefaultSetRoomNotificationStateTask_Factory.newInstance(alice.monarchy,
                DefaultRemovePushRuleTask_Factory.newInstance(api, alice.eventBus), DefaultAddPushRuleTask_Factory.newInstance(api, alice.eventBus))
        // The providers hand back the objects already built. `create` binds the service to
        // "!room:localhost", and the room itself is never created.
        val service = DefaultRoomPushRuleService_AssistedFactory({ setTask }, { alice.monarchy }, { alice.taskExecutor }).create("!room:localhost")
        fetch()
        // Before any set, the rules hold nothing for this room, and the test expects that to read
        // as all messages.
        assertEquals(RoomNotificationState.ALL_MESSAGES, service.getRoomNotificationState())

        await<Unit> { service.setRoomNotificationState(RoomNotificationState.MENTIONS_ONLY, it) }
        // Refetching before each assertion means the state is read from the rules as the server
        // now holds them.
        fetch()
        assertEquals(RoomNotificationState.MENTIONS_ONLY, service.getRoomNotificationState())

        // The room rule goes, an override rule comes
        await<Unit> { service.setRoomNotificationState(RoomNotificationState.MUTE, it) }
        fetch()
        assertEquals(RoomNotificationState.MUTE, service.getRoomNotificationState())

        // Going back to all messages checks that the rule added for mute is taken away again.
        await<Unit> { service.setRoomNotificationState(RoomNotificationState.ALL_MESSAGES, it) }
        fetch()
        assertEquals(RoomNotificationState.ALL_MESSAGES, service.getRoomNotificationState())
    }
}
