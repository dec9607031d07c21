package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** The integration manager that the homeserver's .well-known names (one object per session). */
internal open class WellknownIntegrationManagerConfigEntity(
        @PrimaryKey var id: Long = 0,
        var apiUrl: String = "",
        var uiUrl: String = ""
) : RealmObject()
