/*
 * Describes the servers the client talks to and checks them while they are built. The Builder
 * takes URIs as strings or Uri objects, refuses any whose scheme is not http or https, and then
 * build() demands a homeserver URI.
 */
package im.vector.matrix.android.api.auth.data

import android.net.Uri
import com.squareup.moshi.JsonClass

/**
 * The servers that the client talks to. Build it with [Builder].
 */
@JsonClass(generateAdapter = true)
data class HomeServerConnectionConfig(
        val homeServerUri: Uri,
        val identityServerUri: Uri? = null,
        val antiVirusServerUri: Uri? = null
) {

    class Builder {
        private var homeServerUri: Uri? = null
        private var identityServerUri: Uri? = null

        fun withHomeServerUri(hsUri: String) = withHomeServerUri(Uri.parse(hsUri))

        fun withHomeServerUri(hsUri: Uri) = apply {
            // require throws IllegalArgumentException and keeps the earlier value. For example,
            // "matrix.org" parses with a null scheme and is refused.
            require(hsUri.scheme == "http" || hsUri.scheme == "https") { "Invalid home server URI: $hsUri" }
            homeServerUri = hsUri
        }

        fun withIdentityServerUri(identityServerUri: String) = withIdentityServerUri(Uri.parse(identityServerUri))

        fun withIdentityServerUri(identityServerUri: Uri) = apply {
            require(identityServerUri.scheme == "http" || identityServerUri.scheme == "https") {
                "Invalid identity server URI: $identityServerUri"
            }
            this.identityServerUri = identityServerUri
        }

        /**
         * checkNotNull throws IllegalStateException if withHomeServerUri never succeeded.
         * antiVirusServerUri is always left null here.
         */
        fun build() = HomeServerConnectionConfig(
                homeServerUri = checkNotNull(homeServerUri) { "The home server URI is missing" },
                identityServerUri = identityServerUri
        )
    }
}
