package im.vector.matrix.android.api.session.events.model

/**
 * The summary that the homeserver gives for one relation type in an event's unsigned m.relations.
 */
interface UnsignedRelationInfo {
    val limited: Boolean?
    val count: Int?
}
