/*
 * Lists the errors that identity service calls fail with, as callback failures.
 */
package im.vector.matrix.android.api.session.identity

/**
 * Each case is an object rather than a class, so a failure can be matched with is or compared with
 * ==.
 */
sealed class IdentityServiceError : Throwable() {
    object OutdatedIdentityServer : IdentityServiceError()
    object OutdatedHomeServer : IdentityServiceError()
    object NoIdentityServerConfigured : IdentityServiceError()
    object TermsNotSignedException : IdentityServiceError()
    object BulkLookupSha256NotSupported : IdentityServiceError()
    object BindingError : IdentityServiceError()
    object NoCurrentBindingError : IdentityServiceError()
}
