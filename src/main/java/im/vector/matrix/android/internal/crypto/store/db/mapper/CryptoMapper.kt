/*
 * Converts devices between CryptoDeviceInfo and DeviceInfoEntity, storing algorithms, keys,
 * signatures and unsigned data as JSON strings through four Moshi adapters. mapToEntity builds a
 * new entity keyed by user and device id and fills it through updateDeviceInfoEntity, which also
 * refreshes entities already stored; mapToModel parses the JSON back.
 */
package im.vector.matrix.android.internal.crypto.store.db.mapper

import com.squareup.moshi.Types
import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity
import im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity
import im.vector.matrix.android.internal.crypto.store.db.model.deviceInfoEntityPrimaryKey
import im.vector.matrix.android.internal.di.MoshiProvider

/** Devices to and from their entities; lists and maps are kept as JSON. */
internal object CryptoMapper {

    /**
     * One Moshi and its adapters are created when the object is first used and are shared by every
     * call.
     */
    private val moshi = MoshiProvider.providesMoshi()
    private val listAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
    private val mapAdapter = moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
    private val mapOfMapAdapter = moshi.adapter<Map<String, Map<String, String>>>(Types.newParameterizedType(
            Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)))
    private val anyMapAdapter = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    fun mapToEntity(deviceInfo: CryptoDeviceInfo): DeviceInfoEntity =
            DeviceInfoEntity(primaryKey = deviceInfoEntityPrimaryKey(deviceInfo.userId, deviceInfo.deviceId)).also { updateDeviceInfoEntity(it, deviceInfo) }

    /**
     * Overwrites every stored field from deviceInfo; a null trust level removes the entity's trust
     * entity.
     */
    fun updateDeviceInfoEntity(entity: DeviceInfoEntity, deviceInfo: CryptoDeviceInfo) {
        entity.userId = deviceInfo.userId
        entity.deviceId = deviceInfo.deviceId
        entity.algorithmListJson = listAdapter.toJson(deviceInfo.algorithms)
        entity.keysMapJson = mapAdapter.toJson(deviceInfo.keys)
        entity.signatureMapJson = mapOfMapAdapter.toJson(deviceInfo.signatures)
        entity.isBlocked = deviceInfo.isBlocked
        entity.trustLevelEntity = deviceInfo.trustLevel?.let { TrustLevelEntity(it.crossSigningVerified, it.locallyVerified) }
        entity.unsignedMapJson = anyMapAdapter.toJson(deviceInfo.unsigned)
        entity.identityKey = deviceInfo.identityKey()
        // Once set, the first-seen time is kept: the incoming value wins, then the stored one,
        // then the current time, e.g. an update carrying null on an entity holding 1000 keeps
        // 1000.
        entity.firstTimeSeenLocalTs = deviceInfo.firstTimeSeenLocalTs ?: entity.firstTimeSeenLocalTs ?: System.currentTimeMillis()
    }

    /**
     * Throws if the entity lacks deviceId or userId, which mapToEntity always sets; a parse
     * failure is not caught here; a null crossSignedVerified or isBlocked reads as false, while
     * locallyVerified is passed on as stored.
     */
    fun mapToModel(entity: DeviceInfoEntity): CryptoDeviceInfo = CryptoDeviceInfo(
            deviceId = entity.deviceId!!,
            userId = entity.userId!!,
            algorithms = entity.algorithmListJson?.let { listAdapter.fromJson(it) },
            keys = entity.keysMapJson?.let { mapAdapter.fromJson(it) },
            signatures = entity.signatureMapJson?.let { mapOfMapAdapter.fromJson(it) },
            unsigned = entity.unsignedMapJson?.let { anyMapAdapter.fromJson(it) },
            trustLevel = entity.trustLevelEntity?.let { DeviceTrustLevel(it.crossSignedVerified == true, it.locallyVerified) },
            isBlocked = entity.isBlocked == true,
            firstTimeSeenLocalTs = entity.firstTimeSeenLocalTs
    )
}
