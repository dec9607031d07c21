/*
 * Turns a RoomUploadsViewState into the cells of the media grid. Each entry of mediaEvents whose
 * msgtype is image or video becomes an image cell or a video cell. After those comes at most one
 * footer, chosen as in the files list. Each event's content becomes the render data that
 * ImageContentRenderer and the viewers take. Its url comes from either the plain url field or the
 * file object of an encrypted attachment. Every thumbnail is bounded by itemSize.
 */
package im.vector.riotx.features.roomprofile.uploads.media

import android.widget.ImageView
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.VisibilityState
import com.airbnb.mvrx.Fail
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.message.ImageInfo
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericFooterItem_
import im.vector.riotx.core.ui.list.GenericItem
import im.vector.riotx.core.utils.DimensionConverter
import im.vector.riotx.features.media.ImageContentRenderer
import im.vector.riotx.features.media.VideoContentRenderer
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsViewState
import im.vector.riotx.features.roomprofile.uploads.uploadName
import javax.inject.Inject

/**
 * The room's images and videos as a grid of thumbnails, then a loading cell that asks for the next page once it shows.
 */
class UploadsMediaController @Inject constructor(
        private val errorFormatter: ErrorFormatter,
        private val imageContentRenderer: ImageContentRenderer,
        private val stringProvider: StringProvider,
        dimensionConverter: DimensionConverter
) : TypedEpoxyController<RoomUploadsViewState>() {

    interface Listener {
        fun loadMore()
        fun onOpenImageClicked(view: ImageView, mediaData: ImageContentRenderer.Data)
        fun onOpenVideoClicked(view: ImageView, mediaData: VideoContentRenderer.Data)
    }

    var listener: Listener? = null

    /**
     * Converted once, when the controller is built. If dpToPx gives 315, every thumbnail's max
     * width and height is 315 px.
     */
    private val itemSize = dimensionConverter.dpToPx(IMAGE_SIZE_DP)

    override fun buildModels(data: RoomUploadsViewState?) {
        data ?: return
        data.mediaEvents.forEach { event ->
            val id = event.eventId ?: event.uploadName()
            // An event with no content, or with a msgtype that is neither image nor video, adds no
            // cell.
            when (event.content?.get("msgtype")) {
                MessageType.MSGTYPE_IMAGE -> UploadsImageItem_()
                        .id(id)
                        .imageContentRenderer(imageContentRenderer)
                        .data(event.toImageContentRendererData())
                        .listener(object : UploadsImageItem.Listener {
                            override fun onItemClicked(view: ImageView, data: ImageContentRenderer.Data) {
                                listener?.onOpenImageClicked(view, data)
                            }
                        })
                        .addTo(this)
                MessageType.MSGTYPE_VIDEO -> UploadsVideoItem_()
                        .id(id)
                        .imageContentRenderer(imageContentRenderer)
                        .data(event.toVideoContentRendererData())
                        .listener(object : UploadsVideoItem.Listener {
                            override fun onItemClicked(view: ImageView, data: VideoContentRenderer.Data) {
                                listener?.onOpenVideoClicked(view, data)
                            }
                        })
                        .addTo(this)
            }
        }
        when {
            // Unlike the files list, the text is the failed request's own error, made readable.
            // The tap action is labelled with the generic error string and retries through
            // loadMore.
            data.asyncEventsRequest is Fail -> GenericFooterItem_()
                    .id("error")
                    .text(errorFormatter.toHumanReadable((data.asyncEventsRequest as Fail).error))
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
            data.mediaEvents.isEmpty()      -> GenericFooterItem_()
                    .id("noMedia")
                    .text(stringProvider.getString(R.string.uploads_media_no_result))
                    .addTo(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Event.toImageContentRendererData(): ImageContentRenderer.Data {
        // A missing info map gives a null mime type, height and width. A missing file gives a null
        // elementToDecrypt.
        val info = (content?.get("info") as? Content)?.toModel<ImageInfo>()
        val file = (content?.get("file") as? Content)?.toModel<EncryptedFileInfo>()
        // The url is content's url when that is a string, else the file object's url, and that
        // same file object is passed as elementToDecrypt. Sizes of zero or less become null: an
        // info height of 0 gives height null, while a width of 640 stays 640.
        return ImageContentRenderer.Data(
                eventId = eventId ?: uploadName(),
                filename = uploadName(),
                mimeType = info?.mimeType,
                url = content?.get("url") as? String ?: file?.url,
                elementToDecrypt = file,
                height = info?.height?.takeIf { it > 0 },
                maxHeight = itemSize,
                width = info?.width?.takeIf { it > 0 },
                maxWidth = itemSize
        )
    }

    /**
     * Video cells draw only a thumbnail, so the image data built here points at it: thumbnail_url
     * if that is a string, else the url of thumbnail_file. Its h and w are read from the raw info
     * map as any Number and truncated, so 240.0 becomes 240. Unlike images, zero is kept. The
     * video's own url follows the same url-or-file rule as images.
     */
    private fun Event.toVideoContentRendererData(): VideoContentRenderer.Data {
        val info = content?.get("info") as? Content
        val thumbnailFile = (info?.get("thumbnail_file") as? Content)?.toModel<EncryptedFileInfo>()
        val file = (content?.get("file") as? Content)?.toModel<EncryptedFileInfo>()
        val thumbnail = ImageContentRenderer.Data(
                eventId = eventId ?: uploadName(),
                filename = uploadName(),
                mimeType = null,
                url = info?.get("thumbnail_url") as? String ?: thumbnailFile?.url,
                elementToDecrypt = thumbnailFile,
                height = (info?.get("h") as? Number)?.toInt(),
                maxHeight = itemSize,
                width = (info?.get("w") as? Number)?.toInt(),
                maxWidth = itemSize
        )
        return VideoContentRenderer.Data(
                eventId = eventId ?: uploadName(),
                filename = uploadName(),
                url = content?.get("url") as? String ?: file?.url,
                elementToDecrypt = file,
                thumbnailMediaData = thumbnail
        )
    }

    /**
     * RoomUploadsMediaFragment divides the screen width by this same value to get its column
     * count, so the columns and the thumbnail bounds agree.
     */
    companion object {
        const val IMAGE_SIZE_DP = 120
    }
}
