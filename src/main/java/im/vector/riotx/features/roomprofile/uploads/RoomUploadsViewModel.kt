/*
 * Loads the room's uploads page by page and downloads single files on request. Each page is split
 * into media (images and videos) and other files, and both parts are appended to the state. The
 * next page's token is kept in a field between calls. Loading starts in init and continues on
 * LoadMore or Retry, one request at a time. Downloads report back as one-time events that the
 * fragment turns into opening, sharing or a saved-file notice.
 */
package im.vector.riotx.features.roomprofile.uploads

import androidx.lifecycle.Observer
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.file.FileService
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.api.session.room.uploads.GetUploadsResult
import im.vector.matrix.android.api.util.Optional
import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo
import im.vector.riotx.core.platform.VectorViewModel
import java.io.File

class RoomUploadsViewModel @AssistedInject constructor(
        @Assisted initialState: RoomUploadsViewState,
        private val session: Session
) : VectorViewModel<RoomUploadsViewState, RoomUploadsAction, RoomUploadsViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: RoomUploadsViewState): RoomUploadsViewModel
    }

    companion object : MvRxViewModelFactory<RoomUploadsViewModel, RoomUploadsViewState> {

        /**
         * The number of uploads asked for in each request.
         */
        private const val PAGE_SIZE = 50

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: RoomUploadsViewState): RoomUploadsViewModel? {
            val fragment: RoomUploadsFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.roomUploadsViewModelFactory.create(state)
        }
    }

    /**
     * The room must exist in the session, or construction fails.
     */
    private val room = session.getRoom(initialState.roomId)!!
    private val roomSummaryLive = room.getRoomSummaryLive()
    private val roomSummaryObserver = Observer<Optional<RoomSummary>> { summary ->
        summary.getOrNull()?.let { setState { copy(roomSummary = Success(it)) } }
    }

    // The token of the next page; null before the first one
    private var token: String? = null

    init {
        roomSummaryLive.observeForever(roomSummaryObserver)
        // The first page loads as soon as the view model is created.
        handleLoadMore()
    }

    override fun onCleared() {
        roomSummaryLive.removeObserver(roomSummaryObserver)
        super.onCleared()
    }

    override fun handle(action: RoomUploadsAction) {
        when (action) {
            is RoomUploadsAction.Open     -> download(action.event, FileService.DownloadMode.FOR_EXTERNAL_SHARE) {
                RoomUploadsViewEvents.FileReadyForOpening(it)
            }
            is RoomUploadsAction.Download -> download(action.event, FileService.DownloadMode.TO_EXPORT) {
                RoomUploadsViewEvents.FileReadyForSaving(it, action.event.uploadName())
            }
            is RoomUploadsAction.Share    -> download(action.event, FileService.DownloadMode.FOR_EXTERNAL_SHARE) {
                RoomUploadsViewEvents.FileReadyForSharing(it)
            }
            is RoomUploadsAction.Retry,
            is RoomUploadsAction.LoadMore -> handleLoadMore()
        }
    }

    /**
     * Retry and LoadMore both come here. A call made while a request is running, or after the last
     * page is in, does nothing, so repeated LoadMore actions start only one request.
     */
    private fun handleLoadMore() = withState { state ->
        if (state.asyncEventsRequest is Loading || !state.hasMore) return@withState
        setState { copy(asyncEventsRequest = Loading()) }
        // Each call asks for the page that follows the last one received.
        room.getUploads(PAGE_SIZE, token, object : MatrixCallback<GetUploadsResult> {
            override fun onSuccess(data: GetUploadsResult) {
                token = data.nextToken
                // partition keeps server order in both lists; for example, a page of 50 events
                // with 12 images or videos adds 12 to the media and 38 to the files.
                val (media, files) = data.uploadEvents.partition { it.isMedia() }
                setState {
                    copy(asyncEventsRequest = Success(Unit),
                            mediaEvents = mediaEvents + media,
                            fileEvents = fileEvents + files,
                            hasMore = data.hasMore)
                }
            }

            // The token is left as it was, so Retry asks for the same page again.
            override fun onFailure(failure: Throwable) {
                setState { copy(asyncEventsRequest = Fail(failure)) }
            }
        })
    }

    /**
     * onFile builds the event to post from the downloaded file; a failed download posts a Failure
     * instead.
     */
    private fun download(event: Event, mode: FileService.DownloadMode, onFile: (File) -> RoomUploadsViewEvents) {
        session.downloadFileOf(event, mode,
                object : MatrixCallback<File> {
                    override fun onSuccess(data: File) {
                        _viewEvents.post(onFile(data))
                    }

                    override fun onFailure(failure: Throwable) {
                        _viewEvents.post(RoomUploadsViewEvents.Failure(failure))
                    }
                })
    }
}

/**
 * Messages whose msgtype is image or video count as media; a missing content or msgtype counts as
 * a file.
 */
private fun Event.isMedia() = content?.get("msgtype").let { it == MessageType.MSGTYPE_IMAGE || it == MessageType.MSGTYPE_VIDEO }

/** The name of the uploaded file, as its sender gave it. */
fun Event.uploadName(): String = content?.get("body") as? String ?: eventId.orEmpty()

/** Downloads the file that a file or media message carries, decrypted where the room is encrypted, for [mode]. */
fun Session.downloadFileOf(event: Event, mode: FileService.DownloadMode, callback: MatrixCallback<File>) {
    // Read from the content's "file" entry as an EncryptedFileInfo when that entry is present, and
    // null otherwise.
    val file = (event.content?.get("file") as? Content)?.toModel<EncryptedFileInfo>()
    // The id is the event id, or the upload name when there is no event id; the URL is the
    // content's "url", or else the one in the file info.
    downloadFile(mode, event.eventId ?: event.uploadName(), event.uploadName(), event.content?.get("url") as? String ?: file?.url, file, callback)
}
