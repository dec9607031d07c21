/*
 * Declares a library Realm module that holds only the identity server data and pending-binding
 * entities.
 */
package im.vector.matrix.android.internal.session.identity.db

import io.realm.annotations.RealmModule

@RealmModule(library = true,
        classes = [
            IdentityDataEntity::class,
            IdentityPendingBindingEntity::class
        ])
internal class IdentityRealmModule
