/*
 * Keeps room summaries' encryption trust level current by listening on the session EventBus,
 * running ComputeTrustTask through the TaskExecutor and writing the result back into Realm. A
 * member change recomputes one room from the user ids in the event. A trust change rereads every
 * encrypted room summary with its other members and recomputes each one. Events only arrive
 * between start and stop. A computation that fails leaves the stored level as it was, since only
 * onSuccess writes.
 */
package im.vector.matrix.android.internal.crypto.crosssigning

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.crypto.RoomEncryptionTrustLevel
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.di.SessionDatabase
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import io.realm.Realm
import io.realm.RealmConfiguration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

/**
 * Keeps the shield of the encrypted rooms (their summary's trust level) up to date: computed again when the members
 * of a room change, and for every encrypted room when the trust of users or devices changes.
 */
@SessionScope
internal class ShieldTrustUpdater @Inject constructor(
        private val eventBus: EventBus,
        private val computeTrustTask: ComputeTrustTask,
        private val taskExecutor: TaskExecutor,
        @SessionDatabase private val sessionRealmConfiguration: RealmConfiguration,
        private val roomSummaryUpdater: RoomSummaryUpdater
) {

    fun start() {
        // The check keeps a second start from registering the same subscriber again, which
        // EventBus refuses.
        if (!eventBus.isRegistered(this)) eventBus.register(this)
    }

    fun stop() {
        eventBus.unregister(this)
    }

    @Subscribe
    fun onRoomMemberChange(update: SessionToCryptoRoomMembersUpdate) {
        updateShield(update.roomId, update.userIds)
    }

    @Subscribe
    fun onTrustUpdate(update: CryptoToSessionUserTrustChange) {
        // Room ids and member lists are copied into plain values before the Realm closes, because
        // managed Realm objects can't be read once the instance is closed.
        val rooms = Realm.getInstance(sessionRealmConfiguration).use { realm ->
            RoomSummaryEntity.where(realm).equalTo("isEncrypted", true).findAll().map { it.roomId to it.otherMemberIds.toList() }
        }
        rooms.forEach { (roomId, userIds) -> updateShield(roomId, userIds) }
    }

    private fun updateShield(roomId: String, userIds: List<String>) {
        // Each room gets its own task, so the rooms' results are written independently as they
        // complete.
        computeTrustTask.configureWith(ComputeTrustTask.Params(userIds)) {
            callback = object : MatrixCallback<RoomEncryptionTrustLevel> {
                override fun onSuccess(data: RoomEncryptionTrustLevel) {
                    // A fresh Realm instance is opened in the callback, because it runs on
                    // whatever thread the executor delivers on.
                    Realm.getInstance(sessionRealmConfiguration).use { realm ->
                        realm.executeTransaction {
                            // A summary removed while the task ran is simply skipped.
                            RoomSummaryEntity.where(it, roomId).findFirst()?.roomEncryptionTrustLevel = data
                        }
                    }
                }
            }
        }.executeBy(taskExecutor)
    }
}
