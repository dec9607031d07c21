/*
 * One row per user id, holding that user's cross-signing keys as KeyInfoEntity objects.
 */
package im.vector.matrix.android.internal.crypto.store.db.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

internal open class CrossSigningInfoEntity(
        @PrimaryKey var userId: String? = null,
        var crossSigningKeys: RealmList<KeyInfoEntity> = RealmList()
) : RealmObject()
