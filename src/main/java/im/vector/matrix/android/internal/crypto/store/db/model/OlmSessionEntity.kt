package im.vector.matrix.android.internal.crypto.store.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

internal fun olmSessionEntityPrimaryKey(sessionId: String, deviceKey: String) = "$sessionId|$deviceKey"

/** An olm session with the device whose curve25519 key is [deviceKey], serialized in [olmSessionData]. */
internal open class OlmSessionEntity(
        @PrimaryKey var primaryKey: String = "",
        var sessionId: String? = null,
        var deviceKey: String? = null,
        var olmSessionData: String? = null,
        var lastReceivedMessageTs: Long = 0
) : RealmObject()
