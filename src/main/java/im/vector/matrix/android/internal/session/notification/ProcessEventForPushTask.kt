/*
 * Turns the rooms part of a sync response into push rule notifications for the listeners of
 * DefaultPushRuleService. Left rooms and joined rooms are announced first. Then each new event
 * from someone else is matched against the rules in list order, redactions are reported after
 * that, and dispatchFinish closes the batch. New events are the timeline events of joined rooms,
 * plus the invite-state membership events about the user in invited rooms. Each one is copied with
 * the id of its room.
 */
package im.vector.matrix.android.internal.session.notification

import im.vector.matrix.android.api.pushrules.ConditionResolver
import im.vector.matrix.android.api.pushrules.EventMatchCondition
import im.vector.matrix.android.api.pushrules.asExecutableCondition
import im.vector.matrix.android.api.pushrules.rest.PushRule
import im.vector.matrix.android.api.pushrules.toActions
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.session.sync.model.RoomsSyncResponse
import im.vector.matrix.android.internal.task.Task
import javax.inject.Inject

/** Matches the new events of a sync against the push rules and tells the push rule listeners. */
internal interface ProcessEventForPushTask : Task<ProcessEventForPushTask.Params, Unit> {
    /**
     * The first matching rule decides the outcome, so reordering the list changes which actions
     * apply to an event.
     */
    data class Params(
            val syncResponse: RoomsSyncResponse,
            // In the order of evaluation: override, content, room, sender, underride
            val rules: List<PushRule>
    )
}

internal class DefaultProcessEventForPushTask @Inject constructor(
        private val defaultPushRuleService: DefaultPushRuleService,
        private val conditionResolver: ConditionResolver,
        @UserId private val userId: String
) : ProcessEventForPushTask {

    override suspend fun execute(params: ProcessEventForPushTask.Params) {
        params.syncResponse.leave.keys.forEach { defaultPushRuleService.dispatchRoomLeft(it) }
        params.syncResponse.join.keys.forEach { defaultPushRuleService.dispatchRoomJoined(it) }
        // copy stamps each event with the id of the room whose block it came from, so listeners
        // and condition checks can tell where it belongs.
        val newEvents = params.syncResponse.join.flatMap { (roomId, roomSync) ->
            roomSync.timeline?.events.orEmpty().map { it.copy(roomId = roomId) }
        } + params.syncResponse.invite.flatMap { (roomId, invitedRoomSync) ->
            invitedRoomSync.inviteState?.events.orEmpty()
                    .filter { it.type == "m.room.member" && it.stateKey == userId }
                    .map { it.copy(roomId = roomId) }
        }
        // The user's own events never notify. Invite membership events can match only when someone
        // else sent them.
        newEvents.filter { it.senderId != userId }.forEach { event ->
            val rule = fulfilledBingRule(event, params.rules) ?: return@forEach
            val actions = rule.actions.toActions()
            defaultPushRuleService.dispatchBing(event, actions)
        }
        // Redactions are reported whatever their sender, the user included.
        newEvents.filter { it.type == "m.room.redaction" }.mapNotNull { it.redacts }.forEach {
            defaultPushRuleService.dispatchRedactedEventId(it)
        }
        defaultPushRuleService.dispatchFinish()
    }

    /** The first enabled rule whose conditions all hold; content rules match their pattern on the body. */
    private fun fulfilledBingRule(event: Event, rules: List<PushRule>): PushRule? {
        return rules.firstOrNull { rule ->
            rule.enabled && if (rule.pattern != null) {
                // A rule with a pattern is tested only against content.body, and any conditions it
                // carries are ignored.
                EventMatchCondition("content.body", rule.pattern).isSatisfied(event, conditionResolver)
            } else {
                // A condition that asExecutableCondition can't turn into a check makes the whole
                // rule fail. A rule with no conditions matches every event.
                rule.conditions.orEmpty().all { it.asExecutableCondition()?.isSatisfied(event, conditionResolver) ?: false }
            }
        }?.takeIf { rule -> rule.actions.any { it == "notify" } }
    }
}
