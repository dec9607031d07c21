/*
 * Provides the identity part of the session graph: an OkHttp client that adds the identity server
 * token, an encrypted Realm configuration for the identity store, and bindings of the default
 * tasks and store to their interfaces. The AccessTokenProvider bound here is the identity one, so
 * the authenticated client carries that token and not the homeserver's.
 */
package im.vector.matrix.android.internal.session.identity

import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.internal.database.RealmKeysUtils
import im.vector.matrix.android.internal.di.Authenticated
import im.vector.matrix.android.internal.di.IdentityDatabase
import im.vector.matrix.android.internal.di.SessionFilesDirectory
import im.vector.matrix.android.internal.di.UserMd5
import im.vector.matrix.android.internal.network.AccessTokenInterceptor
import im.vector.matrix.android.internal.network.token.AccessTokenProvider
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.session.identity.data.IdentityStore
import im.vector.matrix.android.internal.session.identity.db.IdentityRealmModule
import im.vector.matrix.android.internal.session.identity.db.RealmIdentityStore
import io.realm.RealmConfiguration
import okhttp3.OkHttpClient
import java.io.File

@Module
internal abstract class IdentityModule {

    @Module
    companion object {
        /**
         * Derived from the base client with newBuilder, so it keeps that client's settings and
         * adds one interceptor; session scope keeps a single instance.
         */
        @JvmStatic
        @Provides
        @SessionScope
        @Authenticated
        fun providesOkHttpClient(okHttpClient: OkHttpClient, accessTokenProvider: AccessTokenProvider): OkHttpClient {
            // The session's token on its identity server
            return okHttpClient.newBuilder()
                    .addInterceptor(AccessTokenInterceptor(accessTokenProvider))
                    .build()
        }

        @JvmStatic
        @Provides
        @IdentityDatabase
        @SessionScope
        fun providesIdentityRealmConfiguration(realmKeysUtils: RealmKeysUtils,
                                               @SessionFilesDirectory directory: File,
                                               @UserMd5 userMd5: String): RealmConfiguration {
            // A file of its own in the session's files directory, holding only the classes of
            // IdentityRealmModule.
            return RealmConfiguration.Builder()
                    .directory(directory)
                    .name("matrix-sdk-identity.realm")
                    .apply {
                        // The encryption alias includes userMd5, so each value of it gets a
                        // separate alias.
                        realmKeysUtils.configureEncryption(this, "identity_$userMd5")
                    }
                    .modules(IdentityRealmModule())
                    .build()
        }
    }

    @Binds
    abstract fun bindIdentityStore(store: RealmIdentityStore): IdentityStore

    /**
     * The authenticated client above and the disconnect task both take this AccessTokenProvider,
     * so both see the identity token.
     */
    @Binds
    abstract fun bindAccessTokenProvider(provider: IdentityAccessTokenProvider): AccessTokenProvider

    @Binds
    abstract fun bindIdentityPingTask(task: DefaultIdentityPingTask): IdentityPingTask

    @Binds
    abstract fun bindIdentityRegisterTask(task: DefaultIdentityRegisterTask): IdentityRegisterTask

    @Binds
    abstract fun bindIdentityRequestTokenForBindingTask(task: DefaultIdentityRequestTokenForBindingTask): IdentityRequestTokenForBindingTask

    @Binds
    abstract fun bindIdentitySubmitTokenForBindingTask(task: DefaultIdentitySubmitTokenForBindingTask): IdentitySubmitTokenForBindingTask

    @Binds
    abstract fun bindIdentityBulkLookupTask(task: DefaultIdentityBulkLookupTask): IdentityBulkLookupTask

    @Binds
    abstract fun bindIdentityDisconnectTask(task: DefaultIdentityDisconnectTask): IdentityDisconnectTask
}
