/*
 * Decrypts stored encrypted events on one background thread and writes the outcome back onto the
 * stored event. A request is dropped while an equal one is queued or running. Each accepted
 * request opens its own Realm instance on the worker thread, which is closed when the request
 * ends. Events that already hold a decryption result are skipped. A failure stores only an error
 * code, which leaves the event open to a later attempt.
 */
package im.vector.matrix.android.internal.session.room.timeline

import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.crypto.MXCryptoError
import im.vector.matrix.android.internal.crypto.MXEventDecryptionResult
import im.vector.matrix.android.internal.database.mapper.asDomain
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.session.SessionScope
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Decrypts the stored encrypted events that the timelines and the room list show, one at a time on a background
 * thread, and keeps the result (or the reason it failed) on the event in the store.
 */
@SessionScope
internal class TimelineEventDecryptor @Inject constructor(private val realmConfiguration: RealmConfiguration,
                                                          private val cryptoService: CryptoService) {

    /**
     * Equality covers both fields, so the same event requested for two timelines counts as two
     * separate requests.
     */
    data class DecryptionRequest(val eventId: String, val timelineId: String)

    /**
     * A single thread runs the accepted requests one after another, in the order they were queued.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val resultAdapter = MoshiProvider.providesMoshi().adapter(MXEventDecryptionResult::class.java)

    // Requests being worked on, so that one event is decrypted once at a time
    private val existingRequests = HashSet<DecryptionRequest>()

    fun requestDecryption(request: DecryptionRequest) {
        synchronized(existingRequests) {
            // add returns false for a request that is already present, and that duplicate is
            // dropped without being queued.
            if (!existingRequests.add(request)) return
        }
        executor.execute {
            try {
                // Realm instances are bound to their thread, so the instance is opened on the
                // executor thread and closed by use when processing ends.
                Realm.getInstance(realmConfiguration).use { realm -> processDecryptRequest(request, realm) }
            } finally {
                // The request is removed in finally, so one that threw can still be requested
                // again.
                synchronized(existingRequests) { existingRequests.remove(request) }
            }
        }
    }

    fun destroy() {
        // shutdownNow interrupts the running request and discards the queued ones.
        executor.shutdownNow()
    }

    private fun processDecryptRequest(request: DecryptionRequest, realm: Realm) {
        // Returns without action when the event is no longer stored.
        val eventEntity = EventEntity.where(realm, request.eventId).findFirst() ?: return
        // A stored result means the event was already decrypted. An error code alone does not stop
        // a retry.
        if (eventEntity.decryptionResultJson != null) return
        val event = eventEntity.asDomain()
        try {
            val result = cryptoService.decryptEvent(event, request.timelineId)
            realm.executeTransaction {
                eventEntity.decryptionResultJson = resultAdapter.toJson(result)
                // A success clears any error code left by an earlier failed attempt.
                eventEntity.decryptionErrorCode = null
            }
        } catch (failure: MXCryptoError) {
            realm.executeTransaction {
                // Stores the error type name for base crypto errors and the exception's class name
                // for other crypto errors. Exceptions that are not MXCryptoError are not caught
                // here.
                eventEntity.decryptionErrorCode = (failure as? MXCryptoError.Base)?.errorType?.name ?: failure.javaClass.simpleName
            }
        }
    }
}
