/*
 * Binds the cache service and provides the task that empties the session database, qualified with
 * @SessionDatabase.
 */
package im.vector.matrix.android.internal.session.cache

import dagger.Binds
import dagger.Module
import dagger.Provides
import im.vector.matrix.android.api.session.cache.CacheService
import im.vector.matrix.android.internal.di.SessionDatabase
import io.realm.RealmConfiguration

@Module
internal abstract class CacheModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        @SessionDatabase
        fun providesClearCacheTask(@SessionDatabase realmConfiguration: RealmConfiguration): ClearCacheTask {
            // Unscoped, so each injection gets a new task; the qualifier keeps it apart from the
            // unqualified ClearCacheTask that CleanupSession uses for crypto data.
            return RealmClearCacheTask(realmConfiguration)
        }
    }

    @Binds
    abstract fun bindCacheService(service: DefaultCacheService): CacheService
}
