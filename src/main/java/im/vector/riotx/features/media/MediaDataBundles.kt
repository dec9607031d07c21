/*
 * Packs the image and video renderer data into Bundles for the viewer intents, and reads them
 * back, under fixed string keys that each toBundle and its matching reader must share. The video
 * data nests its thumbnail's image data as a bundle of its own.
 */
package im.vector.riotx.features.media

import android.os.Bundle
import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo

/*
 * The media data that the viewers get through their intents.
 */

internal fun ImageContentRenderer.Data.toBundle() = Bundle().apply {
    putString("eventId", eventId)
    putString("filename", filename)
    putString("mimeType", mimeType)
    putString("url", url)
    putSerializable("elementToDecrypt", elementToDecrypt)
    // Width and height are written only when known and read back with containsKey. getInt gives 0
    // for a missing key, so without this check a null size would come back as 0.
    height?.let { putInt("height", it) }
    putInt("maxHeight", maxHeight)
    width?.let { putInt("width", it) }
    putInt("maxWidth", maxWidth)
}

/**
 * Missing ids and names become empty strings, and missing maxima read as 0. The cast gives a null
 * decryption element when there is none.
 */
internal fun Bundle.toImageContentRendererData() = ImageContentRenderer.Data(
        eventId = getString("eventId").orEmpty(),
        filename = getString("filename").orEmpty(),
        mimeType = getString("mimeType"),
        url = getString("url"),
        elementToDecrypt = getSerializable("elementToDecrypt") as? EncryptedFileInfo,
        height = if (containsKey("height")) getInt("height") else null,
        maxHeight = getInt("maxHeight"),
        width = if (containsKey("width")) getInt("width") else null,
        maxWidth = getInt("maxWidth")
)

internal fun VideoContentRenderer.Data.toBundle() = Bundle().apply {
    putString("eventId", eventId)
    putString("filename", filename)
    putString("url", url)
    putSerializable("elementToDecrypt", elementToDecrypt)
    // The reader unwraps this nested bundle with `!!`, so a video bundle without it throws a
    // NullPointerException.
    putBundle("thumbnailMediaData", thumbnailMediaData.toBundle())
}

internal fun Bundle.toVideoContentRendererData() = VideoContentRenderer.Data(
        eventId = getString("eventId").orEmpty(),
        filename = getString("filename").orEmpty(),
        url = getString("url"),
        elementToDecrypt = getSerializable("elementToDecrypt") as? EncryptedFileInfo,
        thumbnailMediaData = getBundle("thumbnailMediaData")!!.toImageContentRendererData()
)
