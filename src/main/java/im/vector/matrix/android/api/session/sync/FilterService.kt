package im.vector.matrix.android.api.session.sync

/**
 * Chooses the filter that the session's syncs use.
 */
interface FilterService {

    enum class FilterPreset {
        /** Sync without a filter. */
        NoFilter,
        /** Lazy load the room members, in syncs and in paginations. */
        LazyLoadingFilter
    }

    /**
     * Saves the filter of this preset, on the homeserver and locally, for the next syncs.
     */
    fun setFilter(filterPreset: FilterPreset)
}
