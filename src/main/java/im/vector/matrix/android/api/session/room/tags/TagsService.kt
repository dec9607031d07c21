package im.vector.matrix.android.api.session.room.tags

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable

/**
 * The tags of a room (favourite, low priority, or the user's own).
 */
interface TagsService {

    fun addTag(tag: String, order: Double?, callback: MatrixCallback<Unit>): Cancelable

    fun deleteTag(tag: String, callback: MatrixCallback<Unit>): Cancelable
}
