package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** The user's fully-read marker in a room. */
internal open class ReadMarkerEntity(
        @PrimaryKey
        var roomId: String = "",
        var eventId: String = ""
) : RealmObject() {
    companion object
}
