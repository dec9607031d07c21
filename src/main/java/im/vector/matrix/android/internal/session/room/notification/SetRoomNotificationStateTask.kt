/*
 * Changes a room's notification state by swapping push rules. execute reads the current room rule
 * from the store, removes it on the homeserver through the remove task, then adds the rule for the
 * new state, if there is one, through the add task. Removing first means a rule of the other kind,
 * such as MUTE's override rule, does not stay beside a new ROOM rule. Choosing ALL_MESSAGES ends
 * after the removal alone.
 */
package im.vector.matrix.android.internal.session.room.notification

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.room.notification.RoomNotificationState
import im.vector.matrix.android.internal.session.pushers.AddPushRuleTask
import im.vector.matrix.android.internal.session.pushers.RemovePushRuleTask
import im.vector.matrix.android.internal.task.Task
import javax.inject.Inject

internal interface SetRoomNotificationStateTask : Task<SetRoomNotificationStateTask.Params, Unit> {
    data class Params(
            val roomId: String,
            val roomNotificationState: RoomNotificationState
    )
}

/** Replaces the room's push rule with the one of the new state. */
internal class DefaultSetRoomNotificationStateTask @Inject constructor(private val monarchy: Monarchy,
                                                                       private val removePushRuleTask: RemovePushRuleTask,
                                                                       private val addPushRuleTask: AddPushRuleTask) : SetRoomNotificationStateTask {

    override suspend fun execute(params: SetRoomNotificationStateTask.Params) {
        // Filled inside the Realm block; getRoomPushRule returns plain objects, so the rule can
        // still be used after the Realm is closed.
        var current: RoomPushRule? = null
        monarchy.doWithRealm { realm ->
            current = getRoomPushRule(realm, params.roomId)
        }
        // With no current rule nothing is removed, so setting ALL_MESSAGES on a room without a
        // rule makes no request at all.
        current?.let {
            removePushRuleTask.execute(RemovePushRuleTask.Params(it.kind, it.rule))
        }
        // toRoomPushRule gives null for ALL_MESSAGES, so no rule is added for it.
        params.roomNotificationState.toRoomPushRule(params.roomId)?.let {
            addPushRuleTask.execute(AddPushRuleTask.Params(it.kind, it.rule))
        }
    }
}
