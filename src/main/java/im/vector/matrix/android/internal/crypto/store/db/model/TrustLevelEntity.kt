package im.vector.matrix.android.internal.crypto.store.db.model

import io.realm.RealmObject

/** Whether a device or key is trusted through cross-signing, and whether the user verified it here. */
internal open class TrustLevelEntity(
        var crossSignedVerified: Boolean? = null,
        var locallyVerified: Boolean? = null
) : RealmObject() {

    fun isVerified(): Boolean = crossSignedVerified == true || locallyVerified == true
}
