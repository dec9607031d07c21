/*
 * Supplies the library-wide coroutine dispatchers, the context's resources and folders, and one
 * OlmManager.
 */
package im.vector.matrix.android.internal.di

import android.content.Context
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import org.matrix.olm.OlmManager
import java.io.File
import java.util.concurrent.Executors

@Module
internal object MatrixModule {

    @JvmStatic
    @Provides
    @MatrixScope
    fun providesMatrixCoroutineDispatchers(): MatrixCoroutineDispatchers {
        // The crypto dispatcher runs on a single-thread executor, so crypto work runs one task at
        // a time; MatrixScope keeps that one executor for the component's life.
        return MatrixCoroutineDispatchers(io = Dispatchers.IO,
                computation = Dispatchers.Default,
                main = Dispatchers.Main,
                crypto = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        )
    }

    @JvmStatic
    @Provides
    fun providesResources(context: Context): Resources {
        return context.resources
    }

    @JvmStatic
    @Provides
    fun providesCacheDir(context: Context): File {
        return context.cacheDir
    }

    @JvmStatic
    @Provides
    fun providesExternalFilesDir(context: Context): File? {
        // Passing null asks for the app's top-level external files folder, which is null when
        // shared storage is unavailable.
        return context.getExternalFilesDir(null)
    }

    @JvmStatic
    @Provides
    @MatrixScope
    fun providesOlmManager(): OlmManager {
        return OlmManager()
    }
}
