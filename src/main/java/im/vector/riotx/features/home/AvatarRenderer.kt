/*
 * Draws avatars in two steps. First a letter placeholder goes into the ImageView on the main
 * thread. Then, if the active session resolves a thumbnail url, one background thread downloads
 * and decodes it and posts the bitmap back. The view's tag holds the url last requested for it, so
 * a result for a view since rebound elsewhere is dropped. The placeholder colour is a hash of the
 * id, so it survives name changes.
 */
package im.vector.riotx.features.home

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import im.vector.matrix.android.api.session.content.ContentUrlResolver
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import java.net.URL
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Shows the avatar of a user or a room: a coloured circle with the first letter of its name, replaced by
 * the picture at its mxc:// url once the active session's homeserver sent it.
 */
class AvatarRenderer @Inject constructor(private val activeSessionHolder: ActiveSessionHolder) {

    companion object {
        private const val THUMBNAIL_SIZE = 250
        /**
         * One thread for all instances, so downloads run one at a time in the order requested.
         */
        private val loader = Executors.newSingleThreadExecutor()
    }

    @UiThread
    fun render(matrixItem: MatrixItem, imageView: ImageView) {
        render(matrixItem.avatarUrl, matrixItem.id, matrixItem.displayName, imageView)
    }

    @UiThread
    fun render(avatarUrl: String?, id: String, displayName: String?, imageView: ImageView) {
        imageView.setImageDrawable(getPlaceholderDrawable(imageView.context, id, displayName))
        // Cleared first, so a download still running for this view's previous avatar can no longer
        // match.
        imageView.tag = null
        val resolvedUrl = resolvedUrl(avatarUrl) ?: return
        imageView.tag = resolvedUrl
        val handler = Handler(Looper.getMainLooper())
        loader.execute {
            // Any failure, or a stream that doesn't decode, gives null and leaves the placeholder.
            val bitmap = runCatching { URL(resolvedUrl).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            if (bitmap != null) {
                handler.post { if (imageView.tag == resolvedUrl) imageView.setImageBitmap(bitmap) }
            }
        }
    }

    fun getPlaceholderDrawable(context: Context, id: String, displayName: String?): Drawable {
        // A null or blank display name falls back to the id; for example, id "!abc" with no name
        // gives "A".
        val text = firstLetterOfDisplayName(displayName?.takeIf { it.isNotBlank() } ?: id)
        return LetterDrawable(text, ContextCompat.getColor(context, getColorFromUserId(id)))
    }

    private fun resolvedUrl(avatarUrl: String?): String? {
        return activeSessionHolder.getSafeActiveSession()?.contentUrlResolver()
                ?.resolveThumbnail(avatarUrl, THUMBNAIL_SIZE, THUMBNAIL_SIZE, ContentUrlResolver.ThumbnailMethod.SCALE)
    }

    private fun firstLetterOfDisplayName(name: String): String {
        val trimmed = name.trimStart('@', '#', '!', '+')
        // Takes a whole code point, so a character outside the basic plane isn't split. A name
        // made only of prefix characters, such as "@@", yields an empty letter.
        return if (trimmed.isEmpty()) "" else String(Character.toChars(trimmed.codePointAt(0))).uppercase()
    }

    private fun getColorFromUserId(id: String): Int {
        var hash = 0
        // Computes hash*31 + char for each char, wrapping on overflow: "ab" gives 97, then 97*31 +
        // 98 = 3105, and 3105 % 3 = 0 picks fill_1.
        id.forEach { hash = it.toInt() + (hash shl 5) - hash }
        return when (Math.abs(hash) % 3) {
            1    -> R.color.riotx_avatar_fill_2
            2    -> R.color.riotx_avatar_fill_3
            else -> R.color.riotx_avatar_fill_1
        }
    }

    private class LetterDrawable(private val text: String, @ColorInt color: Int) : Drawable() {
        private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = 0xFFFFFFFF.toInt()
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            // For 100 by 80 bounds, the circle gets radius 40 and the letter gets size 40.
            val size = Math.min(bounds.width(), bounds.height()).toFloat()
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), size / 2, circlePaint)
            textPaint.textSize = size / 2
            canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }

        override fun setAlpha(alpha: Int) {
            circlePaint.alpha = alpha
            textPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            circlePaint.colorFilter = colorFilter
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
