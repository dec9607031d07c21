package im.vector.matrix.android.internal.session.room.send

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.room.send.SendState
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.query.where
import javax.inject.Inject

/**
 * Moves the local echo of an event being sent through its send states.
 */
internal class LocalEchoUpdater @Inject constructor(private val monarchy: Monarchy) {

    fun updateSendState(eventId: String, sendState: SendState) {
        monarchy.writeAsync { realm ->
            val sendingEventEntity = EventEntity.where(realm, eventId).findFirst() ?: return@writeAsync
            // An event that came back through the sync already is past SENT
            if (sendState == SendState.SENT && sendingEventEntity.sendState == SendState.SYNCED) return@writeAsync
            sendingEventEntity.sendState = sendState
        }
    }

    /** Keeps the clear content of an encrypted echo, so that it shows as it was written. */
    fun updateEncryptedEcho(eventId: String, decryptionResultJson: String) {
        monarchy.writeAsync { realm ->
            EventEntity.where(realm, eventId).findFirst()?.decryptionResultJson = decryptionResultJson
        }
    }
}
