package im.vector.matrix.android.internal.session.room.send

/** A message's text, and its html form when it has one. */
internal data class TextContent(
        val text: String,
        val formattedText: String? = null
) {
    fun takeFormatted() = formattedText ?: text
}
