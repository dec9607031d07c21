/*
 * Converts events between the network model and EventEntity rows. Content and previous content are
 * stored as JSON text through ContentMapper, and unsigned data through its own Moshi adapter. The
 * extension functions asDomain and toEntity wrap the two directions, and toEntity also stamps the
 * send state and local age.
 */
package im.vector.matrix.android.internal.database.mapper

import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.UnsignedData
import im.vector.matrix.android.api.session.room.send.SendState
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.di.MoshiProvider

internal object EventMapper {

    private val unsignedAdapter = MoshiProvider.providesMoshi().adapter(UnsignedData::class.java)

    fun map(event: Event, roomId: String): EventEntity {
        val eventEntity = EventEntity()
        // An event without an id gets a made-up one. For example, room "R", clock 1000 and hash 42
        // give "R-1000-42".
        eventEntity.eventId = event.eventId ?: "$roomId-${System.currentTimeMillis()}-${event.hashCode()}"
        eventEntity.roomId = event.roomId ?: roomId
        eventEntity.content = ContentMapper.map(event.content)
        // Previous content may also be carried inside the unsigned data. The top-level field wins
        // when both are present.
        eventEntity.prevContent = ContentMapper.map(event.prevContent ?: event.unsignedData?.prevContent)
        eventEntity.stateKey = event.stateKey
        eventEntity.type = event.type
        eventEntity.sender = event.senderId
        eventEntity.originServerTs = event.originServerTs
        eventEntity.redacts = event.redacts
        // Without an age from the server, the origin timestamp is stored in its place.
        eventEntity.age = event.unsignedData?.age ?: event.originServerTs
        eventEntity.unsignedData = event.unsignedData?.let { unsignedAdapter.toJson(it) }
        return eventEntity
    }

    fun map(eventEntity: EventEntity): Event {
        // Unsigned data that fails to parse becomes null instead of failing the whole event.
        val unsignedData = eventEntity.unsignedData?.let { runCatching { unsignedAdapter.fromJson(it) }.getOrNull() }
        return Event(
                type = eventEntity.type,
                eventId = eventEntity.eventId,
                content = ContentMapper.map(eventEntity.content),
                prevContent = ContentMapper.map(eventEntity.prevContent),
                originServerTs = eventEntity.originServerTs,
                senderId = eventEntity.sender,
                stateKey = eventEntity.stateKey,
                roomId = eventEntity.roomId,
                unsignedData = unsignedData,
                redacts = eventEntity.redacts
        )
    }
}

internal fun EventEntity.asDomain(): Event {
    return EventMapper.map(this)
}

internal fun Event.toEntity(roomId: String, sendState: SendState, ageLocalTs: Long? = null): EventEntity {
    return EventMapper.map(this, roomId).apply {
        this.sendState = sendState
        this.ageLocalTs = ageLocalTs
    }
}
