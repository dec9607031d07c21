package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject

/** A third-party id (email, phone number) bound to the account. */
internal open class UserThreePidEntity(
        var medium: String = "",
        var address: String = "",
        var validatedAt: Long = 0,
        var addedAt: Long = 0
) : RealmObject()
