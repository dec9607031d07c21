package im.vector.matrix.android.api.session.crypto.keysbackup

/**
 * The state of the key backup of this device.
 *
 * Unknown -> CheckingBackUpOnHomeserver -> Disabled (no backup on the server), NotTrusted (a backup this device
 * can't trust) or ReadyToBackUp -> WillBackUp -> BackingUp -> ReadyToBackUp ...
 */
enum class KeysBackupState {
    /** Not known yet: the server was not asked. */
    Unknown,
    /** The server is being asked for the current backup version. */
    CheckingBackUpOnHomeserver,
    /** The server could not be asked. */
    WrongBackUpVersion,
    /** There is no backup on the server, or it was deleted. */
    Disabled,
    /** There is a backup on the server, signed by no device or key that this device trusts. */
    NotTrusted,
    /** A backup version is being created. */
    Enabling,
    /** The backup is trusted and holds all the keys. */
    ReadyToBackUp,
    /** Keys are waiting to be backed up. */
    WillBackUp,
    /** Keys are being sent to the backup. */
    BackingUp
}
