/*
 * Turns a RoomUploadsViewState into the rows of the files list: one UploadsFileItem for each entry
 * of fileEvents, in list order, then at most one footer. Each row's listener captures its own
 * event, so the fragment learns which file was tapped. The footer comes from the first case that
 * holds. A failed request gives a retry row, more pages give a loading row, and a finished empty
 * list gives a no-result row.
 */
package im.vector.riotx.features.roomprofile.uploads.files

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.VisibilityState
import com.airbnb.mvrx.Fail
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.riotx.R
import im.vector.riotx.core.date.VectorDateFormatter
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericFooterItem_
import im.vector.riotx.core.ui.list.GenericItem
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsViewState
import im.vector.riotx.features.roomprofile.uploads.uploadName
import javax.inject.Inject

/**
 * The room's files, then a loading row that asks for the next page once it shows.
 */
class UploadsFileController @Inject constructor(
        private val stringProvider: StringProvider,
        private val dateFormatter: VectorDateFormatter
) : TypedEpoxyController<RoomUploadsViewState>() {

    interface Listener {
        fun loadMore()
        fun onOpenClicked(event: Event)
        fun onDownloadClicked(event: Event)
        fun onShareClicked(event: Event)
    }

    var listener: Listener? = null

    override fun buildModels(data: RoomUploadsViewState?) {
        data ?: return
        // The id falls back to the upload name when the event has no id, so the row still gets a
        // key that Epoxy can match between rebuilds.
        data.fileEvents.forEach { event ->
            UploadsFileItem_()
                    .id(event.eventId ?: event.uploadName())
                    .title(event.uploadName())
                    .subtitle(stringProvider.getString(R.string.uploads_file_subtitle,
                            event.senderId.orEmpty(), dateFormatter.formatRelativeDateTime(event.originServerTs)))
                    .listener(object : UploadsFileItem.Listener {
                        override fun onItemClicked() {
                            listener?.onOpenClicked(event)
                        }

                        override fun onDownloadClicked() {
                            listener?.onDownloadClicked(event)
                        }

                        override fun onShareClicked() {
                            listener?.onShareClicked(event)
                        }
                    })
                    .addTo(this)
        }
        when {
            // Checked first, so a failure hides the loading row even while hasMore is true. The
            // row's text and its action label are the same string, and the action retries through
            // loadMore.
            data.asyncEventsRequest is Fail -> GenericFooterItem_()
                    .id("error")
                    .text(stringProvider.getString(R.string.uploads_error))
                    .itemClickAction(GenericItem.Action(stringProvider.getString(R.string.uploads_error)).apply {
                        perform = Runnable { listener?.loadMore() }
                    })
                    .addTo(this)
            data.hasMore                    -> LoadingItem_()
                    .id("loadMore")
                    .onVisibilityStateChanged { _, _, visibilityState ->
                        if (visibilityState == VisibilityState.VISIBLE) listener?.loadMore()
                    }
                    .addTo(this)
            // Reached only when no more pages exist. With hasMore false and no files, the
            // no-result row shows; with hasMore false and some files, no footer is added.
            data.fileEvents.isEmpty()       -> GenericFooterItem_()
                    .id("noFiles")
                    .text(stringProvider.getString(R.string.uploads_files_no_result))
                    .addTo(this)
        }
    }
}
