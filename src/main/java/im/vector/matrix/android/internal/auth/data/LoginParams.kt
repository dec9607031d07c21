package im.vector.matrix.android.internal.auth.data

/**
 * The body of a login request: each kind of login names its type ("m.login.password", "m.login.token", ...).
 */
interface LoginParams {
    val type: String
}
