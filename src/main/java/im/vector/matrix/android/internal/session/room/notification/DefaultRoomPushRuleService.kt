/*
 * Reads and sets how one room notifies the user, for a room id that comes from the assisted
 * factory. The current state is read synchronously from the room's stored push rule and mapped to
 * a RoomNotificationState. A change is handed to SetRoomNotificationStateTask on the TaskExecutor,
 * together with the caller's callback.
 */
package im.vector.matrix.android.internal.session.room.notification

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.notification.RoomNotificationState
import im.vector.matrix.android.api.session.room.notification.RoomPushRuleService
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import io.realm.Realm

internal class DefaultRoomPushRuleService @AssistedInject constructor(@Assisted private val roomId: String,
                                                                      private val setRoomNotificationStateTask: SetRoomNotificationStateTask,
                                                                      private val monarchy: Monarchy,
                                                                      private val taskExecutor: TaskExecutor)
    : RoomPushRuleService {

    @AssistedInject.Factory
    interface Factory {
        fun create(roomId: String): RoomPushRuleService
    }

    override fun getRoomNotificationState(): RoomNotificationState {
        // Both the lookup and the mapping run while the Realm instance is open, since the rule is
        // read from it. The instance is closed before the method returns.
        return Realm.getInstance(monarchy.realmConfiguration).use { realm ->
            getRoomPushRule(realm, roomId).toRoomNotificationState()
        }
    }

    /**
     * Returns the task's Cancelable at once, and the result is delivered through matrixCallback.
     */
    override fun setRoomNotificationState(roomNotificationState: RoomNotificationState, matrixCallback: MatrixCallback<Unit>): Cancelable {
        return setRoomNotificationStateTask
                .configureWith(SetRoomNotificationStateTask.Params(roomId, roomNotificationState)) {
                    this.callback = matrixCallback
                }
                .executeBy(taskExecutor)
    }
}
