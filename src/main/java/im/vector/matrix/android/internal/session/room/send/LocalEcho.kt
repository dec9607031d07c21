package im.vector.matrix.android.internal.session.room.send

import java.util.UUID

/** The ids of local echoes: an event being sent has one until the homeserver gives it its own. */
internal object LocalEcho {

    private const val PREFIX = "\$local."

    fun isLocalEchoId(eventId: String) = eventId.startsWith(PREFIX)

    fun createLocalEchoId() = "$PREFIX${UUID.randomUUID()}"
}
