package im.vector.matrix.android.api.session.room

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.MatrixCallback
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

/**
 * One room of the session, with its services.
 */
interface Room :
        ReadService,
        DraftService,
        RoomPushRuleService,
        StateService,
        MembershipService,
        TypingService,
        TagsService,
        ReportingService,
        TimelineService,
        SendService,
        RelationService,
        UploadsService {

    /**
     * The roomId of this room
     */
    val roomId: String

    /**
     * A live [RoomSummary] associated with the room
     * You can observe this summary to get dynamic data from this room.
     */
    fun getRoomSummaryLive(): LiveData<Optional<RoomSummary>>

    /**
     * A current snapshot of [RoomSummary] associated with the room
     */
    fun roomSummary(): RoomSummary?

    /** True when the room's events are encrypted. */
    fun isEncrypted(): Boolean

    /** The encryption algorithm of the room, or null if it isn't encrypted. */
    fun encryptionAlgorithm(): String?

    /** Encrypts the room's events from now on, with [algorithm] (megolm when null); it can't be undone. */
    fun enableEncryption(algorithm: String? = null, callback: MatrixCallback<Unit>)
}
