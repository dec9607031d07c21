package im.vector.matrix.android.internal.crypto.store.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

internal fun olmInboundGroupSessionEntityPrimaryKey(sessionId: String, senderKey: String) = "$sessionId|$senderKey"

/** A megolm session received from the device whose curve25519 key is [senderKey], serialized with its room. */
internal open class OlmInboundGroupSessionEntity(
        @PrimaryKey var primaryKey: String? = null,
        var sessionId: String? = null,
        var senderKey: String? = null,
        var olmInboundGroupSessionData: String? = null,
        var backedUp: Boolean = false
) : RealmObject()
