/*
 * Wires the capabilities classes into the session graph: one Retrofit-built CapabilitiesAPI per
 * session, and the default task and service behind their interfaces.
 */
package im.vector.matrix.android.internal.session.homeserver

import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.session.homeserver.HomeServerCapabilitiesService
import im.vector.matrix.android.internal.session.SessionScope
import retrofit2.Retrofit

@Module
internal abstract class HomeServerCapabilitiesModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        @SessionScope
        fun providesCapabilitiesAPI(retrofit: Retrofit): CapabilitiesAPI {
            // Built on the session's Retrofit, so the endpoint paths resolve against that
            // Retrofit's base URL.
            return retrofit.create(CapabilitiesAPI::class.java)
        }
    }

    @Binds
    abstract fun bindGetHomeServerCapabilitiesTask(task: DefaultGetHomeServerCapabilitiesTask): GetHomeServerCapabilitiesTask

    @Binds
    abstract fun bindHomeServerCapabilitiesService(service: DefaultHomeServerCapabilitiesService): HomeServerCapabilitiesService
}
