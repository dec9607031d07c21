package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject

/** A user in the m.ignored_user_list account data. */
internal open class IgnoredUserEntity(var userId: String = "") : RealmObject() {
    companion object
}
