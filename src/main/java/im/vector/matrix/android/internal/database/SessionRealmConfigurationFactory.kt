/*
 * Builds the Realm configuration for one session: the file disk_store.realm in the session's
 * directory, encrypted with the key kept under the alias "session_db_" plus userMd5. Each call to
 * create also records, in shared preferences, which sessionId owns that user's database. The alias
 * depends only on userMd5, so any session of the same user gets the same key.
 */
package im.vector.matrix.android.internal.database

import android.content.Context
import im.vector.matrix.android.internal.database.model.SessionRealmModule
import io.realm.RealmConfiguration
import java.io.File
import javax.inject.Inject

private const val REALM_NAME = "disk_store.realm"

/**
 * Builds the configuration of a session's database: a file of its own in the session's directory, encrypted with
 * a key kept per user ([userMd5]).
 */
internal class SessionRealmConfigurationFactory @Inject constructor(private val realmKeysUtils: RealmKeysUtils,
                                                                    private val directory: File,
                                                                    private val sessionId: String,
                                                                    private val userMd5: String,
                                                                    context: Context) {

    private val sharedPreferences = context.getSharedPreferences("im.vector.matrix.android.realm", Context.MODE_PRIVATE)

    fun create(): RealmConfiguration {
        val realmConfiguration = RealmConfiguration.Builder()
                .directory(directory)
                .name(REALM_NAME)
                .apply {
                    // Fetches the existing key or creates one now, so the first create for a user
                    // also stores a key.
                    realmKeysUtils.configureEncryption(this, "session_db_$userMd5")
                }
                .modules(SessionRealmModule())
                .schemaVersion(SESSION_STORE_SCHEMA_VERSION)
                .deleteRealmIfMigrationNeeded()
                .build()
        // Remembers which session the database belongs to
        sharedPreferences.edit().putString("session_$userMd5", sessionId).apply()
        return realmConfiguration
    }

    companion object {
        /**
         * Must change whenever SessionRealmModule's classes change, otherwise Realm reports the
         * mismatch instead of resetting.
         */
        const val SESSION_STORE_SCHEMA_VERSION = 1L
    }
}
