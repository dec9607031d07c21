/*
 * Turns a PublicRoomsViewState into rows: one PublicRoomItem per room found, keyed by room id,
 * followed by at most one trailing item chosen from the request state. A failed request shows an
 * error with retry, a running request or pages still to come show a loading item, and an empty,
 * finished list shows a no-result item. Each gesture goes out through callback, which the fragment
 * sets and clears, so rows do nothing while it is null.
 */
package im.vector.riotx.features.roomdirectory

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Incomplete
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoom
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.ErrorWithRetryItem_
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.epoxy.NoResultItem_
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

/**
 * The public rooms found, each with its join state; a loading item at the end asks for the next page while there
 * is one.
 */
class PublicRoomsController @Inject constructor(private val stringProvider: StringProvider,
                                                private val avatarRenderer: AvatarRenderer,
                                                private val errorFormatter: ErrorFormatter
) : TypedEpoxyController<PublicRoomsViewState>() {

    var callback: Callback? = null

    override fun buildModels(viewState: PublicRoomsViewState) {
        viewState.publicRooms.forEach { publicRoom ->
            buildPublicRoom(publicRoom, viewState)
        }
        val request = viewState.asyncPublicRoomsRequest
        // The first matching branch wins, so a failure beats hasMore and the user sees retry
        // rather than a loader. Example: 40 rooms, hasMore true and request Fail gives the error
        // item; the same with Success gives the loading item; 0 rooms, Success and hasMore false
        // give no result.
        when {
            request is Fail                            ->
                ErrorWithRetryItem_()
                        .id("error")
                        .text(errorFormatter.toHumanReadable(request.error))
                        .listener { callback?.loadMore() }
                        .addTo(this)
            // loadMore runs each time the loader is bound; while a page is Loading the view model
            // ignores the extra LoadMore, so binding again asks for nothing twice.
            request is Incomplete || viewState.hasMore ->
                LoadingItem_()
                        .id("loading")
                        .onBind { _, _, _ -> callback?.loadMore() }
                        .addTo(this)
            // Reached only with no failure, no request running and no more pages.
            viewState.publicRooms.isEmpty()            ->
                NoResultItem_()
                        .id("noResult")
                        .text(stringProvider.getString(R.string.public_rooms_no_result))
                        .addTo(this)
        }
    }

    /**
     * The alias is the canonical alias, else the first alias listed, else null, which hides the
     * alias view in the row.
     */
    private fun buildPublicRoom(publicRoom: PublicRoom, viewState: PublicRoomsViewState) {
        // The row click reads the join state again from the captured viewState, the state this
        // model was built from.
        PublicRoomItem_()
                .id(publicRoom.roomId)
                .avatarRenderer(avatarRenderer)
                .matrixItem(publicRoom.toMatrixItem())
                .roomAlias(publicRoom.canonicalAlias ?: publicRoom.aliases?.firstOrNull())
                .roomTopic(publicRoom.topic)
                .nbOfMembers(publicRoom.numJoinedMembers)
                .joinState(viewState.joinState(publicRoom.roomId))
                .joinListener { callback?.onPublicRoomJoin(publicRoom) }
                .globalListener { callback?.onPublicRoomClicked(publicRoom, viewState.joinState(publicRoom.roomId)) }
                .addTo(this)
    }

    /**
     * PublicRoomsFragment implements these and routes each call to navigation or to a
     * RoomDirectoryAction.
     */
    interface Callback {
        fun onPublicRoomClicked(publicRoom: PublicRoom, joinState: JoinState)
        fun onPublicRoomJoin(publicRoom: PublicRoom)
        fun loadMore()
    }
}
