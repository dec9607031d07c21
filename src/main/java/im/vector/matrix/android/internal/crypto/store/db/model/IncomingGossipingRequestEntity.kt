package im.vector.matrix.android.internal.crypto.store.db.model

import io.realm.RealmObject

/** A key or secret request received from another device. */
internal open class IncomingGossipingRequestEntity(
        var requestId: String? = "",
        var typeStr: String? = null,
        var otherUserId: String? = null,
        var requestedInfoStr: String? = null,
        var otherDeviceId: String? = null,
        var requestStateStr: String? = null,
        var localCreationTimestamp: Long? = 0
) : RealmObject()
