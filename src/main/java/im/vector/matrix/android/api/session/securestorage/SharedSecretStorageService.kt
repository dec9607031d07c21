package im.vector.matrix.android.api.session.securestorage

/**
 * Secrets kept encrypted in the user's account data (SSSS). Its members come with the crypto services.
 */
interface SharedSecretStorageService
