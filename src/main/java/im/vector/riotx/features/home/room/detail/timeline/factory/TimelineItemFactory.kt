/*
 * Sends each timeline event, by its type, to the matching item factory and keys the resulting
 * model by the event's local id. Messages, state notices, room creation, encryption, encrypted
 * events and verification ends each go to their own factory. A fixed set of types maps to null and
 * any other type to the default item. Anything thrown while building is caught and shown as a
 * default item carrying the failure, so one bad event doesn't break the list.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory

import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.core.resources.UserPreferencesProvider
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController
import javax.inject.Inject

/**
 * The item of any timeline event, from the factory of its type; an event that a factory fails on shows as the
 * default item with the error. Null for the events that the timeline doesn't show (reactions, redactions...).
 */
class TimelineItemFactory @Inject constructor(private val messageItemFactory: MessageItemFactory,
                                              private val encryptedItemFactory: EncryptedItemFactory,
                                              private val noticeItemFactory: NoticeItemFactory,
                                              private val defaultItemFactory: DefaultItemFactory,
                                              private val encryptionItemFactory: EncryptionItemFactory,
                                              private val roomCreateItemFactory: RoomCreateItemFactory,
                                              private val verificationConclusionItemFactory: VerificationItemFactory,
                                              private val userPreferencesProvider: UserPreferencesProvider) {

    /** [previousEvent] is the event shown just above [event] (the older one). */
    fun create(event: TimelineEvent,
               previousEvent: TimelineEvent?,
               eventIdToHighlight: String?,
               callback: TimelineEventController.Callback?): VectorEpoxyModel<*>? {
        // Only the event whose id matches is highlighted; a null id highlights none.
        val highlight = event.eventId == eventIdToHighlight
        // Catches Throwable, not only Exception, so errors inside a factory also end in the
        // default item.
        val computedModel = try {
            when (event.root.type) {
                EventType.MESSAGE                        -> messageItemFactory.create(event, previousEvent, highlight, callback)
                // Name, topic, avatar and member changes all go to the notice factory.
                EventType.STATE_ROOM_NAME,
                EventType.STATE_ROOM_TOPIC,
                EventType.STATE_ROOM_AVATAR,
                EventType.STATE_ROOM_MEMBER              -> noticeItemFactory.create(event, highlight, callback)
                // Room creation is never highlighted, because its factory takes no flag.
                EventType.STATE_ROOM_CREATE              -> roomCreateItemFactory.create(event, callback)
                EventType.STATE_ROOM_ENCRYPTION          -> encryptionItemFactory.create(event, highlight)
                EventType.ENCRYPTED                      -> encryptedItemFactory.create(event, previousEvent, highlight, callback)
                // The ends of a verification are matched by the type strings defined in
                // VerificationItemFactory.
                VerificationItemFactory.EVENT_TYPE_VERIFICATION_DONE,
                VerificationItemFactory.EVENT_TYPE_VERIFICATION_CANCEL
                                                         -> verificationConclusionItemFactory.create(event, highlight, callback)
                // not shown: reactions and redactions change other events, the other state events have no notice
                EventType.REACTION,
                EventType.REDACTION,
                EventType.STATE_ROOM_JOIN_RULES,
                EventType.STATE_ROOM_HISTORY_VISIBILITY,
                EventType.STATE_ROOM_POWER_LEVELS,
                EventType.STATE_ROOM_GUEST_ACCESS,
                EventType.STATE_ROOM_CANONICAL_ALIAS,
                EventType.STATE_ROOM_ALIASES             -> null
                else                                     -> defaultItemFactory.create(event, highlight, callback)
            }
        } catch (failure: Throwable) {
            // The failure is passed on so the default item can show it.
            defaultItemFactory.create(event, highlight, callback, failure)
        }
        // Every model gets the event's localId as its Epoxy id, overriding any id a factory set; a
        // null result stays null and adds no row.
        return computedModel?.also { it.id(event.localId) }
    }
}
