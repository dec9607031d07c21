package im.vector.matrix.android.internal.crypto.store.db

import im.vector.matrix.android.internal.crypto.store.db.mapper.CrossSigningKeysMapper
import io.realm.DynamicRealm
import io.realm.RealmMigration
import javax.inject.Inject

/**
 * Brings a crypto store of an older schema to [CRYPTO_STORE_SCHEMA_VERSION]. The store's schema has one version so far,
 * so there is nothing to migrate yet; the mapper is for the cross-signing keys of later versions.
 */
internal class RealmCryptoStoreMigration @Inject constructor(private val crossSigningKeysMapper: CrossSigningKeysMapper) : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }

    companion object {
        const val CRYPTO_STORE_SCHEMA_VERSION = 1L
    }
}
