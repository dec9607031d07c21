package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A user known to the session, with their latest display name and avatar. */
internal open class UserEntity(@PrimaryKey var userId: String = "",
                               var displayName: String = "",
                               var avatarUrl: String = ""
) : RealmObject() {
    companion object
}
