package im.vector.matrix.android.internal.session.identity.db

import io.realm.RealmList
import io.realm.RealmObject

/** The identity server in use, the session's token on it, and how it hashes lookups. One at most. */
internal open class IdentityDataEntity(
        var identityServerUrl: String? = null,
        var token: String? = null,
        var hashLookupPepper: String? = null,
        var hashLookupAlgorithm: RealmList<String> = RealmList()
) : RealmObject()
