/*
 * Shows one picture at full size. newIntent packs a title and an mxc url as extras. initUiAndData
 * turns the url into a full-size url through the active session and has Glide load it, and it
 * closes the screen when no url comes back.
 */
package im.vector.riotx.features.media

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.bumptech.glide.Glide
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import javax.inject.Inject

/**
 * A picture (an avatar) given by its mxc url, full size.
 */
class BigImageViewerActivity : VectorBaseActivity() {

    /**
     * Filled by injectWith, which has to run before initUiAndData reads it.
     */
    @Inject lateinit var sessionHolder: ActiveSessionHolder

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun getLayoutRes() = R.layout.activity_big_image_viewer

    override fun initUiAndData() {
        // Without a title extra, the activity keeps its default title.
        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
        val url = sessionHolder.getActiveSession().contentUrlResolver().resolveFullSize(intent.getStringExtra(EXTRA_IMAGE_URL))
                ?: return finish()
        val imageView = findViewById<ImageView>(R.id.bigImageViewerImageView)
        Glide.with(imageView).load(url).into(imageView)
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"

        fun newIntent(context: Context, title: String?, imageUrl: String): Intent {
            return Intent(context, BigImageViewerActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_IMAGE_URL, imageUrl)
        }
    }
}
