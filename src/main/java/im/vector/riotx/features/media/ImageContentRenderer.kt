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
import java.io.Serializable
import javax.inject.Inject

/**
 * Shows an image of a message: its mxc url resolved by the session's content url resolver, or, when the image
 * is encrypted, the file downloaded and decrypted by the session's file service.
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
    ) : Serializable

    enum class Mode {
        FULL_SIZE,
        THUMBNAIL
    }

    /** The size that the image takes in [mode]: its own, scaled down to fit the maximum. */
    fun processSize(data: Data, mode: Mode): Pair<Int, Int> {
        val maxImageWidth = data.maxWidth
        val maxImageHeight = data.maxHeight
        val width = data.width ?: maxImageWidth
        val height = data.height ?: maxImageHeight
        if (mode == Mode.FULL_SIZE || width <= 0 || height <= 0) return width to height
        val scale = minOf(1f, maxImageWidth.toFloat() / width, maxImageHeight.toFloat() / height)
        return (width * scale).toInt() to (height * scale).toInt()
    }

    fun render(data: Data, mode: Mode, imageView: ImageView) {
        val (width, height) = processSize(data, mode)
        if (mode == Mode.THUMBNAIL && width > 0 && height > 0) {
            imageView.layoutParams?.let {
                it.width = width
                it.height = height
                imageView.layoutParams = it
            }
        }
        if (data.elementToDecrypt != null) {
            // Encrypted: downloaded and decrypted first, then shown from the file
            downloadFile(data, object : MatrixCallback<File> {
                override fun onSuccess(data: File) {
                    Glide.with(imageView).load(data).into(imageView)
                }
            })
        } else {
            val url = resolveUrl(data, mode, width, height) ?: return
            Glide.with(imageView).load(url).into(imageView)
        }
    }

    /** The http url of the image (its thumbnail in [Mode.THUMBNAIL]); null when it is encrypted or has no url. */
    fun resolveUrl(data: Data, mode: Mode, width: Int = data.maxWidth, height: Int = data.maxHeight): String? {
        if (data.elementToDecrypt != null) return null
        val resolver = activeSessionHolder.getActiveSession().contentUrlResolver()
        return when (mode) {
            Mode.FULL_SIZE -> resolver.resolveFullSize(data.url)
            Mode.THUMBNAIL -> resolver.resolveThumbnail(data.url, maxOf(width, dimensionConverter.dpToPx(1)),
                    maxOf(height, dimensionConverter.dpToPx(1)), ContentUrlResolver.ThumbnailMethod.SCALE)
        }
    }

    /** Downloads the image into the session's cache, decrypted when it is encrypted. */
    fun downloadFile(data: Data, callback: MatrixCallback<File>) {
        activeSessionHolder.getActiveSession().downloadFile(FileService.DownloadMode.FOR_INTERNAL_USE, data.eventId, data.filename,
                data.url ?: data.elementToDecrypt?.url, data.elementToDecrypt, callback)
    }
}
