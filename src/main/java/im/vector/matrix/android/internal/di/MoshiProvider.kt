package im.vector.matrix.android.internal.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import im.vector.matrix.android.internal.network.parsing.UriMoshiAdapter

/**
 * The library's one configured Moshi. A model annotated with @JsonClass(generateAdapter = true) is read and
 * written by its XJsonAdapter when the project holds one; any other Kotlin model falls back to reflection.
 */
object MoshiProvider {

    private val moshi: Moshi = Moshi.Builder()
            .add(UriMoshiAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()

    fun providesMoshi(): Moshi {
        return moshi
    }
}
