package im.vector.matrix.android.internal.crypto.algorithms

import im.vector.matrix.android.api.session.events.model.Content

/**
 * An algorithm that encrypts the events of a room.
 */
internal interface IMXEncrypting {

    /**
     * Encrypts [eventContent] of type [eventType] for the devices of [userIds].
     * @return the content of the m.room.encrypted event to send
     */
    suspend fun encryptEventContent(eventContent: Content, eventType: String, userIds: List<String>): Content
}
