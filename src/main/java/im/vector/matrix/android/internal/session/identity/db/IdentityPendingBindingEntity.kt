package im.vector.matrix.android.internal.session.identity.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A binding of a third-party id that waits for its validation token, by the medium and address of the id. */
internal open class IdentityPendingBindingEntity(
        @PrimaryKey var threePid: String = "",
        var clientSecret: String = "",
        var sendAttempt: Int = 0,
        var sid: String = ""
) : RealmObject()
