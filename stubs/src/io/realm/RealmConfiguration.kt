// Stand-in for Realm's io.realm.RealmConfiguration and RealmMigration. The file path names the in-memory
// store; the store starts empty in each process, so a migration never has anything to migrate.
package io.realm

import java.io.File

class RealmConfiguration private constructor(
        val realmDirectory: File,
        val realmFileName: String,
        private val key: ByteArray?,
        val schemaVersion: Long
) {
    val path: String get() = File(realmDirectory, realmFileName).absolutePath

    val encryptionKey: ByteArray? get() = key?.copyOf()

    class Builder {
        private var directory: File? = null
        private var name = "default.realm"
        private var key: ByteArray? = null
        private var schemaVersion = 0L

        fun name(filename: String) = apply { name = filename }

        fun directory(directory: File) = apply { this.directory = directory }

        fun modules(baseModule: Any, vararg additionalModules: Any) = this

        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }

        fun migration(migration: RealmMigration) = this

        fun encryptionKey(key: ByteArray) = apply { this.key = key.copyOf() }

        fun deleteRealmIfMigrationNeeded() = this

        fun allowWritesOnUiThread(allowWritesOnUiThread: Boolean) = this

        fun allowQueriesOnUiThread(allowQueriesOnUiThread: Boolean) = this

        fun inMemory() = this

        /** Without a directory, the files directory of the Context given to Realm.init. */
        fun build() = RealmConfiguration(
                directory ?: Realm.applicationContext?.filesDir ?: File(System.getProperty("java.io.tmpdir")),
                name, key, schemaVersion)
    }

    companion object {
        /** The length of an encryption key, in bytes. */
        const val KEY_LENGTH = 64
    }
}

fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
