package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** The token an integration manager (scalar server) gave this account. */
internal open class ScalarTokenEntity(
        @PrimaryKey
        var serverUrl: String = "",
        var token: String = ""
) : RealmObject() {
    companion object
}
