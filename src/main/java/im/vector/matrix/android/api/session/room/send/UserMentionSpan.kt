package im.vector.matrix.android.api.session.room.send

/**
 * A span of a message's text that mentions a user (a pill): it is sent as a link to the user.
 */
interface UserMentionSpan {
    val displayName: String
    val userId: String
}
