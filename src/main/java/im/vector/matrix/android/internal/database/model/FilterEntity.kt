package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject

/** The sync filter: its JSON, the room event filter JSON, and the id the homeserver gave it. */
internal open class FilterEntity(
        var filterBodyJson: String = "",
        var roomEventFilterJson: String = "",
        var filterId: String = ""
) : RealmObject() {
    companion object
}
