package im.vector.matrix.android.api

import im.vector.matrix.android.api.crypto.MXCryptoConfig

/**
 * How the application configures the library.
 */
data class MatrixConfiguration(
        /** Goes into the user agent, to tell builds of the application apart. */
        val applicationFlavor: String = "Default-application-flavor",
        /** The integration manager to use when neither the account nor the homeserver names one. */
        val integrationUIUrl: String = "https://scalar.vector.im/",
        val integrationRestUrl: String = "https://scalar.vector.im/api",
        /** The settings of the end-to-end encryption. */
        val cryptoConfig: MXCryptoConfig = MXCryptoConfig()
) {

    /**
     * Implemented by the Application that hands its configuration to the library.
     */
    interface Provider {
        fun providesMatrixConfiguration(): MatrixConfiguration
    }
}
