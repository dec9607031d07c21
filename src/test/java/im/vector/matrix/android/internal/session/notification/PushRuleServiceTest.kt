/*
 * Checks the push rule service against a local Homeserver in two tests. One test adds, changes and
 * removes a content rule through the service and rereads the rules after each step. The other runs
 * the push-evaluation task over a sync response and records what a listener is told. setUp builds
 * every task from one SessionHarness, so the service, the fetch helper and the processing task
 * share one Retrofit client, monarchy, event bus and task executor. The get task is given a save
 * task over that same monarchy, so writes are followed by fetch() before getPushRules() is
 * checked.
 */
package im.vector.matrix.android.internal.session.notification

import device.AndroidKeyStoreStandIn
import homeserver.Homeserver
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.failure.MatrixError
import im.vector.matrix.android.api.pushrules.Action
import im.vector.matrix.android.api.pushrules.PushRuleService
import im.vector.matrix.android.api.pushrules.RuleSetKey
import im.vector.matrix.android.api.pushrules.rest.PushCondition
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.session.pushers.DefaultConditionResolver_Factory
import im.vector.matrix.android.internal.session.room.RoomGetter
import im.vector.matrix.android.internal.session.sync.model.RoomSync
import im.vector.matrix.android.internal.session.sync.model.RoomSyncTimeline
import im.vector.matrix.android.internal.session.sync.model.RoomsSyncResponse
import im.vector.matrix.android.api.pushrules.rest.PushRule
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.awaitFailure
import im.vector.matrix.android.internal.session.pushers.DefaultAddPushRuleTask_Factory
import im.vector.matrix.android.internal.session.pushers.DefaultGetPushRulesTask_Factory
import im.vector.matrix.android.internal.session.pushers.DefaultRemovePushRuleTask_Factory
import im.vector.matrix.android.internal.session.pushers.DefaultSavePushRulesTask_Factory
import im.vector.matrix.android.internal.session.pushers.DefaultUpdatePushRuleActionsTask_Factory
import im.vector.matrix.android.internal.session.pushers.DefaultUpdatePushRuleEnableStatusTask_Factory
import im.vector.matrix.android.internal.session.pushers.GetPushRulesTask
import im.vector.matrix.android.internal.session.pushers.PushersModule
import im.vector.matrix.android.internal.task.configureWith
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushRuleServiceTest {

    /**
     * A new instance is made for each JUnit test, so every test starts a fresh Homeserver in setUp
     * and stops it in tearDown.
     */
    private val homeserver = Homeserver()
    private lateinit var session: SessionHarness
    private lateinit var pushRuleService: DefaultPushRuleService
    /**
     * Kept as a field so fetch() reruns the very task the service was built with, instead of a
     * second copy.
     */
    private lateinit var getPushRulesTask: GetPushRulesTask

    @Before
    fun setUp() {
        // Kept ahead of homeserver.start() and the SessionHarness constructor, which run after it.
        AndroidKeyStoreStandIn.install()
        homeserver.start()
        session = SessionHarness(homeserver, "alice", "secret")
        val api = PushersModule.providesPushRulesApi(session.retrofit)
        // The save task writes into session.monarchy, which is also the monarchy handed to the
        // service below.
        getPushRulesTask = DefaultGetPushRulesTask_Factory.newInstance(api, DefaultSavePushRulesTask_Factory.newInstance(session.monarchy), session.eventBus)
        // Arguments follow the factory's parameter order; every write task shares the same api and
        // event bus.
        pushRuleService = DefaultPushRuleService_Factory.newInstance(getPushRulesTask,
                DefaultUpdatePushRuleEnableStatusTask_Factory.newInstance(api, session.eventBus),
                DefaultAddPushRuleTask_Factory.newInstance(api, session.eventBus),
                DefaultUpdatePushRuleActionsTask_Factory.newInstance(api, session.eventBus),
                DefaultRemovePushRuleTask_Factory.newInstance(api, session.eventBus),
                session.taskExecutor, session.monarchy)
    }

    @After
    fun tearDown() {
        homeserver.stop()
    }

    /** Fetches the rules as the service does, waiting for the result. */
    private fun fetch() = await<Unit> { getPushRulesTask.configureWith(GetPushRulesTask.Params("global")) { callback = it }.executeBy(session.taskExecutor) }

    @Test
    fun addUpdateAndRemoveAPushRule() {
        // A content rule: it has no conditions and matches on pattern "cake*". Its actions mix a
        // plain string with a tweak map, as the push rule JSON does.
        val rule = PushRule(actions = listOf("notify", mapOf("set_tweak" to "sound", "value" to "default")), enabled = true,
                ruleId = "cake", conditions = emptyList(), pattern = "cake*")
        await<Unit> { pushRuleService.addPushRule(RuleSetKey.CONTENT, rule, it) }
        fetch()
        // default is set to null on both sides, so the comparison ignores that flag. The !! fails
        // the test if the fetched rules have no content set.
        assertEquals(listOf(rule.copy(default = null)), pushRuleService.getPushRules().content!!.map { it.copy(default = null) })
        // The override set still holds only ".m.rule.master", which shows that adding a content
        // rule left the other sets alone.
        assertEquals(listOf(".m.rule.master"), pushRuleService.getPushRules().override!!.map { it.ruleId })

        val silent = rule.copy(actions = listOf("dont_notify"))
        // Takes both the old rule and the new one; only the actions differ here.
        await<Unit> { pushRuleService.updatePushRuleActions(RuleSetKey.CONTENT, rule, silent, it) }
        // Enabling is a separate call on the updated rule, so enabled becomes false only after
        // this step.
        await<Unit> { pushRuleService.updatePushRuleEnableStatus(RuleSetKey.CONTENT, silent, false, it) }
        fetch()
        // single() also fails if the content set holds anything but that one rule.
        assertEquals(silent.copy(enabled = false, default = null), pushRuleService.getPushRules().content!!.single().copy(default = null))

        await<Unit> { pushRuleService.removePushRule(RuleSetKey.CONTENT, silent, it) }
        fetch()
        // After removal the content set is an empty list, not null.
        assertEquals(emptyList<PushRule>(), pushRuleService.getPushRules().content)
        // A second removal of the same rule must fail, and awaitFailure hands back that failure
        // for the checks below.
        val again = awaitFailure { pushRuleService.removePushRule(RuleSetKey.CONTENT, silent, it) }
        assertEquals(MatrixError.M_NOT_FOUND, (again as Failure.ServerError).error.code)
    }

    /**
     * Builds an m.text event with no room id or event id; the listener records its body.
     */
    private fun message(sender: String, body: String) = Event(type = "m.room.message", senderId = sender, content = mapOf("msgtype" to "m.text", "body" to body))

    @Test
    fun theFirstMatchingRuleOfASyncDecidesAndOwnEventsNeverNotify() {
        // Only event_match conditions here: no room is asked for
        val roomGetter = object : RoomGetter {
            override fun getRoom(roomId: String) = null
            override fun getDirectRoomWith(otherUserId: String) = null
        }
        // One (body, actions) pair per onMatchRule call, in call order.
        val matched = mutableListOf<Pair<Any?, List<Action>>>()
        pushRuleService.addPushRuleListener(object : PushRuleService.PushRuleListener {
            override fun onMatchRule(event: Event, actions: List<Action>) {
                matched += event.content?.get("body") to actions
            }

            // The other callbacks play no part in this check.
            override fun onRoomJoined(roomId: String) {}
            override fun onRoomLeft(roomId: String) {}
            override fun onEventRedacted(redactedEventId: String) {}
            override fun batchFinish() {}
        })
        // The resolver and the task both get session.userId, which is what the test relies on to
        // tell the self-sent "cake" apart.
        val task = DefaultProcessEventForPushTask_Factory.newInstance(pushRuleService,
                DefaultConditionResolver_Factory.newInstance(roomGetter, session.userId), session.userId)
        // Order matters, because the first rule that matches decides. In "!muted", "muted" comes
        // before "cake", so that room's message gets dont_notify and is never reported.
        val rules = listOf(
                PushRule(listOf("dont_notify"), enabled = true, ruleId = "muted", conditions = listOf(PushCondition("event_match", "room_id", "!muted"))),
                PushRule(listOf("notify", mapOf("set_tweak" to "highlight")), enabled = true, ruleId = "cake", pattern = "cake"),
                PushRule(listOf("notify"), enabled = true, ruleId = ".m.rule.message", conditions = listOf(PushCondition("event_match", "type", "m.room.message"))))
        // mapOf keeps insertion order, so the "!a" events come before the "!muted" one and matched
        // has a fixed order.
        val sync = RoomsSyncResponse(join = mapOf(
                "!a" to RoomSync(timeline = RoomSyncTimeline(events = listOf(
                        message("@bob:localhost", "I like cakes"), message("@bob:localhost", "Cake!"), message(session.userId, "cake")))),
                "!muted" to RoomSync(timeline = RoomSyncTimeline(events = listOf(message("@bob:localhost", "cake"))))))

        // The rules are passed in the params, not read from the rules fetched earlier.
        await<Unit> { task.configureWith(ProcessEventForPushTask.Params(sync, rules)) { callback = it }.executeBy(session.taskExecutor) }

        assertEquals(listOf("I like cakes" to listOf(Action.Notify), "Cake!" to listOf(Action.Notify, Action.Highlight(true))), matched)
    }
}
