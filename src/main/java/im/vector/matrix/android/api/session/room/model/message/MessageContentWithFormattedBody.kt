package im.vector.matrix.android.api.session.room.model.message

/**
 * A message content that may also carry its body in a markup format, such as org.matrix.custom.html.
 */
interface MessageContentWithFormattedBody : MessageContent {
    val format: String?
    val formattedBody: String?
}
