package im.vector.matrix.android.api.session.securestorage

import im.vector.matrix.android.api.MatrixCallback

/**
 * Secrets kept encrypted in the user's account data (SSSS): each secret is encrypted with one or more storage keys,
 * which the user keeps as a recovery key or derives from a passphrase; the account data only describe the keys.
 */
interface SharedSecretStorageService {

    /** Makes a random storage key [keyId] and publishes its description; the recovery key comes back. */
    fun generateKey(keyId: String, keyName: String, callback: MatrixCallback<SsssKeyCreationInfo>)

    /** Makes storage key [keyId] from [passphrase] (with a new salt) and publishes its description. */
    fun generateKeyWithPassphrase(keyId: String, keyName: String, passphrase: String, callback: MatrixCallback<SsssKeyCreationInfo>)

    /** The description of storage key [keyId], or null when there is none. */
    fun getKey(keyId: String): SecretStorageKeyContent?

    /** The id of the key that secrets are stored with by default. */
    fun getDefaultKeyId(): String?

    fun setDefaultKey(keyId: String, callback: MatrixCallback<Unit>)

    /** Stores [secret] under [name], encrypted with each of [keys] (by key id). */
    fun storeSecret(name: String, secret: String, keys: Map<String, SsssKeySpec>, callback: MatrixCallback<Unit>)

    /** Reads the secret [name] with [secretKey], the key [keyId] (the default key when null); another key is refused. */
    fun getSecret(name: String, keyId: String?, secretKey: SsssKeySpec, callback: MatrixCallback<String>)

    /** Asks the other device [myOtherDeviceId] of this user to send the secret [name]. */
    fun requestSecret(name: String, myOtherDeviceId: String)
}
