package im.vector.matrix.android.api.session.file

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo
import java.io.File

/**
 * Downloads media of the homeserver into local files.
 */
interface FileService {

    enum class DownloadMode {
        /** Into the session's cache, for the app's own use. */
        FOR_INTERNAL_USE,
        /** Into the app's external files, for the user. */
        TO_EXPORT,
        /** Into the app's cache, to hand on to another app. */
        FOR_EXTERNAL_SHARE
    }

    /**
     * Downloads the media at [url] (mxc://) as [fileName], decrypting it with [encryptedFileInfo] when it is
     * encrypted. A file already downloaded under [id] is not fetched again.
     */
    fun downloadFile(downloadMode: DownloadMode,
                     id: String,
                     fileName: String,
                     url: String?,
                     encryptedFileInfo: EncryptedFileInfo?,
                     callback: MatrixCallback<File>): Cancelable
}
