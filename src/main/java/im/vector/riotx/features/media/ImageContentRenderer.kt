package im.vector.riotx.features.media

import android.widget.ImageView
import com.bumptech.glide.Glide
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.content.ContentUrlResolver
import im.vector.matrix.android.api.session.file.FileService
import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.utils.DimensionConverter
import java.io.File
import javax.inject.Inject
import kotlin.math.min

/**
 * Shows an image of a message in an [ImageView]: a thumbnail of the homeserver sized to fit the timeline, or the full
 * image; an encrypted image is downloaded and decrypted first.
 */
class ImageContentRenderer @Inject constructor(private val activeSessionHolder: ActiveSessionHolder,
                                               private val dimensionConverter: DimensionConverter) {

    data class Data(
            val eventId: String,
            val filename: String,
            val mimeType: String?,
            val url: String?,
            val elementToDecrypt: EncryptedFileInfo?,
            val height: Int?,
            val maxHeight: Int,
            val width: Int?,
            val maxWidth: Int
    )

    enum class Mode {
        FULL_SIZE,
        THUMBNAIL
    }

    fun render(data: Data, mode: Mode, imageView: ImageView) {
        val (width, height) = processSize(data, mode)
        // a thumbnail takes its size in the timeline; the full image fits the viewer's own view
        if (mode == Mode.THUMBNAIL) imageView.layoutParams?.let {
            it.width = width
            it.height = height
            imageView.layoutParams = it
        }
        val session = activeSessionHolder.getActiveSession()
        if (data.elementToDecrypt != null) {
            // the homeserver holds the encrypted bytes: the file service decrypts them
            session.downloadFile(FileService.DownloadMode.FOR_INTERNAL_USE, data.eventId, data.filename, data.url, data.elementToDecrypt,
                    object : MatrixCallback<File> {
                        override fun onSuccess(data: File) {
                            Glide.with(imageView).load(data).into(imageView)
                        }

                        override fun onFailure(failure: Throwable) {
                            Glide.with(imageView).clear(imageView)
                            imageView.setImageResource(android.R.drawable.ic_menu_report_image)
                        }
                    })
            return
        }
        val resolver = session.contentUrlResolver()
        val url = when (mode) {
            Mode.FULL_SIZE -> resolver.resolveFullSize(data.url)
            Mode.THUMBNAIL -> resolver.resolveThumbnail(data.url, width, height, ContentUrlResolver.ThumbnailMethod.SCALE)
        }
        Glide.with(imageView).load(url).into(imageView)
    }

    /** The image's size on screen: its own size scaled down to fit the maximum of a thumbnail, keeping its ratio. */
    fun processSize(data: Data, mode: Mode): Pair<Int, Int> {
        val maxWidth = data.maxWidth
        val maxHeight = data.maxHeight
        val width = data.width ?: maxWidth
        val height = data.height ?: maxHeight
        if (mode == Mode.FULL_SIZE || width <= 0 || height <= 0) return width to height
        val scale = min(1f, min(maxWidth.toFloat() / width, maxHeight.toFloat() / height))
        // never smaller than a small thumbnail
        val minSize = dimensionConverter.dpToPx(MIN_SIZE_DP)
        return (width * scale).toInt().coerceAtLeast(min(minSize, width)) to (height * scale).toInt().coerceAtLeast(min(minSize, height))
    }

    companion object {
        private const val MIN_SIZE_DP = 32
    }
}
