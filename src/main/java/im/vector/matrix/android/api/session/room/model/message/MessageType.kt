package im.vector.matrix.android.api.session.room.model.message

/** The msgtype of a m.room.message event. */
object MessageType {
    const val MSGTYPE_TEXT = "m.text"
    const val MSGTYPE_EMOTE = "m.emote"
    const val MSGTYPE_NOTICE = "m.notice"
    const val MSGTYPE_IMAGE = "m.image"
    const val MSGTYPE_AUDIO = "m.audio"
    const val MSGTYPE_VIDEO = "m.video"
    const val MSGTYPE_FILE = "m.file"
    /** A poll: a question and the options to answer it with. */
    const val MSGTYPE_OPTIONS = "org.matrix.options"
    /** An answer to a poll: its body is the chosen option's value. */
    const val MSGTYPE_RESPONSE = "org.matrix.response"

    /** The format of a formatted_body in html. */
    const val FORMAT_MATRIX_HTML = "org.matrix.custom.html"
}
