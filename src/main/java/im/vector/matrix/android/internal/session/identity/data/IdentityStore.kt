package im.vector.matrix.android.internal.session.identity.data

import im.vector.matrix.android.api.session.identity.ThreePid

internal interface IdentityStore {

    fun getIdentityData(): IdentityData?

    /** Uses the identity server at [url]; another server forgets the token and hash details of the former. */
    fun setUrl(url: String?)

    fun setToken(token: String?)

    fun setHashDetails(pepper: String, algorithms: List<String>)

    fun storePendingBinding(threePid: ThreePid, data: IdentityPendingBinding)

    fun getPendingBinding(threePid: ThreePid): IdentityPendingBinding?

    fun deletePendingBinding(threePid: ThreePid)
}

internal fun IdentityStore.getIdentityServerUrlWithoutProtocol(): String? {
    return getIdentityData()?.identityServerUrl?.substringAfter("://")
}
