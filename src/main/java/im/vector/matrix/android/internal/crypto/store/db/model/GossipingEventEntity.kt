package im.vector.matrix.android.internal.crypto.store.db.model

import io.realm.RealmObject

/** A to-device event about key or secret sharing, as received or sent. */
internal open class GossipingEventEntity(
        var type: String? = "",
        var content: String? = null,
        var sender: String? = null,
        var decryptionResultJson: String? = null,
        var decryptionErrorCode: String? = null,
        var ageLocalTs: Long? = null,
        var sendStateStr: String? = null
) : RealmObject()
