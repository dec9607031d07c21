/*
 * Dagger wiring for OpenID: the Retrofit API is created once per session scope, and
 * GetOpenIdTokenTask resolves to DefaultGetOpenIdTokenTask.
 */
package im.vector.matrix.android.internal.session.openid

import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.internal.session.SessionScope
import retrofit2.Retrofit

@Module
internal abstract class OpenIdModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        @SessionScope
        fun providesOpenIdAPI(retrofit: Retrofit): OpenIdAPI {
            return retrofit.create(OpenIdAPI::class.java)
        }
    }

    @Binds
    abstract fun bindGetOpenIdTokenTask(task: DefaultGetOpenIdTokenTask): GetOpenIdTokenTask
}
