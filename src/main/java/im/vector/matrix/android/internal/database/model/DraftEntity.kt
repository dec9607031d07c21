package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject

/** A message being composed; [linkedEventId] is the event edited, quoted or replied to, per [draftMode]. */
internal open class DraftEntity(var content: String = "",
                                var draftMode: String = MODE_REGULAR,
                                var linkedEventId: String = ""
) : RealmObject() {

    companion object {
        const val MODE_REGULAR = "REGULAR"
        const val MODE_EDIT = "EDIT"
        const val MODE_REPLY = "REPLY"
        const val MODE_QUOTE = "QUOTE"
    }
}
