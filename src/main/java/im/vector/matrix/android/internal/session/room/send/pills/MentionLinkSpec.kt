package im.vector.matrix.android.internal.session.room.send.pills

import im.vector.matrix.android.api.session.room.send.UserMentionSpan

/** A user mention in a message's text, and where it stands. */
internal data class MentionLinkSpec(
        val span: UserMentionSpan,
        val start: Int,
        val end: Int
)
