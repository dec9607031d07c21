package im.vector.matrix.android.internal.auth.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

internal open class SessionParamsEntity(
        @PrimaryKey var sessionId: String = "",
        var userId: String = "",
        var credentialsJson: String = "",
        var homeServerConnectionConfigJson: String = "",
        // Set to false when the homeserver rejects the access token
        var isTokenValid: Boolean = true
) : RealmObject()
