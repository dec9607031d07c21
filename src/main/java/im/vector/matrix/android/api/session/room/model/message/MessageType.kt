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

    /** The format of a formatted_body in html. */
    const val FORMAT_MATRIX_HTML = "org.matrix.custom.html"
}
