/*
 * Holds the two medium strings, email and msisdn, as compile-time constants.
 */
package im.vector.matrix.android.internal.auth.data

object ThreePidMedium {

    const val EMAIL = "email"
    const val MSISDN = "msisdn"

}
