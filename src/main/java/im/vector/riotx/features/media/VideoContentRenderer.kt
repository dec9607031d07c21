package im.vector.riotx.features.media

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.file.FileService
import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.error.ErrorFormatter
import java.io.File
import javax.inject.Inject

/**
 * Plays a message's video in a [VideoView], streamed from the homeserver, or downloaded and decrypted first when it
 * is encrypted; the thumbnail shows until it plays, an error says why it can't.
 */
class VideoContentRenderer @Inject constructor(private val activeSessionHolder: ActiveSessionHolder,
                                               private val errorFormatter: ErrorFormatter) {

    data class Data(
            val eventId: String,
            val filename: String,
            val mimeType: String?,
            val url: String?,
            val elementToDecrypt: EncryptedFileInfo?,
            val thumbnailMediaData: ImageContentRenderer.Data
    )

    fun render(data: Data,
               thumbnailView: ImageView,
               loadingView: ProgressBar,
               videoView: VideoView,
               errorView: TextView) {
        val session = activeSessionHolder.getActiveSession()
        thumbnailView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        if (data.elementToDecrypt != null) {
            loadingView.visibility = View.VISIBLE
            session.downloadFile(FileService.DownloadMode.FOR_INTERNAL_USE, data.eventId, data.filename, data.url, data.elementToDecrypt,
                    object : MatrixCallback<File> {
                        override fun onSuccess(data: File) {
                            loadingView.visibility = View.GONE
                            play(videoView, thumbnailView) { videoView.setVideoPath(data.path) }
                        }

                        override fun onFailure(failure: Throwable) {
                            loadingView.visibility = View.GONE
                            errorView.visibility = View.VISIBLE
                            errorView.text = errorFormatter.toHumanReadable(failure)
                        }
                    })
            return
        }
        val url = session.contentUrlResolver().resolveFullSize(data.url)
        if (url == null) {
            errorView.visibility = View.VISIBLE
            errorView.text = data.filename
            return
        }
        play(videoView, thumbnailView) { videoView.setVideoURI(Uri.parse(url)) }
    }

    private fun play(videoView: VideoView, thumbnailView: ImageView, setSource: () -> Unit) {
        thumbnailView.visibility = View.GONE
        videoView.visibility = View.VISIBLE
        setSource()
        videoView.start()
    }
}
