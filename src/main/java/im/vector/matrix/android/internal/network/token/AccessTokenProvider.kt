package im.vector.matrix.android.internal.network.token

/** Gives the access token that requests carry, or null. */
internal interface AccessTokenProvider {
    fun getToken(): String?
}
