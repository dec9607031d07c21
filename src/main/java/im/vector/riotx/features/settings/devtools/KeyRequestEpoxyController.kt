/*
 * Builds one of the two lists in KeyRequestListViewState, chosen by outgoing. buildList shares the
 * handling of loading, error and empty between both lists. Each branch passes it a lambda that
 * turns one request into a GenericItem_. Outgoing rows are keyed by request id and describe room,
 * state name and recipients. Incoming rows describe room, requesting user and device.
 */
package im.vector.riotx.features.settings.devtools

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.epoxy.NoResultItem_
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericItem_
import javax.inject.Inject

/**
 * One row per room key request, the outgoing or the incoming ones after [outgoing]: the session asked for, the room,
 * and the devices asked or the device asking.
 */
class KeyRequestEpoxyController @Inject constructor(
        private val stringProvider: StringProvider
) : TypedEpoxyController<KeyRequestListViewState>() {

    /**
     * Read on every buildModels. Changing it does not rebuild the list; the next setData does.
     */
    var outgoing = true

    override fun buildModels(data: KeyRequestListViewState?) {
        // With no state, nothing is built.
        data ?: return
        if (outgoing) {
            // Recipients map each user id to its device ids. For example, a map of "@a:x" to D1
            // and D2 and of "@b:y" to D3 becomes "@a:x D1, D2, @b:y D3".
            buildList(data.outgoingRoomKeyRequests) { request ->
                GenericItem_()
                        .id(request.requestId)
                        .title(request.sessionId)
                        .description(stringProvider.getString(R.string.devtools_outgoing_key_request, request.roomId, request.state.name,
                                request.recipients.entries.joinToString { (userId, devices) -> "$userId ${devices.joinToString()}" }))
            }
        } else {
            // The request id and body may be null. A missing id gives the id "", and a missing
            // body gives a null title and room.
            buildList(data.incomingRequests) { request ->
                GenericItem_()
                        .id(request.requestId ?: "")
                        .title(request.requestBody?.sessionId)
                        .description(stringProvider.getString(R.string.devtools_incoming_key_request, request.requestBody?.roomId,
                                request.userId, request.deviceId))
            }
        }
    }

    /**
     * Generic so both lists share one set of loading, error and empty rows. The item lambda only
     * builds a row, and buildList adds each row to this controller.
     */
    private fun <T> buildList(requests: Async<List<T>>, item: (T) -> GenericItem_) {
        when (requests) {
            is Success -> if (requests().isEmpty()) {
                NoResultItem_().id("noResult").text(stringProvider.getString(R.string.devtools_no_key_requests)).addTo(this)
            } else {
                requests().forEach { item(it).addTo(this) }
            }
            is Fail    -> NoResultItem_().id("error").text(requests.error.localizedMessage).addTo(this)
            else       -> LoadingItem_().id("loading").addTo(this)
        }
    }
}
