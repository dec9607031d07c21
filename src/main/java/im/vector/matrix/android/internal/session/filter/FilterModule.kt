/*
 * Wires the filter code into the session graph. The FilterApi Retrofit client is created once per
 * session, and the default repository, service and save task are bound to their interfaces.
 */
package im.vector.matrix.android.internal.session.filter

import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.session.sync.FilterService
import im.vector.matrix.android.internal.session.SessionScope
import retrofit2.Retrofit

@Module
internal abstract class FilterModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        @SessionScope
        fun providesFilterApi(retrofit: Retrofit): FilterApi {
            return retrofit.create(FilterApi::class.java)
        }
    }

    @Binds
    abstract fun bindFilterRepository(repository: DefaultFilterRepository): FilterRepository

    @Binds
    abstract fun bindFilterService(service: DefaultFilterService): FilterService

    @Binds
    abstract fun bindSaveFilterTask(task: DefaultSaveFilterTask): SaveFilterTask
}
