package im.vector.matrix.android.internal.crypto.store.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A key or secret request sent to other devices: recipients and what was asked are JSON. */
internal open class OutgoingGossipingRequestEntity(
        @PrimaryKey var requestId: String? = null,
        var recipientsData: String? = null,
        var requestedInfoStr: String? = null,
        var typeStr: String? = null,
        var requestStateStr: String? = null
) : RealmObject()
