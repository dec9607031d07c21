package im.vector.riotx.features.home.room.detail.timeline.helper

import androidx.recyclerview.widget.RecyclerView
import im.vector.riotx.core.di.ScreenScope
import javax.inject.Inject

/** The largest size of an image or a video in the timeline: most of the list's width, and at most half its height. */
@ScreenScope
class TimelineMediaSizeProvider @Inject constructor() {

    lateinit var recyclerView: RecyclerView

    // not kept: the list has no size until it is laid out, and another once it turns
    fun getMaxSize(): Pair<Int, Int> = computeMaxSize()

    private fun computeMaxSize(): Pair<Int, Int> {
        val width = recyclerView.width
        val height = recyclerView.height
        val maxImageWidth: Int
        val maxImageHeight: Int
        // landscape / portrait
        if (width < height) {
            maxImageWidth = Math.round(width * 0.7f)
            maxImageHeight = Math.round(height * 0.5f)
        } else {
            maxImageWidth = Math.round(width * 0.5f)
            maxImageHeight = Math.round(height * 0.7f)
        }
        return Pair(maxImageWidth, maxImageHeight)
    }
}
