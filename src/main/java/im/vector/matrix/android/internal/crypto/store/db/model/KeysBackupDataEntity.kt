package im.vector.matrix.android.internal.crypto.store.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** What the key backup server held when last seen: the hash and count of its keys. */
internal open class KeysBackupDataEntity(
        @PrimaryKey var primaryKey: Int = 0,
        var backupLastServerHash: String? = null,
        var backupLastServerNumberOfKeys: Int? = null
) : RealmObject()
