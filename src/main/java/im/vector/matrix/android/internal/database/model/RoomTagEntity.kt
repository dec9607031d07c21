package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject

/** A tag of a room (m.tag account data): its name and optional order. */
internal open class RoomTagEntity(
        var tagName: String = "",
        var tagOrder: Double? = null
) : RealmObject() {
    companion object
}
