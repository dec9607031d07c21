/*
 * Provides the per-session bindings that derive from SessionParams: credentials and the ids and
 * folders computed from them, the session's Realm configuration and Monarchy, its own EventBus, a
 * network callback strategy chosen by Android version, the crypto config, and an OkHttp client and
 * Retrofit that add the access token. The providers form a chain: SessionParams gives Credentials,
 * which gives the user id, its md5 and the session id, which in turn name the files and cache
 * folders. Providers marked @SessionScope run once per SessionComponent; the rest run at each
 * injection.
 */
package im.vector.matrix.android.internal.session

import android.content.Context
import android.os.Build
import com.zhuinden.monarchy.Monarchy
import dagger.Lazy
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.MatrixConfiguration
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.api.auth.data.SessionParams
import im.vector.matrix.android.api.auth.data.sessionId
import im.vector.matrix.android.api.crypto.MXCryptoConfig
import im.vector.matrix.android.internal.database.SessionRealmConfigurationFactory
import im.vector.matrix.android.internal.di.Authenticated
import im.vector.matrix.android.internal.di.DeviceId
import im.vector.matrix.android.internal.di.SessionCacheDirectory
import im.vector.matrix.android.internal.di.SessionDatabase
import im.vector.matrix.android.internal.di.SessionFilesDirectory
import im.vector.matrix.android.internal.di.SessionId
import im.vector.matrix.android.internal.di.Unauthenticated
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.di.UserMd5
import im.vector.matrix.android.internal.network.AccessTokenInterceptor
import im.vector.matrix.android.internal.network.FallbackNetworkCallbackStrategy
import im.vector.matrix.android.internal.network.NetworkCallbackStrategy
import im.vector.matrix.android.internal.network.PreferredNetworkCallbackStrategy
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.network.token.AccessTokenProvider
import im.vector.matrix.android.internal.util.md5
import io.realm.RealmConfiguration
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import java.io.File
import javax.inject.Provider

/**
 * What the session graph derives from the session's parameters: its ids, folders, database, event bus and the http
 * client and Retrofit that carry its access token.
 */
@Module
internal abstract class SessionModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        fun providesHomeServerConnectionConfig(sessionParams: SessionParams): HomeServerConnectionConfig {
            return sessionParams.homeServerConnectionConfig
        }

        @JvmStatic
        @Provides
        fun providesCredentials(sessionParams: SessionParams): Credentials {
            return sessionParams.credentials
        }

        @JvmStatic
        @UserId
        @Provides
        @SessionScope
        fun providesUserId(credentials: Credentials): String {
            return credentials.userId
        }

        @JvmStatic
        @DeviceId
        @Provides
        fun providesDeviceId(credentials: Credentials): String? {
            return credentials.deviceId
        }

        @JvmStatic
        @UserMd5
        @Provides
        @SessionScope
        fun providesUserMd5(@UserId userId: String): String {
            // The md5 of the user id names the folder used before per-session folders existed and,
            // in CleanupSession, the aliases of the database keys; two sessions of the same user
            // share it.
            return userId.md5()
        }

        @JvmStatic
        @SessionId
        @Provides
        @SessionScope
        fun providesSessionId(credentials: Credentials): String {
            return credentials.sessionId()
        }

        /**
         * Not scoped, so the check and move below run on each injection of the files folder.
         */
        @JvmStatic
        @Provides
        @SessionFilesDirectory
        fun providesFilesDir(@UserMd5 userMd5: String,
                             @SessionId sessionId: String,
                             context: Context): File {
            // The files of a session once lived in a folder named after its user alone: move them to the session's
            val oldDirectory = File(context.filesDir, userMd5)
            val directory = File(context.filesDir, sessionId)
            // The move happens only when the old folder exists and the new one doesn't, so once
            // done it is a no-op; of two sessions of one user, only the first provided gets the
            // old files. Whatever renameTo returns, the new path is what gets provided.
            if (oldDirectory.exists() && !directory.exists()) {
                oldDirectory.renameTo(directory)
            }
            return directory
        }

        @JvmStatic
        @Provides
        @SessionCacheDirectory
        fun providesCacheDir(@SessionId sessionId: String,
                             context: Context): File {
            // Only a path: the folder isn't created here.
            return File(context.cacheDir, sessionId)
        }

        @JvmStatic
        @Provides
        @SessionDatabase
        @SessionScope
        fun providesRealmConfiguration(realmConfigurationFactory: SessionRealmConfigurationFactory): RealmConfiguration {
            // Scoped, so the Monarchy below and every @SessionDatabase user share one
            // configuration for this session.
            return realmConfigurationFactory.create()
        }

        @JvmStatic
        @Provides
        @SessionScope
        fun providesMonarchy(@SessionDatabase realmConfiguration: RealmConfiguration): Monarchy {
            return Monarchy.Builder()
                    .setRealmConfiguration(realmConfiguration)
                    .build()
        }

        @JvmStatic
        @Provides
        @SessionScope
        @Authenticated
        fun providesOkHttpClient(@Unauthenticated okHttpClient: OkHttpClient,
                                 @Authenticated accessTokenProvider: AccessTokenProvider): OkHttpClient {
            // newBuilder keeps the shared client's settings, connection pool and dispatcher, and
            // only this copy gets the token interceptor, so calls through the unauthenticated
            // client carry no token.
            return okHttpClient.newBuilder()
                    .addInterceptor(AccessTokenInterceptor(accessTokenProvider))
                    .build()
        }

        @JvmStatic
        @Provides
        @SessionScope
        fun providesRetrofit(@Authenticated okHttpClient: Lazy<OkHttpClient>,
                             sessionParams: SessionParams,
                             retrofitFactory: RetrofitFactory): Retrofit {
            // The client is passed as a Lazy, so providing Retrofit doesn't build it here; the
            // base URL is the homeserver's URI from the session's parameters.
            return retrofitFactory.create(okHttpClient, sessionParams.homeServerConnectionConfig.homeServerUri.toString())
        }

        @JvmStatic
        @Provides
        @SessionScope
        fun providesEventBus(): EventBus {
            // Each session gets a bus of its own rather than greenrobot's default instance, so the
            // global errors of one session reach only that session's subscribers.
            return EventBus.builder().build()
        }

        @JvmStatic
        @Provides
        @SessionScope
        fun providesNetworkCallbackStrategy(fallbackNetworkCallbackStrategy: Provider<FallbackNetworkCallbackStrategy>,
                                            preferredNetworkCallbackStrategy: Provider<PreferredNetworkCallbackStrategy>
        ): NetworkCallbackStrategy {
            // The network callback of the connectivity manager came with Android N
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Both are taken through Providers, so only the chosen strategy is ever built.
                preferredNetworkCallbackStrategy.get()
            } else {
                fallbackNetworkCallbackStrategy.get()
            }
        }

        @JvmStatic
        @Provides
        @SessionScope
        fun providesMxCryptoConfig(matrixConfiguration: MatrixConfiguration): MXCryptoConfig {
            return matrixConfiguration.cryptoConfig
        }
    }
}
