/*
 * Holds the tasks that talk to the identity server, each taking its API from IdentityApiProvider
 * or from its params. Ping and register work on an unauthenticated API for any URL. Lookup, token
 * request and token submission need the current server's IdentityAPI and fail with
 * NoIdentityServerConfigured without it. Binding takes two steps: the token request stores a
 * pending binding with client secret, attempt count and sid, and the submission reads it back.
 */
package im.vector.matrix.android.internal.session.identity

import android.util.Base64
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.session.identity.FoundThreePid
import im.vector.matrix.android.api.session.identity.IdentityServiceError
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.identity.data.IdentityPendingBinding
import im.vector.matrix.android.internal.session.identity.data.IdentityStore
import im.vector.matrix.android.internal.session.openid.OpenIdToken
import im.vector.matrix.android.internal.task.Task
import java.security.MessageDigest
import java.util.UUID
import javax.inject.Inject

/** Checks that an identity server speaks the v2 API. */
internal interface IdentityPingTask : Task<IdentityPingTask.Params, Unit> {
    data class Params(val identityAuthAPI: IdentityAuthAPI)
}

internal class DefaultIdentityPingTask @Inject constructor() : IdentityPingTask {

    override suspend fun execute(params: IdentityPingTask.Params) {
        try {
            executeRequest<Unit> { apiCall = params.identityAuthAPI.ping() }
        } catch (failure: Failure) {
            // Both server error kinds carry an HTTP code; other failures give null and are
            // rethrown unchanged.
            val httpCode = (failure as? Failure.ServerError)?.httpCode ?: (failure as? Failure.OtherServerError)?.httpCode
            // A 404 on the v2 root means the server lacks the v2 API, reported as
            // OutdatedIdentityServer.
            throw if (httpCode == 404) IdentityServiceError.OutdatedIdentityServer else failure
        }
    }
}

/** Registers with an identity server, with an OpenID token of the homeserver. */
internal interface IdentityRegisterTask : Task<IdentityRegisterTask.Params, IdentityRegisterResponse> {
    data class Params(val identityAuthAPI: IdentityAuthAPI, val openIdToken: OpenIdToken)
}

internal class DefaultIdentityRegisterTask @Inject constructor() : IdentityRegisterTask {

    override suspend fun execute(params: IdentityRegisterTask.Params): IdentityRegisterResponse {
        return executeRequest {
            apiCall = params.identityAuthAPI.register(params.openIdToken)
        }
    }
}

/** Looks third-party ids up on the identity server, hashed with its pepper. */
internal interface IdentityBulkLookupTask : Task<IdentityBulkLookupTask.Params, List<FoundThreePid>> {
    data class Params(val threePids: List<ThreePid>)
}

