/*
 * Builds the sync filter and the room event filter of a preset and stores both. It contacts the
 * homeserver only when the stored filter body changed.
 */
package im.vector.matrix.android.internal.session.filter

import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.network.executeRequest
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** Stores the filter of the preset and, when it changed, uploads it and stores its id. */
internal class DefaultSaveFilterTask @Inject constructor(
        @UserId private val userId: String,
        private val filterAPI: FilterApi,
        private val filterRepository: FilterRepository,
        private val eventBus: EventBus
) : SaveFilterTask {

    override suspend fun execute(params: SaveFilterTask.Params) {
        val filterBody = FilterFactory.createFilter(params.filterPreset)
        val roomFilter = FilterFactory.createRoomEventFilter(params.filterPreset)
        // This is false when the serialized filter equals the stored one, so setting the same
        // preset again costs no request.
        val updated = filterRepository.storeFilter(filterBody, roomFilter)
        if (updated) {
            val filterResponse = executeRequest<FilterResponse>(eventBus) {
                apiCall = filterAPI.uploadFilter(userId, filterBody)
            }
            // The id is kept only if the stored body still matches this filter, so a newer filter
            // stored in the meantime does not get this id.
            filterRepository.storeFilterId(filterBody, filterResponse.filterId)
        }
    }
}
