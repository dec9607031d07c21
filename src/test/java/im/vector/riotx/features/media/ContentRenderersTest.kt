/*
 * Tests two media renderers with a signed-in app: how the image renderer sizes thumbnails and
 * full-size images, and how the video renderer sets up a video that is stored on the homeserver.
 * The first test only calls processSize on Data built by a local helper. The second test signs in
 * first, because its expected video path comes from that session's own content URL resolver.
 */
package im.vector.riotx.features.media

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.utils.DimensionConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ContentRenderersTest : SignedInAppTest() {

    @Test
    fun aThumbnailFitsItsMaximumKeepingTheImagesRatio() {
        val renderer = ImageContentRenderer(vectorComponent.activeSessionHolder(), DimensionConverter(context.resources))
        // Height and width fill the sixth and eighth positions. The expectations below treat 300
        // as the maximum height and 400 as the maximum width. For example, 1600x400 keeps its 4:1
        // ratio when capped to width 400, which gives 400x100, while 500x1000 is capped to height
        // 300, which gives 150x300.
        fun data(width: Int?, height: Int?) = ImageContentRenderer.Data("\$e", "a.png", "image/png", "mxc://x/y", null, height, 300, width, 400)

        // a wide image: its width fits, its height follows
        assertEquals(400 to 100, renderer.processSize(data(1600, 400), ImageContentRenderer.Mode.THUMBNAIL))
        // a tall one: its height fits
        assertEquals(150 to 300, renderer.processSize(data(500, 1000), ImageContentRenderer.Mode.THUMBNAIL))
        // a small one stays as it is, and the full size is the image's own
        assertEquals(200 to 100, renderer.processSize(data(200, 100), ImageContentRenderer.Mode.THUMBNAIL))
        // In full-size mode the maximums don't apply, so a width of 1600, far above 400, comes
        // back unchanged.
        assertEquals(1600 to 400, renderer.processSize(data(1600, 400), ImageContentRenderer.Mode.FULL_SIZE))
        // no size known: the maximum
        assertEquals(400 to 300, renderer.processSize(data(null, null), ImageContentRenderer.Mode.THUMBNAIL))
    }

    @Test
    fun aVideoPlaysFromTheHomeserver() {
        val session = signInToApp("n_ivy")
        val renderer = VideoContentRenderer(vectorComponent.activeSessionHolder(), vectorComponent.errorFormatter())
        // The thumbnail has no URL and is only 10x10. The test never checks it, apart from the
        // view it is shown in being hidden.
        val thumbnail = ImageContentRenderer.Data("\$v", "v.mp4", "image/png", null, null, 10, 300, 10, 400)
        val thumbnailView = ImageView(context)
        val videoView = VideoView(context)
        renderer.render(VideoContentRenderer.Data("\$v", "v.mp4", "mxc://localhost/abc", null, thumbnail),
                thumbnailView, ProgressBar(context), videoView, TextView(context))

        // The Robolectric shadow records the path that the renderer set on the video view. It must
        // equal the full-size HTTP URL the session resolves for the same mxc URI.
        assertEquals(session.contentUrlResolver().resolveFullSize("mxc://localhost/abc"), shadowOf(videoView).videoPath)
        assertEquals(View.GONE, thumbnailView.visibility)
    }
}
