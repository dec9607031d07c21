/*
 * Drives four views through the playback of a message video. The thumbnail shows until playback
 * starts, a loading view covers a download, and an error view replaces it on failure. Encrypted
 * videos go through the session's file service and play from the decrypted local file, while plain
 * ones play from the full-size URL the content resolver gives. Both paths end in play.
 */
package im.vector.riotx.features.media

import android.view.View
import android.widget.ImageView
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
 * Plays a video of a message: its thumbnail first, then the video from its resolved url, or, when it is
 * encrypted, from the file that the session's file service downloads and decrypts.
 */
class VideoContentRenderer @Inject constructor(private val activeSessionHolder: ActiveSessionHolder,
                                               private val errorFormatter: ErrorFormatter) {

    data class Data(
            val eventId: String,
            val filename: String,
            val url: String?,
            val elementToDecrypt: EncryptedFileInfo?,
            val thumbnailMediaData: ImageContentRenderer.Data
    )

    /**
     * Resets the views first, so every render starts from the thumbnail with no earlier error or
     * video showing.
     */
    fun render(data: Data, thumbnailView: ImageView, loadingView: View, videoView: VideoView, errorView: TextView) {
        val session = activeSessionHolder.getActiveSession()
        thumbnailView.visibility = View.VISIBLE
        videoView.visibility = View.INVISIBLE
        errorView.visibility = View.GONE
        if (data.elementToDecrypt != null) {
            loadingView.visibility = View.VISIBLE
            // A video without its own url falls back to the url held in the encrypted file info.
            session.downloadFile(FileService.DownloadMode.FOR_INTERNAL_USE, data.eventId, data.filename,
                    data.url ?: data.elementToDecrypt.url, data.elementToDecrypt, object : MatrixCallback<File> {
                // Here `data` is the downloaded File, which shadows the renderer data.
                override fun onSuccess(data: File) {
                    loadingView.visibility = View.GONE
                    play(videoView, thumbnailView) { setVideoPath(data.path) }
                }

                // On failure the thumbnail stays visible under the error text.
                override fun onFailure(failure: Throwable) {
                    loadingView.visibility = View.GONE
                    errorView.visibility = View.VISIBLE
                    errorView.text = errorFormatter.toHumanReadable(failure)
                }
            })
        } else {
            loadingView.visibility = View.GONE
            val url = session.contentUrlResolver().resolveFullSize(data.url)
            if (url == null) {
                errorView.visibility = View.VISIBLE
                // An unresolvable url is reported as an IllegalArgumentException carrying that
                // url, formatted like any other failure.
                errorView.text = errorFormatter.toHumanReadable(IllegalArgumentException(data.url))
                return
            }
            play(videoView, thumbnailView) { setVideoPath(url) }
        }
    }

    /**
     * Swaps the thumbnail for the video view, then sets the source before start, so start plays
     * the path just given.
     */
    private fun play(videoView: VideoView, thumbnailView: ImageView, source: VideoView.() -> Unit) {
        thumbnailView.visibility = View.GONE
        videoView.visibility = View.VISIBLE
        videoView.source()
        videoView.start()
    }
}
