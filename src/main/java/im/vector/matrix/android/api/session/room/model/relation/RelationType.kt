package im.vector.matrix.android.api.session.room.model.relation

/** The rel_type of an event's m.relates_to. */
object RelationType {
    /** A reaction: the key annotates the event. */
    const val ANNOTATION = "m.annotation"
    /** An edit: the m.new_content replaces the event's content. */
    const val REPLACE = "m.replace"
    /** A reference to the event. */
    const val REFERENCE = "m.reference"
}
