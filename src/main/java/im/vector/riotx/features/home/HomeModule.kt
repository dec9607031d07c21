package im.vector.riotx.features.home

import android.os.Handler
import android.os.HandlerThread
import dagger.Module
import dagger.Provides

@Module
object HomeModule {

    /** A thread of its own where the timeline computes its item changes, away from the main thread. */
    @Provides
    @JvmStatic
    fun providesTimelineBackgroundHandler(): Handler {
        val handlerThread = HandlerThread("TIMELINE_DIFF_THREAD", Thread.MIN_PRIORITY)
        handlerThread.start()
        return Handler(handlerThread.looper)
    }
}
