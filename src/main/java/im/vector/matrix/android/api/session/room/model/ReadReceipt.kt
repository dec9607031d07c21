/*
 * Data class that pairs a User with a Long originServerTs.
 */
package im.vector.matrix.android.api.session.room.model

import im.vector.matrix.android.api.session.user.model.User

data class ReadReceipt(
        val user: User,
        val originServerTs: Long
)
