/*
 * Dagger module for the authentication layer. Its companion provides the encrypted Realm
 * configuration of the auth database, tagged @AuthDatabase. The abstract binds map each auth
 * interface to its Realm or default implementation. The configuration is unscoped, so it is built
 * again on each request, but always for the same file, matrix-sdk-auth.realm in the app's files
 * directory.
 */
package im.vector.matrix.android.internal.auth

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.auth.AuthenticationService
import im.vector.matrix.android.internal.auth.db.AuthRealmModule
import im.vector.matrix.android.internal.auth.db.RealmPendingSessionStore
import im.vector.matrix.android.internal.auth.db.RealmSessionParamsStore
import im.vector.matrix.android.internal.auth.login.DefaultDirectLoginTask
import im.vector.matrix.android.internal.auth.login.DirectLoginTask
import im.vector.matrix.android.internal.database.RealmKeysUtils
import im.vector.matrix.android.internal.di.AuthDatabase
import im.vector.matrix.android.internal.wellknown.DefaultGetWellknownTask
import im.vector.matrix.android.internal.wellknown.GetWellknownTask
import io.realm.RealmConfiguration
import io.realm.RealmMigration

@Module
internal abstract class AuthModule {

    @Module
    companion object {
        /**
         * Alias given to RealmKeysUtils to pick this database's encryption key.
         */
        private const val DB_ALIAS = "matrix-sdk-auth"

        /** Version of the schema of the authentication database; the migration brings older files to it. */
        private const val SCHEMA_VERSION = 1L

        // The first version of the schema: there is nothing older to migrate
        private val migration = RealmMigration { _, _, _ -> }

        @JvmStatic
        @Provides
        @AuthDatabase
        fun providesRealmConfiguration(context: Context, realmKeysUtils: RealmKeysUtils): RealmConfiguration {
            return RealmConfiguration.Builder()
                    .apply {
                        // Lets RealmKeysUtils add the encryption key, under DB_ALIAS, to the same
                        // builder the chain goes on with.
                        realmKeysUtils.configureEncryption(this, DB_ALIAS)
                    }
                    .directory(context.filesDir)
                    .name("matrix-sdk-auth.realm")
                    .modules(AuthRealmModule())
                    .schemaVersion(SCHEMA_VERSION)
                    .migration(migration)
                    .build()
        }
    }

    /**
     * Each bind hands out the implementation wherever the interface is injected, so Dagger must be
     * able to build that implementation.
     */
    @Binds
    abstract fun bindSessionParamsStore(store: RealmSessionParamsStore): SessionParamsStore

    @Binds
    abstract fun bindPendingSessionStore(store: RealmPendingSessionStore): PendingSessionStore

    @Binds
    abstract fun bindAuthenticationService(service: DefaultAuthenticationService): AuthenticationService

    @Binds
    abstract fun bindSessionCreator(creator: DefaultSessionCreator): SessionCreator

    @Binds
    abstract fun bindDirectLoginTask(task: DefaultDirectLoginTask): DirectLoginTask

    @Binds
    abstract fun bindGetWellknownTask(task: DefaultGetWellknownTask): GetWellknownTask
}
