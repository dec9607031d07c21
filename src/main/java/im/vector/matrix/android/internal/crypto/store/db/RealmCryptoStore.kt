/*
 * Implements the crypto store on Realm. Each read or write opens a Realm instance from
 * realmConfiguration and closes it afterwards; writes run in a transaction. Construction calls
 * open, which wipes the database when its metadata row belongs to another user or device. The olm
 * account is cached in olmAccount after its first load. Olm and megolm sessions are stored as
 * serialized Strings via serializeForRealm and read back on demand. Outgoing and incoming
 * gossiping requests share entity types and are told apart by GOSSIP_TYPE_KEY or
 * GOSSIP_TYPE_SECRET. Their recipients and request bodies are kept as Moshi JSON.
 */
package im.vector.matrix.android.internal.crypto.store.db

import im.vector.matrix.android.api.auth.data.Credentials
import com.squareup.moshi.Types
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.crypto.IncomingRoomKeyRequest
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequest
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequestState
import im.vector.matrix.android.internal.crypto.OutgoingRoomKeyRequest
import im.vector.matrix.android.internal.crypto.OutgoingSecretRequest
import im.vector.matrix.android.internal.crypto.model.CryptoCrossSigningKey
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.OlmInboundGroupSessionWrapper2
import im.vector.matrix.android.internal.crypto.model.OlmSessionWrapper
import im.vector.matrix.android.internal.crypto.model.rest.RoomKeyRequestBody
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.crypto.store.PrivateKeysInfo
import im.vector.matrix.android.internal.crypto.store.db.mapper.CrossSigningKeysMapper
import im.vector.matrix.android.internal.crypto.store.db.mapper.CryptoMapper
import im.vector.matrix.android.internal.crypto.store.db.model.CrossSigningInfoEntity
import im.vector.matrix.android.internal.crypto.store.db.model.CryptoMetadataEntity
import im.vector.matrix.android.internal.crypto.store.db.model.CryptoRoomEntity
import im.vector.matrix.android.internal.crypto.store.db.model.DeviceInfoEntity
import im.vector.matrix.android.internal.crypto.store.db.model.GossipingEventEntity
import im.vector.matrix.android.internal.crypto.store.db.model.IncomingGossipingRequestEntity
import im.vector.matrix.android.internal.crypto.store.db.model.OlmInboundGroupSessionEntity
import im.vector.matrix.android.internal.crypto.store.db.model.OlmSessionEntity
import im.vector.matrix.android.internal.crypto.store.db.model.OutgoingGossipingRequestEntity
import im.vector.matrix.android.internal.crypto.store.db.model.UserEntity
import im.vector.matrix.android.internal.crypto.store.db.model.deviceInfoEntityPrimaryKey
import im.vector.matrix.android.internal.crypto.store.db.model.olmInboundGroupSessionEntityPrimaryKey
import im.vector.matrix.android.internal.crypto.store.db.model.olmSessionEntityPrimaryKey
import im.vector.matrix.android.internal.di.MoshiProvider
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort
import io.realm.kotlin.createObject
import io.realm.kotlin.deleteFromRealm
import io.realm.kotlin.where
import org.matrix.olm.OlmAccount
import java.util.UUID
import javax.inject.Inject

/**
 * Values of typeStr that separate room key requests from secret requests stored in the same entity
 * types.
 */
private const val GOSSIP_TYPE_KEY = "KEY"
private const val GOSSIP_TYPE_SECRET = "SECRET"

/**
 * The crypto store on Realm, one database per session. The olm account is kept in memory once read;
 * olm sessions and group sessions are stored serialized and read back on demand.
 */
