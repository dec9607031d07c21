/*
 * Puts one room together. Each room service interface is implemented by Kotlin class delegation to
 * the instance passed in, and the class itself adds only the summary reads and the encryption
 * calls. Summaries are read from the Realm store through Monarchy and mapped by RoomSummaryMapper.
 * Encryption state is asked of the shared CryptoService by room id. Enabling encryption sends a
 * room encryption state event through SendStateTask, run on the TaskExecutor.
 */
package im.vector.matrix.android.internal.session.room

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.Room
import im.vector.matrix.android.api.session.room.members.MembershipService
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.session.room.model.relation.RelationService
import im.vector.matrix.android.api.session.room.notification.RoomPushRuleService
import im.vector.matrix.android.api.session.room.read.ReadService
import im.vector.matrix.android.api.session.room.reporting.ReportingService
import im.vector.matrix.android.api.session.room.send.DraftService
import im.vector.matrix.android.api.session.room.send.SendService
import im.vector.matrix.android.api.session.room.state.StateService
import im.vector.matrix.android.api.session.room.tags.TagsService
import im.vector.matrix.android.api.session.room.timeline.TimelineService
import im.vector.matrix.android.api.session.room.typing.TypingService
import im.vector.matrix.android.api.session.room.uploads.UploadsService
import im.vector.matrix.android.api.util.Optional
import im.vector.matrix.android.internal.crypto.MXCRYPTO_ALGORITHM_MEGOLM
import im.vector.matrix.android.internal.database.mapper.RoomSummaryMapper
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntityFields
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.session.room.state.SendStateTask
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith

/**
 * A room: its services, each built for its id.
 */
internal class DefaultRoom(override val roomId: String,
                           private val monarchy: Monarchy,
                           private val roomSummaryMapper: RoomSummaryMapper,
                           private val timelineService: TimelineService,
                           private val sendService: SendService,
                           private val draftService: DraftService,
                           private val stateService: StateService,
                           private val uploadsService: UploadsService,
                           private val reportingService: ReportingService,
                           private val readService: ReadService,
                           private val typingService: TypingService,
                           private val tagsService: TagsService,
                           private val cryptoService: CryptoService,
                           private val relationService: RelationService,
                           private val roomMembersService: MembershipService,
                           private val roomPushRuleService: RoomPushRuleService,
                           private val taskExecutor: TaskExecutor,
                           private val sendStateTask: SendStateTask) :
        Room,
        TimelineService by timelineService,
        SendService by sendService,
        DraftService by draftService,
        StateService by stateService,
        UploadsService by uploadsService,
        ReportingService by reportingService,
        ReadService by readService,
        TypingService by typingService,
        TagsService by tagsService,
        RelationService by relationService,
        MembershipService by roomMembersService,
        RoomPushRuleService by roomPushRuleService {

    // Monarchy reruns the query on every change and maps each result. A summary whose display name
    // is empty is filtered out, so observers see no summary until the room has a name.
    override fun getRoomSummaryLive(): LiveData<Optional<RoomSummary>> {
        val liveData = monarchy.findAllMappedWithChanges(
                { realm -> RoomSummaryEntity.where(realm, roomId).isNotEmpty(RoomSummaryEntityFields.DISPLAY_NAME) },
                { roomSummaryMapper.map(it) }
        )
        // The query by id yields at most this room's one summary. firstOrNull turns an empty
        // result into Optional.from(null).
        return Transformations.map(liveData) { Optional.from(it.firstOrNull()) }
    }

    // A synchronous read without the display-name filter, so unlike getRoomSummaryLive it also
    // returns a summary that has no name yet. Returns null when none is stored.
    override fun roomSummary(): RoomSummary? {
        return monarchy.fetchAllMappedSync({ RoomSummaryEntity.where(it, roomId) }, { roomSummaryMapper.map(it) }).firstOrNull()
    }

    // The room keeps no encryption state of its own; both reads ask the CryptoService by this
    // room's id.
    override fun isEncrypted(): Boolean = cryptoService.isRoomEncrypted(roomId)

    override fun encryptionAlgorithm(): String? = cryptoService.getEncryptionAlgorithm(roomId)

    // The callback gets the result either way. An already encrypted room fails at once and sends
    // nothing; otherwise the state event is sent asynchronously by the task.
    override fun enableEncryption(algorithm: String?, callback: MatrixCallback<Unit>) {
        // The check reads the CryptoService's view at call time, before anything is sent.
        if (isEncrypted()) {
            callback.onFailure(IllegalStateException("Encryption is already enabled for this room"))
            return
        }
        // When the caller passes null, the algorithm falls back to MXCRYPTO_ALGORITHM_MEGOLM. For
        // example, enableEncryption(null, cb) sends the content algorithm =
        // MXCRYPTO_ALGORITHM_MEGOLM.
        val params = SendStateTask.Params(roomId, null, EventType.STATE_ROOM_ENCRYPTION,
                mapOf("algorithm" to (algorithm ?: MXCRYPTO_ALGORITHM_MEGOLM)))
        // The callback is attached to the task, and executeBy returns at once without waiting for
        // the send.
        sendStateTask.configureWith(params) {
            this.callback = callback
        }.executeBy(taskExecutor)
    }
}
