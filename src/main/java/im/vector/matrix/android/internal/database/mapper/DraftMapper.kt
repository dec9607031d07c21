/*
 * Maps drafts between the stored DraftEntity, which keeps a mode plus a linked event id, and the
 * UserDraft subtypes.
 */
package im.vector.matrix.android.internal.database.mapper

import im.vector.matrix.android.api.session.room.send.UserDraft
import im.vector.matrix.android.internal.database.model.DraftEntity

internal object DraftMapper {

    fun map(entity: DraftEntity): UserDraft {
        // An unrecognised draftMode falls to null and becomes an empty REGULAR draft, so a bad row
        // cannot fail the read.
        return when (entity.draftMode) {
            DraftEntity.MODE_REGULAR -> UserDraft.REGULAR(entity.content)
            DraftEntity.MODE_EDIT    -> UserDraft.EDIT(entity.linkedEventId, entity.content)
            DraftEntity.MODE_QUOTE   -> UserDraft.QUOTE(entity.linkedEventId, entity.content)
            DraftEntity.MODE_REPLY   -> UserDraft.REPLY(entity.linkedEventId, entity.content)
            else                     -> null
        } ?: UserDraft.REGULAR("")
    }

    fun map(domain: UserDraft): DraftEntity {
        return when (domain) {
            is UserDraft.REGULAR -> DraftEntity(content = domain.text, draftMode = DraftEntity.MODE_REGULAR, linkedEventId = "")
            is UserDraft.EDIT    -> DraftEntity(content = domain.text, draftMode = DraftEntity.MODE_EDIT, linkedEventId = domain.linkedEventId)
            is UserDraft.QUOTE   -> DraftEntity(content = domain.text, draftMode = DraftEntity.MODE_QUOTE, linkedEventId = domain.linkedEventId)
            is UserDraft.REPLY   -> DraftEntity(content = domain.text, draftMode = DraftEntity.MODE_REPLY, linkedEventId = domain.linkedEventId)
        }
    }
}
