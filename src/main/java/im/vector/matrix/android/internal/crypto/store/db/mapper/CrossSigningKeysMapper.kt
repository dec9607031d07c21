/*
 * Converts cross-signing keys between CryptoCrossSigningKey and KeyInfoEntity: update and
 * map(CryptoCrossSigningKey) write entities, and map(userId, KeyInfoEntity) reads them back. Both
 * directions use one Moshi adapter for the nested signatures map, which is stored as a JSON
 * string.
 */
package im.vector.matrix.android.internal.crypto.store.db.mapper

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel
import im.vector.matrix.android.internal.crypto.model.CryptoCrossSigningKey
import im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity
import im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity
import io.realm.RealmList
import javax.inject.Inject

/** Cross-signing keys to and from their entities; the signatures are kept as JSON. */
internal class CrossSigningKeysMapper @Inject constructor(moshi: Moshi) {

    private val signaturesAdapter = moshi.adapter<Map<String, Map<String, String>>>(Types.newParameterizedType(
            Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)))

    /**
     * Overwrites the key, usages and signatures but leaves trustLevelEntity as it was, so updating
     * a stored key keeps its trust; null usages become an empty list.
     */
    fun update(keyInfo: KeyInfoEntity, cryptoCrossSigningKey: CryptoCrossSigningKey) {
        keyInfo.publicKeyBase64 = cryptoCrossSigningKey.unpaddedBase64PublicKey
        keyInfo.usages = RealmList<String>().apply { addAll(cryptoCrossSigningKey.usages.orEmpty()) }
        keyInfo.signatures = serializeSignatures(cryptoCrossSigningKey.signatures)
    }

    fun map(userId: String?, keyInfo: KeyInfoEntity?): CryptoCrossSigningKey? {
        val pubKey = keyInfo?.publicKeyBase64 ?: return null
        // Returns null when the entity or its public key is missing; a null userId becomes an
        // empty string, and the keys map gets one entry, e.g. public key "abc" gives
        // {"ed25519:abc": "abc"}; a null verified flag reads as false.
        return CryptoCrossSigningKey(
                userId = userId ?: "",
                keys = mapOf("ed25519:$pubKey" to pubKey),
                usages = keyInfo.usages.toList(),
                signatures = deserializeSignatures(keyInfo.signatures),
                trustLevel = keyInfo.trustLevelEntity?.let { DeviceTrustLevel(it.crossSignedVerified == true, it.locallyVerified == true) }
        )
    }

    fun map(keyInfo: CryptoCrossSigningKey): KeyInfoEntity = KeyInfoEntity().also { entity ->
        update(entity, keyInfo)
        // Unlike update, this also copies the trust level, so a new entity starts with the model's
        // trust.
        entity.trustLevelEntity = keyInfo.trustLevel?.let { TrustLevelEntity(it.crossSigningVerified, it.locallyVerified) }
    }

    fun serializeSignatures(signatures: Map<String, Map<String, String>>?): String = signaturesAdapter.toJson(signatures)

    /**
     * JSON that fails to parse yields null instead of throwing.
     */
    fun deserializeSignatures(signatures: String?): Map<String, Map<String, String>>? =
            signatures?.let { runCatching { signaturesAdapter.fromJson(it) }.getOrNull() }
}