internal class RealmCryptoStore @Inject constructor(
        private val realmConfiguration: RealmConfiguration,
        private val crossSigningKeysMapper: CrossSigningKeysMapper,
        private val credentials: Credentials) : IMXCryptoStore {

    /**
     * Null until getOrCreateOlmAccount first runs, and again after close.
     */
    private var olmAccount: OlmAccount? = null

    /**
     * The Realm instance is closed when block returns. Every read therefore maps entities to plain
     * models inside block rather than returning managed objects.
     */
    private fun <T> read(block: (Realm) -> T): T = Realm.getInstance(realmConfiguration).use(block)

    /**
     * Realm cancels the transaction if block throws, so a failed write leaves nothing
     * half-applied.
     */
    private fun write(block: (Realm) -> Unit) = Realm.getInstance(realmConfiguration).use { realm ->
        realm.executeTransaction { block(it) }
    }

    /**
     * The single metadata row, created by open, that holds the account, sync token, backup version
     * and private keys.
     */
    private fun metadata(realm: Realm) = realm.where<CryptoMetadataEntity>().findFirst()

    /**
     * Checks or creates the metadata row before any other call needs it.
     */
    init {
        open()
    }

    /**
     * Compares the stored row with credentials. When the user or device differs, every object is
     * deleted. metadata is queried again because deleteAll also removed the old row, and a fresh
     * row keyed by userId is then created.
     */
    override fun open() {
        write { realm ->
            val current = metadata(realm)
            if (current != null && (current.userId != credentials.userId || current.deviceId != credentials.deviceId)) {
                // Another account or device: start afresh
                realm.deleteAll()
            }
            if (metadata(realm) == null) {
                realm.createObject<CryptoMetadataEntity>(credentials.userId).deviceId = credentials.deviceId
            }
        }
    }

    /**
     * Frees the native olm account; the next getOrCreateOlmAccount reads it back from the
     * database.
     */
    override fun close() {
        olmAccount?.releaseAccount()
        olmAccount = null
    }

    override fun getDeviceId(): String = credentials.deviceId ?: ""

    /**
     * Synchronized so that two threads cannot each create a different account. A newly created
     * account is saved at once so its identity keys survive a restart.
     */
    @Synchronized
    override fun getOrCreateOlmAccount(): OlmAccount {
        olmAccount?.let { return it }
        val stored = read { metadata(it)?.olmAccountData }
        val account = deserializeFromRealm<OlmAccount>(stored) ?: OlmAccount()
        olmAccount = account
        if (stored == null) saveOlmAccount()
        return account
    }

    /**
     * Same as getOrCreateOlmAccount, so it never returns null.
     */
    override fun getOlmAccount(): OlmAccount = getOrCreateOlmAccount()

    /**
     * Persists whatever olmAccount holds now; changes made to the account object stay in memory
     * only until this runs.
     */
    @Synchronized
    override fun saveOlmAccount() {
        val data = serializeForRealm(olmAccount)
        write { metadata(it)?.olmAccountData = data }
    }

    /**
     * False when no metadata row exists.
     */
    override fun getGlobalBlacklistUnverifiedDevices(): Boolean = read { metadata(it)?.globalBlacklistUnverifiedDevices } ?: false

    override fun setGlobalBlacklistUnverifiedDevices(block: Boolean) = write { metadata(it)?.globalBlacklistUnverifiedDevices = block }

    /**
     * Looks the device up by the primary key built from user id and device id.
     */
    override fun getUserDevice(userId: String, deviceId: String): CryptoDeviceInfo? = read { realm ->
        realm.where<DeviceInfoEntity>().equalTo("primaryKey", deviceInfoEntityPrimaryKey(userId, deviceId)).findFirst()
                ?.let { CryptoMapper.mapToModel(it) }
    }

    /**
     * When several devices share the key, the first match is returned.
     */
    override fun deviceWithIdentityKey(identityKey: String): CryptoDeviceInfo? = read { realm ->
        realm.where<DeviceInfoEntity>().equalTo("identityKey", identityKey).findFirst()?.let { CryptoMapper.mapToModel(it) }
    }

    /**
     * May create the UserEntity, so it must be called only inside a write transaction.
     */
    private fun userEntity(realm: Realm, userId: String) =
            realm.where<UserEntity>().equalTo("userId", userId).findFirst() ?: realm.createObject(userId)

    /**
     * A null user or device is ignored. A device the user already lists is updated in place;
     * otherwise it is copied in, and copyToRealmOrUpdate overwrites any entity that has the same
     * primary key.
     */
    override fun storeUserDevice(userId: String?, deviceInfo: CryptoDeviceInfo?) {
        userId ?: return
        deviceInfo ?: return
        write { realm ->
            val user = userEntity(realm, userId)
            val existing = user.devices.find { it.deviceId == deviceInfo.deviceId }
            if (existing != null) {
                CryptoMapper.updateDeviceInfoEntity(existing, deviceInfo)
            } else {
                user.devices.add(realm.copyToRealmOrUpdate(CryptoMapper.mapToEntity(deviceInfo)))
            }
        }
    }

    /**
     * A null map deletes the UserEntity. Otherwise the map's keys must be device ids: stored {A,
     * B} with new {B, C} deletes A, updates B and adds C. filter copies the devices to remove
     * first, so deleting them does not disturb the iteration.
     */
    override fun storeUserDevices(userId: String, devices: Map<String, CryptoDeviceInfo>?) {
        write { realm ->
            if (devices == null) {
                realm.where<UserEntity>().equalTo("userId", userId).findFirst()?.deleteFromRealm()
                return@write
            }
            val user = userEntity(realm, userId)
            user.devices.filter { it.deviceId !in devices }.forEach {
                user.devices.remove(it)
                it.deleteFromRealm()
            }
            devices.values.forEach { deviceInfo ->
                val existing = user.devices.find { it.deviceId == deviceInfo.deviceId }
                if (existing != null) {
                    CryptoMapper.updateDeviceInfoEntity(existing, deviceInfo)
                } else {
                    user.devices.add(realm.copyToRealmOrUpdate(CryptoMapper.mapToEntity(deviceInfo)))
                }
            }
        }
    }

    /**
     * Keyed by deviceId. Null when the user is unknown, and empty when the user is known but has
     * no devices.
     */
    override fun getUserDevices(userId: String): Map<String, CryptoDeviceInfo>? = getUserDeviceList(userId)?.associateBy { it.deviceId }

    override fun getUserDeviceList(userId: String): List<CryptoDeviceInfo>? = read { realm ->
        realm.where<UserEntity>().equalTo("userId", userId).findFirst()?.devices?.map { CryptoMapper.mapToModel(it) }
    }

    /**
     * Passing all three keys as null deletes the user's cross-signing info; otherwise the stored
     * key list is replaced entirely. An unlinked CrossSigningInfoEntity with the same userId is
     * reused before creating one, because createObject throws on an existing primary key.
     */
    override fun storeUserCrossSigningKeys(userId: String, masterKey: CryptoCrossSigningKey?,
                                           selfSigningKey: CryptoCrossSigningKey?, userSigningKey: CryptoCrossSigningKey?) {
        write { realm ->
            val user = userEntity(realm, userId)
            val keys = listOfNotNull(masterKey, selfSigningKey, userSigningKey)
            if (keys.isEmpty()) {
                user.crossSigningInfoEntity?.deleteFromRealm()
                user.crossSigningInfoEntity = null
            } else {
                val info = user.crossSigningInfoEntity
                        ?: realm.where<CrossSigningInfoEntity>().equalTo("userId", userId).findFirst()
                        ?: realm.createObject(userId)
                info.crossSigningKeys.clear()
                keys.forEach { info.crossSigningKeys.add(crossSigningKeysMapper.map(it)) }
                user.crossSigningInfoEntity = info
            }
        }
    }

    /**
     * Keys the mapper cannot convert are dropped; the result is null when the user or their info
     * is missing.
     */
    override fun getCrossSigningKeys(userId: String): List<CryptoCrossSigningKey>? = read { realm ->
        realm.where<UserEntity>().equalTo("userId", userId).findFirst()?.crossSigningInfoEntity?.crossSigningKeys
                ?.mapNotNull { crossSigningKeysMapper.map(userId, it) }
    }

    /**
     * Updates the room's row, or creates it first when the room is unknown.
     */
    override fun storeRoomAlgorithm(roomId: String, algorithm: String) = write { realm ->
        (realm.where<CryptoRoomEntity>().equalTo("roomId", roomId).findFirst() ?: realm.createObject(roomId)).algorithm = algorithm
    }

    override fun getRoomAlgorithm(roomId: String): String? = read { realm ->
        realm.where<CryptoRoomEntity>().equalTo("roomId", roomId).findFirst()?.algorithm
    }

    /**
     * The adapters below write recipients and request bodies as JSON. The body JSON also serves as
     * the lookup key, so equal bodies must serialize to the same String.
     */
    private val moshi = MoshiProvider.providesMoshi()
    private val recipientsAdapter = moshi.adapter<Map<String, List<String>>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)))
    private val requestBodyAdapter = moshi.adapter(RoomKeyRequestBody::class.java)

    /**
     * Returns null when no state is stored. GOSSIP_TYPE_KEY yields a room key request with its
     * parsed body; any other type yields a secret request whose requested info is the secret name.
     */
    private fun OutgoingGossipingRequestEntity.toModel(): OutgoingGossipingRequest? {
        val recipients = recipientsData?.let { recipientsAdapter.fromJson(it) } ?: emptyMap()
        val state = OutgoingGossipingRequestState.valueOf(requestStateStr ?: return null)
        return when (typeStr) {
            GOSSIP_TYPE_KEY -> OutgoingRoomKeyRequest(requestedInfoStr?.let { requestBodyAdapter.fromJson(it) }, recipients, requestId!!, state)
            else -> OutgoingSecretRequest(requestedInfoStr, recipients, requestId!!, state)
        }
    }

    /** The pending request for [requestedInfo], or a new unsent one; a cancelled or failed request is made anew. */
    private fun getOrAddOutgoingGossipingRequest(type: String, requestedInfo: String, recipients: Map<String, List<String>>): OutgoingGossipingRequest? {
        // Filled inside the transaction, because write returns Unit.
        var request: OutgoingGossipingRequest? = null
        write { realm ->
            val entity = realm.where<OutgoingGossipingRequestEntity>().equalTo("typeStr", type).equalTo("requestedInfoStr", requestedInfo).findFirst()
            val state = entity?.requestStateStr?.let { OutgoingGossipingRequestState.valueOf(it) }
            // A request that is still pending is reused with its original recipients, and the new
            // recipients are ignored. A cancelled or failed one is deleted and replaced by a fresh
            // UNSENT request.
            if (entity == null || state == OutgoingGossipingRequestState.CANCELLED ||
                    state == OutgoingGossipingRequestState.FAILED_TO_SEND || state == OutgoingGossipingRequestState.FAILED_TO_CANCEL) {
                entity?.deleteFromRealm()
                // A random UUID is the new entity's primary key.
                realm.createObject<OutgoingGossipingRequestEntity>(UUID.randomUUID().toString()).apply {
                    typeStr = type
                    requestedInfoStr = requestedInfo
                    recipientsData = recipientsAdapter.toJson(recipients)
                    requestStateStr = OutgoingGossipingRequestState.UNSENT.name
                }.also { request = it.toModel() }
            } else {
                request = entity.toModel()
            }
        }
        return request
    }

    override fun getOrAddOutgoingRoomKeyRequest(requestBody: RoomKeyRequestBody, recipients: Map<String, List<String>>) =
            getOrAddOutgoingGossipingRequest(GOSSIP_TYPE_KEY, requestBodyAdapter.toJson(requestBody), recipients) as? OutgoingRoomKeyRequest

    /**
     * Matches on the serialized body, so the body must equal the one the request was added with.
     */
    override fun getOutgoingRoomKeyRequest(requestBody: RoomKeyRequestBody): OutgoingRoomKeyRequest? = read { realm ->
        realm.where<OutgoingGossipingRequestEntity>().equalTo("typeStr", GOSSIP_TYPE_KEY)
                .equalTo("requestedInfoStr", requestBodyAdapter.toJson(requestBody)).findFirst()?.toModel() as? OutgoingRoomKeyRequest
    }

    override fun getOrAddOutgoingSecretShareRequest(secretName: String, recipients: Map<String, List<String>>) =
            getOrAddOutgoingGossipingRequest(GOSSIP_TYPE_SECRET, secretName, recipients) as? OutgoingSecretRequest

    /**
     * Null when no request has this id.
     */
    override fun getOutgoingGossipingRequest(requestId: String): OutgoingGossipingRequest? = read { realm ->
        realm.where<OutgoingGossipingRequestEntity>().equalTo("requestId", requestId).findFirst()?.toModel()
    }

    /**
     * Does nothing when no request has this id.
     */
    override fun updateOutgoingGossipingRequestState(requestId: String, state: OutgoingGossipingRequestState) = write { realm ->
        realm.where<OutgoingGossipingRequestEntity>().equalTo("requestId", requestId).findFirst()?.requestStateStr = state.name
    }

    /**
     * Requests that cannot be turned into models, such as those without a state, are left out.
     */
    override fun getOutgoingRoomKeyRequests(): List<OutgoingRoomKeyRequest> = read { realm ->
        realm.where<OutgoingGossipingRequestEntity>().equalTo("typeStr", GOSSIP_TYPE_KEY).findAll()
                .mapNotNull { it.toModel() as? OutgoingRoomKeyRequest }
    }

    override fun storeIncomingRoomKeyRequest(request: IncomingRoomKeyRequest) = write { realm ->
        // A request sent again keeps its first entry
        if (realm.where<IncomingGossipingRequestEntity>().equalTo("requestId", request.requestId)
                        .equalTo("otherDeviceId", request.deviceId).findFirst() != null) return@write
        // Only room key requests are stored here; typeStr marks them for
        // getIncomingRoomKeyRequests.
        realm.createObject<IncomingGossipingRequestEntity>().apply {
            requestId = request.requestId
            typeStr = GOSSIP_TYPE_KEY
            otherUserId = request.userId
            otherDeviceId = request.deviceId
            requestedInfoStr = request.requestBody?.let { requestBodyAdapter.toJson(it) }
            localCreationTimestamp = request.localCreationTimestamp
        }
    }

    /**
     * Only entries typed GOSSIP_TYPE_KEY are returned, each rebuilt with its parsed body.
     */
    override fun getIncomingRoomKeyRequests(): List<IncomingRoomKeyRequest> = read { realm ->
        realm.where<IncomingGossipingRequestEntity>().equalTo("typeStr", GOSSIP_TYPE_KEY).findAll().map {
            IncomingRoomKeyRequest(it.otherUserId, it.otherDeviceId, it.requestId,
                    it.requestedInfoStr?.let { body -> requestBodyAdapter.fromJson(body) }, it.localCreationTimestamp)
        }
    }

    /**
     * Stores any event content as generic JSON.
     */
    private val contentAdapter = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    /**
     * Records the local arrival time instead of any timestamp in the event, and the given type
     * instead of event.type.
     */
    override fun saveGossipingEvent(event: Event, type: String) = write { realm ->
        realm.createObject<GossipingEventEntity>().apply {
            this.type = type
            content = event.content?.let { contentAdapter.toJson(it) }
            sender = event.senderId
            ageLocalTs = System.currentTimeMillis()
        }
    }

    /**
     * Sorted by arrival time, newest first. The arrival time is returned as originServerTs, and a
     * missing type becomes a default.
     */
    override fun getGossipingEventsTrail(): List<Event> = read { realm ->
        realm.where<GossipingEventEntity>().sort("ageLocalTs", Sort.DESCENDING).findAll().map {
            Event(type = it.type ?: "", content = it.content?.let { json -> contentAdapter.fromJson(json) },
                    senderId = it.sender, originServerTs = it.ageLocalTs)
        }
    }

    /**
     * One entry for each UserEntity, keyed by userId.
     */
    override fun getDeviceTrackingStatuses(): Map<String, Int> = read { realm ->
        realm.where<UserEntity>().findAll().associate { it.userId!! to it.deviceTrackingStatus }
    }

    /**
     * Creates a UserEntity for any user not yet stored.
     */
    override fun saveDeviceTrackingStatuses(deviceTrackingStatuses: Map<String, Int>) = write { realm ->
        deviceTrackingStatuses.forEach { (userId, status) -> userEntity(realm, userId).deviceTrackingStatus = status }
    }

    /**
     * defaultValue is returned when the user has no entity.
     */
    override fun getDeviceTrackingStatus(userId: String, defaultValue: Int): Int = read { realm ->
        realm.where<UserEntity>().equalTo("userId", userId).findFirst()?.deviceTrackingStatus
    } ?: defaultValue

    override fun getDeviceSyncToken(): String? = read { metadata(it)?.deviceSyncToken }

    override fun saveDeviceSyncToken(token: String?) = write { metadata(it)?.deviceSyncToken = token }

    /**
     * The primary key combines the session id and the device key. insertOrUpdate replaces an
     * existing row, so storing a session again overwrites its data and lastReceivedMessageTs.
     */
    override fun storeSession(olmSessionWrapper: OlmSessionWrapper, deviceKey: String) {
        val sessionId = olmSessionWrapper.olmSession.sessionIdentifier()
        write { realm ->
            realm.insertOrUpdate(OlmSessionEntity(
                    primaryKey = olmSessionEntityPrimaryKey(sessionId, deviceKey),
                    sessionId = sessionId,
                    deviceKey = deviceKey,
                    olmSessionData = serializeForRealm(olmSessionWrapper.olmSession),
                    lastReceivedMessageTs = olmSessionWrapper.lastReceivedMessageTs))
        }
    }

    /**
     * Empty, not null, when no session matches.
     */
    override fun getDeviceSessionIds(deviceKey: String): Set<String>? = read { realm ->
        realm.where<OlmSessionEntity>().equalTo("deviceKey", deviceKey).findAll().mapNotNull { it.sessionId }.toSet()
    }

    /**
     * Null when either argument is null or no row matches.
     */
    override fun getDeviceSession(sessionId: String?, deviceKey: String?): OlmSessionWrapper? {
        sessionId ?: return null
        deviceKey ?: return null
        return read { realm ->
            realm.where<OlmSessionEntity>().equalTo("primaryKey", olmSessionEntityPrimaryKey(sessionId, deviceKey)).findFirst()
                    ?.let { entity -> deserializeFromRealm<org.matrix.olm.OlmSession>(entity.olmSessionData)?.let { OlmSessionWrapper(it, entity.lastReceivedMessageTs) } }
        }
    }

    /**
     * The session with the latest lastReceivedMessageTs comes first.
     */
    override fun getLastUsedSessionId(deviceKey: String): String? = read { realm ->
        realm.where<OlmSessionEntity>().equalTo("deviceKey", deviceKey).sort("lastReceivedMessageTs", Sort.DESCENDING).findFirst()?.sessionId
    }

    /**
     * Sessions without an id or a sender key are skipped. Each stored session has backedUp reset
     * to false, so one stored again is backed up again.
     */
    override fun storeInboundGroupSessions(sessions: List<OlmInboundGroupSessionWrapper2>) = write { realm ->
        sessions.forEach { session ->
            val sessionId = session.olmInboundGroupSession?.sessionIdentifier() ?: return@forEach
            val senderKey = session.senderKey ?: return@forEach
            realm.insertOrUpdate(OlmInboundGroupSessionEntity(
                    primaryKey = olmInboundGroupSessionEntityPrimaryKey(sessionId, senderKey),
                    sessionId = sessionId,
                    senderKey = senderKey,
                    olmInboundGroupSessionData = serializeForRealm(session),
                    backedUp = false))
        }
    }

    /**
     * Null when no row exists for that session id and sender key.
     */
    override fun getInboundGroupSession(sessionId: String, senderKey: String): OlmInboundGroupSessionWrapper2? = read { realm ->
        realm.where<OlmInboundGroupSessionEntity>()
                .equalTo("primaryKey", olmInboundGroupSessionEntityPrimaryKey(sessionId, senderKey)).findFirst()
                ?.let { deserializeFromRealm<OlmInboundGroupSessionWrapper2>(it.olmInboundGroupSessionData) }
    }

    override fun getInboundGroupSessions(): List<OlmInboundGroupSessionWrapper2> = read { realm ->
        realm.where<OlmInboundGroupSessionEntity>().findAll().mapNotNull { deserializeFromRealm<OlmInboundGroupSessionWrapper2>(it.olmInboundGroupSessionData) }
    }

    /**
     * The primary key matches at most one row.
     */
    override fun removeInboundGroupSession(sessionId: String, senderKey: String) = write { realm ->
        realm.where<OlmInboundGroupSessionEntity>()
                .equalTo("primaryKey", olmInboundGroupSessionEntityPrimaryKey(sessionId, senderKey)).findAll().deleteAllFromRealm()
    }

    /**
     * At most limit sessions whose backedUp is false.
     */
    override fun inboundGroupSessionsToBackup(limit: Int): List<OlmInboundGroupSessionWrapper2> = read { realm ->
        realm.where<OlmInboundGroupSessionEntity>().equalTo("backedUp", false).limit(limit.toLong()).findAll()
                .mapNotNull { deserializeFromRealm<OlmInboundGroupSessionWrapper2>(it.olmInboundGroupSessionData) }
    }

    /**
     * Sessions that lack an id or sender key, or are not in the store, are ignored.
     */
    override fun markBackupDoneForInboundGroupSessions(olmInboundGroupSessionWrappers: List<OlmInboundGroupSessionWrapper2>) = write { realm ->
        olmInboundGroupSessionWrappers.forEach { session ->
            val sessionId = session.olmInboundGroupSession?.sessionIdentifier() ?: return@forEach
            val senderKey = session.senderKey ?: return@forEach
            realm.where<OlmInboundGroupSessionEntity>()
                    .equalTo("primaryKey", olmInboundGroupSessionEntityPrimaryKey(sessionId, senderKey)).findFirst()?.backedUp = true
        }
    }

    /**
     * Clears every mark, so the next backup pass sends all sessions again.
     */
    override fun resetBackupMarkers() = write { realm ->
        realm.where<OlmInboundGroupSessionEntity>().findAll().forEach { it.backedUp = false }
    }

    /**
     * Counts every session when onlyBackedUp is false.
     */
    override fun inboundGroupSessionsCount(onlyBackedUp: Boolean): Int = read { realm ->
        realm.where<OlmInboundGroupSessionEntity>().apply { if (onlyBackedUp) equalTo("backedUp", true) }.findAll().size
    }

    override fun getKeyBackupVersion(): String? = read { metadata(it)?.backupVersion }

    override fun setKeyBackupVersion(keyBackupVersion: String?) = write { metadata(it)?.backupVersion = keyBackupVersion }

    /**
     * The parameter order is master, user-signing, then self-signing.
     */
    override fun storePrivateKeysInfo(msk: String?, usk: String?, ssk: String?) = write { realm ->
        metadata(realm)?.apply {
            xSignMasterPrivateKey = msk
            xSignUserPrivateKey = usk
            xSignSelfSignedPrivateKey = ssk
        }
    }

    /**
     * PrivateKeysInfo takes master, self-signing, then user-signing, which differs from the order
     * of storePrivateKeysInfo's parameters.
     */
    override fun getCrossSigningPrivateKeys(): PrivateKeysInfo? = read { realm ->
        metadata(realm)?.let { PrivateKeysInfo(it.xSignMasterPrivateKey, it.xSignSelfSignedPrivateKey, it.xSignUserPrivateKey) }
    }
}
