package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.Index

/** One global account data event of the user: its type and its content as JSON. */
internal open class UserAccountDataEntity(
        @Index var type: String? = null,
        var contentStr: String? = null
) : RealmObject() {
    companion object
}
