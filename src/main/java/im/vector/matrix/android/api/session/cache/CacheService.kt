package im.vector.matrix.android.api.session.cache

import im.vector.matrix.android.api.MatrixCallback

/**
 * The session's local store of what it synced.
 */
interface CacheService {

    /** Deletes all the data that the session synced; the next sync fetches it again. */
    fun clearCache(callback: MatrixCallback<Unit>)
}
