package im.vector.matrix.android.internal.auth.db

import io.realm.annotations.RealmModule

/**
 * Realm module for the authentication classes.
 */
@RealmModule(library = true,
        classes = [
            SessionParamsEntity::class,
            PendingSessionEntity::class
        ])
internal class AuthRealmModule
