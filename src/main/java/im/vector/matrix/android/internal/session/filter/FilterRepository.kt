package im.vector.matrix.android.internal.session.filter

/**
 * Both getters return nullable ids, so callers must handle a missing id. storeFilter reports
 * success as a Boolean, while storeFilterId returns nothing to check.
 */
interface FilterRepository {

    /**
     * Stores a filter and a room event filter in the filter repository.
     *
     * @param filter The filter to be stored in the repository.
     * @param roomEventFilter the room event filter to be stored in the repository.
     * @return True if the filter was successfully stored, false otherwise.
     */
    suspend fun storeFilter(filter: Filter, roomEventFilter: RoomEventFilter): Boolean

    /**
     * Gets the filter id for the currently stored [Filter] in [FilterRepository].
     *
     * @return The current filter id.
     */
    suspend fun getFilter(): String?

    /**
     * Stores the filter id associated to a filter.
     */
    suspend fun storeFilterId(filter: Filter, filterId: String)

    /**
     * Gets the room filter id for the currently stored room event filter in [FilterRepository].
     *
     * @return The current room filter id.
     */
    suspend fun getRoomFilter(): String?
}
