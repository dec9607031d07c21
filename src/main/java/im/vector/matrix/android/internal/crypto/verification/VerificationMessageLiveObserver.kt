/*
 * Follows the Realm rows of events whose type is one of the verification types, a plain room
 * message or an encrypted event, and passes new ones to the room verification update task. Each
 * change set gives the newly inserted rows. These are mapped to domain events, and this device's
 * local echoes are dropped. The remaining events go out as one batch with the verification and
 * crypto services, run on the task executor. The query matches types only, so messages and
 * encrypted events reach the task whatever they hold.
 */
package im.vector.matrix.android.internal.crypto.verification

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.crypto.tasks.DefaultRoomVerificationUpdateTask
import im.vector.matrix.android.internal.crypto.tasks.RoomVerificationUpdateTask
import im.vector.matrix.android.internal.database.RealmLiveEntityObserver
import im.vector.matrix.android.internal.database.mapper.asDomain
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.model.EventEntityFields
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmConfiguration
import io.realm.RealmResults
import javax.inject.Inject

/**
 * Watches the events that reach the rooms for key verification messages (in clear or encrypted), and hands them to the
 * verification service.
 */
internal class VerificationMessageLiveObserver @Inject constructor(
        realmConfiguration: RealmConfiguration,
        private val roomVerificationUpdateTask: DefaultRoomVerificationUpdateTask,
        private val cryptoService: CryptoService,
        private val verificationService: DefaultVerificationService,
        private val taskExecutor: TaskExecutor
) : RealmLiveEntityObserver<EventEntity>(realmConfiguration) {

    /**
     * The query is matched against the event type field alone, with no filter on room or sender.
     */
    override val query = Monarchy.Query<EventEntity> {
        it.where(EventEntity::class.java).`in`(EventEntityFields.TYPE, arrayOf(
                EventType.KEY_VERIFICATION_START,
                EventType.KEY_VERIFICATION_ACCEPT,
                EventType.KEY_VERIFICATION_KEY,
                EventType.KEY_VERIFICATION_MAC,
                EventType.KEY_VERIFICATION_CANCEL,
                EventType.KEY_VERIFICATION_DONE,
                EventType.KEY_VERIFICATION_READY,
                EventType.MESSAGE,
                EventType.ENCRYPTED
        ))
    }

    override fun onChange(results: RealmResults<EventEntity>, changeSet: OrderedCollectionChangeSet) {
        // Only insertions are read, so a later update to a row already seen is not passed on
        // again.
        val events = changeSet.insertions
                .asSequence()
                .mapNotNull { results[it]?.asDomain() }
                // A local echo is this device's own message
                .filter { it.eventId?.startsWith("\$local.") == false }
                .toList()
        // A change made only of local echoes starts no task.
        if (events.isEmpty()) return
        roomVerificationUpdateTask
                .configureWith(RoomVerificationUpdateTask.Params(events, verificationService, cryptoService))
                .executeBy(taskExecutor)
    }
}
