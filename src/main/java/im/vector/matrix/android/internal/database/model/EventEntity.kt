/*
 * Stores one event with its JSON content, decryption result and error, and its send state. The
 * send state is kept as an enum name in a private string column and exposed through a typed
 * property, so queries match on the string.
 */
package im.vector.matrix.android.internal.database.model

import im.vector.matrix.android.api.session.room.send.SendState
import io.realm.RealmObject
import io.realm.annotations.Index

/** One event as the homeserver sent it (content as JSON), or a local echo of one being sent. */
internal open class EventEntity(@Index var eventId: String = "",
                                @Index var roomId: String = "",
                                @Index var type: String = "",
                                var content: String? = null,
                                var prevContent: String? = null,
                                var isUseless: Boolean = false,
                                @Index var stateKey: String? = null,
                                var originServerTs: Long? = null,
                                @Index var sender: String? = null,
                                var age: Long? = 0,
                                var unsignedData: String? = null,
                                var redacts: String? = null,
                                var decryptionResultJson: String? = null,
                                var decryptionErrorCode: String? = null,
                                var ageLocalTs: Long? = null
) : RealmObject() {

    /**
     * Starts as UNKNOWN, so an event that was never given a state reads back as SendState.UNKNOWN.
     */
    private var sendStateStr: String = SendState.UNKNOWN.name

    /**
     * The getter uses valueOf, which throws IllegalArgumentException if the stored string is not a
     * SendState name.
     */
    var sendState: SendState
        get() = SendState.valueOf(sendStateStr)
        set(value) {
            sendStateStr = value.name
        }

    companion object
}
