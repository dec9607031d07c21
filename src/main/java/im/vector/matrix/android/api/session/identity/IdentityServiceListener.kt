/*
 * Lets callers hear when the identity server in use changes.
 */
package im.vector.matrix.android.api.session.identity

interface IdentityServiceListener {
    fun onIdentityServerChange()
}
