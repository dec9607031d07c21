package im.vector.matrix.android.api.auth.data

/**
 * Types of the login flows and of the user-interactive authentication stages.
 */
object LoginFlowTypes {
    const val PASSWORD = "m.login.password"
    const val TOKEN = "m.login.token"
    const val SSO = "m.login.sso"
    const val CAS = "m.login.cas"
    const val EMAIL_IDENTITY = "m.login.email.identity"
    const val MSISDN = "m.login.msisdn"
    const val RECAPTCHA = "m.login.recaptcha"
    const val DUMMY = "m.login.dummy"
    const val TERMS = "m.login.terms"
}
