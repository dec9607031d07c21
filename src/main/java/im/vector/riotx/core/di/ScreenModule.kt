package im.vector.riotx.core.di

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dagger.Module
import dagger.Provides

@Module
object ScreenModule {

    /** Glide's requests for the activity, typed as `Any`: callers cast it to glide's `RequestManager`. */
    @Provides
    fun providesGlideRequests(context: AppCompatActivity): Any = Glide.with(context)

    /** One pool of item views for the lists of an activity that show the same kinds of items. */
    @Provides
    @ScreenScope
    fun providesSharedViewPool(): RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
}