internal class DefaultIdentityBulkLookupTask @Inject constructor(
        private val identityApiProvider: IdentityApiProvider,
        private val identityStore: IdentityStore,
        @UserId private val userId: String
) : IdentityBulkLookupTask {

    override suspend fun execute(params: IdentityBulkLookupTask.Params): List<FoundThreePid> {
        val identityAPI = identityApiProvider.identityApi ?: throw IdentityServiceError.NoIdentityServerConfigured
        val identityData = identityStore.getIdentityData() ?: throw IdentityServiceError.NoIdentityServerConfigured
        // The pepper is fetched only when none is stored; fetchHashDetails then stores it for
        // later lookups.
        val pepper = identityData.hashLookupPepper ?: fetchHashDetails(identityAPI)
        // Each input is the lowercased value, a space, the medium, a space and the pepper. The
        // hashes keep the order of the ids, so hashes[i] belongs to threePids[i].
        val hashes = params.threePids.map { hash("${it.value.lowercase()} ${it.medium} $pepper") }
        val response = executeRequest<IdentityLookUpResponse> {
            apiCall = identityAPI.lookup(IdentityLookUpParams(hashes, SHA256, pepper))
        }
        // Only ids the server mapped are returned, each paired with its Matrix id; an empty input
        // still makes one request and yields an empty list.
        return params.threePids.mapIndexedNotNull { index, threePid ->
            response.mappings[hashes[index]]?.let { FoundThreePid(threePid, it) }
        }
    }

    private suspend fun fetchHashDetails(identityAPI: IdentityAPI): String {
        val details = executeRequest<IdentityHashDetailResponse> { apiCall = identityAPI.hashDetails() }
        // A server that does not offer sha256 fails the lookup before anything is stored.
        if (SHA256 !in details.algorithms) throw IdentityServiceError.BulkLookupSha256NotSupported
        identityStore.setHashDetails(details.pepper, details.algorithms)
        return details.pepper
    }

    private fun hash(value: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
        // URL-safe Base64 of the 32-byte digest, with no padding and no line breaks.
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    companion object {
        private const val SHA256 = "sha256"
    }
}

/** Asks the identity server to send a validation token to a third-party id, to bind it to the user. */
internal interface IdentityRequestTokenForBindingTask : Task<IdentityRequestTokenForBindingTask.Params, Unit> {
    data class Params(val threePid: ThreePid, val sendAgain: Boolean)
}

internal class DefaultIdentityRequestTokenForBindingTask @Inject constructor(
        private val identityApiProvider: IdentityApiProvider,
        private val identityStore: IdentityStore,
        @UserId private val userId: String
) : IdentityRequestTokenForBindingTask {

    override suspend fun execute(params: IdentityRequestTokenForBindingTask.Params) {
        val identityAPI = identityApiProvider.identityApi ?: throw IdentityServiceError.NoIdentityServerConfigured
        // Only email ids can be bound here; any other kind fails with BindingError.
        val email = params.threePid as? ThreePid.Email ?: throw IdentityServiceError.BindingError
        val pendingBinding = identityStore.getPendingBinding(params.threePid)
        if (params.sendAgain && pendingBinding == null) throw IdentityServiceError.NoCurrentBindingError
        // Example: the first request sends attempt 1 with a new random UUID as secret; a resend
        // for the same id sends attempt 2 with that same secret.
        val clientSecret = pendingBinding?.clientSecret ?: UUID.randomUUID().toString()
        val sendAttempt = (pendingBinding?.sendAttempt ?: 0) + 1
        val response = executeRequest<IdentityRequestTokenResponse> {
            apiCall = identityAPI.requestTokenToBindEmail(IdentityRequestTokenForEmailBody(clientSecret, sendAttempt, email.email))
        }
        // The sid from the response is stored with the secret and attempt, since the submission
        // needs the secret and sid.
        identityStore.storePendingBinding(params.threePid, IdentityPendingBinding(clientSecret, sendAttempt, response.sid))
    }
}

/** Submits the validation token that a third-party id received. */
internal interface IdentitySubmitTokenForBindingTask : Task<IdentitySubmitTokenForBindingTask.Params, Unit> {
    data class Params(val threePid: ThreePid, val token: String)
}

internal class DefaultIdentitySubmitTokenForBindingTask @Inject constructor(
        private val identityApiProvider: IdentityApiProvider,
        private val identityStore: IdentityStore,
        @UserId private val userId: String
) : IdentitySubmitTokenForBindingTask {

    override suspend fun execute(params: IdentitySubmitTokenForBindingTask.Params) {
        val identityAPI = identityApiProvider.identityApi ?: throw IdentityServiceError.NoIdentityServerConfigured
        // Submitting without a prior token request fails with NoCurrentBindingError.
        val pendingBinding = identityStore.getPendingBinding(params.threePid) ?: throw IdentityServiceError.NoCurrentBindingError
        val result = executeRequest<SuccessResult> {
            apiCall = identityAPI.submitToken(IdentityRequestOwnershipParams(pendingBinding.clientSecret, pendingBinding.sid, params.token))
        }
        // A reply with success false is turned into BindingError; the pending binding stays in the
        // store.
        if (!result.success) throw IdentityServiceError.BindingError
    }
}
