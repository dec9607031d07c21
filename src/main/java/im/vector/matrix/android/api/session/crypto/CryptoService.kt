package im.vector.matrix.android.api.session.crypto

/**
 * End-to-end encryption of the session. Minimal here: its members come with the crypto (issue 8).
 */
interface CryptoService
