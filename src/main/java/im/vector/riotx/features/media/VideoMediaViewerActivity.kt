/*
 * Shows a message video. newIntent packs the title and the video data, including the thumbnail's
 * image data, into the intent. On start, the activity unpacks them and draws the thumbnail into
 * its image view. It then lets VideoContentRenderer load and play the video in the same place,
 * using the loading and error views from the same layout.
 */
package im.vector.riotx.features.media

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import javax.inject.Inject

/**
 * A video of a message: its thumbnail, then the video playing.
 */
class VideoMediaViewerActivity : VectorBaseActivity() {

    @Inject lateinit var session: Session
    @Inject lateinit var imageContentRenderer: ImageContentRenderer
    @Inject lateinit var videoContentRenderer: VideoContentRenderer

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun getLayoutRes() = R.layout.activity_video_media_viewer

    override fun initUiAndData() {
        // Without the bundle extra the screen closes before anything is rendered.
        val mediaData = intent.getBundleExtra(EXTRA_MEDIA_DATA)?.toVideoContentRendererData() ?: return finish()
        title = intent.getStringExtra(EXTRA_TITLE) ?: mediaData.filename
        val thumbnailView = findViewById<ImageView>(R.id.videoMediaViewerThumbnailView)
        // The thumbnail starts loading before the video renderer runs, so it can show while the
        // video is fetched. FULL_SIZE keeps the thumbnail view at its layout size.
        imageContentRenderer.render(mediaData.thumbnailMediaData, ImageContentRenderer.Mode.FULL_SIZE, thumbnailView)
        // The same thumbnail view is passed on, so the video renderer can hide it once playback
        // begins.
        videoContentRenderer.render(mediaData,
                thumbnailView,
                findViewById(R.id.videoMediaViewerLoading),
                findViewById<VideoView>(R.id.videoMediaViewerVideoView),
                findViewById<TextView>(R.id.videoMediaViewerErrorView))
    }

    companion object {
        private const val EXTRA_MEDIA_DATA = "EXTRA_MEDIA_DATA"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        fun newIntent(context: Context, mediaTitle: String?, mediaData: VideoContentRenderer.Data): Intent {
            return Intent(context, VideoMediaViewerActivity::class.java)
                    .putExtra(EXTRA_TITLE, mediaTitle)
                    .putExtra(EXTRA_MEDIA_DATA, mediaData.toBundle())
        }
    }
}
