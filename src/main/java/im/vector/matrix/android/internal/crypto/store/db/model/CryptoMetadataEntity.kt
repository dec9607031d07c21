package im.vector.matrix.android.internal.crypto.store.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** This device's crypto state: its olm account, sync token of the device lists, backup and cross-signing secrets. */
internal open class CryptoMetadataEntity(
        @PrimaryKey var userId: String? = null,
        var deviceId: String? = null,
        var olmAccountData: String? = null,
        var deviceSyncToken: String? = null,
        var keyBackupRecoveryKey: String? = null,
        var keyBackupRecoveryKeyVersion: String? = null,
        var backupVersion: String? = null,
        var globalBlacklistUnverifiedDevices: Boolean = false,
        var xSignMasterPrivateKey: String? = null,
        var xSignUserPrivateKey: String? = null,
        var xSignSelfSignedPrivateKey: String? = null
) : RealmObject()
