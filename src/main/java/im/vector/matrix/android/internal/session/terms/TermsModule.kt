/*
 * Wires the terms feature into the session graph. It binds DefaultTermsService as the TermsService
 * and supplies one TermsAPI per session, built on the OkHttp client qualified as unauthenticated.
 */
package im.vector.matrix.android.internal.session.terms

import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.session.terms.TermsService
import im.vector.matrix.android.internal.di.Unauthenticated
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.session.SessionScope
import okhttp3.OkHttpClient

@Module
internal abstract class TermsModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        @SessionScope
        fun providesTermsAPI(@Unauthenticated unauthenticatedOkHttpClient: Lazy<OkHttpClient>,
                             retrofitFactory: RetrofitFactory): TermsAPI {
            // The urls are whole: the base url is never used
            val retrofit = retrofitFactory.create(unauthenticatedOkHttpClient, "https://foo.bar")
            // Every TermsAPI method takes its full address through @Url, and Retrofit uses an
            // absolute @Url in place of the base url.
            return retrofit.create(TermsAPI::class.java)
        }
    }

    @Binds
    abstract fun bindTermsService(service: DefaultTermsService): TermsService
}
