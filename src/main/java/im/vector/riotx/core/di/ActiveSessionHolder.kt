/*
 * Keeps the one session the app works with in an AtomicReference, so a set or clear made on one
 * thread is seen by readers on any other. A set or a clear first stores the value, then posts it
 * to the ActiveSessionDataSource as an Optional (empty on clear), and only then starts or stops
 * the key request and incoming verification handlers.
 */
package im.vector.riotx.core.di

import im.vector.matrix.android.api.auth.AuthenticationService
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.ActiveSessionDataSource
import im.vector.riotx.features.crypto.keysrequest.KeyRequestHandler
import im.vector.riotx.features.crypto.verification.IncomingVerificationRequestHandler
import java.util.Optional
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the session that the app works with, tells [sessionObservableStore] of each change,
 * and starts and stops the crypto handlers with it.
 */
@Singleton
class ActiveSessionHolder @Inject constructor(private val authenticationService: AuthenticationService,
                                              private val sessionObservableStore: ActiveSessionDataSource,
                                              private val keyRequestHandler: KeyRequestHandler,
                                              private val incomingVerificationRequestHandler: IncomingVerificationRequestHandler
) {

    private var activeSession: AtomicReference<Session?> = AtomicReference()

    /**
     * Because the session is stored before it is posted, an observer that reacts by calling
     * getActiveSession already finds the new session.
     */
    fun setActiveSession(session: Session) {
        activeSession.set(session)
        sessionObservableStore.post(Optional.of(session))
        keyRequestHandler.start(session)
        incomingVerificationRequestHandler.start(session)
    }

    /**
     * Called with no session set, this still posts an empty Optional and stops both handlers.
     */
    fun clearActiveSession() {
        activeSession.set(null)
        sessionObservableStore.post(Optional.empty())
        keyRequestHandler.stop()
        incomingVerificationRequestHandler.stop()
    }

    fun hasActiveSession(): Boolean {
        return activeSession.get() != null
    }

    fun getSafeActiveSession(): Session? {
        return activeSession.get()
    }

    /**
     * Throws IllegalStateException before any setActiveSession or after clearActiveSession;
     * getSafeActiveSession returns null in that case instead.
     */
    fun getActiveSession(): Session {
        return activeSession.get()
                ?: throw IllegalStateException("You should authenticate before using this")
    }
}
