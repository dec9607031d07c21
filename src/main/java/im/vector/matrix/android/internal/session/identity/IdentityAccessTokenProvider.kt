/*
 * Reads the store on every call, so a token stored after registering is used at once; returns null
 * when no identity data or no token is stored.
 */
package im.vector.matrix.android.internal.session.identity

import im.vector.matrix.android.internal.network.token.AccessTokenProvider
import im.vector.matrix.android.internal.session.identity.data.IdentityStore
import javax.inject.Inject

/** The session's token on its identity server. */
internal class IdentityAccessTokenProvider @Inject constructor(
        private val identityStore: IdentityStore
) : AccessTokenProvider {
    override fun getToken() = identityStore.getIdentityData()?.token
}
