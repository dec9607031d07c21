/*
 * Dagger module that has Retrofit build the SyncAPI implementation from the interface's
 * annotations.
 */
package im.vector.matrix.android.internal.session.sync

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal abstract class SyncModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun providesSyncAPI(retrofit: Retrofit): SyncAPI {
            return retrofit.create(SyncAPI::class.java)
        }
    }
}
