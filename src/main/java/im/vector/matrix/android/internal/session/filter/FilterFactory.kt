/*
 * Maps each preset to its filters and serializes them into the JSON strings that the repository
 * compares and stores.
 */
package im.vector.matrix.android.internal.session.filter

import im.vector.matrix.android.api.session.sync.FilterService
import im.vector.matrix.android.internal.di.MoshiProvider

/** The filters of each preset: for the syncs, and for the paginations of rooms. */
internal object FilterFactory {

    fun createFilter(filterPreset: FilterService.FilterPreset): Filter = when (filterPreset) {
        FilterService.FilterPreset.NoFilter          -> Filter()
        // Lazy loading puts the room event filter, with lazyLoadMembers set, under the state
        // section of the room filter; NoFilter gives an empty filter.
        FilterService.FilterPreset.LazyLoadingFilter -> Filter(room = RoomFilter(state = createRoomEventFilter(filterPreset)))
    }

    fun createRoomEventFilter(filterPreset: FilterService.FilterPreset): RoomEventFilter = when (filterPreset) {
        FilterService.FilterPreset.NoFilter          -> RoomEventFilter()
        FilterService.FilterPreset.LazyLoadingFilter -> RoomEventFilter(lazyLoadMembers = true)
    }
}

/**
 * The repository detects a changed filter by comparing these strings, so the same filter has to
 * serialize the same way each time.
 */
internal fun Filter.toJSONString(): String = MoshiProvider.providesMoshi().adapter(Filter::class.java).toJson(this)

internal fun RoomEventFilter.toJSONString(): String = MoshiProvider.providesMoshi().adapter(RoomEventFilter::class.java).toJson(this)
