/*
 * Supplies a session's crypto dependencies to Dagger: the Realm configuration of the crypto store,
 * the store itself, its clear cache task, a coroutine scope for crypto work, and two APIs built
 * from the session's Retrofit. The configuration and the cache task carry the CryptoDatabase
 * qualifier, so they don't get mixed up with other Realm configurations or cache tasks in the
 * graph.
 */
package im.vector.matrix.android.internal.crypto

import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.internal.crypto.api.CryptoApi
import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.crypto.store.db.RealmCryptoStore
import im.vector.matrix.android.internal.crypto.store.db.RealmCryptoStoreMigration
import im.vector.matrix.android.internal.crypto.store.db.RealmCryptoStoreModule
import im.vector.matrix.android.internal.crypto.store.db.mapper.CrossSigningKeysMapper
import im.vector.matrix.android.internal.database.RealmKeysUtils
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.di.SessionFilesDirectory
import im.vector.matrix.android.internal.di.UserMd5
import im.vector.matrix.android.internal.session.cache.ClearCacheTask
import im.vector.matrix.android.internal.session.cache.RealmClearCacheTask
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import retrofit2.Retrofit
import java.io.File

@Module
internal abstract class CryptoModule {

    @Module
    companion object {
        /**
         * Each user md5 gives its own alias, so the crypto databases of different accounts don't
         * share an encryption key alias.
         */
        internal fun getKeyAlias(userMd5: String) = "crypto_module_$userMd5"

        @JvmStatic
        @Provides
        @CryptoDatabase
        fun providesRealmConfiguration(@SessionFilesDirectory directory: File,
                                       @UserMd5 userMd5: String,
                                       realmCryptoStoreMigration: RealmCryptoStoreMigration,
                                       realmKeysUtils: RealmKeysUtils): RealmConfiguration {
            // The file sits in the session's files directory, and its schema is limited to the
            // crypto store's classes.
            return RealmConfiguration.Builder()
                    .directory(directory)
                    .apply {
                        // Encryption is configured on the builder before build, under this user's
                        // alias.
                        realmKeysUtils.configureEncryption(this, getKeyAlias(userMd5))
                    }
                    .name("crypto_store.realm")
                    .modules(RealmCryptoStoreModule())
                    .allowWritesOnUiThread(true)
                    .schemaVersion(RealmCryptoStoreMigration.CRYPTO_STORE_SCHEMA_VERSION)
                    .migration(realmCryptoStoreMigration)
                    .build()
        }

        @JvmStatic
        @Provides
        fun providesCryptoCoroutineScope(): CoroutineScope {
            // The SupervisorJob keeps one failing child from cancelling the scope and the other
            // children.
            return CoroutineScope(SupervisorJob())
        }

        @JvmStatic
        @Provides
        @CryptoDatabase
        fun providesClearCacheTask(@CryptoDatabase realmConfiguration: RealmConfiguration): ClearCacheTask {
            // Clears the crypto database only, through its qualified configuration.
            return RealmClearCacheTask(realmConfiguration)
        }

        @JvmStatic
        @Provides
        fun providesCryptoStore(@CryptoDatabase realmConfiguration: RealmConfiguration, credentials: Credentials): IMXCryptoStore {
            // The store gets a cross-signing keys mapper built on the shared Moshi instance, plus
            // the session's credentials.
            return RealmCryptoStore(realmConfiguration, CrossSigningKeysMapper(MoshiProvider.providesMoshi()), credentials)
        }

        @JvmStatic
        @Provides
        fun providesCryptoAPI(retrofit: Retrofit): CryptoApi {
            // Retrofit builds an implementation of the interface that uses the session's base url
            // and client.
            return retrofit.create(CryptoApi::class.java)
        }

        @JvmStatic
        @Provides
        fun providesRoomKeysAPI(retrofit: Retrofit): RoomKeysApi {
            return retrofit.create(RoomKeysApi::class.java)
        }
    }
}
