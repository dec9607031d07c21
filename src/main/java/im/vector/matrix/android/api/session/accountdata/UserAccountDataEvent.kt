package im.vector.matrix.android.api.session.accountdata

import im.vector.matrix.android.api.session.events.model.Content

/**
 * One user account data event: its type and content.
 */
data class UserAccountDataEvent(
        val type: String,
        val content: Content
)
