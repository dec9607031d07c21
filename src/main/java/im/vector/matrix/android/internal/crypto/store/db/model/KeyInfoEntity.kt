package im.vector.matrix.android.internal.crypto.store.db.model

import io.realm.RealmList
import io.realm.RealmObject

/** A cross-signing key: its public key, usages, signatures (JSON) and trust. */
internal open class KeyInfoEntity(
        var publicKeyBase64: String? = null,
        var signatures: String? = null,
        var usages: RealmList<String> = RealmList(),
        var trustLevelEntity: TrustLevelEntity? = null
) : RealmObject()
