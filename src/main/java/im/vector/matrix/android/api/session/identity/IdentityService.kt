package im.vector.matrix.android.api.session.identity

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable

/**
 * The identity server of the user: which one it is, lookups of third-party ids and their binding to the user.
 */
interface IdentityService {

    /** The identity server that the homeserver's well-known file names, if any. */
    fun getDefaultIdentityServer(): String?

    /** The identity server in use, or null. */
    fun getCurrentIdentityServerUrl(): String?

    /** Checks that [url] is an identity server that speaks the v2 API. */
    fun isValidIdentityServer(url: String, callback: MatrixCallback<Unit>): Cancelable

    /** Uses the identity server at [url] (null: none), registers with it, and records it in account data. */
    fun setNewIdentityServer(url: String?, callback: MatrixCallback<String?>): Cancelable

    /** Stops using the identity server. */
    fun disconnect(callback: MatrixCallback<Unit>): Cancelable

    /** Asks the identity server to send a validation token for [threePid], to bind it to the user. */
    fun startBindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable

    /** Forgets the binding started for [threePid]. */
    fun cancelBindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable

    /** Sends the validation token again. */
    fun sendAgainValidationCode(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable

    /** Submits the validation token that [threePid] received, then binds it through the homeserver. */
    fun submitValidationToken(threePid: ThreePid, code: String, callback: MatrixCallback<Unit>): Cancelable

    /** Ends the binding of [threePid] to the user. */
    fun unbindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable

    /** Which of [threePids] the identity server knows, with their Matrix ids. */
    fun lookUp(threePids: List<ThreePid>, callback: MatrixCallback<List<FoundThreePid>>): Cancelable

    /** For each of [threePids], whether it is bound to the user. */
    fun getShareStatus(threePids: List<ThreePid>, callback: MatrixCallback<Map<ThreePid, SharedState>>): Cancelable

    fun addListener(listener: IdentityServiceListener)

    fun removeListener(listener: IdentityServiceListener)
}
