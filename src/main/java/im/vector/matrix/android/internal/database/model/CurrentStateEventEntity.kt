package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.Index

/** The current value of one state event (type, state key) of a room. */
internal open class CurrentStateEventEntity(var eventId: String = "",
                                            var root: EventEntity? = null,
                                            @Index var roomId: String = "",
                                            @Index var type: String = "",
                                            @Index var stateKey: String = ""
) : RealmObject() {
    companion object
}
