/*
 * Shows one message image at full size. A caller builds the intent with newIntent, which packs the
 * renderer data into a bundle. On start, the activity unpacks that bundle and hands it to
 * ImageContentRenderer in FULL_SIZE mode, which leaves the view's layout size as the layout sets
 * it.
 */
package im.vector.riotx.features.media

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import javax.inject.Inject

/**
 * An image of a message, full size.
 */
class ImageMediaViewerActivity : VectorBaseActivity() {

    @Inject lateinit var session: Session
    @Inject lateinit var imageContentRenderer: ImageContentRenderer

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun getLayoutRes() = R.layout.activity_image_media_viewer

    override fun initUiAndData() {
        // Without the bundle extra the screen closes at once. `return finish()` works here because
        // finish returns Unit.
        val mediaData = intent.getBundleExtra(EXTRA_MEDIA_DATA)?.toImageContentRendererData() ?: return finish()
        // A null title given to newIntent is stored as a null extra, so the file name shows
        // instead.
        title = intent.getStringExtra(EXTRA_TITLE) ?: mediaData.filename
        imageContentRenderer.render(mediaData, ImageContentRenderer.Mode.FULL_SIZE, findViewById<ImageView>(R.id.imageMediaViewerImageView))
    }

    companion object {
        private const val EXTRA_MEDIA_DATA = "EXTRA_MEDIA_DATA"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        fun newIntent(context: Context, mediaTitle: String?, mediaData: ImageContentRenderer.Data): Intent {
            return Intent(context, ImageMediaViewerActivity::class.java)
                    .putExtra(EXTRA_TITLE, mediaTitle)
                    .putExtra(EXTRA_MEDIA_DATA, mediaData.toBundle())
        }
    }
}
