package im.vector.matrix.android.internal.session.cleanup

import im.vector.matrix.android.internal.SessionManager
import im.vector.matrix.android.internal.auth.SessionParamsStore
import im.vector.matrix.android.internal.database.RealmKeysUtils
import im.vector.matrix.android.internal.di.SessionDatabase
import im.vector.matrix.android.internal.di.SessionFilesDirectory
import im.vector.matrix.android.internal.di.SessionCacheDirectory
import im.vector.matrix.android.internal.di.SessionId
import im.vector.matrix.android.internal.di.UserMd5
import im.vector.matrix.android.internal.di.WorkManagerProvider
import im.vector.matrix.android.internal.session.cache.ClearCacheTask
import io.realm.RealmConfiguration
import java.io.File
import javax.inject.Inject

/**
 * Removes all that the session left on the device, once it has signed out or its account is gone:
 * the session itself, its works, its stored parameters, its databases and their keys, its files.
 */
internal class CleanupSession @Inject constructor(
        private val workManagerProvider: WorkManagerProvider,
        @SessionId private val sessionId: String,
        private val sessionManager: SessionManager,
        private val sessionParamsStore: SessionParamsStore,
        @SessionDatabase private val clearSessionDataTask: ClearCacheTask,
        private val clearCryptoDataTask: ClearCacheTask,
        @SessionFilesDirectory private val sessionFiles: File,
        @SessionCacheDirectory private val sessionCache: File,
        private val realmKeysUtils: RealmKeysUtils,
        @SessionDatabase private val realmSessionConfiguration: RealmConfiguration,
        private val realmCryptoConfiguration: RealmConfiguration,
        @UserMd5 private val userMd5: String
) {
    suspend fun handle() {
        sessionManager.releaseSession(sessionId)
        workManagerProvider.cancelAllWorks()
        sessionParamsStore.delete(sessionId)
        clearSessionDataTask.execute(Unit)
        clearCryptoDataTask.execute(Unit)
        sessionFiles.deleteRecursively()
        sessionCache.deleteRecursively()
        realmKeysUtils.clear(sessionDatabaseKeyAlias(userMd5))
        realmKeysUtils.clear(cryptoDatabaseKeyAlias(userMd5))
    }

    companion object {
        /** The aliases of the keys of the session's and the crypto's databases in the device's keystore. */
        fun sessionDatabaseKeyAlias(userMd5: String) = "session_db_$userMd5"

        fun cryptoDatabaseKeyAlias(userMd5: String) = "crypto_module_$userMd5"
    }
}
